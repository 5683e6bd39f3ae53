/*
 * Drives the app's event screens end to end. Each test seeds the server's Store with events,
 * responses, files or flags, and signs in through AppHost. It then opens the group's Events tab
 * and clicks through lists, forms and popups, polling with waitFor until the store or the UI shows
 * the result. Private helpers build a store event with its form fields, walk from the group list
 * down to a tab or an event, find shown rows after forcing layout, and tap popup buttons. Two
 * in-memory ContentProviders serve the device calendar and shared storage, so calendar
 * subscription and PDF export can be read back.
 */
package com.mirivex.groupchat.ui.activities.event

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.CalendarContract
import android.provider.MediaStore
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mirivex.groupchat.AppHost
import com.mirivex.groupchat.AppTestRunner
import com.mirivex.groupchat.ui.activities.TabActivity
import com.mirivex.groupchat.ui.activities.event.attendance.AddAttendeesActivity
import com.mirivex.groupchat.ui.activities.event.attendance.EditAttendance
import com.zalledor.app.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.Store
import java.io.File
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Locale
import java.util.TimeZone

@RunWith(AppTestRunner::class)
class EventsTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own AppHost.
     */
    private val host = AppHost()
    /**
     * A getter rather than a stored value, so every use reads host.server.store again.
     */
    private val store get() = host.server.store

    /**
     * Runs after every test, whether it passed or failed.
     */
    @After
    fun close() = host.close()

    /** An event of gid starting [days] from now, as the create feed would keep it. */
    private fun event(gid: String, title: String, days: Int, vararg fields: Pair<String, String>, series: String? = null): Store.Event {
        // The creator uid is always 101. The id comes from store.newId.
        val e = Store.Event()
        // seriesId defaults to the event's own id. Passing series = other.id puts this event in
        // other's series, as the series and attendance tests do.
        e.id = store.newId(); e.gid = gid; e.uid = "101"; e.seriesId = series ?: e.id; e.title = title
        // SimpleDateFormat below also uses the JVM default zone, so the stored zone and the
        // formatted field strings agree.
        e.timezone = TimeZone.getDefault().id
        // Truncates now to a whole minute, then adds whole days. For example, now = 90_125_000
        // gives 90_120_000, and days = 3 adds 259_200_000. A negative days value places the event
        // in the past.
        e.start = System.currentTimeMillis() / 60_000 * 60_000 + days * 86_400_000L
        // Every seeded event lasts exactly one hour.
        e.end = e.start + 3_600_000L
        e.createdOn = store.now(); e.modifiedOn = e.createdOn
        // Formats start and end as local date-time strings, which is the form the event's field
        // map holds.
        val f = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
        // The defaults come first and the caller's pairs are joined with +, so a pair with the
        // same key replaces its default. For example, "Reoccurring" to "Weekly" replaces "None".
        e.fields.putAll(mapOf("Title" to title, "EventTime" to f.format(e.start), "EventEndTime" to f.format(e.end),
                "Reoccurring" to "None", "IsAllDay" to "0", "IsWhoAvailableSet" to "1", "IsAttendanceSet" to "1") + fields)
        // Written straight into the store. Every test that uses this helper calls it before
        // openEvents, so the app's list load can include the event.
        store.events.add(e)
        return e
    }

    /** Signs in and opens the group's Events tab. */
    private fun openEvents(email: String, password: String, groupName: String): Activity {
        // The returned list is ignored here; the group row is searched from host.current instead.
        host.signIn(email, password)
        val rows = ArrayList<View>()
        // Finds every view whose text contains groupName. The first match is only the label inside
        // a row.
        host.current!!.window.decorView.findViewsWithText(rows, groupName, View.FIND_VIEWS_WITH_TEXT)
        var row: View = rows.first()
        // Climbs from the label through its parents until it reaches the view with id group_item,
        // which is the one clicked.
        while (row.id != R.id.group_item) row = row.parent as View
        row.performClick()
        // The cast requires that the row tap started TabActivity.
        val tab = host.follow() as TabActivity
        tab.findViewById<View>(R.id.iv_events).performClick()
        // The waitFor result is not asserted here. If the list never gets an adapter, the caller's
        // own checks fail later.
        host.waitFor { tab.findViewById<RecyclerView>(R.id.rv_events)?.adapter != null }
        return tab
    }

    /** Taps the events-list row that shows [title] and opens the event's screen. */
    private fun openEvent(title: String): Activity {
        // host.current is the tab screen, whose rv_events list holds one row per listed event.
        rowOf(host.current!!.findViewById(R.id.rv_events), title).performClick()
        // Returns the screen the row tap started; the !! fails if none was started.
        return host.follow()!!
    }

    /** The shown view with this text; runs due frames first (AppHost.idle leaves layout passes waiting on the clock). */
    private fun textView(root: View, text: String): View? {
        // Lets 20 ms of main-looper time pass, so that frames and layout passes posted in that
        // span run before the search.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        if (root is RecyclerView) { // lists inside wrap_content parents are laid out here as a tall screen would
            // Forces a 480 by 4000 pixel layout, so rows beyond a short viewport are bound and
            // become findable.
            root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 480, 4000)
        }
        val found = ArrayList<View>()
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        // Only views that are actually shown count, so hidden views with the same text are
        // skipped; null means no shown match.
        return found.firstOrNull { it.isShown }
    }

    /** The row of a list that shows this text. */
    private fun rowOf(list: RecyclerView, text: String): View {
        // Rows bind only after the data arrives, so the test polls first and then repeats the
        // lookup to get the view.
        assertTrue(host.waitFor { textView(list, text) != null })
        var row: View = textView(list, text)!!
        // Climbs to the list's direct child, so the returned view is the whole row rather than the
        // text inside it.
        while (row.parent !== list) row = row.parent as View
        return row
    }

    /** Clicks the button of the showing popup (CustomAlertDialog) with this text. */
    private fun popupClick(text: String) {
        // Robolectric records the application's most recent PopupWindow, which must be showing
        // before its buttons are searched.
        assertTrue(host.waitFor { shadowOf(host.app).latestPopupWindow?.isShowing == true })
        // The !! fails if no shown view in the popup has this text.
        textView(shadowOf(host.app).latestPopupWindow!!.contentView, text)!!.performClick()
    }

    /** Taps Done on the event form; the clock first moves past the form's one-second double-tap guard. */
    private fun done(form: Activity) {
        // Advancing the main looper by two seconds also runs every message posted within that
        // span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        form.findViewById<View>(R.id.common_topbar_righttext).performClick()
    }

    /**
     * Reads from whichever screen is current at the moment of the call.
     */
    private fun text(id: Int) = host.current!!.findViewById<TextView>(id).text.toString()

    @Test
    fun eventsTabListsTheGroupsEventsAndOpensOne() {
        // Group 201's event carries a location and coordinates, and its forecast flag is on.
        event("201", "Spring Tournament", 3, "Location" to "Riverside Park", "IsForecastOn" to "1",
                "Latitude" to "39.7990", "Longitude" to "-89.6440")
        // This event belongs to group 202, so it must not appear in group 201's list.
        event("202", "Robot Build Night", 2)
        openEvents("lena.hart@example.com", "lena-pass-101", "Chess Club")
        val list = host.current!!.findViewById<RecyclerView>(R.id.rv_events)
        assertTrue(host.waitFor { textView(list, "Spring Tournament") != null })
        // null means no shown view in the list has the other group's title.
        assertEquals(null, textView(list, "Robot Build Night"))
        val detail = openEvent("Spring Tournament")
        assertEquals(EventDetailActivity::class.java, detail.javaClass)
        assertEquals("Spring Tournament", text(R.id.tv_title))
        // Checked once, without polling, so the forecast text must already be shown when the
        // detail screen opens.
        assertTrue(textView(detail.window.decorView, "Sunny") != null)
        detail.findViewById<View>(R.id.layout_forecast).performClick() // F -> C
        assertTrue(host.waitFor { text(R.id.tv_weather).startsWith("24") })
    }

    @Test
    fun memberAnswersYesWithTheServerKeepingTheAnswer() {
        // One day ahead, in the group that the member with uid 103 opens.
        val e = event("201", "Club Night", 1)
        openEvents("ada.kim@example.com", "ada-pass-103", "Chess Club")
        openEvent("Club Night")
        // The member's tap is saved on the server as a YES response for this event and for uid
        // 103.
        host.current!!.findViewById<View>(R.id.tv_yes).performClick()
        assertTrue(host.waitFor { store.responses.any { it.targetId == e.id && it.uid == "103" && it.value == "YES" } })
        // The confirmation toast is checked separately, after the store holds the answer.
        assertTrue(host.waitFor { ShadowToast.getTextOfLatestToast() == "Record updated" })
    }

    @Test
    fun leaderCreatesAnEventThatTheServerKeeps() {
        openEvents("lena.hart@example.com", "lena-pass-101", "Chess Club")
        // click returns the screen the tap started, asserted next to be the create form.
        val create = host.click(R.id.tv_new_event)!!
        assertEquals(EventCreateActivity::class.java, create.javaClass)
        // Only a title is typed, so every other field keeps the form's initial values.
        host.type(R.id.et_title, "Opening Match")
        done(create)
        assertTrue(host.waitFor { store.events.any { it.gid == "201" && it.title == "Opening Match" } })
        // The form finishing confirms that it closed after the save.
        assertTrue(host.waitFor { create.isFinishing })
    }

    @Test
    fun leaderPicksTheEventsPlaceBySearch() {
        openEvents("lena.hart@example.com", "lena-pass-101", "Chess Club")
        val create = host.click(R.id.tv_new_event)!!
        host.type(R.id.et_title, "Picnic")
        // tv_location opens a place-search screen, which follow returns.
        create.findViewById<View>(R.id.tv_location).performClick()
        val place = host.follow()!!
        // A partial name is typed, and the results appear in the search screen's recycler_view.
        host.type(R.id.et_location, "river")
        rowOf(place.findViewById(R.id.recycler_view), "Riverside Park").performClick()
        // btn_done records the chosen place as that screen's activity result.
        place.findViewById<View>(R.id.btn_done).performClick()
        // The place screen's recorded result code and intent are delivered to the form by hand
        // through receiveResult.
        shadowOf(create).receiveResult(place.intent, shadowOf(place).resultCode, shadowOf(place).resultIntent)
        done(create)
        // The saved event carries both the place's name and its latitude, stored as the string
        // 39.799.
        assertTrue(host.waitFor { store.events.any { it.title == "Picnic" && it.location == "Riverside Park" && it.fields["Latitude"] == "39.799" } })
    }

    @Test
    fun leaderDeletesOneOccurrenceOfASeries() {
        // Starts its own series, one day ahead.
        val first = event("201", "Weekly Practice", 1, "Reoccurring" to "Weekly")
        // Eight days ahead, joined to the first event's series through first.id.
        val second = event("201", "Weekly Practice", 8, "Reoccurring" to "Weekly", series = first.id)
        openEvents("lena.hart@example.com", "lena-pass-101", "Chess Club")
        openEvent("Weekly Practice")
        host.current!!.findViewById<View>(R.id.tv_delete_event).performClick()
        // Only the opened occurrence is marked inactive; the later one in the same series must
        // stay active.
        popupClick("Delete only this event")
        assertTrue(host.waitFor { first.inactive })
        assertTrue(!second.inactive)
    }

    @Test
    fun leaderEditsTheWholeSeries() {
        // first and second share a series, while other has the same title but its own series id.
        // other shows whether an edit stays inside one series.
        val first = event("201", "Weekly Practice", 1, "Reoccurring" to "Weekly")
        val second = event("201", "Weekly Practice", 8, "Reoccurring" to "Weekly", series = first.id)
        val other = event("201", "Weekly Practice", 15, "Reoccurring" to "Weekly")
        openEvents("lena.hart@example.com", "lena-pass-101", "Chess Club")
        openEvent("Weekly Practice")
        // On the detail screen, the top bar's right text is the edit action; for this recurring
        // event it first asks which occurrences to change.
        host.current!!.findViewById<View>(R.id.common_topbar_righttext).performClick()
        popupClick("Edit the entire series of events")
        val edit = host.follow()!!
        assertEquals(EventCreateActivity::class.java, edit.javaClass)
        host.type(R.id.et_title, "Practice")
        done(edit)
        // A second popup confirms the change to the whole series.
        popupClick("Confirm")
        assertTrue(host.waitFor { first.title == "Practice" && second.title == "Practice" })
        assertEquals("Weekly Practice", other.title)
        // Editing the series keeps each occurrence's own date. The gap from day 1 to day 8 is 7 ×
        // 86_400_000 = 604_800_000 ms, and it must survive.
        assertEquals((8 - 1) * 86_400_000L, second.start - first.start)
    }

    @Test
    fun leaderDuplicatesAnEvent() {
        event("201", "Bake Sale", 2, "Location" to "Central Library")
        openEvents("lena.hart@example.com", "lena-pass-101", "Chess Club")
        openEvent("Bake Sale")
        // The duplicate action opens the create form already filled in, so tapping Done alone
        // saves a second Bake Sale.
        val copy = host.click(R.id.tv_duplicate_event)!!
        assertEquals(EventCreateActivity::class.java, copy.javaClass)
        done(copy)
        assertTrue(host.waitFor { store.events.count { it.title == "Bake Sale" } == 2 })
    }

    @Test
    fun leaderDeletesChosenEventsFromTheList() { // the list's "Delete events" row, a leader's only
        val chosen = event("201", "Club Night", 1)
        val other = event("201", "Bake Sale", 2)
        openEvents("lena.hart@example.com", "lena-pass-101", "Chess Club")
        val list = host.current!!.findViewById<RecyclerView>(R.id.rv_events)
        assertTrue(host.waitFor { textView(list, "Club Night") != null })
        // findViewById searches the list's children, and isShown then checks that the row is
        // visible to the leader.
        val deleteRow = list.findViewById<View>(R.id.tv_delete_events)
        assertTrue("a leader's list shows the Delete events row", deleteRow.isShown)
        deleteRow.performClick()
        // Tapping the row first shows a dialog that offers how to pick events.
        assertTrue(host.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true })
        // tv_choose_events puts the list into selection mode.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_choose_events).performClick()
        // Only Club Night is selected, so Bake Sale must stay active.
        rowOf(list, "Club Night").performClick()
        // This is the delete button inside the layout_delete_events bar, not the list row that
        // shares its id.
        host.current!!.findViewById<View>(R.id.layout_delete_events).findViewById<View>(R.id.tv_delete_events).performClick()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        // Confirming the dialog's positive button marks the chosen event inactive.
        assertTrue(host.waitFor { chosen.inactive })
        assertTrue(!other.inactive)
    }

    @Test
    fun leaderSavesAndRemovesTheGroupsICalFeed() {
        // The store serves this file under its id. The calendar holds a single VEVENT, which
        // should become a group 201 event titled State Finals.
        val ics = store.keepFile("club.ics", "text/calendar", ("BEGIN:VCALENDAR\nBEGIN:VEVENT\nUID:x1\nSUMMARY:State Finals\n" +
                "DTSTART:20300105T170000Z\nDTEND:20300105T190000Z\nEND:VEVENT\nEND:VCALENDAR\n").toByteArray())
        val icon = store.keepFile("icon.png", "image/png", ByteArray(0)) // the settings screen needs the group's icon
        // The icon URL points at the stored file through the server's files/<id>/<name> path.
        store.group("201").icon = host.server.baseUrl() + "files/" + icon.id + "/icon.png"
        openEvents("lena.hart@example.com", "lena-pass-101", "Chess Club")
        host.click(R.id.iv_settings)
        // tv_ical on the settings screen opens the iCal feed screen.
        val ical = host.click(R.id.tv_ical)!!
        assertEquals(EventiCALActivity::class.java, ical.javaClass)
        // The feed URL uses the same files/<id>/<name> form as the icon.
        host.type(R.id.edit_iCal_feed_url, host.server.baseUrl() + "files/" + ics.id + "/club.ics")
        ical.findViewById<View>(R.id.tv_submit_iCal).performClick()
        assertTrue(host.waitFor { store.events.any { it.title == "State Finals" && it.gid == "201" && !it.inactive } })
        // A new EventiCALActivity is opened with the members extra the first screen received, so
        // it shows the saved feed and its delete button.
        val open = host.open(android.content.Intent(host.app, EventiCALActivity::class.java)
                .putExtra("key_group_members", ical.intent.getParcelableExtra<android.os.Parcelable>("key_group_members")))
        open.findViewById<View>(R.id.tv_delete_iCal).performClick()
        // Deleting the feed makes every State Finals event inactive.
        assertTrue(host.waitFor { store.events.filter { it.title == "State Finals" }.all { it.inactive } })
        // The group 201 entry is also removed from the store's feed map.
        assertEquals(null, store.icalFeeds["201"])
    }

    /** The leader opens the responses to an event that these members answered yes (Chess Club has 3 members). */
    private fun openResponses(vararg yes: String): Store.Event {
        // The event is created before sign-in, so the list can show it.
        val e = event("201", "Club Night", 1)
        // Each listed uid gets one YES response, with a fresh id, for this event.
        for (uid in yes) store.responses.add(Store.Response().apply { id = store.newId(); targetId = e.id; this.uid = uid; value = "YES" })
        openEvents("lena.hart@example.com", "lena-pass-101", "Chess Club")
        openEvent("Club Night")
        host.click(R.id.tv_view_attendees)
        // The group has 3 members, so unknown is 3 minus the YES count. For example,
        // openResponses("103") expects 1 yes and 2 unknown.
        assertTrue(host.waitFor { text(R.id.tv_yes_count) == "${yes.size}" && text(R.id.tv_unknown_count) == "${3 - yes.size}" })
        return e
    }

    @Test
    fun leaderSeesResponsesPerAnswer() {
        // The count check inside the helper is the whole test.
        openResponses("103")
    }

    @Test
    fun leaderTakesAttendanceFromTheDefaultList() { // the list set up for the series' last date
        // This occurrence is a week in the past and holds the series' attendance: uids 101 and 102
        // have "1", and uid 103 has "0".
        val last = event("201", "Opening Round", -7)
        last.attendance.putAll(mapOf("101" to "1", "102" to "1", "103" to "0"))
        // Today's event joins that series through series = last.id and has no attendance of its
        // own.
        val e = event("201", "Tournament", 0, series = last.id)
        openEvents("lena.hart@example.com", "lena-pass-101", "Chess Club")
        openEvent("Tournament")
        host.click(R.id.layout_detail_attendees)
        // Opening attendance copies the series' list onto this event, giving it 3 entries.
        assertTrue(host.waitFor { e.attendance.size == 3 })
        val rows = host.current!!.findViewById<RecyclerView>(R.id.attendeesRecyclerView)
        rowOf(rows, "Ada").findViewById<View>(R.id.layout_members_invite).performClick()
        // Tapping uid 103's row changes their mark from "0" to "1".
        assertTrue(host.waitFor { e.attendance["103"] == "1" })
    }

    @Test
    fun leaderCreatesTheFirstAttendanceList() {
        // Its own series has no earlier list, so the screen offers to create one.
        val e = event("201", "Tournament", 0)
        openEvents("lena.hart@example.com", "lena-pass-101", "Chess Club")
        openEvent("Tournament")
        val tab = host.click(R.id.layout_detail_attendees)!!
        assertTrue(host.waitFor { tab.findViewById<View>(R.id.tv_create_list).isShown })
        val picker = host.click(R.id.tv_create_list)!!
        assertEquals(AddAttendeesActivity::class.java, picker.javaClass)
        // Picks only the row for uid 103.
        rowOf(picker.findViewById(R.id.rvMemberList), "Ada").findViewById<View>(R.id.layout_members_invite).performClick()
        picker.findViewById<View>(R.id.btnCreateGroup).performClick()
        // A newly added member starts at "0".
        assertTrue(host.waitFor { e.attendance == mapOf("103" to "0") })
        assertTrue(host.waitFor { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true })
        // After the save, a dialog shows the text "Great Job!".
        assertTrue(textView(ShadowAlertDialog.getLatestAlertDialog().window!!.decorView, "Great Job!") != null)
    }

    @Test
    fun leaderChangesAMembersResponse() {
        // No one answered, so all 3 members count as unknown.
        val e = openResponses()
        val edit = host.click(R.id.common_topbar_righttext)!!
        assertEquals(com.mirivex.groupchat.ui.activities.event.attendance.ResponseTabEditActivity::class.java, edit.javaClass)
        // iv_yes_select changes uid 103's answer to YES on the server.
        rowOf(edit.findViewById(R.id.recycler_view), "Ada").findViewById<View>(R.id.iv_yes_select).performClick()
        assertTrue(host.waitFor { store.responses.any { it.targetId == e.id && it.uid == "103" && it.value == "YES" } })
    }

    @Test
    fun leaderNudgesMembersWhoHaveNotAnswered() {
        // No one answered, so the unknown list holds the group's members.
        val e = openResponses()
        host.current!!.findViewById<View>(R.id.layout_unknown).performClick()
        // Select all followed by Done sends the reminder.
        host.current!!.findViewById<View>(R.id.selectAll).performClick()
        host.current!!.findViewById<View>(R.id.btnDone).performClick()
        assertTrue(host.waitFor { ShadowToast.getTextOfLatestToast() == "A reminder has been sent to selected members" })
        // The order matters here: the list must be exactly 102, then 103, and uid 101 is absent
        // even after Select all.
        assertEquals(listOf("102", "103"), e.nudged) // never the leader herself
    }

    @Test
    fun leaderMessagesAResponder() {
        // Turns direct replies on for group 201; the next test leaves this flag unset.
        store.group("201").flags["IsDirectRepliesOn"] = "1"
        openResponses("103", "102")
        host.current!!.findViewById<View>(R.id.btn_message_member).performClick()
        rowOf(host.current!!.findViewById(R.id.recycler_view), "Ada").performClick()
        // Continue opens the group tabs and passes the picked members for a direct message.
        val tabs = host.click(R.id.btnContinue)!!
        assertEquals(TabActivity::class.java, tabs.javaClass)
        // Only uid 103 was picked, although 102 also answered.
        assertEquals(listOf("103"), tabs.intent.getParcelableArrayListExtra<com.mirivex.groupchat.mvp.data.Members>("DIRECT_MESSAGE_MEMBERS_LIST")!!.map { it.userId })
    }

    @Test
    fun respondersAreNotMessagedWhileTheGroupsDirectRepliesAreOff() { // replies setting "3" (the default)
        openResponses("103")
        host.current!!.findViewById<View>(R.id.btn_message_member).performClick()
        rowOf(host.current!!.findViewById(R.id.recycler_view), "Ada").performClick()
        host.current!!.findViewById<View>(R.id.btnContinue).performClick()
        // With the flag unset, a popup explains the refusal.
        assertTrue(host.waitFor { shadowOf(host.app).latestPopupWindow?.isShowing == true })
        assertTrue(textView(shadowOf(host.app).latestPopupWindow!!.contentView, "Direct Message is switched off for this group.") != null)
        // nextStartedActivity is null, so no screen was started.
        assertEquals(null, shadowOf(host.app).nextStartedActivity)
    }

    @Test
    fun leaderOpensARespondersCardAndSetsTheirAlias() {
        // uid 102 answers yes, so their row is listed.
        openResponses("102")
        rowOf(host.current!!.findViewById(R.id.recycler_view), "Omar").performClick()
        val card = host.follow()!!
        assertTrue(host.waitFor { text(R.id.tv_name) == "Omar Reyes" })
        host.type(R.id.et_user_name_alias, "Treasurer")
        // The IME_ACTION_DONE editor action is what submits the typed alias.
        card.findViewById<TextView>(R.id.et_user_name_alias).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE)
        // The store is read while holding its own monitor, the same lock these tests hold when
        // they change it.
        assertTrue(host.waitFor { synchronized(store) { store.member("201", "102").settings["AliasRoleNames"] } == "Treasurer" })
    }

    /** The leader opens the event's attendance, then its history (the burger). */
    private fun openAttendanceHistory(title: String): Activity {
        openEvents("lena.hart@example.com", "lena-pass-101", "Chess Club")
        openEvent(title)
        host.click(R.id.layout_detail_attendees)
        // On the attendance screen, the top bar's right arrow opens the history.
        val history = host.click(R.id.common_topbar_rightarrow)!!
        assertEquals(EditAttendance::class.java, history.javaClass)
        return history
    }

    @Test
    fun leaderMarksAttendanceOfAPastDateFromTheHistory() {
        // A past occurrence in which uid 103 is marked "0".
        val past = event("201", "Week 1 Practice", -7)
        past.attendance["103"] = "0"
        // A later occurrence in the same series; this is the one opened.
        event("201", "Week 2 Practice", 1, series = past.id)
        val history = openAttendanceHistory("Week 2 Practice")
        // The history lists past dates by their event titles.
        rowOf(history.findViewById(R.id.eventHistoryRecyclerView), "Week 1 Practice").performClick()
        val day = host.follow()!!
        rowOf(day.findViewById(R.id.rvMemberList), "Ada").findViewById<View>(R.id.layout_members_invite).performClick()
        // Tapping uid 103's row on that day's screen changes the past event's mark to "1".
        assertTrue(host.waitFor { past.attendance["103"] == "1" })
    }

    @Test
    fun leaderExtendsTheAttendanceList() {
        val e = event("201", "Tournament", 0)
        e.attendance["103"] = "0"
        openAttendanceHistory("Tournament")
        // tvEditAttendanceList opens the member picker used when creating a list.
        val picker = host.click(R.id.tvEditAttendanceList)!!
        rowOf(picker.findViewById(R.id.rvMemberList), "Omar").findViewById<View>(R.id.layout_members_invite).performClick()
        picker.findViewById<View>(R.id.btnCreateGroup).performClick()
        // Adding 102 keeps 103, so the list has exactly these two keys.
        assertTrue(host.waitFor { e.attendance.keys == setOf("103", "102") })
        assertTrue(host.waitFor { picker.isFinishing })
    }

    @Test
    fun leaderExportsTheAttendanceAsAPdf() {
        val e = event("201", "Tournament", 0)
        e.attendance["103"] = "1"
        // Registers SharedStorageProvider under MediaStore's authority, so the export's MediaStore
        // insert and file write go into the cache directory.
        Robolectric.setupContentProvider(SharedStorageProvider::class.java, MediaStore.AUTHORITY)
        openAttendanceHistory("Tournament").findViewById<View>(R.id.ivExport).performClick()
        var share: Intent? = null
        // nextStartedActivity removes and returns the next started intent, so polling continues
        // until the share intent appears.
        assertTrue(host.waitFor { share = shadowOf(host.app).nextStartedActivity; share != null })
        // The stream URI in the share intent is read back through the content resolver.
        val pdf = host.app.contentResolver.openInputStream(share!!.getParcelableExtra(Intent.EXTRA_STREAM)!!)!!.use { String(it.readBytes()) }
        // The PDF bytes are read as text. The member marked "1" must appear as "Ada Kim: Present".
        assertTrue(pdf, pdf.startsWith("%PDF") && pdf.contains("Ada Kim: Present"))
        // The copy in the shared Downloads holds the same PDF.
        assertEquals(pdf, host.app.cacheDir.listFiles { f -> f.name.startsWith("shared-") }!!.single().readText())
    }

    @Test
    fun memberSubscribesTheGroupToTheDeviceCalendar() {
        event("201", "Club Night", 1)
        // Registers the in-memory calendar under the com.android.calendar authority that
        // CalendarContract URIs use.
        Robolectric.setupContentProvider(DeviceCalendarProvider::class.java, "com.android.calendar")
        // Grants both calendar permissions up front, so no permission prompt is needed.
        shadowOf(host.app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        openEvents("ada.kim@example.com", "ada-pass-103", "Chess Club")
        val list = host.current!!.findViewById<RecyclerView>(R.id.rv_events)
        assertTrue(host.waitFor { textView(list, "Club Night") != null })
        // The subscribe row on the list copies the group's events into the device calendar.
        list.findViewById<View>(R.id.tv_subscribe_events).performClick()
        // Reads every event title from the provider, one string per row.
        val titles = { host.app.contentResolver.query(CalendarContract.Events.CONTENT_URI, arrayOf("title"), null, null, null)!!
                .use { c -> generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList() } }
        // An exact list means exactly one Club Night was inserted.
        assertTrue("" + ShadowToast.getTextOfLatestToast() + " " + titles(), host.waitFor { titles() == listOf("Club Night") })
    }

    @Test
    fun memberSharesTheEventsListAsAPdf() {
        event("201", "Club Night", 1)
        openEvents("ada.kim@example.com", "ada-pass-103", "Chess Club")
        val list = host.current!!.findViewById<RecyclerView>(R.id.rv_events)
        assertTrue(host.waitFor { textView(list, "Club Night") != null })
        // The row exists in the member's layout but is not shown.
        assertTrue("a member's list shows no Delete events row", !list.findViewById<View>(R.id.tv_delete_events).isShown)
        list.findViewById<View>(R.id.tv_share).performClick()
        var chooser: Intent? = null
        assertTrue("" + ShadowToast.getTextOfLatestToast(), host.waitFor { chooser = shadowOf(host.app).nextStartedActivity; chooser != null })
        // The started intent is a chooser; the share intent itself is in its EXTRA_INTENT.
        val share = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val pdf = host.app.contentResolver.openInputStream(share.getParcelableExtra(Intent.EXTRA_STREAM)!!)!!.use { String(it.readBytes()) }
        // The PDF must begin with the %PDF header and contain the event's title.
        assertTrue(pdf.startsWith("%PDF") && pdf.contains("Club Night"))
    }
}

