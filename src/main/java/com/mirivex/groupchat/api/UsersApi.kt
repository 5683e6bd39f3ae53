/*
 * Declares Retrofit GET calls that send their map entries as query parameters. The two Observable
 * calls send on subscribe and are parsed as FeedResult. getUserProfile is a suspend call whose
 * Response callers check for success.
 */
package com.mirivex.groupchat.api

import androidx.collection.ArrayMap
import com.mirivex.groupchat.mvp.data.FeedResult
import com.mirivex.groupchat.mvp.data.UserData
import io.reactivex.Observable
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface UsersApi {

    @GET("group_password_reset_code_validate_smartphone.php")
    fun validateOTP(@QueryMap map: Map<String, String>): Observable<FeedResult>

    @GET("group_member_validate_user.php")
    fun generateOTPEmail(@QueryMap map: Map<String, String>): Observable<FeedResult>

    @GET("group_member_profile.php")
    suspend fun getUserProfile(@QueryMap map: ArrayMap<String, String>): Response<UserData>
}
