/*
 * Passes FCM token registration to FCMRepository and returns its LiveData result.
 */
package com.mirivex.groupchat.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mirivex.groupchat.mvvm.repository.FCMRepository
import com.mirivex.groupchat.utilities.NetworkResult
import javax.inject.Inject
import okhttp3.ResponseBody

class FCMViewModel @Inject constructor() : ViewModel() {

    /**
     * It is field-injected, so it must be set before sendFCMTokenToServer runs, or lateinit access
     * throws.
     */
    @Inject
    lateinit var fcmRepository: FCMRepository

    fun sendFCMTokenToServer(path: String, params: HashMap<String, String>): MutableLiveData<NetworkResult<ResponseBody>> {
        return fcmRepository.sendFCMTokenServer(path, params)
    }
}
