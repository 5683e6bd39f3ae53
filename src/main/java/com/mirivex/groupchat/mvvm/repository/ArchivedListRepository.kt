/*
 * Loads archived group leaders from ArchivedListApi, removes closed entries from the received list
 * in place, and publishes what remains through one shared LiveData. fetchArchivedLeader both
 * starts the request and returns that same LiveData, which observeArchivedList also exposes, so
 * repeated fetches update a single stream.
 */
package com.mirivex.groupchat.mvvm.repository

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.mirivex.groupchat.api.ArchivedListApi
import com.mirivex.groupchat.mvp.data.ArchivedList
import com.mirivex.groupchat.mvp.data.FeedResult
import com.mirivex.groupchat.mvp.data.GroupMember
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import retrofit2.Retrofit
import timber.log.Timber

class ArchivedListRepository @Inject constructor() {

    @Inject
    lateinit var appContext: Context

    @Inject
    lateinit var retrofit: Retrofit

    private val archivedLeaders: MutableLiveData<ArchivedList> = MutableLiveData()
    fun observeArchivedList(): MutableLiveData<ArchivedList> = archivedLeaders

    val result: MutableLiveData<FeedResult> = MutableLiveData()
    fun observeFeedResult(): MutableLiveData<FeedResult> = result

    fun fetchArchivedLeader(map: HashMap<String, String>): MutableLiveData<ArchivedList> {
        val networkCall: Observable<ArchivedList> =
            retrofit.create(ArchivedListApi::class.java).pullArchivedData(map)

        networkCall.observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ leaders ->
                /**
                 * Drop every leader entry whose IsClosed is "1".
                 */
                val iterator = leaders.leader.iterator()
                // Removing through the iterator lets the list shrink during traversal without a
                // ConcurrentModificationException. The comparison is exact, so values such as "0",
                // "true" or null keep the entry.
                while (iterator.hasNext()) {
                    val group = iterator.next() as GroupMember
                    if (group.isClosed == "1") {
                        iterator.remove()
                    }
                }
                archivedLeaders.postValue(leaders)
            }, { error ->
                Timber.e(error)
                // A failed request posts null, so observers must treat null as the error case.
                archivedLeaders.postValue(null)
            }, {
                Timber.i("Completed.")
            })
        return archivedLeaders
    }
}
