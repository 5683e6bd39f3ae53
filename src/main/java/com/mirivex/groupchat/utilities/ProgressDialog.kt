/*
 * Shows a blocking progress dialog and hides it later. The current dialog sits in a shared field,
 * so showProgressDialog and hideProgressBar act on the same dialog wherever they are called from.
 */
package com.mirivex.groupchat.utilities

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable

import com.zalledor.app.databinding.LayoutProgressDialogBinding

import android.view.LayoutInflater

@SuppressLint("StaticFieldLeak")
object ProgressDialog {
    /**
     * Holds only the most recently shown dialog. Each show dismisses and replaces it, and hide
     * dismisses that one.
     */
    var dialog: Dialog? = null
    fun showProgressDialog(context: Context) {
        // Any earlier dialog is dismissed first, so a second show does not leave an untracked
        // dialog on screen.
        dialog?.dismiss()
        dialog = Dialog(context)
        val layoutInflater = LayoutInflater.from(context)
        val dialogBinding = LayoutProgressDialogBinding.inflate(layoutInflater)
        dialog?.setContentView(dialogBinding.root)
        // Not cancelable, so the back key and outside taps cannot close it; only hideProgressBar
        // does.
        dialog?.setCancelable(false)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.show()
    }
    fun hideProgressBar() {
        dialog?.dismiss()
        dialog = null
    }
}
