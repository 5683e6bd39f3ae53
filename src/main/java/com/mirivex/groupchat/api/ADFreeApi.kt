/*
 * Declares Retrofit GET calls on relative paths, each sending its ArrayMap entries as query
 * parameters. The two Observable calls send their request only when subscribed. checkSubscription
 * is a suspend call, and HTTP error codes don't throw, so callers must check whether its Response
 * succeeded.
 */
package com.mirivex.groupchat.api

import androidx.collection.ArrayMap
import com.mirivex.groupchat.mvp.data.AdFree
import com.mirivex.groupchat.mvp.data.AdFreeValidation
import com.mirivex.groupchat.mvp.data.Subscription
import io.reactivex.Observable
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface ADFreeApi {

    @GET("adfree_description.php")
    fun descriptionAdFree(@QueryMap params: ArrayMap<String, String>): Observable<AdFree>

    @GET("adfree_Validation_Android.php")
    fun checkAdFreeValidation(@QueryMap params: ArrayMap<String, String>): Observable<AdFreeValidation>

    @GET("GoogleAPI/check_subscription.php")
    suspend fun checkSubscription(@QueryMap params: ArrayMap<String, String>): Response<Subscription>
}
