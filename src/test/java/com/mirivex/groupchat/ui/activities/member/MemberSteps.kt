package com.mirivex.groupchat.ui.activities.member

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mirivex.groupchat.AppHost
import com.zalledor.app.R
import org.robolectric.Shadows.shadowOf
import stubserver.Store
import java.time.Duration

/** Steps the members tests share: the way to a group's Members tab, and taps on rows found by their text. */

/** Idles the main looper, letting its clock run a little so layout frames and short delays pass. */
internal fun AppHost.pump(ms: Long = 20) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

internal fun AppHost.until(timeoutMs: Long = 10_000, done: () -> Boolean): Boolean = waitFor(timeoutMs) { pump(); done() }

/** The shown TextView under root whose text is [text], if any. */
internal fun View.findText(text: String): TextView? {
    if (this is TextView && this.text.toString() == text && isShown) return this
    if (this is ViewGroup) for (k in 0 until childCount) getChildAt(k).findText(text)?.let { return it }
    return null
}

/** Clicks the nearest clickable view around the text, then opens a screen the click starts. */
internal fun AppHost.tapText(text: String, root: View = current!!.window.decorView): Activity? {
    lateinit var found: TextView
    check(until { root.findText(text)?.also { found = it } != null }) { "No \"$text\" on ${current?.javaClass?.simpleName}" }
    var v: View = found
    while (!v.hasOnClickListeners() && v.parent is View) v = v.parent as View
    v.performClick()
    return follow(1_500) ?: current
}

/** The texts of a list's shown rows. */
internal fun RecyclerView.rowTexts(id: Int): List<String> {
    measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
    layout(0, 0, 480, 4000)
    return (0 until childCount).mapNotNull { getChildAt(it).findViewById<TextView>(id)?.text?.toString() }
}

/** Signs in, opens the named group from the group list and switches to its Members tab. */
internal fun AppHost.openMembers(email: String, password: String, group: String): RecyclerView {
    signIn(email, password)
    tapText(group)
    current!!.findViewById<View>(R.id.iv_members).performClick()
    var list: RecyclerView? = null
    check(until {
        list = current!!.findViewById(R.id.rv_members)
        list?.rowTexts(R.id.tv_member_name)?.isNotEmpty() == true
    }) { "No members shown" }
    return list!!
}

/** A membership the seed does not hold (status "2" invited, "3" blocked, "0" waiting for approval). */
internal fun Store.add(gid: String, uid: String, status: String) = Store.Member().also {
    it.gid = gid; it.uid = uid; it.status = status; it.invitedBy = "101"; it.blockedBy = "101"
    members.add(it)
}

/** Delivers a finished screen's result to the screen that started it, as Android would. */
internal fun AppHost.returnResult(from: Activity, to: Activity) {
    val shadow = shadowOf(from)
    check(until { from.isFinishing }) { "${from.javaClass.simpleName} did not finish" }
    shadowOf(to).receiveResult(from.intent, shadow.resultCode, shadow.resultIntent)
    pump()
}

/** The list row showing [name] in its tv_member_name. */
internal fun RecyclerView.row(name: String, id: Int = R.id.tv_member_name): View {
    rowTexts(id)
    return (0 until childCount).map { getChildAt(it) }
        .first { it.findViewById<TextView>(id)?.text?.toString() == name }
}

/** Presses the positive button of the dialog shown last. */
internal fun AppHost.confirm() {
    val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
    dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
    pump()
}
