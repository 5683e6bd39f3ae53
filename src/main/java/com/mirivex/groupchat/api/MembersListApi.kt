/*
 * Declares Retrofit GET calls that send their map entries as query parameters. getGroupMembers is
 * a suspend call whose Response callers check for success. The other two return Observables that
 * send on subscribe.
 */
package com.mirivex.groupchat.api

import androidx.collection.ArrayMap
import com.mirivex.groupchat.mvp.data.FeedResult
import com.mirivex.groupchat.mvp.data.MembersList
import io.reactivex.Observable
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface MembersListApi {

    @GET("group_members.php")
    suspend fun getGroupMembers(@QueryMap params: ArrayMap<String, String>): Response<MembersList>

    @GET("group_blockedmembers.php")
    fun getBlockedMembers(@QueryMap params: Map<String, String>): Observable<MembersList>

    @GET("group_unblock_members.php")
    fun setUnblockMembers(@QueryMap params: Map<String, String>): Observable<FeedResult>
}
