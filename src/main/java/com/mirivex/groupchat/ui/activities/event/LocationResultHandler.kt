/*
 * Wraps the activity's location handling as an Intent callback that forwards each result.
 */
package com.mirivex.groupchat.ui.activities.event

import android.content.Intent

internal class LocationResultHandler(
    private val activity: EventCreateActivity
) : (Intent) -> Unit {
    override fun invoke(result: Intent) {
        activity.handleLocationResult(result)
    }
}
