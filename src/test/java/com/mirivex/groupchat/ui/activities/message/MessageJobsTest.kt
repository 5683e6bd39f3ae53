/*
 * Drives the message screens end to end under Robolectric. Each test seeds the server's in-memory
 * Store, signs in through AppHost, taps through the real activities, then checks both what the
 * screen shows and what the Store holds. The helpers stack: views flattens a view tree, shown lays
 * out a screen and finds a visible TextView by its exact text, tap and click press a view and
 * follow the screen it starts, and expect polls until while the app's services run. returnTo
 * passes back the results of screens started for a result. Store lists are touched under
 * synchronized(store) where the running app may use them too.
 */
package com.mirivex.groupchat.ui.activities.message

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import com.mirivex.groupchat.AppHost
import com.mirivex.groupchat.AppTestRunner
import com.mirivex.groupchat.ui.activities.TabActivity
import com.mirivex.groupchat.ui.activities.group.GroupListActivity
import com.zalledor.app.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.Store

/** The message jobs, each from the sign-in through the real screens, against the stub server. */
@RunWith(AppTestRunner::class)
class MessageJobsTest {
    /**
     * One AppHost per test: JUnit makes a fresh instance of the class for every test method, so no
     * app or server state carries over.
     */
    private val host = AppHost()
    /**
     * A getter, so each use reads host.server.store afresh instead of a reference captured when
     * the class was built.
     */
    private val store: Store get() = host.server.store

    /**
     * Runs after every test, passed or failed, to shut the host down.
     */
    @After
    fun close() = host.close()

    /** Runs the services the app starts, as Android would, and idles until [done]. */
    private fun until(done: () -> Boolean): Boolean = host.waitFor { host.runServices(); done() }

    /** Lays the screen out at a phone's size, so that lists make their rows. */
    private fun layout(on: Activity = host.current!!) = on.window.decorView.run {
        // The 4000 px height is far more than a phone screen, so a list also lays out rows below
        // its first screenful and shown can find them.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        // layout must follow measure; until both have run, lists make no child rows.
        layout(0, 0, 1080, 4000)
    }

    /**
     * Adds a message to group "201" as if uid had posted it, with a fresh id and equal createdOn
     * and modifiedOn, under the store's lock. Returns the message so a test can later read or
     * change its fields, such as likes or deleted.
     */
    private fun post(uid: String, text: String) = synchronized(store) {
        Store.Message().apply { id = store.newId(); gid = "201"; this.uid = uid; this.text = text; createdOn = store.now(); modifiedOn = createdOn }
            .also { store.messages.add(it) }
    }

    /**
     * The failure text lists the open screens and the texts visible on the current screen, to help
     * read a failed wait.
     */
    private fun expect(done: () -> Boolean) = assertTrue("screens ${host.screens}, shown: " +
        views(host.current!!.window.decorView).filterIsInstance<TextView>().filter { it.isShown }.map { it.text }, until(done))

    /**
     * Pre-order walk: the root first, then each child's subtree in child order, so firstOrNull
     * over the result gives the first match in tree order.
     */
    private fun views(root: View): List<View> =
        listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else emptyList()

    /**
     * Matches the whole text exactly, so "All 2" would not match "All 20"; returns null when no
     * visible view has it.
     */
    private fun shown(text: String, on: Activity = host.current!!): TextView? {
        // Laid out on every call, so rows added since the last look, such as a new comment, exist
        // before the search.
        layout(on)
        return views(on.window.decorView).filterIsInstance<TextView>().firstOrNull { it.isShown && it.text.toString() == text }
    }

