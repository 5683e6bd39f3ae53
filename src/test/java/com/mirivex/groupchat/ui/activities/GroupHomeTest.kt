/*
 * Checks that a group's tab screen shows its name and code, and that the Members badge counts new
 * members until that tab is opened. The test opens the group from the list, then adds a member to
 * group 201 straight in the server's store. Clicking Events makes the app refresh, which raises
 * the badge. Clicking Members clears the badge and saves the new member count.
 */
package com.mirivex.groupchat.ui.activities

import android.view.View
import android.widget.TextView
import com.mirivex.groupchat.AppHost
import com.mirivex.groupchat.AppTestRunner
import com.mirivex.groupchat.mvp.DataManager
import com.mirivex.groupchat.ui.activities.group.GroupListTest.Companion.row
import com.zalledor.app.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import stubserver.Store

/** A group's home, its header and the unread badges on its tabs. */
@RunWith(AppTestRunner::class)
class GroupHomeTest {
    /**
     * JUnit builds a new test instance for each test, so each test gets its own AppHost.
     */
    private val host = AppHost()

    /**
     * Runs after the test whether it passed or failed.
     */
    @After
    fun close() = host.close()

    @Test
    fun headerShowsTheGroupAndBadgesCountWhatIsNewUntilItsTabIsOpened() {
        // signIn returns the group list view, and the test fails here if it returns null.
        val list = host.signIn("lena.hart@example.com", "lena-pass-101")!!
        // Group rows only appear once the list has loaded, so the test polls before clicking.
        assertTrue(host.waitFor { row(list, "Chess Club") != null })
        row(list, "Chess Club")!!.performClick()
        // The cast requires that the row tap started TabActivity.
        val tabs = host.follow() as TabActivity
        assertEquals("Chess Club", tabs.findViewById<TextView>(R.id.tv_name).text.toString())
        assertEquals("Group Code: chessclub", tabs.findViewById<TextView>(R.id.tv_group_id).text.toString())

        // Sam joins while Lena has the group open: the Events tab's refresh badges Members.
        synchronized(host.server.store) { host.server.store.members.add(Store.Member().apply { gid = "201"; uid = "104" }) }
        // Holds the same badge view across both checks that follow.
        val badge = tabs.findViewById<TextView>(R.id.tv_members_badge_count)
        tabs.findViewById<View>(R.id.iv_events).performClick()
        // The badge must be visible and show 1 for the one added member.
        assertTrue(host.waitFor { badge.visibility == View.VISIBLE && badge.text.toString() == "1" })

        // Opening Members marks them seen.
        tabs.findViewById<View>(R.id.iv_members).performClick()
        // The group had 3 members, and the added one makes 4; the stored count reaching 4 shows
        // the tab was seen.
        assertTrue(host.waitFor { DataManager.getInstance().getInt("201_mbrCount") == 4 })
        // Checked only after the stored count changes, so the badge must already be gone.
        assertEquals(View.GONE, badge.visibility)
    }
}
