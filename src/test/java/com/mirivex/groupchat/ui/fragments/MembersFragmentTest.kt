/*
 * Each test seeds or edits the server store, opens the Chess Club Members tab for a user through
 * the member package helpers, and acts on rows, dialogs and popup windows. It then checks both the
 * names the list shows and the rows the store keeps. The checks show that group 201 is Chess Club
 * and uid 101 is Lena Hart. Because updates reach the list asynchronously, the assertions poll
 * with until instead of reading the list once. The sort, share and invite screens are driven
 * through the same host, and returnResult carries a result back to the tab.
 */
package com.mirivex.groupchat.ui.fragments

import android.view.View
import android.webkit.WebView
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.mirivex.groupchat.AppHost
import com.mirivex.groupchat.AppTestRunner
import com.mirivex.groupchat.ui.activities.member.MembersInviteActivity
import com.mirivex.groupchat.ui.activities.member.add
import com.mirivex.groupchat.ui.activities.member.confirm
import com.mirivex.groupchat.ui.activities.member.openMembers
import com.mirivex.groupchat.ui.activities.member.pump
import com.mirivex.groupchat.ui.activities.member.returnResult
import com.mirivex.groupchat.ui.activities.member.row
import com.mirivex.groupchat.ui.activities.member.rowTexts
import com.mirivex.groupchat.ui.activities.member.until
import com.zalledor.app.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(AppTestRunner::class)
class MembersFragmentTest {
    private val host = AppHost()
    /**
     * A getter, so each access reads the host's current server store.
     */
    private val store get() = host.server.store

    @After
    fun tearDown() = host.close()

    /**
     * Reads each row's tv_member_name in list order, so the expected lists also check the sort
     * order.
     */
    private fun names(list: RecyclerView) = list.rowTexts(R.id.tv_member_name)

    /** The leader opens the Members tab, sees the group and narrows it by a search. */
    @Test
    fun membersTabListsTheGroupAndSearchesByName() {
        val list = host.openMembers("lena.hart@example.com", "lena-pass-101", "Chess Club")
        assertEquals(listOf("Ada Kim", "Lena Hart", "Omar Reyes"), names(list))
        // No one has a role offer pending: no "Leader Request" label.
        assertEquals(View.GONE, list.row("Omar Reyes").findViewById<View>(R.id.tv_member_role).visibility)
        host.current!!.findViewById<View>(R.id.iv_member_search).performClick()
        host.current!!.findViewById<EditText>(R.id.et_member_search).setText("oma")
        // The search field filters as the text changes, so "oma" should leave Omar Reyes as the
        // only row.
        assertTrue(host.until { names(list) == listOf("Omar Reyes") })
    }

    /** In select mode the leader removes one member, then everyone but the leaders. */
    @Test
    fun leaderRemovesOneMemberThenAll() {
        val list = host.openMembers("lena.hart@example.com", "lena-pass-101", "Chess Club")
        host.current!!.findViewById<View>(R.id.tv_edit_members).performClick()
        // The remove icons show only in edit mode. This wait is not asserted; if the icons never
        // show, the click on the next line acts on a hidden view.
        host.until { list.row("Omar Reyes").findViewById<View>(R.id.iv_remove_member).isShown }
        list.row("Omar Reyes").findViewById<View>(R.id.iv_remove_member).performClick()
        host.confirm()
        assertTrue(host.until { names(list) == listOf("Ada Kim", "Lena Hart") })
        // A null member means the server deleted the row, not that the list only hid it.
        assertNull(store.member("201", "102"))

        // Delete Members keeps only leaders. Lena (101) is the one left, so both the list and the
        // store end with her alone.
        host.current!!.findViewById<View>(R.id.tv_delete_members).performClick()
        host.confirm()
        assertTrue(host.until { names(list) == listOf("Lena Hart") })
        assertEquals(listOf("101"), store.members("201").map { it.uid })
    }