    /** Taps the shown text (or its nearest clickable parent), then opens a screen the tap starts. */
    private fun tap(text: String, on: Activity = host.current!!): Activity? {
        expect { shown(text, on) != null }
        // Looked up again because the wait yields only a Boolean, not the view.
        var v: View = shown(text, on)!!
        // Climbs from the text to the nearest ancestor with a click listener, for example from a
        // title to its row. It stops at the top of the tree, whose parent is not a View, and
        // clicks that view if nothing lower listens.
        while (!v.hasOnClickListeners() && v.parent is View) v = v.parent as View
        v.performClick()
        // Waits up to 3_000 for a screen the click starts; callers put !! on the result where a
        // new screen must open.
        return host.follow(3_000)
    }

    private fun click(on: Activity, id: Int): Activity? {
        on.findViewById<View>(id).performClick()
        return host.follow(3_000)
    }

    /**
     * Fails the test unless tapping the group's name in the list opens a TabActivity.
     */
    private fun openGroup(email: String, password: String, name: String): Activity {
        host.signIn(email, password)
        val tab = tap(name)
        assertTrue(tab is TabActivity)
        return tab!!
    }

    private fun comment(on: Store.Message, uid: String, text: String) = synchronized(store) {
        Store.Comment().apply { id = store.newId(); messageId = on.id; this.uid = uid; this.text = text; createdOn = store.now() }
            .also { store.comments.add(it) }
    }

    /** Picks [choice] on the current screen's edit/remove sheet. */
    private fun choose(choice: Int) {
        // Idles first so that the sheet's fragment is committed. The sheet is found by the tag
        // "Popup", and !! fails the test when no such fragment is shown. The current screen must
        // be a FragmentActivity.
        host.idle()
        val sheet = (host.current as androidx.fragment.app.FragmentActivity).supportFragmentManager.findFragmentByTag("Popup")!!
        sheet.requireView().findViewById<View>(choice).performClick()
    }

    /** Removes the comment row showing [text] through its edit icon, the sheet and the confirmation. */
    private fun removeComment(detail: Activity, text: String) {
        expect { shown(text, detail) != null }
        var row: View = shown(text, detail)!!
        // findViewById searches a view and its descendants, so the climb stops at the first
        // ancestor holding an edit icon, which is this comment's row.
        while (row.findViewById<View>(R.id.iv_comments_edit) == null) row = row.parent as View
        row.findViewById<View>(R.id.iv_comments_edit).performClick()
        choose(R.id.tv_remove)
        // The remove choice opens a confirmation as a PopupWindow; its confirming view has the id
        // tv_subscribe_view_events.
        shadowOf(host.app).latestPopupWindow.contentView.findViewById<View>(R.id.tv_subscribe_view_events).performClick()
    }

    /** Delivers the result the current screen finished with to the screen that started it. */
    private fun returnTo(caller: Activity, done: Activity = host.current!!) {
        // done must already be finishing, which means it has called finish after setting its
        // result.
        assertTrue(done.isFinishing)
        // done's own intent is passed as the request the caller started, together with the result
        // code and data that done set.
        shadowOf(caller).receiveResult(done.intent, shadowOf(done).resultCode, shadowOf(done).resultIntent)
        // Idles so that the caller's onActivityResult and any work it posts run before the test
        // goes on.
        host.idle()
    }

