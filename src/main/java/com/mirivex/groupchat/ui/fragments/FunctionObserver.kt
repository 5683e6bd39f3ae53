/*
 * Wraps a lambda as an Observer that forwards every change to it. Equality and hashing both go
 * through the wrapped lambda, so two wrappers of the same function count as the same observer.
 */
package com.mirivex.groupchat.ui.fragments

import androidx.lifecycle.Observer
import kotlin.Function

class FunctionObserver(private val function: (Any?) -> Unit) :
    Observer<Any?>, kotlin.jvm.internal.FunctionAdapter {


    /**
     * Equal only to another Observer that is also a FunctionAdapter with an equal delegate,
     * matching hashCode below.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is kotlin.jvm.internal.FunctionAdapter) {
            function == other.getFunctionDelegate()
        } else false
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }

    override fun onChanged(t: Any?) {
        function(t)
    }
}
