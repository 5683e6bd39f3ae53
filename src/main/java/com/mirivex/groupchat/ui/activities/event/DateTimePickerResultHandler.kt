/*
 * Wraps the activity's date-time handling as an Intent callback that forwards each result.
 */
package com.mirivex.groupchat.ui.activities.event

import android.content.Intent

internal class DateTimePickerResultHandler(
    private val activity: EventCreateActivity
) : (Intent) -> Unit {
    override fun invoke(result: Intent) {
        activity.handleDateTimeResult(result)
    }
}
