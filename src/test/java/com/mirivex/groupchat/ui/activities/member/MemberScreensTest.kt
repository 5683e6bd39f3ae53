/*
 * Exercises the member screens reached from a group's Members tab, the tab's options popup, a
 * join-request notification and the compose group picker. Each test gets a fresh AppHost and moves
 * through the app with the steps in MemberSteps: openMembers, tapText, row, until and pump. It
 * acts through real views, then checks the membership, user record or result intent that the
 * action must have produced. Because until pumps the main looper between checks, posted layout
 * passes and short delays run while a test waits.
 */
package com.mirivex.groupchat.ui.activities.member

import android.app.NotificationManager
import android.content.Context
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.mirivex.groupchat.AppHost
import com.mirivex.groupchat.AppTestRunner
import com.mirivex.groupchat.mvp.data.GroupMember
import com.talredex.Mirivex.fcm.FCMMessage
import com.talredex.Mirivex.fcm.NotificationUtils
import com.zalledor.app.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class MemberScreensTest {
    private val host = AppHost()
    private val store get() = host.server.store

    @After
    fun tearDown() = host.close()

    /** Lena's Chess Club members tab, then a tap on a member's row: the member's details. */
    private fun openOmar(): MemberInfoActivity {
        // openMembers returns the members recycler only once it shows at least one name.
        val list = host.openMembers("lena.hart@example.com", "lena-pass-101", "Chess Club")
        // row lays the recycler out first, so a child exists for the name being looked up.
        list.row("Omar Reyes").performClick()
        return host.follow() as MemberInfoActivity
    }

    /**
     * Popups are PopupWindows, not dialogs, so their views come from the application shadow's
     * latest popup; only the newest popup can be reached this way.
     */
    private fun popup(id: Int) = shadowOf(host.app).latestPopupWindow.contentView.findViewById<View>(id)

    /** The leader gives a member an alias, then blocks the member. */
    @Test
    fun detailsSetAnAliasThenBlockTheMember() {
        val info = openOmar()
        // Omar never changed his name: no name-change line.
        assertEquals(View.GONE, info.findViewById<View>(R.id.tv_name_change_des).visibility)
        val alias = info.findViewById<EditText>(R.id.et_user_name_alias)
        alias.setText("Rook")
        // DONE on the alias field saves the alias under AliasRoleNames in the member's settings
        // map.
        alias.onEditorAction(EditorInfo.IME_ACTION_DONE)
        assertTrue(host.until { store.member("201", "102").settings["AliasRoleNames"] == "Rook" })
        info.findViewById<View>(R.id.tv_delete_member).performClick()
        // The looper is pumped so the popup opened by the delete tap exists before it is read.
        host.pump()
        popup(R.id.tv_block).performClick()
        assertTrue(host.until { info.isFinishing })
        // Blocking closes the details screen and records status "3" together with the id of the
        // member who blocked.
        assertEquals("3", store.member("201", "102").status)
        assertEquals("101", store.member("201", "102").blockedBy)
    }

    /** Edit on the details opens the profile form; Done saves the new name. */
    @Test
    fun editProfileSavesTheMembersName() {
        openOmar().findViewById<View>(R.id.common_topbar_righttext).performClick()
        val form = host.follow() as MemberUpdateActivity
        form.findViewById<EditText>(R.id.et_first_name).setText("Omari")
        form.findViewById<View>(R.id.common_topbar_righttext).performClick()
        assertTrue(host.until { form.isFinishing })
        // Only the first name is checked, and it is read from the user record rather than from the
        // membership.
        assertEquals("Omari", store.user("102").firstName)
    }

    /** Change opens the roles; picking one and confirming changes the role; the descriptions open. */
    @Test
    fun changeRoleToEventManagerAndViewDescriptions() {
        val info = openOmar()
        info.findViewById<View>(R.id.tv_change).performClick()
        val roles = host.follow() as SelectRolesActivity
        roles.findViewById<View>(R.id.view_role_descriptions_link).performClick()
        assertTrue(host.follow() is RoleInfoActivity)
        val list = roles.findViewById<ListView>(R.id.common_listview_listView)
        // Position 1 is clicked with a null view; the role at that position is the one the later
        // assertion names.
        list.performItemClick(null, 1, 1)
        host.pump()
        popup(R.id.tv_subscribe_view_events).performClick()
        assertTrue(host.until { roles.isFinishing })
        assertEquals("Member - Event Manager", store.member("201", "102").role)
        // The finished screen's result is not delivered on its own, so returnResult hands it to
        // the details screen, which then shows the new role.
        host.returnResult(roles, info)
        assertEquals("Member - Event Manager", info.findViewById<TextView>(R.id.tv_role).text.toString())
    }

    /** Blocked Members lists who is blocked; the leader reinstates a selected one. */
    @Test
    fun blockedMembersAreListedAndReinstated() {
        // also changes the seeded membership in place, so the blocked list reads status "3" and
        // the blocker's id from that same object.
        store.member("201", "103").also { it.status = "3"; it.blockedBy = "101"; it.blockedAt = store.now() }
        host.openMembers("lena.hart@example.com", "lena-pass-101", "Chess Club")
        // host.current is the group screen that openMembers left open.
        host.current!!.findViewById<View>(R.id.iv_member_options).performClick()
        popup(R.id.tv_blocked_members).performClick()
        val blocked = host.follow() as BlockedMemberActivity
        val list = blocked.findViewById<RecyclerView>(R.id.rv_block_members)
        assertTrue(host.until { list.rowTexts(R.id.tv_value) == listOf("Ada Kim") })
        list.getChildAt(0).findViewById<View>(R.id.checkbox).performClick()
        blocked.findViewById<View>(R.id.reinstate_members).performClick()
        host.pump()
        // The reinstate confirmation is a DialogFragment found by its tag, not an AlertDialog, so
        // it is reached through the fragment manager.
        val dialog = (blocked as FragmentActivity).supportFragmentManager.findFragmentByTag("CustomAlertDialog") as DialogFragment
        dialog.requireView().findViewById<View>(R.id.dialogPositiveButton).performClick()
        assertTrue(host.until { blocked.isFinishing })
        // Once reinstated, the membership's status is back to "1".
        assertEquals("1", store.member("201", "103").status)
    }

    /** A join request in Omar's group is approved from Pending Approval. */
    @Test
    fun pendingRequestIsApproved() {
        host.openMembers("omar.reyes@example.com", "omar-pass-102", "Robotics Team")
        host.current!!.findViewById<View>(R.id.iv_member_options).performClick()
        popup(R.id.tv_pending_approval).performClick()
        val pending = host.follow() as PendingMembersActivity
        val list = pending.findViewById<RecyclerView>(R.id.rv_members_pending_approval)
        // The seed already holds one request to join group 202, from user 104.
        assertTrue(host.until { list.rowTexts(R.id.tv_member_name) == listOf("Sam Ortiz") })
        list.getChildAt(0).findViewById<View>(R.id.iv_member_approve).performClick()
        assertTrue(host.until { pending.isFinishing })
        assertEquals("1", store.member("202", "104").status)
    }

    /** The join-request notification's Reject action declines the request. */
    @Test
    fun notificationRejectDeclinesTheRequest() {
        host.signIn("omar.reyes@example.com", "omar-pass-102")
        // Gson maps these keys onto FCMMessage's fields: gi holds the group's code and ruid holds
        // the requester's user id.
        val push = Gson().fromJson("""{"gi":"robotics","type":1,"ruid":"104","title":"Robotics Team",
            "subtitle":"Sam Ortiz asks to join."}""", FCMMessage::class.java)
        NotificationUtils.sendNotification(host.app, push)
        val manager = host.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // actions[1] is the notification's second action, and the intent saved in its
        // PendingIntent must carry the REJECT action.
        val reject = shadowOf(manager).allNotifications.last().actions[1]
        assertEquals("REJECT", shadowOf(reject.actionIntent).savedIntents.last().action)
        // Opening the saved intent runs the reject handling; it must delete the membership and
        // clear every notification.
        host.open(shadowOf(reject.actionIntent).savedIntents.last())
        assertTrue(host.until { store.member("202", "104") == null })
        assertTrue(host.until { shadowOf(manager).allNotifications.isEmpty() })
    }

    /** A new message's group picker returns the groups ticked in it. */
    @Test
    fun groupPickerReturnsTheTickedGroups() {
        // With user 101 a leader of both groups, the picker is expected to list both.
        store.member("202", "101").role = "Leader"
        host.signIn("lena.hart@example.com", "lena-pass-101")
        host.click(R.id.iv_group_compose)
        host.tapText("Chess Club")
        val picker = host.settle(1_500) as MemberSelectionActivity
        val list = picker.findViewById<RecyclerView>(R.id.rv_members)
        assertTrue(host.until { list.rowTexts(R.id.tv_member_name).containsAll(listOf("Chess Club", "Robotics Team")) })
        // Only Robotics Team is tapped, yet both groups must come back: the group tapped to open
        // the picker is expected to arrive already ticked.
        list.row("Robotics Team").findViewById<View>(R.id.layout_members).performClick()
        picker.findViewById<View>(R.id.common_topbar_righttext).performClick()
        assertTrue(host.until { picker.isFinishing })
        // The result intent holds the ticked groups under selected_group; they are compared as a
        // set, so order does not matter.
        val picked = shadowOf(picker).resultIntent.getParcelableArrayListExtra("selected_group", GroupMember::class.java)!!
        assertEquals(setOf("Chess Club", "Robotics Team"), picked.map { it.name }.toSet())
    }
}
