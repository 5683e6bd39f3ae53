/*
 * Sends a string parameter map to a server path through the FcmApi Retrofit interface. It reports
 * Loading, then Success with the response body or Error with the message, through one LiveData.
 * Retrofit is field-injected, so it must be set before sendFCMTokenServer runs.
 */
package com.mirivex.groupchat.mvvm.repository

import androidx.lifecycle.MutableLiveData
import com.mirivex.groupchat.api.FcmApi
import com.mirivex.groupchat.utilities.NetworkResult
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody
import retrofit2.Retrofit
import timber.log.Timber
import java.util.HashMap
import javax.inject.Inject

class FCMRepository @Inject constructor() {
    @Inject
    lateinit var retrofit: Retrofit
    /**
     * A single LiveData is reused by every call, so observers of an earlier call also receive
     * later results.
     */
    private val fcmLiveData: MutableLiveData<NetworkResult<ResponseBody>> = MutableLiveData()
    fun sendFCMTokenServer(
        path: String,
        params: HashMap<String, String>
    ): MutableLiveData<NetworkResult<ResponseBody>> {
        // postValue is used here and in the callbacks, so updates are safe to post from any
        // thread.
        fcmLiveData.postValue(NetworkResult.Loading())
        try {
            val fcmApi = retrofit.create(FcmApi::class.java)
            // The request runs on the io scheduler and its result is observed on the main thread.
            val observable = fcmApi.share(path, params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
            observable.subscribe({ value: ResponseBody ->
                fcmLiveData.postValue(
                    NetworkResult.Success(value)
                )
            }, { error: Throwable ->
                fcmLiveData.postValue(
                    NetworkResult.Error(error.message)
                )
            }) { Timber.d("Completed") }
        } catch (e: Exception) {
            // Catches exceptions thrown while creating the API or subscribing and reports them as
            // Error.
            fcmLiveData.postValue(NetworkResult.Error(e.message))
        }
        return fcmLiveData
    }
}
