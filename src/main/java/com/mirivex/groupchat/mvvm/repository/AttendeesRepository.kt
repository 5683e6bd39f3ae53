/*
 * Sends and loads attendance data through AttendanceApi on the injected Retrofit, with each
 * request subscribed on the IO scheduler and its outcome posted to LiveData. Pulled member lists
 * go to the shared members field, which getMembers also returns. Each push gets a fresh LiveData,
 * while updateAttendees and nudgeMember both post to the shared result field, so an observer of it
 * cannot tell which call produced a value. On a request error, null is posted in place of a body.
 */
package com.mirivex.groupchat.mvvm.repository

import androidx.lifecycle.MutableLiveData
import com.mirivex.groupchat.api.AttendanceApi
import com.mirivex.groupchat.mvp.data.FeedResult
import com.mirivex.groupchat.mvp.data.MembersList
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import retrofit2.Retrofit
import timber.log.Timber

class AttendeesRepository @Inject constructor() {

    @Inject
    lateinit var retrofit: Retrofit

    private val members: MutableLiveData<MembersList> = MutableLiveData()

    fun getMembers(): MutableLiveData<MembersList> {
        return members
    }

    fun pushAttendeesList(map: Map<String, String>): MutableLiveData<FeedResult> {
        // A new instance per call means each caller observes only the outcome of its own push.
        var result: MutableLiveData<FeedResult> = MutableLiveData()
        val networkCall: Observable<FeedResult> =
            retrofit.create(AttendanceApi::class.java).pushAttendanceList(map)

        networkCall.observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ status ->
                result.postValue(status)
            }, { error ->
                result.postValue(null)
                Timber.e(error)
            }, {
                Timber.i("Completed.")
            })
        return result
    }

    /**
     * Shared by updateAttendees and nudgeMember; whichever outcome is posted later replaces the
     * earlier one.
     */
    val result: MutableLiveData<FeedResult> = MutableLiveData()
    fun updateAttendees(map: Map<String, String>): MutableLiveData<FeedResult> {
        val networkCall: Observable<FeedResult> =
            retrofit.create(AttendanceApi::class.java).updateAttendees(map)

        networkCall.observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ feedResult ->
                result.postValue(feedResult)
            }, { error ->
                result.postValue(null)
                Timber.e(error)
            }, {
                Timber.i("Completed.")
            })
        return result
    }

    fun pullAttendeesList(map: Map<String, String>): MutableLiveData<MembersList> {
        val networkCall: Observable<MembersList> =
            retrofit.create(AttendanceApi::class.java).pullAttendanceList(map)

        networkCall.observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ membersList ->
                members.postValue(membersList)
            }, { error ->
                members.postValue(null)
                // Only the message is logged here, unlike the other handlers, so the stack trace
                // is not recorded.
                Timber.e(error.message)
            }, {
                Timber.i("Completed.")
            })
        // Callers of getMembers hold the same instance and see this result too.
        return members
    }


    fun nudgeMember(map: Map<String, String>) {
        val networkCall: Observable<FeedResult> =
            retrofit.create(AttendanceApi::class.java).nudgeMember(map)

        networkCall.observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ feedResult ->
                result.postValue(feedResult)
            }, { error ->
                result.postValue(null)
                Timber.e(error)
            }, {
                Timber.i("Completed.")
            })
    }

}
