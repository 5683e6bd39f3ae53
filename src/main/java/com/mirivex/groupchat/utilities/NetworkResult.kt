package com.mirivex.groupchat.utilities

/**
 * Sealed class representing different types of network responses.
 * @param T The type of data expected in the response.
 * @property data The data received from the network response.
 * @property message Error message associated with the network response.
 */
sealed class NetworkResult<T>(
    val data: T? = null,
    val message: String? = null
) {
    /**
     * Represents a successful network response.
     * @param data The data received from the successful response.
     */
    class Success<T>(data: T) : NetworkResult<T>(data)

    /**
     * Represents a failed network response.
     * @param message Error message describing the failure.
     * @param data Optional data associated with the failure.
     */
    class Error<T>(message: String?, data: T? = null) : NetworkResult<T>(data, message)

    /**
     * Represents a network response that is currently loading.
     */
    class Loading<T> : NetworkResult<T>()
}
