/*
 * Mirrors a group's events into the device calendar through the CalendarContract provider by
 * inserting, updating and deleting rows. Each public method reads the date strings of
 * GroupEvents.Event objects (or the GroupDB list for a group) in the default time zone, and moves
 * all-day start and end one day forward through getNextDateTimeMillis. Inserts first ask
 * isEventsPresent about the same time window and skip on a match. Deletes and updates find their
 * row by an exact title, dtStart and dtEnd match, so they must build the millis the same way the
 * insert did. fetchCalendarID picks the target calendar from the account name stored in
 * DataManager, and each public method catches Exception, so failures are only logged or printed.
 */
package com.mirivex.groupchat.ui.extension

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.CalendarContract
import android.widget.Toast
import com.mirivex.groupchat.mvp.DataManager
import com.mirivex.groupchat.mvp.data.GroupEvents
import com.mirivex.groupchat.mvp.database.GroupDB
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * Silences the lint check on getColumnIndex results being passed straight to getInt in the cursor
 * reads below.
 */
@SuppressLint("Range")
object EventSubscription {
    private const val TAG = "CalendarUtils"

    /**
     * Holds one event's times in epoch millis plus its optional text; allDay is "1" for all-day
     * events or null otherwise, and is written as-is into the ALL_DAY column.
     */
    data class EventData(
        val startTimeMillis: Long,
        val endTimeMillis: Long,
        val description: String? = null,
        val location: String? = null,
        val allDay: String? = null

    )

    /**
     * Inserts every entry under the same title and keeps only the ids the provider accepted,
     * because insertEvent reports failure as -1; an empty result means nothing was written, so a
     * single entry whose insert failed gives an empty list.
     */
    private fun insertEvents(context: Context, eventTitle: String?, eventDetails: List<EventData>): List<Long> {
        val eventIds = mutableListOf<Long>()
        eventDetails.forEach { eventData ->
            val eventId = insertEvent(context, eventTitle, eventData)
            if (eventId != -1L) {
                eventIds.add(eventId)
            }
        }
        return eventIds
    }

    /**
     * Builds one Events row and returns the new row id, or -1 when the insert returns no URI, the
     * URI does not end in a number, or an exception is thrown.
     */
    private fun insertEvent(context: Context, eventTitle: String?, eventData: EventData): Long {
        val contentResolver: ContentResolver = context.contentResolver


        val values = ContentValues().apply {
            // fetchCalendarID runs its own query for each insert, and whatever it returns,
            // including 0 for no match or -1 on error, is stored as the calendar id.
            put(CalendarContract.Events.CALENDAR_ID, fetchCalendarID(context))
            put(CalendarContract.Events.TITLE, eventTitle)
            put(CalendarContract.Events.DESCRIPTION, eventData.description)
            put(CalendarContract.Events.DTSTART, eventData.startTimeMillis)
            put(CalendarContract.Events.DTEND, eventData.endTimeMillis)
            // The provider expects a time zone with every inserted event. All-day events use UTC,
            // and timed events use the default zone the date strings were parsed in.
            put(CalendarContract.Events.EVENT_TIMEZONE, if (eventData.allDay == "1") "UTC" else TimeZone.getDefault().id)
            put(CalendarContract.Events.EVENT_LOCATION, eventData.location)
            put(CalendarContract.Events.ALL_DAY, eventData.allDay) // Optional
        }

        return try {
            val uri: Uri? = contentResolver.insert(CalendarContract.Events.CONTENT_URI, values)
            // The provider answers with a URI ending in the new row id, so a URI ending in "/42"
            // gives 42; a null URI or a non-numeric tail gives -1.
            val eventId = uri?.lastPathSegment?.toLongOrNull() ?: -1L
            if (eventId != -1L) {
                Timber.d("Event inserted with ID: $eventId")
            } else {
                Timber.e("Failed to insert event")
            }
            eventId
        } catch (e: SecurityException) {
            Timber.e("Security Exception: ${e.message}")
            -1L
        } catch (e: Exception) {
            Timber.e("Error inserting event: ${e.message}")
            -1L
        }
    }

