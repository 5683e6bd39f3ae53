/*
 * Wraps a function of a nullable value as a lifecycle Observer; equality and hashing go by the
 * wrapped function, so two wrappers of one function match.
 */
package com.mirivex.groupchat.ui.activities.event.attendance

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class AttendeesObserver<T>(private val function: (T?) -> Unit) : Observer<T>, FunctionAdapter {

    override fun onChanged(t: T) = function(t)

    override fun getFunctionDelegate(): Function<*> = function

    // Any observer adapter wrapping the same function counts as equal
    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*> || other !is FunctionAdapter) return false
        if (getFunctionDelegate() != other.getFunctionDelegate()) return false

        return true
    }

    /**
     * Must agree with equals, so it hashes the delegate.
     */
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

}
