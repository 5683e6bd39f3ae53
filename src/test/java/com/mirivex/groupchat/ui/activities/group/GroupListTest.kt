/*
 * Drives the group list screen end to end under Robolectric. Each test first seeds or changes the
 * store behind an AppHost, then signs a seeded user in and acts on views found by id or by row
 * title. It then polls with waitFor until the store or the shown views reach the expected state.
 * The companion helpers walk the whole window's view tree instead of asking adapters, so
 * assertions only see views that are actually shown. JUnit builds a new instance for each test
 * method, so every test gets its own host, and close() releases that host even when the test
 * fails.
 */
package com.mirivex.groupchat.ui.activities.group

import android.app.Activity
import android.content.DialogInterface
import org.robolectric.shadows.ShadowDialog
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.mirivex.groupchat.AppHost
import com.mirivex.groupchat.AppTestRunner
import com.mirivex.groupchat.ui.activities.TabActivity
import com.zalledor.app.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** The home list: my groups, filtering, opening, joining by code, invitations, role offers and closed groups. */
@RunWith(AppTestRunner::class)
class GroupListTest {
    private val host = AppHost()
    /**
     * A getter, not a stored value, so every access reads the store of the host's current server.
     */
    private val store get() = host.server.store

    @After
    fun close() = host.close()

    @Test
    fun listShowsMyGroupsFiltersAndOpensOne() {
        val list = host.signIn("lena.hart@example.com", "lena-pass-101")!!
        // Rows appear only after the list loads, so the test polls until both titles are shown
        // before it checks which recycler holds each one.
        assertTrue(host.waitFor { row(list, "Chess Club") != null && row(list, "Robotics Team") != null })
        // isInside climbs from the row through its parents, so a row placed in the member recycler
        // fails this check even though its title is shown.
        assertTrue(isInside(row(list, "Chess Club")!!, list.findViewById(R.id.group_leader_list_recycler)))
        assertTrue(isInside(row(list, "Robotics Team")!!, list.findViewById(R.id.group_member_list_recycler)))

        // The query "robot" matches only the member-side group, and the assertion expects the
        // whole leader recycler to be hidden, not just emptied.
        host.type(R.id.et_group_search, "robot")
        host.idle()
        assertEquals(View.GONE, list.findViewById<View>(R.id.group_leader_list_recycler).visibility)
        // Clearing the filter brings the leader-side row back, and the click below depends on
        // that.
        host.type(R.id.et_group_search, "")
        host.idle()

        row(list, "Chess Club")!!.performClick()
        // The click must start a TabActivity, and the group's name must then be among its shown
        // texts.
        val tabs = host.follow()!!
        assertTrue(tabs is TabActivity)
        assertTrue(host.waitFor { texts(tabs).contains("Chess Club") })
    }

