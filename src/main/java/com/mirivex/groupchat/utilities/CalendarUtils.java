/*
 * Turns a group event into a Google Calendar Event with its title, details, a joined location
 * string and start and end times. joinLocation keeps only the non-empty parts of place, address
 * and on-site place. toEventDateTime chooses a date or a date-time form from the all-day flag. It
 * returns an empty EventDateTime when the text is missing or can't be read.
 */
package com.mirivex.groupchat.utilities;

import android.text.TextUtils;

import com.google.api.client.util.DateTime;
import com.google.api.services.calendar.model.Event;
import com.google.api.services.calendar.model.EventDateTime;
import com.mirivex.groupchat.mvp.data.GroupEvents;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import timber.log.Timber;

public class CalendarUtils {

    /**
     * A Google Calendar event with the group event's title, details, place and times. Timed events
     * ("yyyy-MM-dd HH:mm…") are read in the default zone, all-day ones ("yyyy-MM-dd") as dates.
     */
    public static Event getCalendarData(GroupEvents.Event groupEvent) {
        Event event = new Event()
                .setSummary(groupEvent.getTitle())
                .setDescription(groupEvent.getEventDetails())
                .setLocation(joinLocation(groupEvent));
        // Only the exact string "1" counts as all day; null, "0" or "true" all give a timed event.
        boolean allDay = "1".equals(groupEvent.getIsAllDay());
        event.setStart(toEventDateTime(groupEvent.getEventTime(), allDay));
        event.setEnd(toEventDateTime(groupEvent.getEventEndTime(), allDay));
        return event;
    }

    private static String joinLocation(GroupEvents.Event groupEvent) {
        StringBuilder location = new StringBuilder();
        for (String part : new String[]{groupEvent.getLocation(), groupEvent.getAddress(), groupEvent.getOnSiteLocation()}) {
            if (!TextUtils.isEmpty(part)) {
                // The separator goes only between kept parts. For example, place "Hall", an empty
                // address and on-site "Room 2" give "Hall, Room 2".
                if (location.length() > 0) location.append(", ");
                location.append(part);
            }
        }
        return location.toString();
    }

    private static EventDateTime toEventDateTime(String time, boolean allDay) {
        EventDateTime eventDateTime = new EventDateTime();
        if (TextUtils.isEmpty(time)) return eventDateTime;
        try {
            if (allDay) {
                // Keeps at most the first ten characters, so a value with a time part is cut down
                // to its yyyy-MM-dd part.
                eventDateTime.setDate(new DateTime(time.substring(0, Math.min(10, time.length()))));
            } else {
                // The pattern reads only up to minutes, and parse stops there, so trailing text
                // such as seconds is ignored.
                Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).parse(time);
                eventDateTime.setDateTime(new DateTime(date, TimeZone.getDefault()));
                eventDateTime.setTimeZone(TimeZone.getDefault().getID());
            }
        } catch (ParseException | RuntimeException e) {
            // Logged and swallowed, so one unreadable time leaves that EventDateTime empty without
            // stopping the event from being built.
            Timber.e(e, "Unreadable event time %s", time);
        }
        return eventDateTime;
    }
}
