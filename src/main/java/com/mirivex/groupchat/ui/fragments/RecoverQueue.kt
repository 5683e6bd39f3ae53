/*
 * Keeps Int values in insertion order without duplicates. add(element) refuses a value already
 * present, and the other overrides simply delegate to LinkedList.
 */
package com.mirivex.groupchat.ui.fragments

import java.util.LinkedList

class RecoverQueue : LinkedList<Int>() {
    override val size: Int
        get() = super.size

    /**
     * Linear scan via contains. For example, adding 5 to [3, 5] returns false and leaves the list
     * unchanged.
     */
    override fun add(element: Int): Boolean {
        if (contains(element)) return false
        return super.add(element)
    }

    override fun contains(element: Int): Boolean = super.contains(element)

    override fun indexOf(element: Int): Int = super.indexOf(element)

    override fun lastIndexOf(element: Int): Int = super.lastIndexOf(element)

    override fun removeAt(index: Int): Int = super.removeAt(index)

    override fun remove(element: Int): Boolean = super.remove(element)
}
