/*
 * Handles a fetched event feed: stores its events locally, starts the background update service,
 * re-reads the current event from the database, then on the main thread redraws the screen or
 * warns that the event was not found.
 */
package com.mirivex.groupchat.ui.activities.event

import android.view.View
import android.widget.Toast
import com.mirivex.groupchat.mvp.DataManager
import com.mirivex.groupchat.mvp.data.GroupEvents
import com.mirivex.groupchat.utilities.NetworkResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

internal suspend fun EventDetailActivity.updateEventDetails(networkResult: NetworkResult<GroupEvents>) {
    // Expects a Success result, since any other kind fails the cast; null data ends the call
    // before the progress bar is hidden.
    val data = (networkResult as NetworkResult.Success).data ?: return
    // Events are stored only when rc is 0 and the list is non-empty.
    if (data.rc == 0 && data.events.isNotEmpty()) {
        groupDB.addEvents(data.events)
    }

    startBackgroundUpdateService()
    val eventId = events?.eventId
    val groupId = groupMember?.groupId
    // Re-read the current event from the local DB after the feed was stored
    val updatedEvent: GroupEvents.Event? =
        if (!groupId.isNullOrEmpty() && !eventId.isNullOrEmpty()) {
            // The match ignores case, so an eventId of abc finds a stored ABC.
            groupDB.getEvents(groupId).firstOrNull { it.eventId.equals(eventId, ignoreCase = true) }
        } else {
            null
        }

    withContext(Dispatchers.Main) {
        progressBar.visibility = View.GONE
        if (updatedEvent != null) {
            events = updatedEvent
            DataManager
                .getInstance()
                .setBoolean("isEventCreateUpdate", true)
            initViews()
        } else {
            Timber.tag("EventDetailActivity").w("Updated event not found in local DB after fetching feed.")
            Toast
                .makeText(this@updateEventDetails, "Event details could not be updated.", Toast.LENGTH_SHORT)
                .show()
        }
    }
}
