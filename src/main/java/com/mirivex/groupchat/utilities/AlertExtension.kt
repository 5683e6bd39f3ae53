/*
 * Builds and shows simple single-button alert dialogs. A null context shows nothing, and any
 * exception while building or showing is logged rather than thrown.
 */
package com.mirivex.groupchat.utilities

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import timber.log.Timber

fun showAlert(
    context: Context?,
    title: String?,
    message: String?,
    clickListener: DialogInterface.OnClickListener?
) {
    var dialog: AlertDialog? = null
    try {
        // With a null context, the builder and every later call become null and are skipped.
        val alert = context?.let { AlertDialog.Builder(it) }
        alert?.setMessage(message)?.setTitle(title)
        alert?.setPositiveButton("OK", clickListener)
        // The dialog is not cancelable, so it closes only through the OK button.
        alert?.setCancelable(false)
        dialog = alert?.create()
        dialog?.show()
    } catch (e: Exception) {
        Timber.e(e)
    }
}

fun showAlertForPermission(
    context: Context?,
    message: String?,
    clickListener: DialogInterface.OnClickListener?
) {
    var dialog: AlertDialog? = null
    try {
        val alert = context?.let { AlertDialog.Builder(it) }
        // The title is fixed here; the caller supplies only the message.
        alert?.setMessage(message)?.setTitle("Permission required")
        alert?.setPositiveButton("OK", clickListener)
        alert?.setCancelable(false)
        dialog = alert?.create()
        dialog?.show()
    } catch (e: Exception) {
        Timber.e(e)
    }
}
