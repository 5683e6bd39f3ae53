/*
 * Copies group events stored on the device into the primary Google Calendar of the account saved
 * under "key_account_name". onHandleWork hands each job to onHandleIntent, which builds an OAuth2
 * credential for the calendar scope and, only when an account name is stored, builds the Calendar
 * client and passes every value in the "ical_prefs" preferences to insertEvents. insertEvents
 * loads that id's events from GroupDB, converts each with CalendarUtils and updates or inserts it
 * under the same event id. mService is set in onHandleIntent and must exist before insertEvents or
 * getEvents runs. Errors are printed and swallowed, so one failing feed or event does not stop the
 * rest.
 */
package com.mirivex.groupchat.services;

import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.core.app.JobIntentService;

import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.googleapis.javanet.GoogleNetHttpTransport;
import com.google.api.client.googleapis.json.GoogleJsonResponseException;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.JsonFactory;
import com.google.api.client.json.jackson2.JacksonFactory;
import com.google.api.client.util.DateTime;
import com.google.api.client.util.ExponentialBackOff;
import com.google.api.services.calendar.CalendarScopes;
import com.google.api.services.calendar.model.Event;
import com.google.api.services.calendar.model.Events;
import com.mirivex.groupchat.mvp.DataManager;
import com.mirivex.groupchat.mvp.data.GroupEvents;
import com.mirivex.groupchat.mvp.database.GroupDB;
import com.mirivex.groupchat.utilities.CalendarUtils;
import com.zalledor.app.R;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class SubscriptionService extends JobIntentService {
    /**
     * Calendar API client shared by the helper methods; it is null until onHandleIntent finds a
     * stored account name.
     */
    private com.google.api.services.calendar.Calendar mService;
    private GoogleAccountCredential mCredential;
    /**
     * Calendar API alias for the signed-in account's own main calendar.
     */
    private static final String CALENDAR_ID = "primary";
    private static final String[] SCOPES = {CalendarScopes.CALENDAR};

    @Override
    protected void onHandleWork(Intent intent) {
        // Both exceptions are printed and the job still ends normally, so a failed run is not
        // repeated by this code.
        try {
            onHandleIntent(intent);
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    protected void onHandleIntent(Intent intent) throws GeneralSecurityException, IOException {
        // Initialize credentials and service object.
        mCredential = GoogleAccountCredential.usingOAuth2(
                this,
                Arrays.asList(SCOPES))
                .setBackOff(new ExponentialBackOff());

        // A null or empty name skips all calendar work, and the job ends silently.
        String accountName = DataManager.getInstance().getString("key_account_name");
        if (!TextUtils.isEmpty(accountName)) {
            mCredential.setSelectedAccountName(accountName);
            // A GeneralSecurityException from building the transport leaves this method and ends
            // up in onHandleWork's catch.
            NetHttpTransport HTTP_TRANSPORT = GoogleNetHttpTransport.newTrustedTransport();
            JsonFactory JSON_FACTORY = JacksonFactory.getDefaultInstance();
            mService = new com.google.api.services.calendar.Calendar.Builder(HTTP_TRANSPORT, JSON_FACTORY, mCredential)
                    .setApplicationName(getResources().getString(R.string.app_name))
                    .build();

            SharedPreferences sharedPreferences = getSharedPreferences("ical_prefs", MODE_PRIVATE);
            // Only the values are used; toString turns any non-string preference into its text
            // form before it is used as the id.
            Map<String, ?> icalMap = sharedPreferences.getAll();
            for (Map.Entry<String, ?> entry : icalMap.entrySet()) {
                // A separate try for each entry lets the remaining feeds sync when one throws.
                try {
                    insertEvents(entry.getValue().toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Fetches the single events of the primary calendar starting from June 2018, ordered by start time.
     *
     * @return the events, or null if the request failed.
     */
    private List<Event> getEvents() {
        List<Event> items = null;
        try {
            java.util.Calendar calendar = java.util.Calendar.getInstance();
            calendar.set(java.util.Calendar.YEAR, 2018);
            calendar.set(java.util.Calendar.MONTH, 5);
            DateTime now = new DateTime(calendar.getTime());
            Events events = mService.events().list(CALENDAR_ID)
                    .setTimeMin(now)
                    .setOrderBy("startTime")
                    .setSingleEvents(true)
                    .execute();
            items = events.getItems();
            for (Event event : items) {
                Timber.d("getEvent Id: " + event.getId() + " " + event.getSummary());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return items;
    }

    private List<String> insertEvents(String ical_id) {
        Event event = null;
        // Collects the calendar link of each event written; onHandleIntent ignores the returned
        // list.
        List<String> eventStrings = new ArrayList<>();
        GroupDB groupDB = GroupDB.getInstance();
        List<GroupEvents.Event> events = groupDB.getEvents(ical_id);
        for (GroupEvents.Event strEvent : events) {
            String id = strEvent.getEventId();
            event = CalendarUtils.getCalendarData(strEvent);
            try {
                // An event found under the same id is updated; a missing one makes the client
                // throw GoogleJsonResponseException, which the catch below turns into an insert.
                if (mService.events().get(CALENDAR_ID, id).execute() == null) {
                    // Reusing the local event id means a later run finds this event with get and
                    // updates it rather than adding a duplicate.
                    event.setId(id);
                    event = mService.events().insert(CALENDAR_ID, event).execute();
                    Timber.d("Event not present in Calendar " + event.getSummary() + " with Id: " + event.getId());
                } else {
                    event.setId(id);
                    event = mService.events().update(CALENDAR_ID, id, event).execute();
                    Timber.d("Event already present in Calendar, so just updating it " + event.getSummary() + " with Id: " + event.getId());
                }
                eventStrings.add(event.getHtmlLink());
            } catch (GoogleJsonResponseException gjre) {
                // The lookup failed, so the event is inserted as a new one
                try {
                    event.setId(id);
                    event = mService.events().insert(CALENDAR_ID, event).execute();
                    Timber.d("Event not present in Calendar " + event.getSummary() + " with Id: " + event.getId());
                    eventStrings.add(event.getHtmlLink());
                } catch (Exception e) {
                    gjre.printStackTrace();
                }
            } catch (Exception e) {
                // Any other failure, such as an IOException, skips only this event.
                e.printStackTrace();
            }
        }

        return eventStrings;
    }

}
