/*
 * Loads a message list from MessageListRepository in viewModelScope and publishes progress and
 * outcome as NetworkResult values. Both public loaders post Loading, suspend on the repository
 * call, then share postResult to turn the Kotlin Result into Success or Error. Both write to one
 * LiveData, so overlapping calls interleave their states and observers keep the last one posted.
 */
package com.mirivex.groupchat.mvvm.viewmodel

import androidx.collection.ArrayMap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.mirivex.groupchat.mvp.data.MessagesList
import com.mirivex.groupchat.mvvm.repository.MessageListRepository
import com.mirivex.groupchat.utilities.NetworkResult

import javax.inject.Inject

import kotlinx.coroutines.launch

/**
 * Both calls report through the one messageListLiveData: Loading first, then Success or Error.
 */
class MessageListViewModel @Inject constructor(
    private val messageListRepository: MessageListRepository
) : ViewModel() {

    private val _messageListLiveData = MutableLiveData<NetworkResult<MessagesList>>()
    val messageListLiveData: LiveData<NetworkResult<MessagesList>> = _messageListLiveData

    fun getMessageById(params: ArrayMap<String, String>) {
        viewModelScope.launch {
            _messageListLiveData.postValue(NetworkResult.Loading())
            postResult(messageListRepository.getMessageById(params))
        }
    }

    /**
     * Same as getMessageById, but the server also records that the message was viewed.
     */
    fun getMessageView(params: ArrayMap<String, String>) {
        viewModelScope.launch {
            _messageListLiveData.postValue(NetworkResult.Loading())
            postResult(messageListRepository.getMessageView(params))
        }
    }

    private fun postResult(result: Result<MessagesList>) {
        // Failure messages are prefixed, so an exception with message "timeout" reaches observers
        // as "Failed to load data: timeout", and a null message shows as "null".
        result.onSuccess { data ->
            _messageListLiveData.postValue(NetworkResult.Success(data))
        }.onFailure { exception ->
            _messageListLiveData.postValue(NetworkResult.Error("Failed to load data: ${exception.message}"))
        }
    }
}
