/*
 * Connects group screens to GroupRepository in two ways. Pass-through members hand back LiveData
 * that the repository owns and fills itself. The coroutine members post Loading, then Success or
 * Error, into LiveData held here, based on the onSuccess/onFailure branches of the repository's
 * result. The IO-dispatched members build a request map from getDefaultParams, add their own keys,
 * and let the repository publish the outcome on its own LiveData. All coroutines run in
 * viewModelScope, so they are cancelled when the ViewModel is cleared.
 */
package com.mirivex.groupchat.mvvm.viewmodel

import androidx.collection.ArrayMap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.mirivex.groupchat.ApplicationController
import com.mirivex.groupchat.mvp.data.ArchivedList
import com.mirivex.groupchat.mvp.data.FeedResult
import com.mirivex.groupchat.mvp.data.Group
import com.mirivex.groupchat.mvp.data.MembersList
import com.mirivex.groupchat.mvp.database.GroupDB
import com.mirivex.groupchat.mvvm.repository.GroupRepository
import com.mirivex.groupchat.security.FeedSecurity
import com.mirivex.groupchat.utilities.Constants
import com.mirivex.groupchat.utilities.NetworkResult
import com.zalledor.app.R

import java.util.HashMap

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class GroupsViewModel @Inject constructor(
    private val groupRepository: GroupRepository,
    private val groupDB: GroupDB
) : ViewModel() {

    /**
     * Private backing holders, written only by this class through postValue, so the coroutine
     * methods can update them from any thread.
     */
    private val _groupLiveData = MutableLiveData<NetworkResult<Group>>()
    private val _resendJoinRequestLiveData = MutableLiveData<NetworkResult<FeedResult>>()
    private val _deleteUserResult = MutableLiveData<NetworkResult<FeedResult>>()
    private val _logoutUserLiveData = MutableLiveData<NetworkResult<Group>>()

    /**
     * Unlike the other three, this is exposed with its mutable type, so observers share the same
     * instance that getGroupList posts to.
     */
    val groupListLiveData: MutableLiveData<NetworkResult<Group>> = _groupLiveData
    val resendJoinRequestLiveData: LiveData<NetworkResult<FeedResult>> = _resendJoinRequestLiveData
    val deleteUserResult: LiveData<NetworkResult<FeedResult>> = _deleteUserResult
    val logoutUserLiveData: LiveData<NetworkResult<Group>> = _logoutUserLiveData

    /**
     * Each read asks the repository again, with no caching here, so observers get whatever
     * instance observeGroup returns at that moment.
     */
    val groupObserver: MutableLiveData<Group>
        get() = groupRepository.observeGroup()

    val archiveObserver: MutableLiveData<NetworkResult<ArchivedList>>
        get() = groupRepository.observeArchive()

    fun pullGroupMembers(groupId: String): MutableLiveData<MembersList> {
        return groupRepository.pullGroupMembersFromNetwork(groupId)
    }

    fun getMembers(map: HashMap<String, String>): MutableLiveData<MembersList> {
        return groupRepository.fetchGroupMember(map)
    }

    fun validateNewGroup(map: HashMap<String, String>): MutableLiveData<FeedResult> {
        return groupRepository.validateNewGroup(map)
    }

    fun createDuplicateGroup(map: HashMap<String, String>) {
        groupRepository.createDuplicateGroup(map)
    }

    /**
     * This overload takes a HashMap and returns the repository's LiveData; the ArrayMap overload
     * further down posts its outcome to resendJoinRequestLiveData instead.
     */
    fun resendJoinRequest(map: HashMap<String, String>): MutableLiveData<FeedResult> {
        return groupRepository.resendJoinRequest(map)
    }

    fun updateAliasName(map: HashMap<String, String>) {
        groupRepository.updateMemberAlias(map)
    }

    val groupMembers: MutableLiveData<MembersList>
        get() = groupRepository.observeGroupMember()

    fun getFeedResult(): MutableLiveData<FeedResult> {
        return groupRepository.observeFeedResult()
    }

    fun requestJoinGroup(map: HashMap<String, String>) {
        groupRepository.requestJoinGroup(map)
    }

    val resultObserver: MutableLiveData<FeedResult>
        get() = groupRepository.result

    fun getJoinGroupLiveData(): MutableLiveData<NetworkResult<Group>> {
        return groupRepository.joinGroupLiveData
    }

    fun getHideGroupLiveData(): MutableLiveData<NetworkResult<Group>> {
        return groupRepository.hideGroupLiveData
    }

    /**
     * The outcome arrives through getHideGroupLiveData, not through the returned Job; the Job only
     * lets the caller cancel or wait for the request.
     */
    fun hideGroupRequest(map: HashMap<String, String>): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            groupRepository.hideGroupRequest(map)
        }
    }

    fun fetchArchivedGroup(map: HashMap<String, String>) {
        groupRepository.fetchArchivedGroup(map)
    }

    fun getReopenLiveData(): MutableLiveData<NetworkResult<Group>> {
        return groupRepository.reopenLiveData
    }

    fun reopenGroup(groupId: String?): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            val map = getDefaultParams()
            map["uid"] = Constants.GroupUID
            // toString() turns a null groupId into the text "null", which is then sent as gid.
            map["gid"] = groupId.toString()
            // Replaces the token that getDefaultParams already added with a value read again at
            // this point.
            map["token"] = FeedSecurity.getToken()

            groupRepository.fetchUnarchivedGroup(map)
        }
    }

    fun deleteAccount(params: HashMap<String, String>) {
        groupRepository.deleteAccount(params)
    }

    /**
     * Loading is posted before the repository call so observers can show progress first. If
     * several posts land before the main thread runs, LiveData delivers only the latest one.
     */
    fun getGroupList(clearFeed: Boolean) {
        viewModelScope.launch {
            _groupLiveData.postValue(NetworkResult.Loading())
            groupRepository.getGroupList(clearFeed)
                .onSuccess { data ->
                    _groupLiveData.postValue(NetworkResult.Success(data))
                }
                .onFailure { exception ->
                    _groupLiveData.postValue(NetworkResult.Error("Failed to load data: ${exception.message}"))
                }
        }
    }

    /**
     * Runs on the scope's default dispatcher without Dispatchers.IO, unlike hideGroupRequest and
     * the other IO-dispatched methods.
     */
    fun resendJoinRequest(map: ArrayMap<String, String>) {
        viewModelScope.launch {
            _resendJoinRequestLiveData.postValue(NetworkResult.Loading())
            groupRepository.joinRequest(map)
                .onSuccess { data ->
                    _resendJoinRequestLiveData.postValue(NetworkResult.Success(data))
                }
                .onFailure { exception ->
                    _resendJoinRequestLiveData.postValue(NetworkResult.Error("Failed to load data: ${exception.message}"))
                }
        }
    }

    /**
     * The HashMap overload returns the repository's LiveData directly, while the ArrayMap overload
     * below wraps the outcome in NetworkResult states on deleteUserResult.
     */
    fun deleteUser(map: HashMap<String, String>): MutableLiveData<FeedResult> {
        return groupRepository.deleteUser(map)
    }

    fun deleteUser(map: ArrayMap<String, String>) {
        viewModelScope.launch {
            _deleteUserResult.postValue(NetworkResult.Loading())
            groupRepository.deleteUser(map)
                .onSuccess { data ->
                    _deleteUserResult.postValue(NetworkResult.Success(data))
                }
                .onFailure { exception ->
                    _deleteUserResult.postValue(NetworkResult.Error("Failed to load data: ${exception.message}"))
                }
        }
    }

    fun getMemberRoleLiveData(): MutableLiveData<NetworkResult<Group>> {
        return groupRepository.memberRoleLiveData
    }

    /**
     * Sends the role change with the keys gid, uid and rt. Its result is published on the LiveData
     * from getMemberRoleLiveData.
     */
    fun memberRoleUpdate(groupId: String, roleUpdate: String): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            val map = getDefaultParams()
            map["gid"] = groupId
            map["uid"] = Constants.GroupUID
            map["rt"] = roleUpdate
            map["token"] = FeedSecurity.getToken()

            groupRepository.memberRoleUpdate(map)
        }
    }

    fun getMemberStatusLiveData(): MutableLiveData<NetworkResult<Group>> {
        return groupRepository.memberStatusLiveData
    }

    /**
     * Both uid and auid are set to Constants.GroupUID. No token is added here, so the request
     * carries only the one placed by getDefaultParams.
     */
    fun memberStatusChange(groupId: String, request: String): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            val map = getDefaultParams()
            map["uid"] = Constants.GroupUID
            map["gid"] = groupId
            map["auid"] = Constants.GroupUID
            map["act"] = request

            groupRepository.memberStatusChange(map)
        }
    }

    /**
     * Follows the same Loading, then Success or Error sequence as getGroupList, on
     * logoutUserLiveData.
     */
    fun logoutUser(params: ArrayMap<String, String>) {
        viewModelScope.launch {
            _logoutUserLiveData.postValue(NetworkResult.Loading())
            groupRepository.logoutUser(params)
                .onSuccess { data ->
                    _logoutUserLiveData.postValue(NetworkResult.Success(data))
                }
                .onFailure { exception ->
                    _logoutUserLiveData.postValue(NetworkResult.Error("Failed to load data: ${exception.message}"))
                }
        }
    }

    /**
     * Builds a new map on every call, so each request can add its own keys without touching
     * another's. Instance name and core version come from string resources through the application
     * context, and the token comes from FeedSecurity.
     */
    private fun getDefaultParams(): HashMap<String, String> {
        val map = HashMap<String, String>()
        map["a"] = "1"
        map["i"] = ApplicationController.getContext().getString(R.string.instanceName)
        map["v"] = ApplicationController.getContext().getString(R.string.coreVersion)
        map["token"] = FeedSecurity.getToken()
        return map
    }
}
