/*
 * Runs the services the app starts from within the test. runServices drains Robolectric's queue of
 * started services, runs each BackgroundUpdateIntentService intent on the test thread with
 * handleIntent, and idles the host after every intent, so that services started in the meantime
 * are run too. post writes a message straight into the stub server's store for group 201. The
 * tests cover opening a group, ad rows in the message list, the timed rating prompt and its two
 * answers, and the service's result codes.
 */
package com.mirivex.groupchat.services

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mirivex.groupchat.AppHost
import com.mirivex.groupchat.AppTestRunner
import com.mirivex.groupchat.ApplicationController
import com.mirivex.groupchat.mvp.database.GroupDB
import com.mirivex.groupchat.ui.activities.TabActivity
import com.mirivex.groupchat.ui.fragments.MessageFragment
import com.zalledor.app.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubserver.Store
import java.time.Duration

/** The host runs each service the app starts, as Android would. */
@RunWith(AppTestRunner::class)
class BackgroundUpdateTest {
    private val host = AppHost()

    @After
    fun close() = host.close()

    /**
     * Ends when the queue is empty; intents for other services are taken off the queue but not
     * run, and only the ones that ran are returned.
     */
    private fun runServices(): List<Intent> {
        val ran = mutableListOf<Intent>()
        while (true) {
            val intent = shadowOf(host.app).nextStartedService ?: return ran
            if (intent.component?.className == BackgroundUpdateIntentService::class.java.name) {
                Robolectric.buildIntentService(BackgroundUpdateIntentService::class.java, intent).create().handleIntent()
                ran += intent
            }
            // Idling can start more services, which the next pass of the loop picks up.
            host.idle()
        }
    }

    /**
     * The store hands out the id and the time, and modifiedOn equals createdOn, as for a new
     * message.
     */
    private fun post(uid: String, text: String) = host.server.store.let { s ->
        s.messages.add(Store.Message().apply { id = s.newId(); gid = "201"; this.uid = uid; this.text = text; createdOn = s.now(); modifiedOn = createdOn })
    }

    @Test
    fun openingAGroupRefreshesItsMessagesInTheBackground() {
        post("102", "Board night on Friday")
        host.signIn("lena.hart@example.com", "lena-pass-101")
        val list = host.current!!.findViewById<RecyclerView>(R.id.group_leader_list_recycler)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertTrue(host.follow() is TabActivity)
        // At least one run carried key_update_type 3, and the message posted before sign-in is in
        // the local cache afterwards.
        assertTrue(runServices().any { it.getIntExtra("key_update_type", -1) == 3 })
        assertTrue(GroupDB.getInstance().getMessages("201").any { it.message == "Board night on Friday" })
    }

    /** An ad row after every fifth message, only where the group's ads flags (user, group, section) are all on. */
    @Test
    fun adsShowOnlyWhereTheGroupAllows() {
        repeat(5) { post("102", "Move $it") }
        host.server.store.group("201").flags.putAll(mapOf("IsAdOn" to "1", "isMsgAdOn" to "1", "isUserSpecificAdOn" to "1"))
        host.signIn("lena.hart@example.com", "lena-pass-101")
        host.current!!.findViewById<RecyclerView>(R.id.group_leader_list_recycler).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val tab = host.follow() as TabActivity
        runServices()
        val messages = tab.supportFragmentManager.fragments.filterIsInstance<MessageFragment>().single()
        // Five messages plus one ad row make six entries, which appear only after the services
        // have run and the list has refilled.
        assertTrue(host.waitFor { messages.totalMessages.size == 6 })
        // Of the six entries, only index 4 holds an ad row.
        assertEquals(listOf(4), messages.totalMessages.indices.filter { messages.totalMessages[it].isAds })
    }

    /** A user asked for a rating who stays 30 s in the app gets the two-step prompt; each step reaches the server. */
    @Test
    fun rateTheAppAfterThirtySecondsOfUse() {
        // rateDialogStatus is static on ApplicationController, and the runner does not reset it,
        // so the test sets it itself.
        ApplicationController.rateDialogStatus = 0 // a new process: no prompt pending yet
        repeat(3) { post("101", "Move $it") }
        val list = host.signIn("lena.hart@example.com", "lena-pass-101")!!
        // Signing in with three of the user's own messages in the group moves the status to 1.
        assertEquals(1, ApplicationController.rateDialogStatus.toInt())
        val panel = list.findViewById<android.view.View>(R.id.layout_rate_app)
        // Idling the main looper advances the clock: at 29 s the panel is still hidden, and after
        // 2 more seconds (31 s in all) it is shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(29))
        assertFalse(panel.isShown)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(panel.isShown)
        runServices()
        // The service run after the prompt appears records "2" on the server.
        assertEquals("2", host.server.store.user("101").ratingStatus)
        val positive = list.findViewById<TextView>(R.id.tv_positive)
        positive.performClick()
        runServices()
        // The first tap only moves the prompt to its second step, whose positive label reads
        // "Absolutely"; the second tap records "3" and opens the store's page.
        assertEquals("Absolutely", positive.text.toString())
        positive.performClick()
        runServices()
        assertEquals("3", host.server.store.user("101").ratingStatus)
        assertEquals("market://details?id=com.zalledor.app", shadowOf(host.app).nextStartedActivity.dataString)
    }

    /** "Needs Work" closes the prompt and offers a feedback mail instead of the store; the server counts the user as asked. */
    @Test
    fun rateTheAppNeedsWorkOffersFeedbackMail() {
        ApplicationController.rateDialogStatus = 0
        repeat(3) { post("101", "Move $it") }
        val list = host.signIn("lena.hart@example.com", "lena-pass-101")!!
        // 31 s passes the 30-second mark, so the prompt is up before "Needs Work" is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        list.findViewById<TextView>(R.id.tv_negetive).performClick()
        assertFalse(list.findViewById<android.view.View>(R.id.layout_rate_app).isShown)
        val chooser = shadowOf(host.app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals("message/rfc822", chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.type)
        runServices()
        assertEquals("2", host.server.store.user("101").ratingStatus)
    }

    /** Results reach the caller's receiver: a missing group fails, a type without an extra answers nothing, a profile is stored. */
    @Test
    fun serviceResultRules() {
        host.signIn("lena.hart@example.com", "lena-pass-101")
        val codes = mutableListOf<Int>()
        // With a null handler, onReceiveResult is called straight from send, so codes is filled by
        // the time handleIntent returns.
        val receiver = object : android.os.ResultReceiver(null) {
            override fun onReceiveResult(resultCode: Int, resultData: android.os.Bundle?) { codes += resultCode }
        }
        // -1 stands for an intent sent without the key_update_type extra.
        for (type in listOf(2, -1, 0)) {
            val intent = Intent(host.app, BackgroundUpdateIntentService::class.java).putExtra("androidx.multidex.RECEIVER", receiver)
            if (type >= 0) intent.putExtra("key_update_type", type)
            Robolectric.buildIntentService(BackgroundUpdateIntentService::class.java, intent).create().handleIntent()
        }
        // The three runs give only two codes, 1 and then 0, so one of the runs sent no result.
        assertEquals(listOf(1, 0), codes)
    }
}
