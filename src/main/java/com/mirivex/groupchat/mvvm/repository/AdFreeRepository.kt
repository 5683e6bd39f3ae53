/*
 * Fetches ad-free plan descriptions, validation results and subscription status from the ADFreeApi
 * service built on the injected Retrofit instance. The two Rx-based calls report through LiveData
 * fields in stages: Loading is posted first, then Success with the parsed body or Error with the
 * throwable's message. The subscription check instead suspends and hands a Kotlin Result back to
 * its caller. The retrofit field must be injected before any method runs.
 */
package com.mirivex.groupchat.mvvm.repository

import androidx.collection.ArrayMap
import androidx.lifecycle.MutableLiveData
import com.mirivex.groupchat.api.ADFreeApi
import com.mirivex.groupchat.mvp.data.AdFree
import com.mirivex.groupchat.mvp.data.AdFreeValidation
import com.mirivex.groupchat.mvp.data.Subscription
import com.mirivex.groupchat.utilities.NetworkResult
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Retrofit
import timber.log.Timber

class AdFreeRepository @Inject constructor() {

    @Inject
    lateinit var retrofit: Retrofit

    val adFreeDescription: MutableLiveData<NetworkResult<AdFree>> = MutableLiveData()
    val adFreeValidation: MutableLiveData<NetworkResult<AdFreeValidation>> = MutableLiveData()
    val adFreeResponse: MutableLiveData<Subscription> = MutableLiveData()

    fun getAdFreeDescription(map: ArrayMap<String, String>): Unit {
        // postValue delivers on the main thread, so if the response arrives before that delivery
        // runs, an observer may see only the later Success or Error and never this Loading state.
        adFreeDescription.postValue(NetworkResult.Loading())
        try {
            val networkCall: Observable<AdFree> =
                retrofit.create(ADFreeApi::class.java).descriptionAdFree(map)

            networkCall.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ description ->
                    adFreeDescription.postValue(NetworkResult.Success(description))
                }, { error ->
                    adFreeDescription.postValue(NetworkResult.Error(error.message))
                }, {
                    Timber.i("Completed.")
                })
        } catch (e: Exception) {
            // This catch covers failures while building the call, such as an uninjected retrofit;
            // request and parsing errors arrive in the error callback above instead.
            adFreeDescription.postValue(NetworkResult.Error(e.message))
        }
    }

    fun checkAdFreeValidation(map: ArrayMap<String, String>): Unit {
        // Same Loading, Success or Error sequence as the description request, posted to
        // adFreeValidation instead.
        adFreeValidation.postValue(NetworkResult.Loading())
        try {
            val networkCall: Observable<AdFreeValidation> =
                retrofit.create(ADFreeApi::class.java).checkAdFreeValidation(map)

            networkCall.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ validation ->
                    adFreeValidation.postValue(NetworkResult.Success(validation))
                }, { error ->
                    adFreeValidation.postValue(NetworkResult.Error(error.message))
                }, {
                    Timber.i("Completed.")
                })
        } catch (e: Exception) {
            adFreeValidation.postValue(NetworkResult.Error(e.message))
        }
     }

    suspend fun checkSubscription(params: ArrayMap<String, String>): Result<Subscription> {
        // The request runs on the IO dispatcher, so callers may invoke this from the main thread.
        return withContext(Dispatchers.IO) {
            try {
                val response = retrofit.create(ADFreeApi::class.java)
                    .checkSubscription(params)

                if (response.isSuccessful) {
                    // A successful response with an empty body becomes a failure rather than a
                    // null success.
                    response.body()?.let { subscription ->
                        Result.success(subscription)
                    } ?: Result.failure(Exception("No data received"))
                } else {
                    // For example, a 404 response with message "Not Found" yields the failure text
                    // "API Error: 404 Not Found".
                    Result.failure(Exception("API Error: ${response.code()} ${response.message()}"))
                }
            } catch (e: Exception) {
                // Thrown exceptions, such as network failures, are returned as a failed Result, so
                // this method does not throw them.
                Result.failure(e)
            }
        }
    }

}
