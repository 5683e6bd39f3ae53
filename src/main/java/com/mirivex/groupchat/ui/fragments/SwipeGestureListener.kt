/*
 * Routes confirmed single taps to the swipe helper's buttons, letting the first button that
 * accepts the tap coordinates handle it.
 */
package com.mirivex.groupchat.ui.fragments

import android.view.GestureDetector
import android.view.MotionEvent

class SwipeGestureListener(
    private val helper: MembersFragment.MembersSwipeHelper
) : GestureDetector.SimpleOnGestureListener() {

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        // Stop at the first button that handles the tap
        for (button in helper.buttons.orEmpty()) {
            if (button.onClick(e.x, e.y)) break
        }
        // Reports the tap as consumed even when no button matched or buttons is null.
        return true
    }
}
