/*
 * Adapts a plain function to a LiveData Observer by passing each changed value to it; wrappers of
 * the same function compare and hash as equal.
 */
package com.mirivex.groupchat.ui.activities.event

import androidx.lifecycle.Observer

private class LiveDataObserver(
    private val function: (Any?) -> Unit,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        function(value)
    }

    // Observers wrapping the same function are considered equal
    override fun equals(other: Any?): Boolean =
        other is LiveDataObserver && function == other.function

    override fun hashCode(): Int = function.hashCode()
}
