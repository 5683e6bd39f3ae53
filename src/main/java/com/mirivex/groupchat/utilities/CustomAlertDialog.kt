/*
 * Shows one of three full-screen popup dialogs, and the listener type picks the overload: two
 * buttons, three buttons, or a single OK button. Each overload inflates its own layout binding and
 * wraps the root in a PopupWindow sized to match the parent. It shows that window centred over the
 * given anchor view, then fills in the message and button labels and applies the same rounded
 * background. Every button handler first calls its listener method and then dismisses the popup,
 * so the callback runs while the popup is still on screen. Nothing is kept between calls, and each
 * call creates a new popup.
 */
package com.mirivex.groupchat.utilities

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.zalledor.app.R
import com.zalledor.app.databinding.LayoutCustomDialogPopupBinding
import com.zalledor.app.databinding.LayoutCustomSubscribeSuccessBinding
import com.zalledor.app.databinding.PopupDialogOkOnlyBinding

import kotlin.jvm.JvmStatic

object CustomAlertDialog {

    /**
     * Two-button form: confirmText labels the button wired to onPositiveButtonClick, and
     * cancelText labels the one wired to onNegativeButtonClick.
     */
    @JvmStatic
    fun customAlertDialog(
        context: Context,
        view: View,
        message: String,
        confirmText: String,
        cancelText: String,
        listener: CustomAlertDialogListener
    ) {

        val layoutInflater = LayoutInflater.from(context)
        val binding = LayoutCustomSubscribeSuccessBinding.inflate(layoutInflater)

        val popupView = binding.root

        // MATCH_PARENT for both sizes makes the popup cover the whole window. showAtLocation uses
        // the anchor view to reach that window and places the popup with Gravity.CENTER and zero
        // offsets.
        val popupWindow = PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0)
        val subscribeSuccess: LinearLayout = binding.subscribeSuccess
        val tvMsgLine: TextView = binding.tvSubscribeSuccess
        val psBtn: TextView = binding.tvSubscribeViewEvents
        val ngBtn: TextView = binding.tvSubscribeDone

        ngBtn.text = cancelText
        psBtn.text = confirmText
        subscribeSuccess.background= ContextCompat.getDrawable(context, R.drawable.corner_rounded_subscribe)
        tvMsgLine.text = message

        ngBtn.setOnClickListener {
            listener.onNegativeButtonClick()
            popupWindow.dismiss()
        }
        psBtn.setOnClickListener {
            listener.onPositiveButtonClick()
            popupWindow.dismiss()
        }
    }

    /**
     * Three-button form: tvDone reports onPositiveButtonClick, tvYes reports onNegativeButtonClick
     * and tvCancel reports onNeutralButtonClick, and each then dismisses the popup.
     */
    @JvmStatic
    fun customAlertDialog(
        context: Context,
        view: View,
        message: String,
        doneText: String,
        yesText: String,
        cancelText: String,
        listener: CustomPopUpDialogListener
    ) {

        val layoutInflater = LayoutInflater.from(context)
        val binding = LayoutCustomDialogPopupBinding.inflate(layoutInflater)

        val popupView = binding.root

        val popupWindow = PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0)

        val dialog: LinearLayout = binding.layoutAlert
        val tvMsgLine: TextView = binding.tvMessage
        val tvDone: TextView = binding.tvDone
        val tvYes: TextView = binding.tvYes
        val tvCancel: TextView = binding.tvCancel

        tvDone.text = doneText
        tvYes.text = yesText
        tvCancel.text = cancelText
        dialog.background= ContextCompat.getDrawable(context, R.drawable.corner_rounded_subscribe)
        tvMsgLine.text = message

        tvDone.setOnClickListener {
            listener.onPositiveButtonClick()
            popupWindow.dismiss()
        }
        tvYes.setOnClickListener {
            listener.onNegativeButtonClick()
            popupWindow.dismiss()
        }
        tvCancel.setOnClickListener {
            listener.onNeutralButtonClick()
            popupWindow.dismiss()
        }
    }

    /**
     * Single-button form: doneText labels the only button, which calls onPositiveButtonClick and
     * then closes the popup.
     */
    @JvmStatic
    fun customAlertDialog(
        context: Context,
        view: View,
        message: String,
        doneText: String,
        listener: CustomOkDialogListener
    ) {

        val layoutInflater = LayoutInflater.from(context)
        val binding = PopupDialogOkOnlyBinding.inflate(layoutInflater)

        val popupView = binding.root

        val popupWindow = PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0)
        val dialog: LinearLayout = binding.layoutAlert
        dialog.background= ContextCompat.getDrawable(context, R.drawable.corner_rounded_subscribe)
        val tvMsgLine: TextView = binding.tvDialogText
        val btn: TextView = binding.tvMessageOk

        btn.text = doneText
        tvMsgLine.text = message

        btn.setOnClickListener {
            listener.onPositiveButtonClick()
            popupWindow.dismiss()
        }
    }
}
