package com.mirivex.groupchat.ui.activities.event

import com.mirivex.groupchat.utilities.CustomOkDialogListener

/**
 * Fills a required CustomOkDialogListener slot when no follow-up is needed.
 */
class EventCreateSuccessListener : CustomOkDialogListener {
    override fun onPositiveButtonClick() {
        // Nothing to do when the success dialog is confirmed.
    }
}