    /** An invitation shows as Pending; the leader resends it, then withdraws it. */
    @Test
    fun pendingInvitationIsResentThenWithdrawn() {
        // Status "2" seeds an invitation for uid 104, which the list labels Pending.
        store.add("201", "104", "2")
        val list = host.openMembers("lena.hart@example.com", "lena-pass-101", "Chess Club")
        // This is a lambda, so each call looks the row up again, in case the adapter has rebound
        // the row's views between steps.
        val pending = { list.row("Sam Ortiz").findViewById<View>(R.id.tv_member_role) }
        assertTrue(host.until { (pending() as android.widget.TextView).text == "Pending" })
        pending().performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvResend).performClick()
        // Only checks that some popup window is showing after the resend; its text is not checked.
        assertTrue(host.until { shadowOf(host.app).latestPopupWindow?.isShowing == true })
        pending().performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvWithdraw).performClick()
        assertTrue(host.until { "Sam Ortiz" !in names(list) })
        assertNull(store.member("201", "104"))
    }

    /** Sort Order puts last names first in the list, and the server keeps the choice. */
    @Test
    fun sortOrderShowsLastNamesFirst() {
        val list = host.openMembers("lena.hart@example.com", "lena-pass-101", "Chess Club")
        val tab = host.current!!
        tab.findViewById<View>(R.id.iv_member_options).performClick()
        // The options menu is a popup window, so its item is found through the popup's content
        // view and not the activity.
        shadowOf(host.app).latestPopupWindow.contentView.findViewById<View>(R.id.tv_sort_order).performClick()
        val sort = host.follow()!!
        sort.findViewById<View>(R.id.lv_last_first).performClick()
        // Hands the sort screen's result back to the tab, which Robolectric would not do by
        // itself.
        host.returnResult(sort, tab)
        assertTrue(host.until { names(list) == listOf("Hart Lena", "Kim Ada", "Reyes Omar") })
        // The choice is stored in the member's settings under MemberSorting as "LF".
        assertEquals("LF", store.member("201", "101").settings["MemberSorting"])
    }

    /** From the Share tab, Quick Add invites a member of the leader's other group. */
    @Test
    fun quickAddInvitesMembersOfTheLeadersOtherGroups() {
        // Makes Lena a leader of group 202 and approves Sam (104) there, so Sam is a member of
        // another group she leads and not yet in 201.
        store.member("202", "101").role = "Leader"
        store.member("202", "104").status = "1"
        host.openMembers("lena.hart@example.com", "lena-pass-101", "Chess Club")
        host.current!!.findViewById<View>(R.id.iv_share).performClick()
        host.until { host.current!!.findViewById<View>(R.id.tv_quick_add)?.isShown == true }
        val invite = host.click(R.id.tv_quick_add) as MembersInviteActivity
        val list = invite.findViewById<RecyclerView>(R.id.recycler_view)
        assertTrue(host.until { list.rowTexts(R.id.tv_value) == listOf("Sam Ortiz") })
        list.row("Sam Ortiz", R.id.tv_value).findViewById<View>(R.id.layout_members_invite).performClick()
        invite.findViewById<View>(R.id.tv_send_invite).performClick()
        assertTrue(host.until { invite.isFinishing })
        // After the invite, Sam's row in group 201 has status "2", the same pending status that
        // other tests seed.
        assertEquals("2", store.member("201", "104").status)
    }

    /** A plain member sees only approved members, and no leader controls. */
    @Test
    fun memberSeesNoInvitationsNorLeaderControls() {
        // The seeded invitation must stay hidden from a plain member, so Sam Ortiz is missing from
        // the expected names.
        store.add("201", "104", "2")
        val list = host.openMembers("omar.reyes@example.com", "omar-pass-102", "Chess Club")
        assertEquals(listOf("Ada Kim", "Lena Hart", "Omar Reyes"), names(list))
        assertEquals(View.GONE, host.current!!.findViewById<View>(R.id.tv_edit_members).visibility)
        list.row("Ada Kim").performClick()
        // For a plain member, tapping a row opens no screen within one second.
        assertNull(host.follow(1_000))
        host.current!!.findViewById<View>(R.id.iv_member_options).performClick()
        val popup = shadowOf(host.app).latestPopupWindow.contentView
        assertEquals(View.GONE, popup.findViewById<View>(R.id.tv_blocked_members).visibility)
        assertEquals(View.GONE, popup.findViewById<View>(R.id.lv_pending_approval).visibility)
    }

    /** The open Members tab checks for maintenance every three minutes and shows the server's notice. */
    @Test
    fun maintenanceNoticeShowsTheServersWords() {
        host.openMembers("lena.hart@example.com", "lena-pass-101", "Chess Club")
        store.setMaintenance("9.53", true, "Scheduled maintenance", "Back at noon")
        // Advances time by 180,000 ms, one three-minute interval, so the periodic maintenance
        // check runs once.
        host.pump(180_000)
        assertTrue(host.until {
            val web = shadowOf(host.app).latestPopupWindow?.contentView?.findViewById<WebView>(R.id.webView)
            // The notice's two texts are expected in the WebView joined by a <br/> tag.
            web != null && shadowOf(web).lastLoadData?.data == "Scheduled maintenance<br/>Back at noon"
        })
    }

    /** A "new_member" push for the open group refreshes the list with the member who joined. */
    @Test
    fun newMemberBroadcastRefreshesTheOpenList() {
        val list = host.openMembers("lena.hart@example.com", "lena-pass-101", "Chess Club")
        // Only the store changes here; the test then expects the broadcast to bring Sam into the
        // open list.
        store.add("201", "104", "1")
        host.app.sendBroadcast(android.content.Intent("new_member").putExtra("gid", "chessclub")
            .setPackage(host.app.packageName))
        assertTrue(host.until { names(list) == listOf("Ada Kim", "Lena Hart", "Omar Reyes", "Sam Ortiz") })
    }
}
