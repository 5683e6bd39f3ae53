/*
 * Fetches group member data through a Retrofit API in two styles. A suspend call returns a Result
 * and stores the received members in the local group database. Two RxJava calls report their
 * progress into LiveData fields instead. Each call builds its own API proxy from the injected
 * Retrofit instance, and each Rx call posts Loading before it subscribes and posts Success or
 * Error from the subscription.
 */
package com.mirivex.groupchat.mvvm.repository

import androidx.collection.ArrayMap
import androidx.lifecycle.MutableLiveData

import com.mirivex.groupchat.api.MembersListApi
import com.mirivex.groupchat.mvp.data.FeedResult
import com.mirivex.groupchat.mvp.data.MembersList
import com.mirivex.groupchat.mvp.database.GroupDB
import com.mirivex.groupchat.utilities.NetworkResult

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.Retrofit

import timber.log.Timber

class MemberListRepository @Inject constructor(private val retrofit : Retrofit, private val groupDB: GroupDB){

    /**
     * Latest state of the blocked-members request, written only by getBlockedMembers.
     */
    val blockedMemberLiveData = MutableLiveData<NetworkResult<MembersList>?>()

    suspend fun getGroupMembers(params : ArrayMap<String, String>): Result<MembersList> {
        return withContext(Dispatchers.IO) { // Perform on background dispatcher

            try {
                val groupListApi = retrofit.create(MembersListApi::class.java)
                val response = groupListApi.getGroupMembers(params)
                if (response.isSuccessful) {
                    // Members are written to groupDB before success is returned, so a caller that
                    // sees success can read them locally; a null body gives failure and leaves the
                    // database untouched.
                    response.body()?.let { membersList ->
                        groupDB.addMembers(membersList.members)
                        Result.success(membersList)
                    }?: Result.failure(Exception("No data received"))

                } else {
                    // A non-2xx response becomes a failure carrying the status code and message,
                    // for example "API Error: 404 Not Found".
                    Result.failure(Exception("API Error: ${response.code()} ${response.message()}"))
                }
            } catch (e: Exception) {
                // Network and database exceptions are returned as failure rather than thrown to
                // the caller.
                Result.failure(e)
            }
        }
    }

    fun getBlockedMembers(params: Map<String, String>){

        val blockMemberAPI = retrofit.create(MembersListApi::class.java)

        // Loading is posted before the request starts, so observers can show progress before any
        // result arrives.
        blockedMemberLiveData.postValue(NetworkResult.Loading())

        // subscribeOn puts the request on an IO thread and observeOn delivers callbacks on the
        // main thread; postValue is used anyway, and it accepts calls from any thread.
        blockMemberAPI.getBlockedMembers(params)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ membersList ->
                blockedMemberLiveData.postValue(NetworkResult.Success(membersList))
            }, { e ->
                Timber.e(e)
                // The posted message may be null when the throwable has none.
                blockedMemberLiveData.postValue(NetworkResult.Error(e.message))
            }, {
                // Completion only logs, so the LiveData keeps the last Success or Error.
                Timber.i("Completed.")
            })

    }

    /**
     * Latest state of the unblock request, written only by setUnblockMembers.
     */
    val unblockMemberLiveData = MutableLiveData<NetworkResult<FeedResult>?>()

    fun setUnblockMembers(params: Map<String, String>){

        val blockMemberAPI = retrofit.create(MembersListApi::class.java)

        unblockMemberLiveData.postValue(NetworkResult.Loading())

        blockMemberAPI.setUnblockMembers(params)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ unBlockUserResult ->
                unblockMemberLiveData.postValue(NetworkResult.Success(unBlockUserResult))
            }, { e ->
                Timber.e(e)
                unblockMemberLiveData.postValue(NetworkResult.Error(e.message))
            }, {
                Timber.i("Completed.")
            })

    }
}
