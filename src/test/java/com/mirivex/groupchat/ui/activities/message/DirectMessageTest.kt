/*
 * Covers direct messages inside a group: sending from the tab, threads with their replies and
 * unread badges, adding members to a thread, who can see a thread, refusals of the tab and the
 * nudge from an event's attendee list. Tests write Message, Group, Member and Event objects
 * straight into the store, holding its lock while they touch its lists, and then drive the
 * screens. expect is the one wait every test uses. On each poll it pops every started service
 * intent, runs the BackgroundUpdateIntentService ones by hand, moves the main looper's clock 20 ms
 * and checks again. Robolectric records started services without running them, so without refresh
 * the lists would never load.
 */
package com.mirivex.groupchat.ui.activities.message

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mirivex.groupchat.AppHost
import com.mirivex.groupchat.AppTestRunner
import com.mirivex.groupchat.services.BackgroundUpdateIntentService
import com.mirivex.groupchat.ui.activities.TabActivity
import com.mirivex.groupchat.ui.activities.member.MemberInfoActivity
import com.mirivex.groupchat.ui.fragments.DirectMessageFragment
import com.zalledor.app.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import stubserver.Store
import java.time.Duration

/** Direct messages: the group's Direct message tab, threads, their replies and unread counts, against the stub server. */
@RunWith(AppTestRunner::class)
class DirectMessageTest {
    private val host = AppHost()
    /**
     * A getter, so every access reads the store of the host's current server.
     */
    private val store: Store get() = host.server.store

    @After
    fun close() = host.close()

    private fun views(root: View): List<View> =
        listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else emptyList()

