/*
 * Helpers the fragments call on any Context or View: a short toast, a one-button alert dialog, and
 * hiding the soft keyboard for the view's window.
 */
package com.mirivex.groupchat.ui.extension

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AlertDialog

fun Context.toast(message: String?) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

/**
 * A plain dialog whose only button, labelled button, closes it.
 */
fun Context.showAlert(title: String?, message: String?, button: String?) {
    AlertDialog.Builder(this)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(button) { dialog, _ -> dialog.dismiss() }
        .show()
}

fun View.hideKeyboard() {
    // If the system service is not an InputMethodManager, the safe cast gives null and nothing
    // happens.
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    imm?.hideSoftInputFromWindow(windowToken, 0)
}
