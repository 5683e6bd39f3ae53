/*
 * Declares the Retrofit GET calls for groups, members, messages and the account, each sending its
 * map as query parameters. Most return a cold Observable that sends on subscribe. The suspend ones
 * return a Response whose success the caller checks, since HTTP errors don't throw. Some paths are
 * shared: pullGroupList, fetchGroupList and getLeaderAndMember all hit grouplist_user.php, and
 * resendJoinRequest and joinRequest both hit group_duplicate_resend.php, so only the parameters
 * and parsed type tell them apart.
 */
package com.mirivex.groupchat.api

import androidx.collection.ArrayMap
import com.mirivex.groupchat.mvp.data.ArchivedList
import com.mirivex.groupchat.mvp.data.DeletedMessages
import com.mirivex.groupchat.mvp.data.FeedResult
import com.mirivex.groupchat.mvp.data.Group
import com.mirivex.groupchat.mvp.data.MembersList
import com.mirivex.groupchat.mvp.data.MessagesList
import io.reactivex.Observable
import java.util.HashMap
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface GroupsApi {

    @GET("grouplist_user.php")
    fun pullGroupList(@QueryMap params: HashMap<String, String>): Observable<Group>

    @GET("grouplist_user.php")
    fun fetchGroupList(@QueryMap params: HashMap<String, String>): Observable<Group>

    @GET("group_members.php")
    fun getMembers(@QueryMap params: HashMap<String, String>): Observable<MembersList>

    @GET("group_member_delete.php")
    fun deleteUser(@QueryMap parms: HashMap<String, String>): Observable<FeedResult>

    /**
     * Overloads the deleteUser above, and Kotlin picks between them by the map's static type. A
     * HashMap selects the Observable version and an ArrayMap selects this suspend one.
     */
    @GET("group_member_delete.php")
    suspend fun deleteUser(@QueryMap params: ArrayMap<String, String>): Response<FeedResult>


    @GET("grouplist_archived.php")
    fun pullArchivedGroup(@QueryMap params: HashMap<String, String>): Observable<ArchivedList>

    @GET("group_settings.php")
    fun hideGroupRequest(@QueryMap params: HashMap<String, String>): Observable<Group>

    @GET("grouplist_unarchive.php")
    fun pullUnArchivedGroup(@QueryMap params: HashMap<String, String>): Observable<Group>

    @GET("group_member_role_update.php")
    fun memberRoleUpdate(@QueryMap params: HashMap<String, String>): Observable<Group>

    @GET("group_easyjoin_member_status_change.php")
    fun memberStatusChange(@QueryMap params: HashMap<String, String>): Observable<Group>

    @GET("group_duplicate_validation.php")
    fun validateGroup(@QueryMap params: HashMap<String, String>): Observable<FeedResult>

    @GET("duplicate_group_create.php")
    fun createDuplicateGroup(@QueryMap params: HashMap<String, String>): Observable<Group>

    @GET("group_duplicate_resend.php")
    fun resendJoinRequest(@QueryMap params: HashMap<String, String>): Observable<FeedResult>

    @GET("group_duplicate_resend.php")
    suspend fun joinRequest(@QueryMap params: ArrayMap<String, String>): Response<FeedResult>

    @GET("group_join.php")
    fun requestJoinGroup(@QueryMap parms: HashMap<String, String>): Observable<Group>

    @GET("delete_account.php")
    fun getDeleteAccount(@QueryMap params: HashMap<String, String>): Observable<Group>

    @GET("group_member_aliasname_update.php")
    fun pushAliasName(@QueryMap parms: HashMap<String, String>): Observable<FeedResult>

    @GET("group_messages.php")
    fun pullNewMessage(@QueryMap params: HashMap<String, String>): Observable<MessagesList>

    @GET("group_deleted_message_list.php")
    fun pullDeletedMessage(@QueryMap params: HashMap<String, String>): Observable<DeletedMessages>

    /**
     * Uses the same path and result type as pullGroupList, but as a suspend call so coroutine
     * callers await the Response directly instead of subscribing.
     */
    @GET("grouplist_user.php")
    suspend fun getLeaderAndMember(@QueryMap params: ArrayMap<String, String>): Response<Group>

    @GET("group_logout.php")
    suspend fun logoutUser(@QueryMap params: ArrayMap<String, String>): Response<Group>
}
