package com.mirivex.groupchat.utilities

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Reports the soft keyboard opening and closing in an activity's window.
 */
object KeyboardVisibilityEvent {

    fun interface KeyboardVisibilityEventListener {
        fun onVisibilityChanged(isOpen: Boolean)
    }

    /**
     * Calls the listener on each change after this call, never for the state at the time of the
     * call. It stays registered for as long as the activity's views live.
     */
    @JvmStatic
    fun setEventListener(activity: Activity, listener: KeyboardVisibilityEventListener) {
        val root = rootView(activity) ?: return
        var wasOpen = isKeyboardVisible(activity)
        root.viewTreeObserver.addOnGlobalLayoutListener(ViewTreeObserver.OnGlobalLayoutListener {
            val isOpen = isKeyboardVisible(activity)
            if (isOpen != wasOpen) {
                wasOpen = isOpen
                listener.onVisibilityChanged(isOpen)
            }
        })
    }

    /**
     * From the window insets when the window has them, else true when more than 15% of the root
     * view's height is hidden below the visible frame. A null activity has no keyboard.
     */
    @JvmStatic
    fun isKeyboardVisible(activity: Activity?): Boolean {
        val root = activity?.let { rootView(it) } ?: return false
        ViewCompat.getRootWindowInsets(root)?.let { return it.isVisible(WindowInsetsCompat.Type.ime()) }
        val visible = Rect()
        root.getWindowVisibleDisplayFrame(visible)
        val hidden = root.height - visible.bottom
        return root.height > 0 && hidden > root.height * 0.15
    }

    private fun rootView(activity: Activity): View? =
        activity.findViewById<View>(android.R.id.content)?.rootView
}
