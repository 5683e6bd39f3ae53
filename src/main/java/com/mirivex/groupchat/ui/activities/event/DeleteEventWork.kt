/*
 * Deletes the current event from the local database, then on the main thread confirms with a
 * toast, removes it from the calendar, sets the isEventCreateUpdate flag and finishes the screen.
 */
package com.mirivex.groupchat.ui.activities.event

import android.widget.Toast
import com.mirivex.groupchat.mvp.DataManager
import com.mirivex.groupchat.ui.extension.EventSubscription
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun EventDetailActivity.deleteEventWork() {
    // A null event skips the delete, yet the main-thread steps still run.
    events?.let { groupDB.deleteEvent(it) }
    withContext(Dispatchers.Main) {
        Toast
            .makeText(applicationContext, "Event deleted successfully", Toast.LENGTH_SHORT)
            .show()
        events?.let { EventSubscription.deleteEventFromCalendar(this@deleteEventWork, it) }
        DataManager.getInstance().setBoolean(
            "isEventCreateUpdate",
            true
        )
        finish()
    }
}
