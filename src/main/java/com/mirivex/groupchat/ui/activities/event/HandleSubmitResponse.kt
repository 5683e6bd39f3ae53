/*
 * Hides the progress bar, then passes a successful non-null body to handleSuccess; any other
 * response logs its error body and shows a retry toast.
 */
package com.mirivex.groupchat.ui.activities.event

import android.view.View
import android.widget.Toast

import com.mirivex.groupchat.mvp.data.Group

import retrofit2.Response

import timber.log.Timber

fun EventCreateActivity.handleSubmitResponse(response: Response<Group>) {
    progressBar.visibility = View.GONE

    if (response.isSuccessful && response.body() != null) {
        handleSuccess(response.body()!!)
        return
    }

    // A successful response with no body has no error body, so null is logged.
    val errorBody = response.errorBody()?.string()
    Timber.e("API Error: %s", errorBody)
    Toast.makeText(this, "Something went wrong, Please try again.", Toast.LENGTH_SHORT).show()
}
