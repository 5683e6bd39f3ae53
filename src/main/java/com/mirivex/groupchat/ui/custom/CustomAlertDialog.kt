/*
 * Holds the message and the positive action in plain fields, which the chainable setters fill
 * before show. onCreateView copies these fields into the inflated views once, when the view is
 * built, so the setters must run before that point.
 */
package com.mirivex.groupchat.ui.custom

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.zalledor.app.databinding.LayoutCustomAlertDialogBinding

/**
 * A confirm dialog built fluently: CustomAlertDialog().setMessage(…).setPositiveButton { … }
 * .show(fragmentManager, tag). The positive button runs its action and closes the dialog, the
 * negative one only closes it.
 */
class CustomAlertDialog : DialogFragment() {

    private var message: String? = null
    private var positiveAction: (() -> Unit)? = null

    fun setMessage(message: String?): CustomAlertDialog {
        this.message = message
        return this
    }

    fun setPositiveButton(action: () -> Unit): CustomAlertDialog {
        positiveAction = action
        return this
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = LayoutCustomAlertDialogBinding.inflate(inflater, container, false)
        binding.dialogMessage.text = message
        binding.dialogPositiveButton.setOnClickListener {
            // With no action set, the positive button only closes the dialog.
            positiveAction?.invoke()
            // The dialog is dismissed after the action, so the action runs while the dialog is
            // still attached.
            dismiss()
        }
        binding.dialogNegativeButton.setOnClickListener { dismiss() }
        return binding.root
    }
}
