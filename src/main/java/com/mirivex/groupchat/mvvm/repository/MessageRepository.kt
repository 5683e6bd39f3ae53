/*
 * Sends chat messages and fetches deleted-message lists through Retrofit, running each call as an
 * RxJava subscription on the io scheduler and publishing outcomes through LiveData. The three send
 * methods share createResponse, so one observer sees the outcome of whichever send finished last,
 * where null marks a transport error or a non-zero rc. Successful image and text sends also add
 * one to the group's unread count in GroupDB and to a per-group "_msgCount" integer in
 * DataManager. The reopen send uses its own LiveData carrying NetworkResult states, Loading first
 * and then Success or Error. retrofit is field-injected, so it must be set before any method runs.
 */
package com.mirivex.groupchat.mvvm.repository

import androidx.lifecycle.MutableLiveData

import com.mirivex.groupchat.api.GroupsApi
import com.mirivex.groupchat.api.MessageApi
import com.mirivex.groupchat.mvp.DataManager
import com.mirivex.groupchat.mvp.data.CreateMessageResponse
import com.mirivex.groupchat.mvp.data.DeletedMessages
import com.mirivex.groupchat.mvp.database.GroupDB
import com.mirivex.groupchat.utilities.NetworkResult

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File

import javax.inject.Inject

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

import retrofit2.Retrofit

import timber.log.Timber

class MessageRepository @Inject constructor() {
    /**
     * lateinit: any method called before injection throws UninitializedPropertyAccessException at
     * retrofit.create.
     */
    @Inject
    lateinit var retrofit: Retrofit
    /**
     * Written by createImageMessage, createGroupMessage and createTextMessages; it holds only the
     * latest posted value, so overlapping sends overwrite each other.
     */
    val createResponse = MutableLiveData<CreateMessageResponse>()

    /**
     * Only createGroupReopenMessage writes here; the public getter returns the same instance.
     */
    private val _msgReOpenLiveData = MutableLiveData<NetworkResult<CreateMessageResponse>>()
    val msgReOpenLiveData: MutableLiveData<NetworkResult<CreateMessageResponse>>
        get() = _msgReOpenLiveData

    /**
     * Each call returns a new LiveData that stays empty until the request finishes, then holds the
     * response or null on error. The returned ids are removed from GroupDB before posting, so
     * observers read a database already purged.
     */
    fun getDeletedMessageList(map : HashMap<String, String>): MutableLiveData<DeletedMessages>{
        val response = MutableLiveData<DeletedMessages>()
        val api = retrofit.create(GroupsApi::class.java)
        api.pullDeletedMessage(map)
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribeOn(Schedulers.io())
            ?.subscribe({
                if (it != null) {
                    GroupDB.getInstance().deleteMessageById(it.messages)
                }
                response?.postValue(it)
            }, {
                response?.postValue(null)
            })
        return response
    }

    /**
     * A blank path or a missing file leaves part null, and the request is still sent with no photo
     * part.
     */
    fun createImageMessage(map: HashMap<String, String>, filePath: String) {
        val api = retrofit.create(MessageApi::class.java)
        var part: MultipartBody.Part? = null

        if (!filePath.isNullOrBlank()) {
            if (File(filePath).exists()) {
                val file = File(filePath)
                // The last path segment becomes the upload file name, e.g. "/sdcard/pics/a.jpg"
                // gives "a.jpg".
                var ss = filePath.split("/")
                val requestFile: RequestBody =
                    file.asRequestBody("image/jpeg".toMediaTypeOrNull())

                part = MultipartBody.Part.createFormData("Photo", ss[ss.size - 1], requestFile)
            }

        }

        // Only the exact value "1" for "idm" selects createMessage; a missing key or any other
        // value goes to createGroupMessage.
        if (map.containsKey("idm") && map["idm"] == "1") {
            api.createMessage(map, part)
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribeOn(Schedulers.io())
                ?.subscribe({
                    if (it != null) {
                        if (it.rc == 0) {
                            // The stored unread count is read with 0 as the default, and that
                            // value plus one is passed on, e.g. stored 4 passes 5.
                            val count = GroupDB.getUnreadCount(map.get("gid"), 0, false)+1
                            GroupDB.incrementUnreadCount(map.get("gid"), count, false)
                            // The DataManager key is built from the group id, e.g. gid "17" reads
                            // and writes "17_msgCount", starting from 0 when the key is absent.
                            val count2 = DataManager.getInstance().getInt("${map.get("gid")}_msgCount",0)+1
                            DataManager.getInstance().setInt("${map.get("gid")}_msgCount", count2)
                            createResponse?.postValue(it)
                        } else {
                            // A non-zero rc is reported as null, the same as a network failure, so
                            // observers cannot tell the two apart.
                            createResponse?.postValue(null)
                        }
                    }
                }, {
                    it.printStackTrace()
                    createResponse?.postValue(null)
                })
        } else {
            api.createGroupMessage(map, part)
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribeOn(Schedulers.io())
                ?.subscribe({
                    if (it != null) {
                        if (it.rc == 0) {
                            val count = GroupDB.getUnreadCount(map.get("gid"), 0, false)+1
                            GroupDB.incrementUnreadCount(map.get("gid"), count, false)
                            val count2 = DataManager.getInstance().getInt("${map.get("gid")}_msgCount",0)+1
                            DataManager.getInstance().setInt("${map.get("gid")}_msgCount", count2)
                            createResponse?.postValue(it)
                        } else {
                            createResponse?.postValue(null)
                        }
                    }
                }, {
                    it.printStackTrace()
                    createResponse?.postValue(null)
                })
        }

    }

