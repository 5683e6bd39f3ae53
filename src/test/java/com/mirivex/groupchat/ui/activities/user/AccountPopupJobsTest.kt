package com.mirivex.groupchat.ui.activities.user

import android.content.Intent
import android.view.View
import android.widget.EditText
import com.mirivex.groupchat.AppHost
import com.mirivex.groupchat.AppTestRunner
import com.mirivex.groupchat.mvp.data.Members
import com.mirivex.groupchat.mvp.database.GroupDB
import com.mirivex.groupchat.ui.activities.group.GroupListActivity
import com.mirivex.groupchat.utilities.Constants
import com.zalledor.app.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** The account jobs that confirm in the shared remove/block popup: clear cache, remove and block. */
@RunWith(AppTestRunner::class)
class AccountPopupJobsTest {
    private val host = AppHost()
    private val store get() = host.server.store

    @After
    fun close() = host.close()

    /**
     * A new process starts signed out in memory, on a device with no app store: billing can't bind and answers
     * unpaid. The group list that clear cache reopens asks billing again; unbinding reports no disconnect on Android,
     * whereas Robolectric's would, and the app answers a disconnect by reconnecting, endlessly.
     */
    @Before
    fun freshProcess() {
        Constants.GroupUID = null
        shadowOf(host.app).declareActionUnbindable("com.android.vending.billing.InAppBillingService.BIND")
        shadowOf(host.app).setUnbindServiceCallsOnServiceDisconnected(false) // as on Android: unbinding reports no disconnect
    }

    /** Clicks the view [id] of the newest window holding one (a popup over the screen). */
    private fun tapInPopup(id: Int) {
        roots().reversed().firstNotNullOf { it.findViewById<View>(id) }.performClick()
        host.idle()
    }

    /** Clear cache empties the local cache and reopens the group list. */
    @Test
    fun clearCache() {
        host.signIn("lena.hart@example.com", "lena-pass-101")
        assertTrue(GroupDB.getInstance().isGroupsAvailable("101"))
        host.click(R.id.iv_group_profile)
        host.press(R.id.tv_clear_cache)
        assertTrue(hasText(host.app.getString(R.string.clear_cache_message)))
        tapInPopup(R.id.tv_remove)
        assertFalse(GroupDB.getInstance().isGroupsAvailable("101"))
        assertEquals(GroupListActivity::class.java, host.follow()!!.javaClass)
    }

    /** The leader removes one non-smartphone member and blocks another from the member's edit screen. */
    @Test
    fun leaderRemovesAndBlocksNonSmartphoneMember() {
        host.signIn("lena.hart@example.com", "lena-pass-101")
        val group = GroupDB.getInstance().getGroupMember("201", "101")
        for ((uid, button) in listOf("102" to R.id.tv_remove, "103" to R.id.tv_block)) {
            val u = store.user(uid)
            val row = Members().apply {
                userId = uid; groupId = "201"; firstName = u.firstName; lastName = u.lastName; email = u.email
                joinStatus = "1"; userRegistrationType = "1"
            }
            val edit = host.open(Intent(host.app, EditNonSPUserActivity::class.java)
                .putExtra("key_group_members", group).putExtra("key_member_info", row))
            assertEquals(u.firstName, edit.findViewById<EditText>(R.id.et_first_name).text.toString())
            host.press(R.id.tv_remove_member)
            tapInPopup(button)
            assertTrue(host.waitFor { edit.isFinishing })
        }
        assertEquals(null, store.member("201", "102"))
        assertEquals("3", store.member("201", "103").status)
    }
}