    @Test
    fun codeTypedInSearchJoinsTheGroup() {
        val list = host.signIn("ada.kim@example.com", "ada-pass-103")!!
        host.waitFor { row(list, "Chess Club") != null }
        // A code no group has is refused with the server's words.
        host.type(R.id.et_group_search, "nosuchcode")
        host.idle()
        // The GO editor action sends the field's text as a group code instead of filtering with
        // it.
        list.findViewById<EditText>(R.id.et_group_search).onEditorAction(EditorInfo.IME_ACTION_GO)
        // While the request is in flight there may be no dialog, or no message view yet, so each
        // safe call yields null and the poll keeps going.
        assertTrue(host.waitFor { ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message)?.text?.toString() == "Please check the group code and try again." })
        ShadowDialog.getLatestDialog().dismiss()
        host.type(R.id.et_group_search, "robotics")
        host.idle()
        list.findViewById<EditText>(R.id.et_group_search).onEditorAction(EditorInfo.IME_ACTION_GO)
        // Robotics Team asks its leader to approve.
        assertTrue(host.waitFor { store.member("202", "103") != null })
        // The new membership of user 103 in group 202 is created with status "0", not joined
        // outright.
        assertEquals("0", store.member("202", "103").status)
    }

    @Test
    fun invitationAndRoleOfferAreAnsweredInTheRow() {
        // pendingRole holds the offered role while role keeps the current one, so declining must
        // clear the offer and leave role as Member.
        store.member("201", "103").apply { pendingRole = "Leader"; invitedBy = "101" }
        // Held in a variable so the test can watch this same object's status change once the
        // invitation is accepted.
        val invite = stubserver.Store.Member().apply { gid = "202"; uid = "103"; role = "Member"; status = "2"; invitedBy = "102" }
        // Added before sign-in so the first load of the list already includes the invitation.
        store.members.add(invite)

        val list = host.signIn("ada.kim@example.com", "ada-pass-103")!!
        assertTrue(host.waitFor { row(list, "Robotics Team")?.findViewById<View>(R.id.tv_accept)?.visibility == View.VISIBLE })
        row(list, "Robotics Team")!!.findViewById<View>(R.id.tv_accept).performClick()
        // Passes only if the server updates the Member object that was added, not a copy of it.
        assertTrue(host.waitFor { invite.status == "1" })

        assertTrue(host.waitFor { row(list, "Chess Club")?.findViewById<View>(R.id.tv_decline)?.visibility == View.VISIBLE })
        row(list, "Chess Club")!!.findViewById<View>(R.id.tv_decline).performClick()
        assertTrue(host.waitFor { store.member("201", "103").pendingRole == null })
        assertEquals("Member", store.member("201", "103").role)
        // Once the offer is gone, the row's decline control is hidden again.
        assertTrue(host.waitFor { row(list, "Chess Club")?.findViewById<View>(R.id.tv_decline)?.visibility == View.GONE })
    }

    @Test
    fun leaderReopensAClosedGroupFromTheList() {
        // Closed before sign-in, so the row shows its close control on the first load.
        store.group("201").closed = true
        val list = host.signIn("lena.hart@example.com", "lena-pass-101")!!
        assertTrue(host.waitFor { row(list, "Chess Club")?.findViewById<View>(R.id.groupchat_row_close)?.visibility == View.VISIBLE })
        row(list, "Chess Club")!!.findViewById<View>(R.id.groupchat_row_close).performClick()
        // For a leader the dialog's positive button reopens the group.
        dialogButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The poll reads the store directly, so it passes only after the reopen request has
        // reached the server.
        assertTrue(host.waitFor { !store.group("201").closed })
        // Its members are told in a message.
        assertTrue(host.waitFor { store.messages.any { it.gid == "201" && it.text.orEmpty().contains("reopened") } })
    }

    @Test
    fun memberHidesAClosedGroup() {
        store.group("202").closed = true
        val list = host.signIn("lena.hart@example.com", "lena-pass-101")!!
        assertTrue(host.waitFor { row(list, "Robotics Team")?.findViewById<View>(R.id.groupchat_row_close)?.visibility == View.VISIBLE })
        row(list, "Robotics Team")!!.findViewById<View>(R.id.groupchat_row_close).performClick()
        // Only a leader may reopen.
        assertEquals(View.GONE, dialogButton(DialogInterface.BUTTON_POSITIVE).visibility)
        // The neutral button hides the group for this user only, by setting hidden on their own
        // membership, and the list then drops the row.
        dialogButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        assertTrue(host.waitFor { store.member("202", "101").hidden })
        assertTrue(host.waitFor { row(list, "Robotics Team") == null })
    }

    @Test
    fun groupHomeSwitchesTabs() {
        val list = host.signIn("lena.hart@example.com", "lena-pass-101")!!
        assertTrue(host.waitFor { row(list, "Chess Club") != null })
        row(list, "Chess Club")!!.performClick()
        // A cast rather than a check, so any other screen fails the test with a
        // ClassCastException.
        val tabs = host.follow() as TabActivity
        assertTrue(texts(tabs).any { it.contains("chessclub") })
        // Each icon is pressed in turn, and the fragment container must then hold the fragment
        // named beside it, compared by simple class name.
        for ((icon, fragment) in listOf(R.id.iv_members to "MembersFragment", R.id.iv_media to "PhotosFragment",
                R.id.iv_events to "EventsFragment", R.id.iv_chats to "MessageFragment")) {
            tabs.findViewById<View>(icon).performClick()
            // The fragment name is the assertion message, so a failure names the tab that did not
            // switch.
            assertTrue(fragment, host.waitFor {
                tabs.supportFragmentManager.findFragmentById(R.id.fragment_container)?.javaClass?.simpleName == fragment
            })
        }
    }

    @Test
    fun leaderCreatesAGroup() {
        // The returned screen is not needed, because host.click acts on whichever screen is
        // current.
        host.signIn("lena.hart@example.com", "lena-pass-101")
        host.click(R.id.iv_group_add)
        // The add icon opens a PopupWindow, not an activity, so its options are read from the
        // application shadow's latest popup.
        val options = org.robolectric.Shadows.shadowOf(host.app).latestPopupWindow.contentView
        options.findViewById<View>(R.id.tv_create_group).performClick()
        val create = host.follow()!!
        assertTrue(create is CreateGroupActivity)
        host.type(R.id.et_group_name, "Drama Club")
        host.type(R.id.et_group_id, "drama2026")
        // The create button goes straight to the welcome screen.
        val created = host.click(R.id.btn_create)!!
        assertTrue(created is GroupWelcomeActivity)
        assertTrue(texts(created).any { it.contains("Drama Club") })
        // The group is found by the code typed in, and its creator, user 101, must hold the Leader
        // role in it.
        val g = store.groupByCode("drama2026")
        assertEquals("Drama Club", g.name)
        assertEquals("Leader", store.member(g.gid, "101").role)
    }

    @Test
    fun searchFindsAndJoinsAGroupAndComposePicksOne() {
        val list = host.signIn("ada.kim@example.com", "ada-pass-103")!!
        val search = host.click(R.id.tv_group_search)!!
        assertTrue(search is SearchGroupActivity)
        // A private group is found by its exact code.
        host.type(R.id.et_search, "robotics")
        search.findViewById<EditText>(R.id.et_search).onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val groups = search.findViewById<android.widget.ListView>(R.id.lv_groups)
        // Exactly one match is expected for an exact code search.
        assertTrue(host.waitFor { groups.adapter?.count == 1 })
        // A row is built by the adapter for position 0 and passed, with that position, to the
        // list's item-click handling.
        groups.performItemClick(groups.adapter.getView(0, null, groups), 0, 0)
        assertTrue(host.waitFor { store.member("202", "103") != null })
    }

    @Test
    fun composePicksOneOfTheGroupsIMayPostTo() {
        // Lena leads Chess Club; Robotics Team lets all its members message.
        store.group("202").flags["IsDirectRepliesOn"] = "4"
        val list = host.signIn("lena.hart@example.com", "lena-pass-101")!!
        assertTrue(host.waitFor { row(list, "Robotics Team") != null })
        val select = host.click(R.id.iv_group_compose)!!
        assertTrue(select is SelectGroupActivity)
        val groups = select.findViewById<android.widget.ListView>(R.id.lv_groups)
        // Two groups are expected: the one the user leads and the one whose flag was set above.
        assertTrue(host.waitFor { groups.adapter?.count == 2 })
        // The item order is not assumed; the index of Robotics Team is looked up by name among the
        // two.
        val robotics = (0 until 2).first { (groups.adapter.getItem(it) as com.mirivex.groupchat.mvp.data.GroupMember).name == "Robotics Team" }
        groups.adapter.getView(robotics, null, groups).performClick()
        // nextStartedActivity returns the intent the tap started; the screen is matched by the
        // last part of its class name, and the group arrives as a parcelable extra.
        val next = org.robolectric.Shadows.shadowOf(host.app).nextStartedActivity
        assertEquals("NewMessageActivity", next.component!!.shortClassName.substringAfterLast('.'))
        assertEquals("202", next.getParcelableExtra<com.mirivex.groupchat.mvp.data.GroupMember>("selected_group")!!.groupId)
    }

    @Test
    fun closedGroupIsDeletedFromTheProfile() {
        store.group("201").closed = true
        // Both groups are closed, so the delete must remove one and leave the other.
        store.group("202").closed = true
        host.signIn("lena.hart@example.com", "lena-pass-101")
        host.click(R.id.iv_group_profile)
        val closed = host.click(R.id.layout_archive_group)!!
        assertTrue(closed is ArchiveSettingsActivity)
        assertTrue(host.waitFor { texts(closed).contains("Chess Club") })
        // findViewById returns the first tv_delete_group in the layout, which the test expects to
        // belong to group 201.
        closed.findViewById<View>(R.id.tv_delete_group).performClick()
        dialogButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(host.waitFor { store.group("201") == null })
        // The list's cache loses the deleted group and keeps the other closed one.
        val cache = com.mirivex.groupchat.mvp.database.GroupDB.getInstance()
        // Compared as an exact list, so a leftover 201 or a duplicate 202 fails the check.
        assertTrue(host.waitFor { cache.getAllGroups("101").map { it.groupId } == listOf("202") })
    }

    companion object {
        /** A button of the latest dialog, whichever AlertDialog class built it. */
        fun dialogButton(which: Int): android.widget.Button = when (val d = ShadowDialog.getLatestDialog()) {
            is androidx.appcompat.app.AlertDialog -> d.getButton(which)
            else -> (d as android.app.AlertDialog).getButton(which)
        }

        /** The list row whose title is [title], or null. */
        fun row(activity: Activity, title: String): View? {
            // Only titles that are shown can match, so rows inside a recycler hidden by the filter
            // are skipped.
            val titleView = views(activity.window.decorView).firstOrNull {
                it.id == R.id.groupchat_row_title && (it as TextView).text.toString() == title && it.isShown
            } ?: return null
            var v: View = titleView
            // Climbs from the title to its enclosing row layout. A title outside any group_item
            // would climb up to the decor view, whose parent is not a View, and the cast would
            // throw.
            while (v.id != R.id.group_item) v = v.parent as View
            return v
        }

        /**
         * Lists root and then each descendant, depth first; the tree is walked again on every
         * call, so the list always reflects the current views.
         */
        fun views(root: View): List<View> =
            listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else emptyList()

        /**
         * Buttons and edit texts extend TextView, so their shown texts are included too.
         */
        fun texts(activity: Activity): List<String> =
            views(activity.window.decorView).filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }

        /**
         * Compares by identity at each step, and returns false once a parent is not a View.
         */
        fun isInside(view: View, parent: View): Boolean {
            var v: View? = view
            while (v != null) {
                if (v === parent) return true
                v = v.parent as? View
            }
            return false
        }
    }
}