    @Test
    fun textSharedFromAnotherAppIsPostedToTheChosenGroup() {
        host.signIn("lena.hart@example.com", "lena-pass-101")
        // A plain-text share aimed at this app's package, as another app's share sheet would send
        // it.
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").setPackage(host.app.packageName)
            .putExtra(Intent.EXTRA_TEXT, "Tournament results are out")
        // Resolving through the package manager shows that the manifest declares a handler for
        // ACTION_SEND with text/plain.
        val target = host.app.packageManager.resolveActivity(send, 0)
        assertNotNull("the manifest takes ACTION_SEND", target)
        // Made explicit with the resolved class, so host.open starts exactly that screen.
        send.setClassName(host.app, target!!.activityInfo.name)
        val list = host.open(send).findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_data)
        expect { shown("Chess Club") != null }
        // The RecyclerView child whose subtree shows the group's name.
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { r -> views(r).any { (it as? TextView)?.text == "Chess Club" } }
        // The row gets a real DOWN then UP pair at its centre, in the list's coordinates (row.left
        // and row.top are relative to the list), so the list sees a touch gesture rather than a
        // performClick.
        for (action in listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP)) {
            list.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, row.left + row.width / 2f, row.top + row.height / 2f, 0))
        }
        val post = host.follow(3_000)
        assertTrue(post is PostMessageActivity)
        click(post!!, R.id.common_topbar_rightarrow)
        // The send is checked in the store, not on screen.
        expect { store.messages.any { it.gid == "201" && it.text == "Tournament results are out" } }
    }

    @Test
    fun leaderLetsEveryoneMessage() {
        store.group("201").icon = "https://127.0.0.1:1/icon.png"
        val tab = openGroup("lena.hart@example.com", "lena-pass-101", "Chess Club")
        val settings = click(tab, R.id.iv_settings)!!
        // Saved only once the server's config is loaded, which shows the group's name.
        expect { settings.findViewById<TextView>(R.id.tv_name)?.text.toString() == "Chess Club" }
        val picker = click(settings, R.id.layout_responses)!!
        assertTrue(picker is MessageResponsesActivity)
        val list = picker.findViewById<android.widget.ListView>(R.id.common_listview_listView)
        // Finds the option's position by its toString and clicks it with no row view; the list's
        // item-click listener gets only the position.
        list.performItemClick(null, (0 until list.count).first { list.getItemAtPosition(it).toString() == "Allow All to Message" }, 0)
        returnTo(settings, picker)
        // Saving stores the chosen setting on the server as the string "4" under
        // IsDirectRepliesOn.
        click(settings, R.id.common_topbar_righttext)
        expect { store.group("201").flags["IsDirectRepliesOn"] == "4" }
    }

    @Test
    fun memberMayNeitherPostNorDirectMessageWhenTheGroupTurnsThemOff() {
        // Set before sign-in, so the group the app loads already has direct messaging off.
        store.group("201").flags["IsDirectMessagingOn"] = "0"
        val tab = openGroup("ada.kim@example.com", "ada-pass-103", "Chess Club")
        assertFalse(tab.findViewById<View>(R.id.message_bottom_bar).isShown)
        click(tab, R.id.iv_message)
        // The message icon must not open a DirectMessageFragment; a dialog appears instead.
        assertTrue((tab as TabActivity).supportFragmentManager.fragments.none { it is com.mirivex.groupchat.ui.fragments.DirectMessageFragment })
        assertNotNull(ShadowDialog.getLatestDialog())
    }

    /**
     * Text of the newest toast shown in this test, or null if there was none.
     */
    private fun toast() = org.robolectric.shadows.ShadowToast.getTextOfLatestToast()

    @Test
    fun messageListShowsTheGroupsMessages() {
        // Posted before sign-in, so the first load of the group brings both messages.
        post("102", "Board night on Friday")
        post("103", "Bring your own clock")
        val tab = openGroup("lena.hart@example.com", "lena-pass-101", "Chess Club")
        expect { shown("Bring your own clock", tab) != null && shown("Board night on Friday", tab) != null }
        assertFalse(tab.findViewById<View>(R.id.layout_messages_header).isShown)
        assertEquals(null, shown("Leave group", tab)) // only a closed group's members may leave from the list
    }

    @Test
    fun leaderPostsAnImportantPoll() {
        val tab = openGroup("lena.hart@example.com", "lena-pass-101", "Chess Club")
        tab.findViewById<View>(R.id.rect_compose_box).performClick()
        host.type(R.id.et_message, "Vote by Friday")
        tab.findViewById<View>(R.id.iv_important).performClick()
        val question = click(tab, R.id.iv_polls)!!
        // The question type is picked on its own screen, which reports back through returnTo.
        val types = click(question, R.id.tv_question_type)!!
        types.findViewById<ListView>(R.id.lv_question_types).performItemClick(null, 0, 0) // Multiple Choice
        returnTo(question, types)
        question.findViewById<EditText>(R.id.et_question).setText("Which opening next?")
        question.findViewById<EditText>(R.id.et_option_one).setText("Sicilian")
        question.findViewById<EditText>(R.id.et_option_two).setText("French")
        question.findViewById<View>(R.id.common_topbar_righttext).performClick()
        returnTo(tab, question)
        tab.findViewById<View>(R.id.tv_send_message).performClick()
        expect { synchronized(store) { store.messages.any { it.text == "Vote by Friday" } } }
        // single() also asserts that the store holds exactly one message.
        val sent = store.messages.single()
        // One assert over type, question, options and important shows all four when it fails;
        // Multiple Choice is stored as "mcq".
        assertEquals(listOf("mcq", "Which opening next?", listOf("Sicilian", "French"), true),
            listOf(sent.type, sent.question, sent.options, sent.important))
        expect { shown("Which opening next?", tab) != null }
    }

    @Test
    fun leaderSharesAPlaceFoundBySearch() {
        val tab = openGroup("lena.hart@example.com", "lena-pass-101", "Chess Club")
        tab.findViewById<View>(R.id.rect_compose_box).performClick()
        host.type(R.id.et_message, "Meet here")
        val place = click(tab, R.id.iv_location)!!
        host.type(R.id.et_location, "river")
        tap("Riverside Park", place)
        place.findViewById<View>(R.id.btn_done).performClick()
        returnTo(tab, place)
        tab.findViewById<View>(R.id.tv_send_message).performClick()
        expect { synchronized(store) { store.messages.any { it.text == "Meet here" } } }
        val sent = store.messages.single()
        // The latitude is compared as the string the store keeps.
        assertEquals(listOf("Riverside Park", "39.799"), listOf(sent.location, sent.lat))
    }

    @Test
    fun composeRules() { // no empty message; a poll needs two options
        val tab = openGroup("lena.hart@example.com", "lena-pass-101", "Chess Club")
        tab.findViewById<View>(R.id.rect_compose_box).performClick()
        // Whitespace alone counts as empty, so the send button is disabled.
        host.type(R.id.et_message, "   ")
        assertFalse(tab.findViewById<View>(R.id.tv_send_message).isEnabled)
        // Clicked anyway, it must post nothing; the empty store at the end confirms this.
        tab.findViewById<View>(R.id.tv_send_message).performClick()
        val question = click(tab, R.id.iv_polls)!!
        val types = click(question, R.id.tv_question_type)!!
        types.findViewById<ListView>(R.id.lv_question_types).performItemClick(null, 0, 0)
        returnTo(question, types)
        question.findViewById<EditText>(R.id.et_question).setText("Which opening next?")
        // Only the third option is filled, so the poll has just one option.
        question.findViewById<EditText>(R.id.et_option_three).setText("Sicilian")
        question.findViewById<View>(R.id.common_topbar_righttext).performClick()
        assertFalse(question.isFinishing)
        assertEquals("Please add at least two options.", toast())
        // Lets any pending send run before checking that nothing reached the server.
        host.idle()
        assertTrue(store.messages.isEmpty())
    }

    @Test
    fun memberCommentsOnAMessageAndReacts() {
        // Posted by uid 101, so the member below comments on another member's message.
        val message = post("101", "Board night on Friday")
        openGroup("ada.kim@example.com", "ada-pass-103", "Chess Club")
        val detail = tap("Board night on Friday")
        assertTrue(detail is MessageDetailActivity)
        host.type(R.id.et_message, "I will bring snacks")
        detail!!.findViewById<View>(R.id.tv_message_reply).performClick()
        expect { shown("I will bring snacks", detail) != null }
        // The comment is stored once, on this message, under the signed-in member's uid 103.
        assertEquals(listOf("103"), store.comments.filter { it.messageId == message.id && it.text == "I will bring snacks" }.map { it.uid })
        detail.findViewById<View>(R.id.iv_smiley).performClick()
        // The smiley opens a PopupWindow of reactions; the heart is stored in likes as "1" under
        // the member's uid.
        shadowOf(host.app).latestPopupWindow.contentView.findViewById<View>(R.id.emogi_heart).performClick()
        expect { synchronized(store) { message.likes["103"] == "1" } }
    }

    @Test
    fun commentOnARemovedMessageIsRefused() {
        val message = post("101", "Board night on Friday")
        openGroup("ada.kim@example.com", "ada-pass-103", "Chess Club")
        val detail = tap("Board night on Friday")!!
        // Removed on the server after the detail screen loaded it, so the screen still offers a
        // reply.
        synchronized(store) { message.deleted = true }
        host.type(R.id.et_message, "I will bring snacks")
        detail.findViewById<View>(R.id.tv_message_reply).performClick()
        expect { toast() == "Message not found." }
        assertTrue(store.comments.isEmpty())
    }

    @Test
    fun leaderSchedulesAMessageForTomorrow() {
        val tab = openGroup("lena.hart@example.com", "lena-pass-101", "Chess Club")
        tab.findViewById<View>(R.id.rect_compose_box).performClick()
        host.type(R.id.et_message, "Club photos tomorrow")
        val schedule = click(tab, R.id.iv_event)!!
        schedule.findViewById<View>(R.id.tv_date).performClick()
        // Tomorrow by the device calendar; the date dialog is set to its year, month and day.
        val tomorrow = java.util.Calendar.getInstance().apply { add(java.util.Calendar.DAY_OF_MONTH, 1) }
        (ShadowDialog.getLatestDialog() as android.app.DatePickerDialog).run {
            updateDate(tomorrow.get(java.util.Calendar.YEAR), tomorrow.get(java.util.Calendar.MONTH), tomorrow.get(java.util.Calendar.DAY_OF_MONTH))
            getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        }
        host.idle()
        schedule.findViewById<View>(R.id.common_topbar_righttext).performClick()
        returnTo(tab, schedule)
        // Formatted with Locale.US and "yyyy-MM-dd", the form the schedule line must start with.
        val day = java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(tomorrow.time)
        assertTrue(tab.findViewById<TextView>(R.id.tv_schedule).text.startsWith("* Scheduled: $day"))
        tab.findViewById<View>(R.id.tv_send_message).performClick()
        expect { synchronized(store) { store.messages.any { it.text == "Club photos tomorrow" } } }
        assertTrue(store.messages.single().scheduledOn > System.currentTimeMillis())
    }

    @Test
    fun authorEditsTheirMessage() {
        val message = post("101", "Board night on Friday")
        openGroup("lena.hart@example.com", "lena-pass-101", "Chess Club")
        val detail = tap("Board night on Friday")!!
        // The edit icon opens the sheet; the edit entry then starts NewMessageActivity.
        detail.findViewById<View>(R.id.iv_edit).performClick()
        choose(R.id.tv_edit)
        val edit = host.follow(3_000)
        assertTrue(edit is NewMessageActivity)
        edit!!.findViewById<EditText>(R.id.et_message).setText("Board night moves to Saturday")
        edit.findViewById<View>(R.id.tv_send).performClick()
        // Waits for the edit screen to finish after the send, before its result goes back to the
        // detail screen.
        expect { edit.isFinishing }
        returnTo(detail, edit)
        expect { shown("Board night moves to Saturday", detail) != null }
        assertEquals("Board night moves to Saturday", synchronized(store) { message.text })
    }

    @Test
    fun memberSeesWhoReactedAndFiltersByEmoji() {
        // Reactions by uids 102 and 101 with the values "1" and "2", so the header reads "All 2".
        post("101", "Board night on Friday").likes.apply { put("102", "1"); put("101", "2") }
        openGroup("ada.kim@example.com", "ada-pass-103", "Chess Club")
        val detail = tap("Board night on Friday")!!
        val likes = click(detail, R.id.message_emoji_layout)
        assertTrue(likes is MessageLikeActivity)
        expect { shown("All 2", likes!!) != null && shown("Omar Reyes", likes) != null && shown("Lena Hart", likes) != null }
        likes!!.findViewById<View>(R.id.list_header_right_icon).performClick()
        likes.findViewById<ViewGroup>(R.id.drawer_list).getChildAt(0).performClick() // the first emoji's row
        // The first emoji's row keeps the uid 102 reaction ("1") and drops the uid 101 one ("2").
        expect { shown("Omar Reyes", likes) != null && shown("Lena Hart", likes) == null }
    }

    @Test
    fun memberRemovesTheirOwnComment() {
        val message = post("101", "Board night on Friday")
        comment(message, "103", "I will bring snacks")
        openGroup("ada.kim@example.com", "ada-pass-103", "Chess Club")
        val detail = tap("Board night on Friday")!!
        removeComment(detail, "I will bring snacks")
        // A member removing their own comment takes it out of the store and off the screen.
        expect { synchronized(store) { store.comments.isEmpty() } && shown("I will bring snacks", detail) == null }
    }

    @Test
    fun leaderRemovesAMembersCommentAndSeesWhatItSaid() { // a removed comment stays as "View >" with its history
        val message = post("101", "Board night on Friday")
        comment(message, "103", "Skip it")
        openGroup("lena.hart@example.com", "lena-pass-101", "Chess Club")
        val detail = tap("Board night on Friday")!!
        removeComment(detail, "Skip it")
        val removed = tap("View >", detail)
        assertTrue(removed is RemovedCommentsActivity)
        expect { shown("Skip it", removed!!) != null }
        // Unlike a member's own removal, the store keeps this comment, with modified set to "2".
        assertEquals("2", store.comments.single().modified)
    }

    @Test
    fun memberVotesAndSeesWhoChoseAnOption() {
        val poll = post("101", "Vote by Friday").apply { type = "mcq"; question = "Which opening next?"; options = mutableListOf("Sicilian", "French") }
        openGroup("ada.kim@example.com", "ada-pass-103", "Chess Club")
        expect { shown("Which opening next?") != null }
        host.current!!.findViewById<View>(R.id.iv_option_two).performClick()
        // Voting for the second option stores a response with value "2" for uid 103 on this poll.
        expect { synchronized(store) { store.responses.any { it.targetId == poll.id && it.uid == "103" && it.value == "2" } } }
        // Laid out on each poll, since the count view only shows after the refreshed list is laid
        // out again.
        expect { layout(); host.current!!.findViewById<View>(R.id.tv_option_two_count).isShown }
        val results = click(host.current!!, R.id.tv_option_two_count)
        assertTrue(results is SelectedOptionActivity)
        expect { shown("Ada Kim", results!!) != null && shown("French", results) != null }
    }

    @Test
    fun memberLeavesAClosedGroupFromItsMessages() {
        shadowOf(host.app).setUnbindServiceCallsOnServiceDisconnected(false) // as on Android: the list's billing client rebinds on a disconnect
        // A message of type "close" together with a closed group makes the list offer "Leave
        // group".
        post("101", "This group has been closed.").type = "close"
        store.group("201").closed = true
        openGroup("ada.kim@example.com", "ada-pass-103", "Chess Club")
        tap("Leave group")
        // button1 is the dialog's positive button, which confirms the leave.
        ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.button1).performClick()
        val list = host.follow()
        assertTrue(list is GroupListActivity)
        assertTrue(store.member("201", "103") == null)
    }
}
