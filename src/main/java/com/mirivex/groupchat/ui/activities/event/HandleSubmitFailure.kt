/*
 * Hides the progress bar, logs the exception and shows a retry toast when the event create or
 * update call throws.
 */
package com.mirivex.groupchat.ui.activities.event

import android.view.View
import android.widget.Toast

import timber.log.Timber

fun EventCreateActivity.handleSubmitFailure(t: Exception) {
    progressBar.visibility = View.GONE
    Timber.e(t, "Error during API call for event creation/update")
    Toast.makeText(this, "Something went wrong, Please try again.", Toast.LENGTH_SHORT).show()
}