    /**
     * Unlike the other sends, this one checks neither "idm" nor rc, updates no counters, and posts
     * whatever the server returns.
     */
    fun createGroupMessage(map : HashMap<String, String>){
        val api = retrofit.create<MessageApi>(MessageApi::class.java)
        api.createGroupMessage(map)
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribeOn(Schedulers.io())
            ?.subscribe({
                createResponse?.postValue(it)
            }, {
                createResponse?.postValue(null)
            })
    }

    /**
     * Text-only counterpart of createImageMessage: same endpoint choice by "idm", same counter
     * updates on rc 0.
     */
    fun createTextMessages(map : HashMap<String, String>){
        val api = retrofit.create<MessageApi>(MessageApi::class.java)
        if (map.containsKey("idm") && map["idm"] == "1") {
            api.createDirectMessage(map)
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribeOn(Schedulers.io())
                ?.subscribe({
                    if (it != null) {
                        if (it.rc == 0) {
                            val count = GroupDB.getUnreadCount(map.get("gid"), 0, false)+1
                            GroupDB.incrementUnreadCount(map.get("gid"), count, false)
                            val count2 = DataManager.getInstance().getInt("${map.get("gid")}_msgCount",0)+1
                            DataManager.getInstance().setInt("${map.get("gid")}_msgCount", count2)
                            createResponse?.postValue(it)
                        } else {
                            createResponse?.postValue(null)
                        }
                    }
                }, {
                    it.printStackTrace()
                    createResponse?.postValue(null)
                })
        } else {
            api.createGroupTextMessage(map)
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribeOn(Schedulers.io())
                ?.subscribe({
                    if (it != null) {
                        if (it.rc == 0) {
                            val count = GroupDB.getUnreadCount(map.get("gid"), 0, false)+1
                            GroupDB.incrementUnreadCount(map.get("gid"), count, false)
                            val count2 = DataManager.getInstance().getInt("${map.get("gid")}_msgCount",0)+1
                            DataManager.getInstance().setInt("${map.get("gid")}_msgCount", count2)
                            createResponse?.postValue(it)
                        } else {
                            createResponse?.postValue(null)
                        }
                    }
                }, {
                    it.printStackTrace()
                    createResponse?.postValue(null)
                })
        }
    }

    fun createGroupReopenMessage(params : HashMap<String, String>) {


        // Loading is posted before the request, so observers see it before Success or Error.
        _msgReOpenLiveData.postValue(NetworkResult.Loading())
        try {
            val api = retrofit.create<MessageApi>(MessageApi::class.java)
            api.createGroupMessage(params)
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribeOn(Schedulers.io())
                ?.subscribe({
                    // The !! throws NullPointerException when the emitted response is null.
                    _msgReOpenLiveData.postValue(NetworkResult.Success(it!!))
                }, {
                    _msgReOpenLiveData.postValue(NetworkResult.Error(message = it.message))
                }, {
                    // Completion only logs; the last Success or Error stays in the LiveData.
                    Timber.d("Completed")
                })
        } catch (ex: Exception) {
            _msgReOpenLiveData.postValue(NetworkResult.Error(message = ex.message))
        }
    }



}
