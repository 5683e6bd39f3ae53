/*
 * Receives the single OK button click from the one-button customAlertDialog.
 */
package com.mirivex.groupchat.utilities

interface CustomOkDialogListener {
    fun onPositiveButtonClick()
}
