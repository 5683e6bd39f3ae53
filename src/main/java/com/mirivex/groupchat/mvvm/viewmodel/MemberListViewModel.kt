package com.mirivex.groupchat.mvvm.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.mirivex.groupchat.mvp.DataManager
import com.mirivex.groupchat.mvp.data.FeedResult
import com.mirivex.groupchat.mvp.data.GroupMember
import com.mirivex.groupchat.mvp.data.Members
import com.mirivex.groupchat.mvp.data.MembersList
import com.mirivex.groupchat.mvp.database.GroupDB
import com.mirivex.groupchat.mvvm.repository.MemberListRepository
import com.mirivex.groupchat.utilities.AdsInfoUtils
import com.mirivex.groupchat.utilities.Constants
import com.mirivex.groupchat.utilities.DefaultParamUtils
import com.mirivex.groupchat.utilities.NetworkResult

import java.util.Locale
import java.util.TimeZone

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The members tab's list (from the server into memberListLiveData, from the GroupDB cache with ad
 * rows into memberLiveData) and the blocked members, whose LiveData the repository owns.
 */
class MemberListViewModel @Inject constructor(
    private val memberListRepository: MemberListRepository,
    private val groupDB: GroupDB
) : ViewModel() {

    private val _memberListLiveData = MutableLiveData<NetworkResult<MembersList>>()
    private val _memberLiveData = MutableLiveData<NetworkResult<List<Members>>>()

    val memberListLiveData: LiveData<NetworkResult<MembersList>> = _memberListLiveData
    val memberLiveData: LiveData<NetworkResult<List<Members>>> = _memberLiveData

    /**
     * The repository's LiveData under a non-null value type, so screens can match every kind of
     * result; the repository never posts null.
     */
    @Suppress("UNCHECKED_CAST")
    val blockedMemberLiveData: LiveData<NetworkResult<MembersList>>
        get() = memberListRepository.blockedMemberLiveData as LiveData<NetworkResult<MembersList>>

    @Suppress("UNCHECKED_CAST")
    val unblockMemberLiveData: LiveData<NetworkResult<FeedResult>>
        get() = memberListRepository.unblockMemberLiveData as LiveData<NetworkResult<FeedResult>>

    /**
     * getAll sends ts "0" for the whole list; otherwise the timestamp saved for the group
     * ("key_members_server_timestamp-<gid>", as the background service keeps it) is sent.
     */
    fun getGroupMembers(groupMember: GroupMember?, getAll: Boolean, sorting: String?) {
        viewModelScope.launch {
            _memberListLiveData.postValue(NetworkResult.Loading())
            val groupId = groupMember?.groupId ?: ""
            val params = DefaultParamUtils.getDefaultParams()
            params["uid"] = Constants.GroupUID
            params["gid"] = groupId
            params["t"] = "0"
            params["tz"] = TimeZone.getDefault().id
            params["ts"] = if (getAll) "0"
            else DataManager.getInstance().getString("key_members_server_timestamp-$groupId", "0")
            sorting?.let { params["sorting"] = it }

            memberListRepository.getGroupMembers(params).onSuccess { membersList ->
                _memberListLiveData.postValue(NetworkResult.Success(membersList))
            }.onFailure { exception ->
                _memberListLiveData.postValue(NetworkResult.Error(exception.message))
            }
        }
    }

    /**
     * Posts the group's cached members as an ArrayList, ordered by the group's name order ("LF"
     * last name first, otherwise first name first). Where ads are on for members, an ad row goes
     * in before the members at indices 4, 9, 14 and so on, once there are at least 5 members.
     */
    fun getMemberListWithAds(groupMember: GroupMember) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val lastNameFirst =
                    DataManager.getInstance().getString("${groupMember.groupId}_sorting") == "LF"
                val members = groupDB.getMembers(groupMember.groupId).sortedWith(
                    compareBy<Members>(
                        { (if (lastNameFirst) it.lastName else it.firstName)?.lowercase(Locale.getDefault()) },
                        { (if (lastNameFirst) it.firstName else it.lastName)?.lowercase(Locale.getDefault()) })
                )
                val isAdsEnableForMembers = AdsInfoUtils.isAdsEnableForMembers(groupMember)
                val memberList = ArrayList<Members>()
                var index = 4
                for (i in members.indices) {
                    if (members.size >= 5 && isAdsEnableForMembers && i == index) {
                        memberList.add(Members().apply { isAds = true })
                        index += 5
                    }
                    members[i].isAds = false
                    memberList.add(members[i])
                }
                _memberLiveData.postValue(NetworkResult.Success(memberList))
            } catch (e: Exception) {
                _memberLiveData.postValue(NetworkResult.Error(e.message))
            }
        }
    }

    fun getBlockedMembers(groupMember: GroupMember?) {
        val params = DefaultParamUtils.getDefaultParams()
        params["uid"] = Constants.GroupUID
        params["gid"] = groupMember?.groupId ?: ""
        memberListRepository.getBlockedMembers(params)
    }

    /**
     * userIds is one id or several joined with commas. As in a removal, uid names the members
     * and luid the leader who acts.
     */
    fun setUnblockMembers(groupMember: GroupMember?, userIds: String) {
        val params = DefaultParamUtils.getDefaultParams()
        params["gid"] = groupMember?.groupId ?: ""
        params["uid"] = userIds
        params["luid"] = Constants.GroupUID
        memberListRepository.setUnblockMembers(params)
    }
}