    /**
     * Defaults to the whole window of the current screen; passing a row view limits the texts to
     * that row.
     */
    private fun texts(root: View = host.current!!.window.decorView) =
        views(root).filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }

    /** Runs the message list's background refresh the app starts, as Android would (other started services aside). */
    private fun refresh() = generateSequence { shadowOf(host.app).nextStartedService }.toList()
        .filter { it.component?.className == BackgroundUpdateIntentService::class.java.name }
        .forEach { Robolectric.buildIntentService(BackgroundUpdateIntentService::class.java, it).create().handleIntent() }

    /** Waits for [done], running the refresh and letting the main looper's clock move (layout frames, short delays). */
    private fun expect(done: () -> Boolean) = assertTrue("screens ${host.screens}, shown: ${texts()}",
        host.waitFor(15_000) { refresh(); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); done() })

    /**
     * Measuring and laying out at a fixed 480 by 4000 size makes the recycler bind rows without a
     * real window; only rows that fit in that height become children.
     */
    private fun RecyclerView.rows(): List<View> {
        measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 480, 4000)
        return (0 until childCount).map { getChildAt(it) }
    }

    /** The row of a list that shows [text], once it is there. */
    private fun RecyclerView.row(text: String): View {
        // Waits until the list is shown and one row's own subtree holds the text, then returns
        // that row.
        expect { isShown && rows().any { text in texts(it) } }
        return rows().first { text in texts(it) }
    }

    /** Taps the shown text's nearest clickable view. */
    private fun tap(text: String, on: android.app.Activity = host.current!!) {
        // first throws if no shown TextView has the text, so the test fails at once instead of
        // waiting.
        var v: View = views(on.window.decorView).filterIsInstance<TextView>().first { it.isShown && it.text == text }
        // Climbs to the nearest ancestor with a click listener; if none has one, the topmost View
        // is clicked.
        while (!v.hasOnClickListeners() && v.parent is View) v = v.parent as View
        v.performClick()
    }

    private fun openGroup(email: String, password: String, name: String = "Chess Club"): TabActivity {
        host.signIn(email, password)
        // tap acts on the current screen, which is the group list that signIn leaves open.
        tap(name)
        return host.follow() as TabActivity
    }

    /** A thread [from] started with [to] in Chess Club, and its replies (author to text). */
    private fun thread(from: String, to: List<String>, text: String, vararg replies: Pair<String, String>) = synchronized(store) {
        // Each message gets a new id and a creation time that is also its modified time, and it is
        // added to the store as soon as it is built.
        fun message(uid: String, text: String, parent: String?) = Store.Message().also {
            it.id = store.newId(); it.gid = "201"; it.uid = uid; it.text = text; it.direct = true; it.parentId = parent
            it.createdOn = store.now(); it.modifiedOn = it.createdOn
            store.messages.add(it)
        }
        // Only the root gets recipients; each reply carries the root's id as parentId and no
        // recipients of its own.
        message(from, text, null).also { root -> root.to.addAll(to); replies.forEach { message(it.first, it.second, root.id) } }
    }

    private fun fragments(tab: TabActivity) = tab.supportFragmentManager.fragments

    @Test
    fun directMessageFromTheTabIsReadAndAnsweredInItsThread() {
        val tab = openGroup("lena.hart@example.com", "lena-pass-101")
        // iv_message switches to the Direct message tab, which lists the group's members in
        // rv_members.
        host.click(R.id.iv_message)
        expect { tab.findViewById<RecyclerView>(R.id.rv_members) != null }
        tab.findViewById<RecyclerView>(R.id.rv_members).row("Ada Kim").performClick()
        host.click(R.id.btnDone)
        host.type(R.id.et_message, "Can you bring the clocks?")
        host.click(R.id.tv_send)
        // The sent message must be direct and addressed to user 103 alone.
        expect { synchronized(store) { store.messages.any { it.direct && it.text == "Can you bring the clocks?" && it.to == listOf("103") } } }
        // Sent, the tab goes back to Messages, where the thread is a row; its tap opens the thread.
        tab.findViewById<RecyclerView>(R.id.rv_data).row("Can you bring the clocks?").performClick()
        assertTrue(host.follow() is DirectMessageSessionActivity)
        host.type(R.id.et_dm_reply, "And the score sheets")
        host.click(R.id.tv_dm_reply)
        expect { "And the score sheets" in texts() }
        // The reply must be stored as a child of the first message.
        synchronized(store) {
            val root = store.messages.first { it.text == "Can you bring the clocks?" }
            assertEquals(root.id, store.messages.first { it.text == "And the score sheets" }.parentId)
        }
    }

    /** Unread replies are counted on the thread's row until the thread is read; a member added from the thread joins it. */
    @Test
    fun threadCountsUnreadRepliesAndTakesInAddedMembers() {
        // The thread has three replies, one of them by user 101, who is the one viewing it.
        val root = thread("103", listOf("101"), "Is practice on Friday?", "101" to "Yes, at five", "103" to "Great", "103" to "See you")
        val tab = openGroup("lena.hart@example.com", "lena-pass-101")
        // Both helpers look the row up again on each call, since the recycler may rebind its rows
        // between polls.
        fun row() = tab.findViewById<RecyclerView>(R.id.rv_data).row("Is practice on Friday?")
        fun badge() = row().findViewById<TextView>(R.id.tv_direct_message_count)
        // The badge counts all three replies, including user 101's own.
        expect { badge().isShown && badge().text == "3" }
        row().performClick()
        val session = host.follow() as DirectMessageSessionActivity
        // "2 Members" counts the author, 103, and the one recipient, 101.
        expect { texts().containsAll(listOf("Yes, at five", "Great", "See you", "2 Members")) }
        // The member count lists the members not yet in the thread; Add puts the ticked ones in.
        host.click(R.id.rl_member_count)
        val add = host.current as DirectMessageMembersAddActivity
        val candidates = add.findViewById<RecyclerView>(R.id.rv_members)
        candidates.row("Omar Reyes").findViewById<View>(R.id.layout_members).performClick()
        // Only one candidate is listed: of the group's three members, two are already in the
        // thread.
        assertEquals(1, candidates.rows().size)
        host.click(R.id.common_topbar_righttext)
        expect { add.isFinishing }
        // Adding appends to the root's recipient list: 101 was already there, and 102 follows it.
        assertEquals(listOf("101", "102"), synchronized(store) { root.to.toList() })
        // The add screen's result is handed to the thread screen by hand, after which the count
        // reads 3.
        shadowOf(session).receiveResult(add.intent, shadowOf(add).resultCode, shadowOf(add).resultIntent)
        expect { "3 Members" in texts(session.window.decorView) }
        // Read, the thread's row shows no count when the list is shown again.
        tab.findViewById<View>(R.id.iv_events).performClick()
        host.idle()
        tab.findViewById<View>(R.id.iv_chats).performClick()
        expect { tab.findViewById<RecyclerView?>(R.id.rv_data)?.isShown == true && !badge().isShown }
    }

    /** The thread and its replies stay with its members: another member of the group sees neither. */
    @Test
    fun memberOutsideTheThreadDoesNotSeeIt() {
        // A thread between users 101 and 103 only, with one reply.
        thread("101", listOf("103"), "About your fees", "103" to "Paid on Monday")
        // A plain group message, not direct, so it is listed for every member and shows when the
        // list has loaded.
        synchronized(store) { store.messages.add(Store.Message().also { it.id = store.newId(); it.gid = "201"; it.uid = "101"
            it.text = "Club night moved"; it.createdOn = store.now(); it.modifiedOn = it.createdOn }) }
        val tab = openGroup("omar.reyes@example.com", "omar-pass-102")
        val list = tab.findViewById<RecyclerView>(R.id.rv_data)
        // row waits for the plain message, so the list has loaded before the absence check below.
        list.row("Club night moved")
        // Collects text from every laid-out row, so a thread or reply anywhere within the measured
        // height would be caught.
        val shown = list.rows().flatMap { texts(it) }
        assertFalse(shown.toString(), "About your fees" in shown || "Paid on Monday" in shown)
    }

    /** The tab is refused where replies are off, with no one else in the group, and in a closed group (opened from the profile's closed groups). */
    @Test
    fun directMessageTabOnlyInAnOpenGroupWithDirectRepliesAndOtherMembers() {
        synchronized(store) {
            for ((gid, name) in listOf("203" to "Quiet Club", "204" to "Solo Club")) {
                // Each new group is led by user 101, and its code is its lowercased name with the
                // spaces removed.
                store.groups.add(Store.Group().also { it.gid = gid; it.name = name; it.code = name.lowercase().replace(" ", ""); it.leader = "101" })
                store.members.add(Store.Member().also { it.gid = gid; it.uid = "101"; it.role = "Leader" })
            }
            // Group 203 gets a second member but has its IsDirectRepliesOn flag set to "2"; group
            // 204 has only its leader; group 201 is closed.
            store.group("203").flags["IsDirectRepliesOn"] = "2"
            store.members.add(Store.Member().also { it.gid = "203"; it.uid = "103" })
            store.group("201").closed = true
        }
        val groups = host.signIn("lena.hart@example.com", "lena-pass-101")!!
        // Pressing the tab icon must leave no DirectMessageFragment in place, and the message of
        // the dialog shown instead is returned for comparison.
        fun refusal(tab: TabActivity): String {
            tab.findViewById<View>(R.id.iv_message).performClick()
            host.idle()
            assertTrue(fragments(tab).none { it is DirectMessageFragment })
            return ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString()
        }
        for ((name, message) in listOf("Quiet Club" to "Direct Message is switched off for this group.",
                "Solo Club" to "Please invite a member before sending a direct message.")) {
            // The added groups appear only after the list loads.
            expect { texts(groups.window.decorView).contains(name) }
            tap(name, groups)
            assertEquals(message, refusal(host.follow() as TabActivity))
        }
        groups.findViewById<View>(R.id.iv_group_profile).performClick()
        host.follow()
        val closed = host.click(R.id.layout_archive_group)!!
        expect { texts(closed.window.decorView).contains("Chess Club") }
        // The rejoin control on the closed-groups screen opens the closed group's tab screen.
        closed.findViewById<View>(R.id.tv_rejoin_group).performClick()
        assertEquals("This group is closed.", refusal(host.follow() as TabActivity))
    }

    /** The member details' direct-message button opens the tab with that member chosen. */
    @Test
    fun memberDetailsDirectMessageButtonStartsAThreadWithTheMember() {
        val tab = openGroup("lena.hart@example.com", "lena-pass-101")
        tab.findViewById<View>(R.id.iv_members).performClick()
        expect { tab.findViewById<RecyclerView>(R.id.rv_members) != null }
        tab.findViewById<RecyclerView>(R.id.rv_members).row("Ada Kim").performClick()
        assertTrue(host.follow() is MemberInfoActivity)
        // The member details screen's compose button opens a TabActivity on which the Direct
        // message fragment must become visible.
        val dm = host.click(R.id.iv_member_compose) as TabActivity
        expect { fragments(dm).any { it is DirectMessageFragment && it.isVisible } }
        host.click(R.id.btnDone)
        // After Done, the search field holds the chosen member's name.
        expect { dm.findViewById<TextView>(R.id.et_member_search).text.toString() == "Ada Kim" }
        host.type(R.id.et_message, "Welcome to the club")
        host.click(R.id.tv_send)
        expect { synchronized(store) { store.messages.any { it.direct && it.text == "Welcome to the club" && it.to == listOf("103") } } }
    }

    /** A member nudges the leader for an attendance list: the direct message screen, its recipient picked among the leaders. */
    @Test
    fun memberNudgesTheLeaderByDirectMessage() {
        synchronized(store) {
            store.events.add(Store.Event().also { e ->
                e.id = store.newId(); e.gid = "201"; e.uid = "101"; e.seriesId = e.id; e.title = "Tournament"
                e.timezone = java.util.TimeZone.getDefault().id
                // The start is rounded down to the whole minute, and the end is one hour later;
                // for example, 1_700_000_123_456 ms becomes 1_700_000_100_000 ms.
                e.start = System.currentTimeMillis() / 60_000 * 60_000; e.end = e.start + 3_600_000L
                e.createdOn = store.now(); e.modifiedOn = e.createdOn
                // The fields repeat the start and end as yyyy-MM-dd HH:mm:ss text in the default
                // time zone, the same zone stored in timezone.
                val f = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US)
                e.fields.putAll(mapOf("Title" to "Tournament", "EventTime" to f.format(e.start), "EventEndTime" to f.format(e.end),
                    "Reoccurring" to "None", "IsAllDay" to "0", "IsWhoAvailableSet" to "1", "IsAttendanceSet" to "1"))
            })
        }
        val tab = openGroup("ada.kim@example.com", "ada-pass-103")
        tab.findViewById<View>(R.id.iv_events).performClick()
        // Events load and lay out asynchronously, so the poll re-finds the recycler and waits for
        // the event's title to be shown in one of its rows.
        expect { tab.findViewById<RecyclerView?>(R.id.rv_events)?.let { "Tournament" in it.rows().flatMap { r -> texts(r) } } == true }
        tab.findViewById<RecyclerView>(R.id.rv_events).row("Tournament").performClick()
        host.follow()
        host.click(R.id.layout_detail_attendees)
        expect { "Nudge Leader" in texts() }
        tap("Nudge Leader")
        // The nudge opens the direct message screen and, on top of it, a recipient picker.
        val dm = host.follow() as DirectMessageActivity
        val picker = host.follow()!!
        // The picker must finish with no input; its result is then handed to the message screen by
        // hand, after which the leader shows as the recipient.
        expect { picker.isFinishing }
        shadowOf(dm).receiveResult(picker.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        expect { dm.findViewById<TextView>(R.id.tv_members).text.toString() == "Lena Hart" }
        // A photo begun and cancelled leaves the message to go as text.
        dm.findViewById<View>(R.id.iv_camera).performClick()
        // Clicks position 2 in the camera choice dialog, the item this test uses to cancel taking
        // a photo.
        ShadowAlertDialog.getLatestAlertDialog().listView.performItemClick(null, 2, 2L)
        dm.findViewById<View>(R.id.tv_send).performClick()
        expect { dm.isFinishing }
        synchronized(store) {
            // The sent text must equal the nudge_leader_text string resource, addressed from user
            // 103 to user 101.
            assertTrue(store.messages.any { it.direct && it.uid == "103" && it.to == listOf("101") && it.text == dm.getString(R.string.nudge_leader_text) })
        }
    }
}