/** The device's calendar provider for these tests: calendars, events and instances in an in-memory database. */
class DeviceCalendarProvider : ContentProvider() {
    /**
     * Set in onCreate; every query, insert, update and delete goes through it.
     */
    private lateinit var db: SQLiteDatabase

    override fun onCreate(): Boolean {
        // A null path creates an SQLite database that lives only in memory.
        db = SQLiteDatabase.create(null)
        db.execSQL("CREATE TABLE calendars(_id INTEGER PRIMARY KEY, account_name TEXT, name TEXT, calendar_displayName TEXT)")
        db.execSQL("CREATE TABLE events(_id INTEGER PRIMARY KEY, calendar_id INTEGER, title TEXT, description TEXT, dtstart INTEGER," +
                " dtend INTEGER, eventTimezone TEXT, eventLocation TEXT, allDay INTEGER)")
        // One calendar row, with _id 1, so the app has a calendar to add events to.
        db.execSQL("INSERT INTO calendars(account_name, name, calendar_displayName) VALUES ('ada@device', 'ada@device', 'ada@device')")
        return true
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
        // The first path segment names the table: calendars, events, or the instances view.
        val path = uri.pathSegments
        // Instances are built from events. A row matches when it starts before the end (path[3])
        // and ends after the begin (path[2]). For example, a window of 100..200 keeps an event at
        // 150..250 but not one at 200..260. A missing search segment becomes %%, which matches
        // every title.
        if (path[0] == "instances") { // instances/search/<begin>/<end>/<text>
            return db.rawQuery("SELECT _id, dtstart AS begin, dtend AS end, title, allDay, _id AS event_id FROM events" +
                    " WHERE dtstart < ? AND dtend > ? AND title LIKE ?", arrayOf(path[3], path[2], "%" + path.getOrElse(4) { "" } + "%"))
        }
        // For other tables, the projection, selection, arguments and sort go straight to SQLite.
        return db.query(path[0], projection, selection, args, null, null, sort)
    }

    /**
     * Returns the given URI with the new row's id appended.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri = ContentUris.withAppendedId(uri, db.insert(uri.pathSegments[0], null, values))
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = db.update(uri.pathSegments[0], values, selection, args)
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = db.delete(uri.pathSegments[0], selection, args)
    override fun getType(uri: Uri): String? = null
}

/** The device's shared storage for these tests: each MediaStore entry is a file named after it. */
class SharedStorageProvider : ContentProvider() {
    override fun onCreate() = true
    /**
     * The returned URI ends with the entry's display name, which openFile then uses as the file
     * name.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri =
        Uri.withAppendedPath(uri, values!!.getAsString(MediaStore.MediaColumns.DISPLAY_NAME))
    /**
     * Each entry maps to cacheDir/shared-<name>, and parseMode turns the mode string, such as "w"
     * or "r", into open flags.
     */
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(File(context!!.cacheDir, "shared-" + uri.lastPathSegment), ParcelFileDescriptor.parseMode(mode))
    /**
     * Queries return null, so only insert and openFile do any work.
     */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor? = null
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun getType(uri: Uri): String? = null
}
