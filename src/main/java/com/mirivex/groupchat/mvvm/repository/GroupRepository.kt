/*
 * Wraps the group endpoints of GroupsApi, built from the injected Retrofit, and hands results to
 * callers in three ways. RxJava calls run on the IO scheduler and post plain values or null into
 * LiveData. Some of that LiveData is shared and some is made fresh for each call. Other Rx calls
 * post NetworkResult states: Loading first, then Success or Error. Suspend functions run on
 * Dispatchers.IO and return a Result that fails on a non-2xx status, an empty body or any thrown
 * exception. getGroupList also reads unread counts from GroupDB, sends them with the request and
 * writes the returned leaders and members back into GroupDB.
 */
package com.mirivex.groupchat.mvvm.repository

import android.content.Context
import androidx.collection.ArrayMap
import androidx.lifecycle.MutableLiveData
import com.mirivex.groupchat.api.GroupsApi
import com.mirivex.groupchat.mvp.data.ArchivedList
import com.mirivex.groupchat.mvp.data.FeedResult
import com.mirivex.groupchat.mvp.DataManager
import com.mirivex.groupchat.mvp.data.Group
import com.mirivex.groupchat.mvp.data.MembersList
import com.mirivex.groupchat.mvp.database.GroupDB
import com.mirivex.groupchat.utilities.Constants
import com.mirivex.groupchat.utilities.DefaultParamUtils
import com.mirivex.groupchat.utilities.NetworkResult
import com.zalledor.app.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.TimeZone
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Retrofit
import timber.log.Timber

