/*
 * Checks the push path against the stub server. A token given to the service must reach the server
 * once a user signs in. An incoming data message must update the local group cache, raise a badge
 * broadcast and post a notification whose tap opens the right screen. Messages are filtered by
 * their uid, subtitle and group fields. Payloads are JSON strings sent URL-encoded under the
 * single data key "m", and posted notifications are read back from Robolectric's
 * NotificationManager shadow.
 */
package com.mirivex.groupchat.fcm

import android.app.NotificationManager
import android.content.Context
import com.google.firebase.messaging.RemoteMessage
import com.mirivex.groupchat.AppHost
import com.mirivex.groupchat.AppTestRunner
import com.mirivex.groupchat.mvp.data.GroupMember
import com.mirivex.groupchat.mvp.database.GroupDB
import com.mirivex.groupchat.ui.activities.TabActivity
import com.mirivex.groupchat.ui.activities.group.GroupListActivity
import com.talredex.Mirivex.fcm.MyFCMMessagingService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.net.URLEncoder

/** The test plays Firebase's part (a new token, an incoming push); the host opens the tapped notification. */
@RunWith(AppTestRunner::class)
class PushTest {
    private val host = AppHost()

    @After
    fun close() = host.close()

    /**
     * Every call builds and creates a new service instance, so no two calls here use the same one.
     */
    private fun firebase() = Robolectric.buildService(MyFCMMessagingService::class.java).create().get()

    /**
     * The JSON is URL-encoded as UTF-8 before it goes into "m", so the service reads it only after
     * decoding.
     */
    private fun push(json: String) =
        firebase().onMessageReceived(RemoteMessage.Builder("app@fcm").addData("m", URLEncoder.encode(json, "UTF-8")).build())

    /**
     * A getter rather than a stored value, so each read sees the notifications posted up to that
     * point.
     */
    private val notifications get() =
        shadowOf(host.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications

    @Test
    fun signInRegistersThePushTokenWithTheServer() {
        // The token is given before anyone is signed in; waitFor lets the device entry land on the
        // server after signIn has returned.
        firebase().onNewToken("token-lena-1")
        host.signIn("lena.hart@example.com", "lena-pass-101")
        assertTrue(host.waitFor { host.server.store.user("101").devices.containsValue("token-lena-1") })
    }

    @Test
    fun pushRefreshesTheOpenListBadgesAndItsNotificationOpensTheGroup() {
        host.signIn("lena.hart@example.com", "lena-pass-101")
        val g = host.server.store.group("201")
        g.name = "Chess Club Live"
        // The rename is made only on the server, so it can reach the local cache only through a
        // fetch, which is how the test tells that the push's refresh ran.
        g.modifiedOn = host.server.store.now()
        // gi carries the group's code, not its id "201", and badgecount 3 is the value the badge
        // broadcast must carry.
        push("""{"gi":"${g.code}","uid":"101","type":2,"badgecount":3,"subtitle":"New message in Chess Club","title":"Chess Club"}""")
        // The "group_list" broadcast reaches the open group list, which fetches the change.
        assertTrue(host.waitFor { GroupDB.getInstance().getGroupMemberByGI(g.code, "101")?.name == "Chess Club Live" })
        val badge = shadowOf(host.app).broadcastIntents.last { it.action == "android.intent.action.BADGE_COUNT_UPDATE" }
        assertEquals(3, badge.getIntExtra("badge_count", -1))
        // single() also checks that exactly one notification was posted.
        val tapped = shadowOf(notifications.single().contentIntent).savedIntents.last()
        assertEquals(TabActivity::class.java.name, tapped.component!!.className)
        // The payload named the group by its code, yet the opened TabActivity's GroupMember extra
        // carries the group id "201".
        assertEquals("201", (host.open(tapped) as TabActivity).intent.getParcelableExtra<GroupMember>("key_group_members")!!.groupId)
    }

    @Test
    fun pushRules() {
        host.signIn("lena.hart@example.com", "lena-pass-101")
        // Addressed to another user: dropped. No subtitle: broadcast only. Unknown group: opens the group list.
        push("""{"gi":"201","uid":"102","type":3,"subtitle":"For Omar"}""")
        push("""{"gi":"201","uid":"101","type":7}""")
        // Neither of the two pushes above posted a notification.
        assertEquals(0, notifications.size)
        // No uid and a group id that is unknown locally: a notification is still posted, and its
        // tap falls back to the group list.
        push("""{"gi":"999","type":3,"subtitle":"Somewhere else"}""")
        val tapped = shadowOf(notifications.single().contentIntent).savedIntents.last()
        assertEquals(GroupListActivity::class.java.name, tapped.component!!.className)
    }
}
