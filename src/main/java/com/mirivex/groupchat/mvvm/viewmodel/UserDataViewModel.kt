/*
 * Fetches the user profile through UserDataRepository inside viewModelScope and reports progress
 * and outcome as NetworkResult values on userProfileLiveData. Only the read-only LiveData is
 * public, so screens can observe it but cannot post to it.
 */
package com.mirivex.groupchat.mvvm.viewmodel

import androidx.collection.ArrayMap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mirivex.groupchat.mvp.data.UserData
import com.mirivex.groupchat.mvvm.repository.UserDataRepository
import com.mirivex.groupchat.utilities.NetworkResult
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The signed-in user's profile from the server, for the profile screen.
 */
class UserDataViewModel @Inject constructor(
    private val userDataRepository: UserDataRepository
) : ViewModel() {

    private val _userProfileLiveData = MutableLiveData<NetworkResult<UserData>>()
    val userProfileLiveData: LiveData<NetworkResult<UserData>> = _userProfileLiveData

    /**
     * Posts Loading and then one Success or Error to userProfileLiveData.
     */
    fun getUserProfile(map: ArrayMap<String, String>) {
        viewModelScope.launch {
            // Loading and the result are both posted. If the result is posted before the main
            // thread delivers Loading, observers see only the result.
            _userProfileLiveData.postValue(NetworkResult.Loading())
            // A failure's message is prefixed, so message "404" becomes "Failed to load data:
            // 404".
            userDataRepository.getUserProfile(map)
                .onSuccess { data ->
                    _userProfileLiveData.postValue(NetworkResult.Success(data))
                }
                .onFailure { exception ->
                    _userProfileLiveData.postValue(NetworkResult.Error("Failed to load data: ${exception.message}"))
                }
        }
    }
}