     /**
      * Adds each event stored for the group that the calendar does not already show in the same
      * window. groupId must not be null, since the !! throws and the catch below ends the call. An
      * exception on one event, such as a missing or unparsable date, stops the loop, and events
      * inserted before it stay in the calendar.
      */
     fun insertEventsToCalendar(context: Context,groupId : String?) {
         try {
             val events=GroupDB.getInstance().getEvents(groupId!!)
             for (i in events.indices){
                 // Timed events use "yyyy-MM-dd HH:mm" and all-day events "yyyy-MM-dd"; both are
                 // parsed in the default time zone and locale.
                 val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
                 val dateFormatTime = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                 val eventTitle=events[i].title
                 val startDate=if (events[i].isAllDay=="1") dateFormatTime.parse(events[i].eventTime!!) else dateFormat.parse(events[i].eventTime!!)
                 val endDate=if (events[i].isAllDay=="1") dateFormatTime.parse(events[i].eventEndTime!!) else dateFormat.parse(events[i].eventEndTime!!)
                 // All-day dates move one calendar day forward: a string for day D parses to local
                 // midnight of D and becomes local midnight of D+1. The delete and update lookups
                 // apply the same shift, or they would not find this row.
                 val newStartDate = if (events[i].isAllDay=="1") getNextDateTimeMillis(startDate.time) else startDate.time
                 val newEndDate = if (events[i].isAllDay=="1") getNextDateTimeMillis(endDate.time) else endDate.time

                 // A null title leaves isSubscribed null, so that event is skipped and the loop
                 // goes on with the remaining events.
                 val isSubscribed = eventTitle?.let { isEventsPresent(context, it,newStartDate, newEndDate) }

                 if (isSubscribed == false){
                     val eventIds = insertEvents(
                         context, eventTitle, listOf(
                             EventData(
                                 startTimeMillis = newStartDate,
                                 endTimeMillis =newEndDate,
                                 description = events[i].eventDetails,
                                 location = events[i].location + " " + events[i].address + " "+events[i].onSiteLocation,
                                 allDay = if (events[i].isAllDay=="1") "1" else null // Optional

                             ),
                         )
                     )

                     // The toast is requested once per inserted event, so a group with three new
                     // events shows it three times.
                     if (eventIds.isNotEmpty()){
                         Toast.makeText(context, "Event Added!", Toast.LENGTH_SHORT).show()
                     }

                 }

             }



         } catch (e: Exception) {
             e.printStackTrace()
         }
     }

     /**
      * Runs the same steps as insertEventsToCalendar for one event. Both date strings must be
      * present, since a null one makes !! throw and the catch ends the call with nothing inserted.
      */
     fun insertEventToCalendar(context: Context, event : GroupEvents.Event) {
         try {

                 val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
                 val dateFormatTime = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                 val eventTitle=event.title
                 val startDate=if (event.isAllDay=="1") dateFormatTime.parse(event.eventTime!!) else dateFormat.parse(event.eventTime!!)
                 val endDate=if (event.isAllDay=="1") dateFormatTime.parse(event.eventEndTime!!) else dateFormat.parse(event.eventEndTime!!)
                 val newStartDate = if (event.isAllDay=="1") getNextDateTimeMillis(startDate.time) else startDate.time
                 val newEndDate = if (event.isAllDay=="1") getNextDateTimeMillis(endDate.time) else endDate.time

                 val isSubscribed = eventTitle?.let { isEventsPresent(context, it,newStartDate, newEndDate) }

                 // Here a null title leaves isSubscribed null, so !! throws and the catch ends the
                 // call without inserting.
                 if (!isSubscribed!!){
                     val eventIds = insertEvents(
                         context, eventTitle, listOf(
                             EventData(
                                 startTimeMillis = newStartDate,
                                 endTimeMillis =newEndDate,
                                 description = event.eventDetails,
                                 location = event.location + " " + event.address + " "+event.onSiteLocation,
                                 allDay = if (event.isAllDay=="1") "1" else null // Optional

                             ),
                         )
                     )

                     if (eventIds.isNotEmpty()){
                         Toast.makeText(context, "Event Added!", Toast.LENGTH_SHORT).show()
                     }

                 }

         } catch (e: Exception) {
             e.printStackTrace()
         }
     }

