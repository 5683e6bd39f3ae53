/*
 * Launches the app through AppHost under AppTestRunner and checks which screen the start path
 * settles on in four starting states: signed out, just signed in, signed in and launched again,
 * and a server reporting maintenance. Each test uses its own host and closes it afterwards.
 */
package com.mirivex.groupchat

import com.mirivex.groupchat.ui.activities.SplashActivity
import com.mirivex.groupchat.ui.activities.TabActivity
import com.mirivex.groupchat.ui.activities.group.GroupListActivity
import com.mirivex.groupchat.ui.activities.group.GroupWelcome
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class StartTest {
    private val host = AppHost()

    @After
    fun close() = host.close()

    @Test
    fun signedOutStartReachesWelcome() {
        host.launch()
        // settle's result is nullable, and the !! below turns a null into a test failure before
        // the class comparison.
        val last = host.settle()
        println("Screens: " + host.screens)
        assertEquals(GroupWelcome::class.java, last!!.javaClass)
    }

    @Test
    fun signInReachesGroupList() {
        val last = host.signIn("lena.hart@example.com", "lena-pass-101")
        println("Screens: " + host.screens)
        assertEquals(GroupListActivity::class.java, last!!.javaClass)
    }

    @Test
    fun signedInStartOpensTheLastActiveGroup() {
        host.signIn("lena.hart@example.com", "lena-pass-101")
        // Launching again on top of a sign-in follows the returning user's route, which ends on
        // TabActivity rather than the group list that signIn itself ends on.
        host.launch()
        val last = host.settle()
        println("Screens: " + host.screens)
        assertEquals(TabActivity::class.java, last!!.javaClass)
    }

    @Test
    fun maintenanceReportedByTheServerShowsItsNotice() {
        host.server.store.setMaintenance("9.53", true, "Scheduled maintenance", "Back at noon")
        host.launch()
        val last = host.settle()
        assertEquals(SplashActivity::class.java, last!!.javaClass)
        // waitFor polls, so the popup may appear after settle has already returned the splash
        // screen.
        assertTrue(host.waitFor { shadowOf(host.app).latestPopupWindow?.isShowing == true })
    }
}
