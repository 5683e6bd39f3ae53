/*
 * Passes archived-leader requests to an injected ArchivedListRepository, handing the map through
 * unchanged and returning the repository's LiveData. The repository is field-injected, so it must
 * be set before any member is used.
 */
package com.mirivex.groupchat.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mirivex.groupchat.mvp.data.ArchivedList
import com.mirivex.groupchat.mvp.data.FeedResult
import com.mirivex.groupchat.mvvm.repository.ArchivedListRepository
import java.util.HashMap
import javax.inject.Inject

class ArchivedListViewModel @Inject constructor() : ViewModel() {

    @Inject
    lateinit var archivedListRepository: ArchivedListRepository


    fun getArchivedLeader(map: HashMap<String, String>):
            MutableLiveData<ArchivedList> {
        return archivedListRepository.fetchArchivedLeader(map)
    }



    /**
     * Each getter asks the repository on every access rather than caching a LiveData here.
     */
    val resultObserver: MutableLiveData<FeedResult>
        get() = archivedListRepository.result

    val feedResult: MutableLiveData<FeedResult>
        get() = archivedListRepository.observeFeedResult()


}