    /**
     * Removes the calendar row of each event whose inactive flag equals "1", compared
     * case-sensitively; other events are left alone. The lookup millis are built as on insert, so
     * a row matches only while its title and both times are unchanged.
     */
    fun deletePastEventsFromCalendar(context: Context, groupEvents : List<GroupEvents.Event>) {
        try {
            for (i in groupEvents.indices) {
                if (groupEvents[i].inactive.equals("1", false)){
                    val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
                    val contentResolver: ContentResolver = context.contentResolver
                    val projection = arrayOf(CalendarContract.Events._ID)
                    val selection = "title=? AND dtStart=? AND dtEnd=?"
                    val title = groupEvents[i].title
                    val allDay = groupEvents[i].isAllDay == "1"
                    val format = if (allDay) SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()) else dateFormat
                    // A null date string gives null here, which the toString below turns into the
                    // text "null"; an unparsable string throws instead, and the catch ends the
                    // whole loop.
                    val startTime = groupEvents[i].eventTime?.let { format.parse(it)?.time }?.let { if (allDay) getNextDateTimeMillis(it) else it }
                    val endTime = groupEvents[i].eventEndTime?.let { format.parse(it)?.time }?.let { if (allDay) getNextDateTimeMillis(it) else it }?.toString()
                    val selectionArgs = arrayOf(title, startTime.toString(), endTime)

                    // Only the first matching row is deleted, so if the same title and times were
                    // inserted twice, one copy remains after a single call.
                    val cursor: Cursor? = contentResolver.query(CalendarContract.Events.CONTENT_URI, projection, selection, selectionArgs, null)

                    cursor?.use {
                        if (it.moveToFirst()) {
                            val eventId = it.getInt(it.getColumnIndex(CalendarContract.Events._ID))
                            // eventId now contains the event ID.
                            val uri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventId.toLong())
                            val rows = context.contentResolver.delete(uri, null, null)
                            Timber.i("Rows deleted: $rows")
                        }
                    }
                }

            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Deletes the calendar row of every event in the list, whatever its inactive flag, and does
     * nothing for a null list. Matching and first-row-only deletion work as in
     * deletePastEventsFromCalendar.
     */
    fun deleteEventsFromCalendar(context: Context, groupEvents : ArrayList<GroupEvents.Event>?) {
        if (groupEvents != null) {
            try {
                for (i in groupEvents.indices) {
                    val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
                    val contentResolver: ContentResolver = context.contentResolver
                    val projection = arrayOf(CalendarContract.Events._ID)
                    val selection = "title=? AND dtStart=? AND dtEnd=?"
                    val title = groupEvents[i].title
                    val allDay = groupEvents[i].isAllDay == "1"
                    val format = if (allDay) SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()) else dateFormat
                    val startTime = groupEvents[i].eventTime?.let { format.parse(it)?.time }?.let { if (allDay) getNextDateTimeMillis(it) else it }
                    val endTime = groupEvents[i].eventEndTime?.let { format.parse(it)?.time }?.let { if (allDay) getNextDateTimeMillis(it) else it }?.toString()
                    val selectionArgs = arrayOf(title, startTime.toString(), endTime)

                    val cursor: Cursor? = contentResolver.query(CalendarContract.Events.CONTENT_URI, projection, selection, selectionArgs, null)

                    cursor?.use {
                        if (it.moveToFirst()) {
                            val eventId = it.getInt(it.getColumnIndex(CalendarContract.Events._ID))
                            // eventId now contains the event ID.
                               val uri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventId.toLong())
                               val rows = context.contentResolver.delete(uri, null, null)
                               Timber.i("Rows deleted: $rows")
                        }
                    }

                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
     /**
      * Deletes the row of one event, matched as on insert. A null event or a null date string
      * makes !! throw, and the catch ends the call before any query runs.
      */
     fun deleteEventFromCalendar(context: Context, events : GroupEvents.Event?) {
        try {
            val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
            val contentResolver: ContentResolver = context.contentResolver
            val projection = arrayOf(CalendarContract.Events._ID)
            val selection = "title=? AND dtStart=? AND dtEnd=?"
            val title=events?.title
            val allDay = events?.isAllDay == "1"
            val format = if (allDay) SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()) else dateFormat
            val startTime=format.parse(events?.eventTime!!)?.time?.let { if (allDay) getNextDateTimeMillis(it) else it }
            val endTime=format.parse(events?.eventEndTime!!)?.time?.let { if (allDay) getNextDateTimeMillis(it) else it }


            val selectionArgs = arrayOf(title, startTime.toString(), endTime.toString())

            val cursor: Cursor? = contentResolver.query(CalendarContract.Events.CONTENT_URI, projection, selection, selectionArgs, null)

            cursor?.use {
                if (it.moveToFirst()) {
                    val eventId = it.getInt(it.getColumnIndex(CalendarContract.Events._ID))
                    // eventId now contains the event ID.
                    val uri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventId.toLong())
                    val rows = context.contentResolver.delete(uri, null, null)
                    Timber.i("Rows deleted: $rows")
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Looks up the row by titleUpdate, startDateUpdate and endDateUpdate, then overwrites its
     * title, times, description and location with those of event. The allDay argument, not
     * event.isAllDay, picks the date format for both the new times and the lookup, so it must
     * describe both. The ALL_DAY column itself is not written.
     */
    fun updateEventToCalendar(context: Context, event : GroupEvents.Event, titleUpdate : String, startDateUpdate : String, endDateUpdate : String, allDay : Boolean) {
        try {

            val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
            val dateFormatTime = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val cal = ContentValues()
            cal.put(CalendarContract.Events.TITLE, event.title)

            // Here all-day times move forward one day, as on insert.
            if (allDay){
                // A null date string leaves that column out of cal, so the update keeps the row's
                // existing value for it. Times are put as decimal strings of the millis.
                val startTimeCalNew = event.eventTime?.let { dateFormatTime.parse(it) }
                if (startTimeCalNew!=null){
                    cal.put(CalendarContract.Events.DTSTART, ""+getNextDateTimeMillis(startTimeCalNew.time))
                }
                val endTimeCalNew = event.eventEndTime?.let { dateFormatTime.parse(it) }
                if (endTimeCalNew!=null){
                    cal.put(CalendarContract.Events.DTEND, ""+getNextDateTimeMillis(endTimeCalNew.time))
                }
            }
            else{
                val startTimeCal = event.eventTime?.let { dateFormat.parse(it) }
                if (startTimeCal!=null){
                    cal.put(CalendarContract.Events.DTSTART, ""+startTimeCal.time)
                }
                val endTimeCal =  event.eventEndTime?.let { dateFormat.parse(it) }
                if (endTimeCal!=null){
                    cal.put(CalendarContract.Events.DTEND, ""+endTimeCal.time)
                }
            }

            cal.put(CalendarContract.Events.DESCRIPTION, event.eventDetails)
            cal.put(CalendarContract.Events.EVENT_LOCATION, event.location + " " + event.address + " "+event.onSiteLocation)

            val contentResolver: ContentResolver = context.contentResolver
            val projection = arrayOf(CalendarContract.Events._ID)
            val selection = "title=? AND dtStart=? AND dtEnd=?"

            // All-day lookup dates are parsed date-only and moved forward one day, as on insert.
            val lookupFormat = if (allDay) dateFormatTime else dateFormat
            // An unparsable lookup string throws here, and the catch ends the call before the
            // query, so nothing is updated.
            val lookupStart = lookupFormat.parse(startDateUpdate)!!.time.let { if (allDay) getNextDateTimeMillis(it) else it }
            val lookupEnd = lookupFormat.parse(endDateUpdate)!!.time.let { if (allDay) getNextDateTimeMillis(it) else it }
            val selectionArgs = arrayOf(titleUpdate, lookupStart.toString(), lookupEnd.toString())

            val cursor: Cursor? = contentResolver.query(CalendarContract.Events.CONTENT_URI, projection, selection, selectionArgs, null)

            cursor?.use {
                if (it.moveToFirst()) {
                    val eventId = it.getInt(it.getColumnIndex(CalendarContract.Events._ID))
                    // eventId now contains the event ID.
                    val uri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventId.toLong())

                    // Only the first matching row is updated; when none matches, nothing changes
                    // and no new row is created.
                    val rows = context.contentResolver.update(uri, cal, null, null)
                    Timber.i("Rows updated: $rows")

                }
            }


        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * This returns true when any instance overlapping begin to end matches title as a search term,
     * so an event with a similar name in the same window also counts. The cursor is closed after counting.
     */
    private fun isEventsPresent(context: Context, title: String,begin : Long, end : Long): Boolean {
        val projection = arrayOf(
            CalendarContract.Instances._ID,
            CalendarContract.Instances.BEGIN,
            CalendarContract.Instances.END,
            CalendarContract.Instances.TITLE,
            CalendarContract.Instances.ALL_DAY,
            CalendarContract.Instances.EVENT_ID,
        )
        // The Instances table expands recurring events into single occurrences within begin to
        // end, so a repeating event with any occurrence in the window counts as present.
        val cursor = CalendarContract.Instances.query(context.contentResolver, projection,begin,end,title)
        return cursor.use { it.count > 0 }
    }

    /**
     * Returns the _ID of the first calendar whose account name equals the stored
     * "key_account_name" value and whose name or display name equals it too. It returns 0 when
     * none matches, and -1 when the query throws or returns null, since the !! then throws into
     * the catch.
     */
    fun fetchCalendarID(context: Context): Int {
        try {
            var calendarId = 0
            val eventWithUser = DataManager.getInstance().getString("key_account_name", null)
            val projection = arrayOf(
                CalendarContract.Calendars._ID,
                CalendarContract.Calendars.ACCOUNT_NAME
            )
            val contentValues = arrayOf(eventWithUser, eventWithUser, eventWithUser)
            val calendarsUri: Uri = Uri.parse("content://com.android.calendar/calendars")
            val selection = "${CalendarContract.Calendars.ACCOUNT_NAME}=? and (${CalendarContract.Calendars.NAME}=? or ${CalendarContract.Calendars.CALENDAR_DISPLAY_NAME}=?)"
            val cur = context.contentResolver.query(calendarsUri, projection, selection, contentValues, null)!!
            if (cur.moveToFirst()) {
                // Rechecks the returned row's account name against the stored value before taking
                // its id; if the check fails, calendarId stays 0.
                if (cur.getString(1) == eventWithUser) {
                    calendarId = cur.getInt(0)
                }
            }

            cur.close()
            return calendarId
        } catch (e: Exception) {
            e.printStackTrace()
            return -1
        }
    }
    /**
     * Adds one calendar day in the default time zone, so local midnight stays local midnight.
     * Across a daylight-saving change the result therefore lies 23 or 25 hours after the input
     * rather than 24.
     */
    private fun getNextDateTimeMillis(currentDateMillis: Long): Long {
        val calendar = Calendar.getInstance()
        // Set the initial time
        calendar.timeInMillis = currentDateMillis

        calendar.add(Calendar.DAY_OF_YEAR, 1) // Get the next day

        return calendar.timeInMillis
    }
}
