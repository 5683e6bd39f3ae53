/*
 * Applies one attendees network result to a ResponseTabEditActivity. An error hides the progress
 * bar and shows a snackbar, and loading shows the bar. Success stores the data on an IO coroutine,
 * reloads counts on the main thread, then sets a stored flag.
 */
package com.mirivex.groupchat.ui.activities.event.attendance

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.mirivex.groupchat.mvp.DataManager
import com.mirivex.groupchat.mvp.data.Attendees
import com.mirivex.groupchat.utilities.NetworkResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

internal class AttendeesResultHandler(private val result: NetworkResult<Attendees>,
                                      private val activity: ResponseTabEditActivity
) {

    fun handle() {
        when (result) {
            is NetworkResult.Error -> {
                activity.progressBar.visibility = View.GONE
                activity.showSnackBar("Something went wrong, try later.")
                Timber.d(result.message)
            }
            is NetworkResult.Loading -> {
                activity.progressBar.visibility = View.VISIBLE
            }
            is NetworkResult.Success -> {
                // The launched work runs later, so the progress bar below hides before the
                // attendees are stored and the counts reload.
                activity.lifecycleScope.launch(Dispatchers.IO) {
                    activity.attendees = result.data
                    activity.userInfoList.clear()
                    // The counts reload on the main dispatcher only after the attendees are
                    // replaced and the user list is cleared.
                    withContext(Dispatchers.Main) {
                        activity.loadAttendeeCounts()
                    }
                    DataManager.getInstance().setBoolean("isEventCreateUpdate", true)
                }
                activity.progressBar.visibility = View.GONE
            }
        }
    }
}
