/*
 * Loads message lists over Retrofit inside coroutines, switching to the IO dispatcher and turning
 * every outcome into a Kotlin Result instead of throwing. Both methods follow the same steps
 * against different endpoints. They build the API proxy and call it. A successful non-null body
 * maps to success, while a null body, a non-2xx status or a caught exception maps to failure.
 * Nothing is stored locally.
 */
package com.mirivex.groupchat.mvvm.repository

import androidx.collection.ArrayMap

import com.mirivex.groupchat.api.MessageListApi
import com.mirivex.groupchat.mvp.data.MessagesList

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.Retrofit
import retrofit2.http.QueryMap

class MessageListRepository @Inject constructor(private val retrofit : Retrofit) {

    /**
     * The params map is passed unchanged to the getMessageById endpoint.
     */
    suspend fun getMessageById(@QueryMap params : ArrayMap<String,String>): Result<MessagesList> {
        return withContext(Dispatchers.IO) { // Perform on background dispatcher

            try {
                val groupListApi = retrofit.create(MessageListApi::class.java)
                val response = groupListApi.getMessageById(params)

                if (response.isSuccessful) {
                    // A successful response with no body, such as a 204, yields a null body and
                    // therefore the "No data received" failure.
                    response.body()?.let { messagesList ->
                        Result.success(messagesList)
                    }?: Result.failure(Exception("No data received"))

                } else {
                    Result.failure(Exception("API Error: ${response.code()} ${response.message()}"))
                }
            } catch (e: Exception) {
                // The labelled return gives the same result as leaving the failure as the block's
                // last expression.
                return@withContext Result.failure(e)
            }
        }
    }


    /**
     * Same flow as getMessageById, but against the getMessageView endpoint.
     */
    suspend fun getMessageView(@QueryMap params : ArrayMap<String,String>): Result<MessagesList> {
        return withContext(Dispatchers.IO) { // Perform on background dispatcher

            try {
                val groupListApi = retrofit.create(MessageListApi::class.java)
                val response = groupListApi.getMessageView(params)

                if (response.isSuccessful) {
                    response.body()?.let { messagesList ->
                        Result.success(messagesList)
                    }?: Result.failure(Exception("No data received"))

                } else {
                    // The error text uses the same "API Error: code message" format, so callers
                    // can handle both methods alike.
                    Result.failure(Exception("API Error: ${response.code()} ${response.message()}"))
                }
            } catch (e: Exception) {
                return@withContext Result.failure(e)
            }
        }
    }

}
