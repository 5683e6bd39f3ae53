/*
 * OK-dialog listener whose positive-button callback performs no action at all.
 */
package com.mirivex.groupchat.ui.activities.user

import com.mirivex.groupchat.utilities.CustomOkDialogListener

class SubmitUserRegistrationListener : CustomOkDialogListener {

    override fun onPositiveButtonClick() {
    }
}
