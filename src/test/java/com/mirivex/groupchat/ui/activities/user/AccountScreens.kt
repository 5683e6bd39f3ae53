package com.mirivex.groupchat.ui.activities.user

import android.app.Activity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mirivex.groupchat.AppHost
import com.mirivex.groupchat.mvp.DataManager
import org.robolectric.shadows.ShadowToast

/** Views of every window (activities, dialogs, popups), newest last, as the window manager holds them. */
internal fun roots(): List<View> {
    val global = Class.forName("android.view.WindowManagerGlobal")
    val instance = global.getMethod("getInstance").invoke(null)
    @Suppress("UNCHECKED_CAST")
    val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>
    return views.toList()
}

private fun all(v: View): Sequence<View> = sequence {
    yield(v)
    if (v is ViewGroup) for (i in 0 until v.childCount) yieldAll(all(v.getChildAt(i)))
}

/** Every text on screen (all windows) and the latest toast. */
internal fun shown(): String =
    (roots().flatMap { all(it).filterIsInstance<TextView>().filter { t -> t.isShown }.map { t -> t.text.toString() } } +
            listOfNotNull(ShadowToast.getTextOfLatestToast())).joinToString("\n")

/** Whether a shown view of any window has exactly this text. */
internal fun hasText(text: String): Boolean =
    roots().any { r -> all(r).any { it is TextView && it.isShown && it.text.toString() == text } }

/** Taps the newest shown view whose text is [text] (a dialog or popup button), then follows a screen it starts. */
internal fun AppHost.tapText(text: String): Activity? {
    val view = roots().reversed().asSequence().flatMap { all(it) }
        .first { it is TextView && it.isShown && it.text.toString() == text }
    view.performClick()
    return follow(3_000) ?: current
}

/** Presses a view of the current screen without waiting for a new screen. */
internal fun AppHost.press(id: Int) {
    current!!.findViewById<View>(id).performClick()
    idle()
}

/** Types a code into four one-digit boxes, as a user fills them from the first. */
internal fun AppHost.typeCode(code: String, vararg boxes: Int) {
    current!!.findViewById<View>(boxes[0]).requestFocus()
    code.forEachIndexed { i, c -> type(boxes[i], c.toString()) }
}

/** Taps a RecyclerView row by its text, as a finger would (down, up). */
internal fun AppHost.tapRow(list: RecyclerView, text: String): Activity? {
    val row = all(list).first { it is TextView && it.text.toString() == text }
    val at = IntArray(2).also { row.getLocationInWindow(it) }
    val base = IntArray(2).also { list.getLocationInWindow(it) }
    val x = (at[0] - base[0] + row.width / 2).toFloat()
    val y = (at[1] - base[1] + row.height / 2).toFloat()
    list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0))
    list.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0))
    return follow(3_000) ?: current
}

internal fun signedInUid(): String? = DataManager.getInstance().getString("key_uid", null)
