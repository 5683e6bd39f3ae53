/*
 * Builds the request parameters for loading and deleting photos and passes them to
 * FilesRepository. Results come back through the repository's LiveData rather than return values,
 * so the UI should observe getPhotoResponse or getDeletePhotoLiveData before calling loadPhotos or
 * deletePhotos. The injected repository must be set before any method here is called.
 */
package com.mirivex.groupchat.ui.activities.photo.mvvm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.mirivex.groupchat.ApplicationController
import com.mirivex.groupchat.mvp.DataManager
import com.mirivex.groupchat.mvp.data.GroupMember
import com.mirivex.groupchat.security.FeedSecurity
import com.mirivex.groupchat.utilities.Constants
import com.zalledor.app.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import javax.inject.Inject

class FilesViewModel @Inject constructor():ViewModel() {

    @Inject
    lateinit var repository: FilesRepository


    fun getPhotoResponse() = repository.observePhotos()

    fun loadPhotos(groupMember: GroupMember, getPhoto: Boolean) = viewModelScope.launch(Dispatchers.IO) {

        val params = getDefaultParams()
        params["uid"] = Constants.GroupUID
        params["gid"] = groupMember.groupId.toString()
        // A full reload sends "0"; otherwise the timestamp saved for this group is sent, and it
        // falls back to "0" when none is stored.
        params["ts"] = if (getPhoto)
            "0" else DataManager.getInstance().getString("key_photos_server_timestamp-" + groupMember.groupId, "0")


        repository.getPhotos(params)
    }

    /**
     * Each call returns a new LiveData, unlike the shared photo and delete streams.
     */
    fun pullFilesAttachment(map:Map<String, String>)=repository.fetchFiles(map)

    fun getDeletePhotoLiveData()=repository.deletePhotoLiveData


    fun deletePhotos(gid:String?,photoId:String?) = viewModelScope.launch(Dispatchers.IO) {
        val params = getDefaultParams()
        // A null gid or photoId is sent as the text "null".
        params["gid"]=  gid.toString()
        params["uid"]=Constants.GroupUID
        params["pid"]= photoId.toString()
        params["action"]=  "delete"

        repository.deletePhotos(params)
    }

    /**
     * A new map is built on each call, so keys added for one request never reach another.
     */
    private fun getDefaultParams(): HashMap<String, String> {
        val params = HashMap<String, String>()
        params["a"] = "1"
        params["i"] = ApplicationController.getContext().getString(R.string.instanceName)
        params["v"] = ApplicationController.getContext().getString(R.string.coreVersion)
        params["token"] = FeedSecurity.getToken()

        return params
    }

}
