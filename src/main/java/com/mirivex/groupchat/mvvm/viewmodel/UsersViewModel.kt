/*
 * Sends the two email-code requests through a Retrofit UsersApi and reports each reply on its own
 * LiveData. Both public calls go through request, which subscribes on the IO scheduler, observes
 * on the main thread and adds the subscription to one CompositeDisposable. onCleared clears that
 * set, so replies that arrive after the view model is cleared are dropped.
 */
package com.mirivex.groupchat.mvvm.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mirivex.groupchat.api.UsersApi
import com.mirivex.groupchat.mvp.data.FeedResult
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.HashMap
import javax.inject.Inject
import retrofit2.Retrofit

/**
 * Email-code checks of a user registered without a smartphone. Each reply is posted to its
 * observer; a failed request posts null.
 */
class UsersViewModel @Inject constructor() : ViewModel() {

    /**
     * Set by field injection after construction.
     */
    @Inject
    lateinit var retrofit: Retrofit

    private val disposables = CompositeDisposable()
    private val _otpObserver = MutableLiveData<FeedResult?>()
    private val _emailObserver = MutableLiveData<FeedResult?>()

    val otpObserver: LiveData<FeedResult?> = _otpObserver
    val emailObserver: LiveData<FeedResult?> = _emailObserver

    fun validateOTP(map: HashMap<String, String>) {
        // Creates a new UsersApi implementation from retrofit on every call, so retrofit must
        // already be injected.
        request(retrofit.create(UsersApi::class.java).validateOTP(map), _otpObserver)
    }

    fun generateOTPEmail(map: HashMap<String, String>) {
        request(retrofit.create(UsersApi::class.java).generateOTPEmail(map), _emailObserver)
    }

    private fun request(call: Observable<FeedResult>, result: MutableLiveData<FeedResult?>) {
        // An error handler is supplied, so a failed request posts null and does not reach RxJava's
        // global error handler.
        disposables.add(
            call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ value -> result.postValue(value) }, { result.postValue(null) })
        )
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
