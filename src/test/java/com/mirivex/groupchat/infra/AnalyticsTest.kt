/*
 * Signs in, opens a group's home from the group list and taps its members tab, then looks only at
 * the hits the app's tracker recorded after the test began counting. It expects two screen views
 * and one event whose category holds the group name with its space removed. The tracker is read by
 * reflection from the private static field where ApplicationController keeps it.
 */
package com.mirivex.groupchat.infra

import android.view.View
import com.google.android.gms.analytics.Tracker
import com.mirivex.groupchat.AppHost
import com.mirivex.groupchat.AppTestRunner
import com.mirivex.groupchat.ApplicationController
import com.mirivex.groupchat.ui.activities.TabActivity
import com.mirivex.groupchat.ui.activities.group.GroupListTest.Companion.row
import com.zalledor.app.R
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** The screens and the group home's tabs are tracked under their names. */
@RunWith(AppTestRunner::class)
class AnalyticsTest {
    private val host = AppHost()

    @After
    fun close() = host.close()

    /** The tracker the app made at its start. */
    private val tracker get() = ApplicationController::class.java.getDeclaredField("sTracker")
        .apply { isAccessible = true }.get(null) as Tracker

    @Test
    fun screensAndTabsAreTrackedWithWordCharactersOnly() {
        // Counting from here leaves out any hits that the app's start had already recorded.
        val before = tracker.hits.size
        val list = host.signIn("lena.hart@example.com", "lena-pass-101")!!
        // The list fills after signIn returns, so the test waits for the row before clicking it.
        assertTrue(host.waitFor { row(list, "Chess Club") != null })
        row(list, "Chess Club")!!.performClick()
        val tabs = host.follow() as TabActivity
        tabs.findViewById<View>(R.id.iv_members).performClick()
        // Runs the main thread's pending work, so the members tab's event is recorded before the
        // hits are read.
        host.idle()

        val hits = tracker.hits.drop(before)
        assertTrue(hits.toString(), hits.any { it["type"] == "screenview" && it["screen"] == "Groups List" })
        assertTrue(hits.toString(), hits.any { it["type"] == "screenview" && it["screen"] == "Individual Group - Home" })
        assertTrue(hits.toString(), hits.any {
            // The category joins the group name "Chess Club" without its space and the tab's name.
            it["type"] == "event" && it["action"] == "Member_List" && it["category"] == "IndividualGroupChessClub_Members"
        })
    }
}
