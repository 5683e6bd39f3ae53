package com.mirivex.groupchat.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.mirivex.groupchat.mvp.data.CreateMessageResponse
import com.mirivex.groupchat.mvp.data.DeletedMessages
import com.mirivex.groupchat.mvvm.repository.MessageRepository
import com.mirivex.groupchat.utilities.NetworkResult

import javax.inject.Inject

/**
 * Hands the screens' requests to MessageRepository. The repository is injected after
 * construction and must be set before any method or property is used.
 */
class MessageViewModel @Inject constructor() : ViewModel() {

    @Inject
    lateinit var messageRepository: MessageRepository

    /**
     * The repository's shared create result: the reply on rc 0, null on any failure.
     */
    val createObserver: MutableLiveData<CreateMessageResponse>
        get() = messageRepository.createResponse

    val msgReOpenLiveData: MutableLiveData<NetworkResult<CreateMessageResponse>>
        get() = messageRepository.msgReOpenLiveData

    /**
     * Null values are sent as empty strings, so every key the caller set reaches the server.
     */
    fun createTextMessages(fields: HashMap<String, Any?>) {
        val map = HashMap<String, String>()
        for ((key, value) in fields) {
            map[key] = value?.toString() ?: ""
        }
        messageRepository.createTextMessages(map)
    }

    fun createImageMessage(map: HashMap<String, String>, filePath: String) {
        messageRepository.createImageMessage(map, filePath)
    }

    fun createGroupMessage(map: HashMap<String, String>) {
        messageRepository.createGroupMessage(map)
    }

    fun createGroupReopenMessage(params: HashMap<String, String>) {
        messageRepository.createGroupReopenMessage(params)
    }

    fun getDeletedMessageList(map: HashMap<String, String>): MutableLiveData<DeletedMessages> {
        return messageRepository.getDeletedMessageList(map)
    }
}
