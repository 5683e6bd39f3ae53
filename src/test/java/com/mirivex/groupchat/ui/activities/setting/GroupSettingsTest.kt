package com.mirivex.groupchat.ui.activities.setting

import android.app.Activity
import android.content.DialogInterface
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import com.mirivex.groupchat.ui.activities.group.GroupListTest
import android.widget.TextView
import com.mirivex.groupchat.AppHost
import com.mirivex.groupchat.AppTestRunner
import com.mirivex.groupchat.ui.activities.TabActivity
import com.mirivex.groupchat.ui.activities.group.GroupListTest.Companion.row
import com.zalledor.app.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Group settings as a leader and as a member, reached from the group's tabs. */
@RunWith(AppTestRunner::class)
class GroupSettingsTest {
    private val host = AppHost()
    private val store get() = host.server.store

    @After
    fun close() = host.close()

    /** Signs in, opens [group] from the list and its settings from the tabs. */
    private fun openSettings(email: String, password: String, group: String): Pair<Activity, Activity> {
        val list = host.signIn(email, password)!!
        assertTrue(host.waitFor { row(list, group) != null })
        row(list, group)!!.performClick()
        val tabs = host.follow()!!
        val settings = host.click(R.id.iv_settings)!!
        // Loaded once the server's config is shown (a leader's screen shows the name, a member's the push flag).
        assertTrue(host.waitFor {
            settings.findViewById<TextView>(R.id.tv_name)?.text.toString() == group ||
                settings.findViewById<CompoundButton>(R.id.chk_push_notification)?.isChecked == true && settings is GroupMemberSettingsActivity
        })
        return tabs to settings
    }

    /** Hands a finished child's result to the screen that started it, as Android does. */
    private fun returnResult(parent: Activity, child: Activity) {
        val s = shadowOf(child)
        shadowOf(parent).receiveResult(child.intent, s.resultCode, s.resultIntent)
        host.idle()
    }

    private fun confirm() {
        GroupListTest.dialogButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }





    @Test
    fun duplicateCopiesTheGroupWithChosenMembers() {
        openSettings("lena.hart@example.com", "lena-pass-101", "Chess Club")
        host.click(R.id.btn_duplicate_group)
        host.type(R.id.et_group_name, "Chess Club 2027")
        host.type(R.id.et_group_id, "chess2027")
        val invite = host.click(R.id.btn_create)!!
        assertTrue(invite.javaClass.simpleName == "InviteMemberActivity")
        assertTrue(host.waitFor { texts(invite).any { it.startsWith("Omar") } })
        host.click(R.id.btnCreateGroup)
        assertTrue(host.waitFor { store.groupByCode("chess2027") != null })
        val copy = store.groupByCode("chess2027")
        assertEquals("Chess Club 2027", copy.name)
        assertTrue(store.member(copy.gid, "102") != null && store.member(copy.gid, "103") != null)
    }


    @Test
    fun notificationListOpensEachGroupsSettingsAndFaqOpensTheWebPage() {
        host.signIn("omar.reyes@example.com", "omar-pass-102")
        host.click(R.id.iv_group_profile)
        val groups = host.click(R.id.tv_notifications)!!
        assertTrue(groups is GroupNotificationActivity)
        val recycler = groups.findViewById<RecyclerView>(R.id.recycler_view)
        assertTrue(host.waitFor { texts(groups).contains("Chess Club") && texts(groups).contains("Robotics Team") })
        // Omar leads Robotics Team and is a member of Chess Club.
        val rows = (0 until recycler.childCount).map { recycler.getChildAt(it) }
        val chess = rows.first { texts(it).contains("Chess Club") }
        tap(recycler, chess)
        val settings = host.follow()!!
        assertTrue(settings is GroupMemberSettingsActivity)
        val web = host.click(R.id.tv_faqs)!!
        assertTrue(web is PrivacyPolicyActivity)
        val page = web.window.decorView.let { views(it) }.filterIsInstance<WebView>().single()
        assertEquals(host.app.getString(R.string.Group_Legalsupport_Faq), shadowOf(page).lastLoadedUrl)
    }


    private fun tap(recycler: RecyclerView, row: View) {
        val x = row.left + row.width / 2f
        val y = row.top + row.height / 2f
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val e = MotionEvent.obtain(0, 0, action, x, y, 0)
            recycler.dispatchTouchEvent(e)
            e.recycle()
        }
        host.idle()
    }

    private fun views(root: View): List<View> = GroupListTest.views(root)

    private fun texts(root: View): List<String> =
        views(root).filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }

    private fun texts(activity: Activity) = texts(activity.window.decorView)

    /** The row holding a visible text [name]. */
    private fun rowOf(activity: Activity, name: String): View? {
        val label = views(activity.window.decorView).firstOrNull { it is TextView && it.isShown && it.text.toString() == name } ?: return null
        var v: View = label
        while ((v.parent as View).let { it !is RecyclerView && it !is android.widget.ListView && it.id != R.id.layout_admin_list }) v = v.parent as View
        return v
    }
}
