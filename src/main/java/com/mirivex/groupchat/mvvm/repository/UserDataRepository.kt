/*
 * Fetches a user profile through a suspending Retrofit call on the IO dispatcher and wraps every
 * outcome in a Result. HTTP errors, an empty body and thrown exceptions all become Result.failure,
 * so callers branch on the Result instead of catching exceptions.
 */
package com.mirivex.groupchat.mvvm.repository

import androidx.collection.ArrayMap

import com.mirivex.groupchat.api.UsersApi
import com.mirivex.groupchat.mvp.data.UserData

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.Retrofit

class UserDataRepository @Inject constructor(
    private val retrofit: Retrofit
) {
    /**
     * The map is passed straight through as request parameters.
     */
    suspend fun getUserProfile(map: ArrayMap<String, String>): Result<UserData> =
        withContext(Dispatchers.IO) {
            try {
                val api = retrofit.create(UsersApi::class.java)

                // Make the suspend call directly
                val response = api.getUserProfile(map)

                // A 2xx status with a null body still fails, with the message "No data received".
                if (response.isSuccessful) {
                    response.body()?.let {
                        Result.success(it)
                    } ?: Result.failure(Exception("No data received"))
                } else {
                    // Non-2xx responses carry the status code and message, e.g. "API Error: 404
                    // Not Found".
                    Result.failure(Exception("API Error: ${response.code()} ${response.message()}"))
                }

            } catch (e: Exception) {
                // This catches network errors or exceptions thrown by the suspend function
                Result.failure(e)
            }
        }
}
