/*
 * Receives the result of the two-button customAlertDialog: confirm or cancel.
 */
package com.mirivex.groupchat.utilities

interface CustomAlertDialogListener {
    fun onPositiveButtonClick()
    fun onNegativeButtonClick()
}
