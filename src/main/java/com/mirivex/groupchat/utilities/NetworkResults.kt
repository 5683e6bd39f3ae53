package com.mirivex.groupchat.utilities

/**
 * Sealed class representing various states of a network response.
 *
 * @param T The type of data expected in the network response.
 */
sealed class NetworkResults<T>(
    /**
     * The data received in the network response.
     */
    val data: T? = null,

    /**
     * An optional error message associated with the network response.
     */
    val message: String? = null,

    /**
     * Additional metadata associated with the network response.
     */
    val metaData: Any? = null,
    /**
     * Tag of Request
     */
    val tag: String? = null
) {
    /**
     * Represents a successful network response.
     *
     * @param data The data received in the successful response.
     * @param metaData Additional metadata associated with the successful response.
     */
    class Success<T>(data: T, metaData: Any? = null, tag: String? = null) : NetworkResults<T>(data, metaData = metaData,tag = tag)

    /**
     * Represents a failed network response.
     *
     * @param message The error message describing the failure.
     * @param data The optional data associated with the failed response.
     */
    class Error<T>(message: String, data: T? = null) : NetworkResults<T>(data, message)

    /**
     * Represents a loading state of a network response.
     */
    class Loading<T> : NetworkResults<T>()
}
