/*
 * Receives clicks from the three-button customAlertDialog: done, yes or cancel.
 */
package com.mirivex.groupchat.utilities

interface CustomPopUpDialogListener {
    fun onPositiveButtonClick()
    fun onNegativeButtonClick()
    fun onNeutralButtonClick()
}