class GroupRepository @Inject constructor(
    private val appContext: Context,
    internal val retrofit: Retrofit,
    internal val groupDB: GroupDB
) {

    /**
     * Shared by pullGroupMembersFromNetwork and fetchGroupMember, so the last finished request of
     * either one decides what observers see; it holds null after a failed request.
     */
    val members = MutableLiveData<MembersList>()
    val result = MutableLiveData<FeedResult>()
    /**
     * Written by both createDuplicateGroup and deleteAccount, so an observer cannot tell from the
     * value alone which call produced it; both post null on error.
     */
    val group = MutableLiveData<Group>()

    // Archived group list
    private val archivedList = MutableLiveData<NetworkResult<ArchivedList>>()

    // Join Group
    private val _joinGroupLiveData = MutableLiveData<NetworkResult<Group>>()
    /**
     * The getter returns the same backing instance on every read, so all observers watch one
     * stream of join results.
     */
    val joinGroupLiveData: MutableLiveData<NetworkResult<Group>> get() = _joinGroupLiveData

    // Reopen Group LiveData
    private val _reopenLiveData = MutableLiveData<NetworkResult<Group>>()
    val reopenLiveData: MutableLiveData<NetworkResult<Group>> get() = _reopenLiveData

    // Hide Group LiveData
    private val _hideGroupLiveData = MutableLiveData<NetworkResult<Group>>()
    val hideGroupLiveData: MutableLiveData<NetworkResult<Group>> get() = _hideGroupLiveData

    // Member role update LiveData
    private val _memberRoleLiveData = MutableLiveData<NetworkResult<Group>>()
    val memberRoleLiveData: MutableLiveData<NetworkResult<Group>> get() = _memberRoleLiveData

    // Member status change LiveData
    private val _memberStatusLiveData = MutableLiveData<NetworkResult<Group>>()
    val memberStatusLiveData: MutableLiveData<NetworkResult<Group>> get() = _memberStatusLiveData


    /*
     * Return Group Live Data
     * */
    fun observeGroup(): MutableLiveData<Group> {
        return group
    }

    /*
     * Return archived group list Live Data
     * */
    fun observeArchive(): MutableLiveData<NetworkResult<ArchivedList>> {
        return archivedList
    }

    /*
     * Return Group Members Live Data
     * */
    fun observeGroupMember(): MutableLiveData<MembersList> {
        return members
    }

    /*
     * Return Feed Live Data
     * */
    fun observeFeedResult(): MutableLiveData<FeedResult> {
        return result
    }

    /*
     * Request members list from remote server
     * */
    fun pullGroupMembersFromNetwork(groupId: String): MutableLiveData<MembersList> {
        // Only groupId and the device time zone vary between calls; for example, the tz entry is
        // an ID such as "America/New_York", taken from TimeZone.getDefault().
        val params = HashMap<String, String>()
        params["uid"] = Constants.GroupUID
        params["gid"] = groupId
        params["t"] = "0"
        params["tz"] = TimeZone.getDefault().id
        params["ts"] = "0"
        params["a"] = "1"
        params["i"] = appContext.getString(R.string.instanceName)

        // subscribeOn(Schedulers.io()) keeps the request off the main thread and observeOn moves
        // the callbacks to it; postValue is used anyway, so delivery still goes through the
        // LiveData main-thread queue.
        retrofit.create(GroupsApi::class.java)?.getMembers(params)
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribeOn(Schedulers.io())
            ?.subscribe({

                // Drop inactive members
                it?.members?.let {
                    // Removing through the iterator, rather than the list, lets entries be dropped
                    // while looping without a ConcurrentModificationException; for example,
                    // inactive flags "1","0","1" leave one member, and null or any value other
                    // than "1" is kept.
                    val itr = it.iterator()
                    while (itr.hasNext()) {
                        val member = itr.next()
                        if (member.inactive == "1") {
                            itr.remove()
                        }
                    }
                }

                members.postValue(it)
            },
                { e ->
                    Timber.e(e)
                    // Observers of members must accept null, because every failure posts null
                    // instead of an error state.
                    members.postValue(null)
                }, {
                    Timber.i("Completed.")
                })

        // Returns the shared LiveData at once, before the response arrives; the filtered list
        // shows up later through postValue.
        return members
    }


    /*
     * Request for validate new group name
     * */
    fun validateNewGroup(map: HashMap<String, String>): MutableLiveData<FeedResult> {

        // A new LiveData for each call, so two validations running at once never overwrite each
        // other's result.
        val liveData = MutableLiveData<FeedResult>()
        retrofit.create(GroupsApi::class.java).validateGroup(map)
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribeOn(Schedulers.io())
            ?.subscribe({ liveData.postValue(it) },
                { e ->
                    liveData.postValue(null)
                    Timber.e(e)
                }, { Timber.i("Completed.") })

        return liveData
    }

    /*
     * Create new group based on old group (Duplicate)
     * */
    fun createDuplicateGroup(map: HashMap<String, String>) {
        // Returns nothing; the new group, or null on failure, arrives only through group.
        retrofit.create(GroupsApi::class.java).createDuplicateGroup(map)
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribeOn(Schedulers.io())
            ?.subscribe({ group.postValue(it) },
                { e ->
                    group.postValue(null)
                    Timber.e(e)
                }, { Timber.i("Completed.") })

    }

    /*
     * Resend join request
     * */
    fun resendJoinRequest(map: HashMap<String, String>): MutableLiveData<FeedResult> {
        // A fresh LiveData per call, same as validateNewGroup: a FeedResult on success, null on
        // any error.
        val liveData = MutableLiveData<FeedResult>()
        retrofit.create(GroupsApi::class.java).resendJoinRequest(map)
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribeOn(Schedulers.io())
            ?.subscribe({ liveData.postValue(it) },
                { e ->
                    liveData.postValue(null)
                    Timber.e(e)
                }, { Timber.i("Completed.") })

        return liveData
    }

    /**
     * Success needs both a 2xx status and a non-null body; for example, a 500 reply gives a
     * failure whose message starts with "API Error: 500", and a 200 with an empty body gives "No
     * data received".
     */
    suspend fun joinRequest(param: ArrayMap<String, String>): Result<FeedResult> = withContext(Dispatchers.IO) {
        return@withContext try {
            // Create API service
            val apiService = retrofit.create(GroupsApi::class.java)

            // Make API call
            val response = apiService.joinRequest(param)

            if (response.isSuccessful) {
                response.body()?.let { feedResult ->
                    Result.success(feedResult)
                } ?: Result.failure(Exception("No data received"))
            } else {
                Result.failure(
                    Exception("API Error: ${response.code()} ${response.message()}")
                )
            }
        } catch (e: Exception) {
            // Network and parsing exceptions become a failed Result instead of reaching the
            // caller.
            Result.failure(e)
        }
    }


    /*
     * Fetch the group list and store it locally
     * */
    suspend fun getGroupList(clearFeed: Boolean): Result<Group> = withContext(Dispatchers.IO) {
            // Any exception here, including one from the GroupDB reads that run before the
            // request, ends as Result.failure.
            try {
                // Calculate total unread count for all roles
                var trcReadCount = 0
                // The trc value sums unread counts over the three role labels; for example, two
                // Leader groups with 3 and 1 unread and one Member group with 4 unread give trc =
                // 8.
                trcReadCount += getReadCountForRole("Leader")
                trcReadCount += getReadCountForRole("Member")
                trcReadCount += getReadCountForRole("Member - Event Manager")

                // Prepare request parameters
                val defaultParam = DefaultParamUtils.getDefaultParams().apply {
                    put("uid", Constants.GroupUID)
                    put("trc", trcReadCount.toString())
                    // clearFeed forces ts to "0"; otherwise the timestamp GroupDB holds for this
                    // uid is sent.
                    put("ts", if (clearFeed) "0" else groupDB.getGroupListTimestamp(Constants.GroupUID))
                }

                // Make API call
                val response = retrofit.create(GroupsApi::class.java)
                    .getLeaderAndMember(defaultParam)

                if (response.isSuccessful) {
                    response.body()?.let { group ->
                        DataManager.getInstance().setInt("key_post_max_size", group.post_max_size)
                        DataManager.getInstance().setInt("MAX_PHOTO_UPLOAD_SIZE", group.post_max_size)
                        // Process leaders
                        group.leaders?.forEach { member ->
                            groupDB.addGroup(Constants.GroupUID, member)
                            groupDB.addEventManagerGroup(Constants.GroupUID, member)
                            groupDB.addAdsInfo(Constants.GroupUID, member)
                        }

                        // Process members
                        group.members?.forEach { member ->
                            when {
                                // A member is stored only when roleLabel and type match as a pair;
                                // for example, roleLabel "Member" with type "3" matches neither
                                // branch and is skipped.
                                member.roleLabel == "Member" && member.type == "2" -> {
                                    groupDB.addGroup(Constants.GroupUID, member)
                                    groupDB.addAdsInfo(Constants.GroupUID, member)
                                }
                                // Event managers also go into the event-manager table, which plain
                                // members skip.
                                member.roleLabel == "Member - Event Manager" && member.type == "3" -> {
                                    groupDB.addGroup(Constants.GroupUID, member)
                                    groupDB.addEventManagerGroup(Constants.GroupUID, member)
                                    groupDB.addAdsInfo(Constants.GroupUID, member)
                                }
                            }
                        }
                        // The labelled return is needed because the failure expression below would
                        // otherwise be the branch's value and replace this success.
                        return@withContext Result.success(group)
                    }
                    // Reached only when the body is null, since a non-null body has already
                    // returned above.
                    Result.failure(Exception("No data received"))
                } else {
                    Result.failure(Exception("API Error: ${response.code()} ${response.message()}"))
                }
            } catch (e: Exception) {
                Result.failure(e)
            }
        }

    // Helper to get unread count for specific role
    private fun getReadCountForRole(role: String): Int {
        var count = 0
        groupDB.getGroups(Constants.GroupUID, role)?.forEach { group ->
            count += GroupDB.getUnreadCount(group.groupId, 0, false)
        }
        return count
    }


    /*
    * Join group api call
    * */
    fun requestJoinGroup(map: HashMap<String, String>) {
        // Loading is posted before the request starts; since postValue delivers only the latest
        // value pending on the main thread, a very fast reply can replace Loading before observers
        // see it.
        _joinGroupLiveData.postValue(NetworkResult.Loading())
        retrofit.create(GroupsApi::class.java).requestJoinGroup(map)
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribeOn(Schedulers.io())
            ?.subscribe({ _joinGroupLiveData.postValue(NetworkResult.Success(it)) },
                { e ->
                    _joinGroupLiveData.postValue(NetworkResult.Error(e.message))
                    Timber.e(e)
                }, { Timber.i("Completed.") })
    }


    /*
* Request to fetch group members.
* */
    fun fetchGroupMember(map: HashMap<String, String>): MutableLiveData<MembersList> {

        // Same inactive-member filter as pullGroupMembersFromNetwork, but the caller builds the
        // params, and the result goes into the same shared members LiveData.
        retrofit.create(GroupsApi::class.java).getMembers(map)
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribeOn(Schedulers.io())
            ?.subscribe({

                // Drop inactive members
                it?.members?.let {
                    val itr = it.iterator()
                    while (itr.hasNext()) {
                        val member = itr.next()
                        if (member.inactive == "1") {
                            // Only an inactive value of exactly "1" is removed.
                            itr.remove()
                        }
                    }
                }

                members.postValue(it)
            },
                { e ->
                    Timber.e(e)
                    members.postValue(null)
                }, {
                    Timber.i("Completed.")
                })

        return members
    }


// Update member alias
    fun updateMemberAlias(map: HashMap<String, String>) {
        // Posts to the shared result LiveData, with null on failure; the error is not logged here.
        retrofit.create(GroupsApi::class.java).pushAliasName(map)
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribeOn(Schedulers.io())
            ?.subscribe({ result.postValue(it) },
                { e ->
                    result.postValue(null)
                })
    }

    /*
     * Delete user
     * */
    fun deleteUser(map: HashMap<String, String>): MutableLiveData<FeedResult> {
        // The HashMap overload uses Rx and LiveData, while the ArrayMap overload below is a
        // suspend call, so the argument's map type chooses which one runs.
        val liveData = MutableLiveData<FeedResult>()
        retrofit.create(GroupsApi::class.java).deleteUser(map)
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribeOn(Schedulers.io())
            ?.subscribe({ liveData.postValue(it) },
                { liveData.postValue(null) })
        return liveData
    }

        // Delete User
        suspend fun deleteUser(map: ArrayMap<String, String>): Result<FeedResult> = withContext(Dispatchers.IO) {
            // Same Result rules as joinRequest: a 2xx status with a body succeeds, and anything
            // else fails with a message or the caught exception.
            try {
                val apiService = retrofit.create(GroupsApi::class.java)
                val response = apiService.deleteUser(map)

                if (response.isSuccessful) {
                    response.body()?.let { feedResult ->
                        Result.success(feedResult)
                    } ?: Result.failure(Exception("No data received"))
                } else {
                    Result.failure(Exception("API Error: ${response.code()} ${response.message()}"))
                }
            } catch (e: Exception) {
                Result.failure(e)
            }
        }

    /*
* Hide group request
* */
    fun hideGroupRequest(map: HashMap<String, String>) {
        // Errors post only the throwable's message, which may be null, and are not logged.
        _hideGroupLiveData.postValue(NetworkResult.Loading())
        retrofit.create(GroupsApi::class.java).hideGroupRequest(map)
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribeOn(Schedulers.io())
            ?.subscribe({ _hideGroupLiveData.postValue(NetworkResult.Success(it)) },
                { _hideGroupLiveData.postValue(NetworkResult.Error(it.message)) },
                { Timber.d("Completed") }
            )
    }

    /*
     * fetch list of archived group
     * */
    fun fetchArchivedGroup(map: HashMap<String, String>) {
        // archivedList is private; callers read it through observeArchive.
        val api = retrofit.create(GroupsApi::class.java)
        // Observers see Loading before the request starts, then Success with the list or Error
        // with the message.
        archivedList.postValue(NetworkResult.Loading())
        api.pullArchivedGroup(map)
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribeOn(Schedulers.io())
            ?.subscribe({
                archivedList.postValue(NetworkResult.Success(it))
            }, { e ->
                Timber.e(e)
                archivedList.postValue(NetworkResult.Error(e.message))
            })
    }


    /*
     * Reopen (unarchive) group
     * */
    fun fetchUnarchivedGroup(map: HashMap<String, String>) {
        _reopenLiveData.postValue(NetworkResult.Loading())
        // The try only catches exceptions thrown while building or subscribing to the call; errors
        // that happen later arrive through the onError lambda.
        try {
            retrofit.create(GroupsApi::class.java).pullUnArchivedGroup(map)
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribeOn(Schedulers.io())
                ?.subscribe({
                    _reopenLiveData.postValue(NetworkResult.Success(it))
                }, { e ->
                    _reopenLiveData.postValue(NetworkResult.Error(e.message))
                }, { Timber.d("Completed") })
        } catch (e: Exception) {
            _reopenLiveData.postValue(NetworkResult.Error(e.message))
        }
    }

// Member role update
    fun memberRoleUpdate(params: HashMap<String, String>) {
        // Same Loading, Success and Error order as fetchUnarchivedGroup, posted to the member-role
        // LiveData.
        _memberRoleLiveData.postValue(NetworkResult.Loading())
        try {
            retrofit.create(GroupsApi::class.java).memberRoleUpdate(params)
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribeOn(Schedulers.io())
                ?.subscribe({
                    _memberRoleLiveData.postValue(NetworkResult.Success(it))
                }, {
                    _memberRoleLiveData.postValue(NetworkResult.Error(it.message))
                }, {
                    Timber.d("Completed")
                })
        } catch (e: Exception) {
            _memberRoleLiveData.postValue(NetworkResult.Error(e.message))
        }
    }

    // Change member status
    fun memberStatusChange(params: HashMap<String, String>) {
        // Same pattern again, posted to the member-status LiveData; a synchronous exception and a
        // later onError both end as NetworkResult.Error.
        _memberStatusLiveData.postValue(NetworkResult.Loading())
        try {
            retrofit.create(GroupsApi::class.java).memberStatusChange(params)
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribeOn(Schedulers.io())
                ?.subscribe({
                    _memberStatusLiveData.postValue(NetworkResult.Success(it))
                }, {
                    _memberStatusLiveData.postValue(NetworkResult.Error(it.message))
                }, {
                    Timber.d("Completed")
                })
        } catch (e: Exception) {
            _memberStatusLiveData.postValue(NetworkResult.Error(e.message))
        }
    }



    /**
     * The reply goes into the shared group LiveData, so a createDuplicateGroup observer also
     * receives it, and a failure posts null without logging.
     */
    fun deleteAccount(params: HashMap<String, String>) {
        retrofit.create(GroupsApi::class.java).getDeleteAccount(params)
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribeOn(Schedulers.io())
            ?.subscribe({ group.postValue(it) },
                { group.postValue(null) }
            )
    }

   // Logout User
    suspend fun logoutUser(map: ArrayMap<String, String>): Result<Group> = withContext(Dispatchers.IO) {
        // Same Result rules as joinRequest, but the success value is the Group from the body.
        try {
            val apiService = retrofit.create(GroupsApi::class.java)
            val response = apiService.logoutUser(map)

            if (response.isSuccessful) {
                response.body()?.let { group ->
                    Result.success(group)
                } ?: Result.failure(Exception("No data received"))
            } else {
                Result.failure(Exception("API Error: ${response.code()} ${response.message()}"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }


}
