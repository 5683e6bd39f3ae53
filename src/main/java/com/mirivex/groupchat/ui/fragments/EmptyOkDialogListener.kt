/*
 * Supplies a dialog listener whose OK click does nothing.
 */
package com.mirivex.groupchat.ui.fragments

import com.mirivex.groupchat.utilities.CustomOkDialogListener

class EmptyOkDialogListener : CustomOkDialogListener {
    override fun onPositiveButtonClick() {

    }

}
