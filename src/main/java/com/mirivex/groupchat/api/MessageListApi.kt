/*
 * Declares two suspend Retrofit GET calls that send their ArrayMap as query parameters and parse
 * the reply as MessagesList. Callers check the Response for success, since HTTP errors don't
 * throw.
 */
package com.mirivex.groupchat.api

import androidx.collection.ArrayMap
import com.mirivex.groupchat.mvp.data.MessagesList
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface MessageListApi {

    @GET("group_message_view.php")
    suspend fun getMessageView(@QueryMap params: ArrayMap<String, String>): Response<MessagesList>

    @GET("group_message_byid.php")
    suspend fun getMessageById(@QueryMap params: ArrayMap<String, String>): Response<MessagesList>

}
