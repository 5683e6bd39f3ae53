/*
 * Shows a bottom sheet of delete choices for events and reports the tapped option to a
 * PopupSelectionListener as 0 for all, 1 for past, 2 for choose, or 3 for any other view such as
 * cancel. getInstance keeps one instance and its listener in static fields. onStop clears them
 * while the fragment is being removed, and onDestroy clears them too. onCreateDialog keeps the
 * sheet fully expanded and dismisses the fragment if the sheet becomes hidden.
 */
package com.mirivex.groupchat.ui.fragments;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.mirivex.groupchat.listeners.PopupSelectionListener;
import com.zalledor.app.R;

public class DeleteEventFragment extends BottomSheetDialogFragment implements View.OnClickListener {
    /**
     * Shared instance returned by getInstance; set back to null in onStop or onDestroy so a later
     * call builds a fresh one.
     */
    private static DeleteEventFragment fragment;
    private BottomSheetDialog dialog;
    private static PopupSelectionListener mPopupSelectionListener;

    /**
     * Double-checked creation under the class lock. The listener is stored only by a call that
     * finds no instance; while one exists, the passed listener is not stored and the existing
     * instance is returned.
     */
    public static DeleteEventFragment getInstance(PopupSelectionListener popupSelectionListener) {
        if (fragment == null) {
            synchronized (DeleteEventFragment.class) {
                if (fragment == null) {
                    fragment = new DeleteEventFragment();
                }
                mPopupSelectionListener = popupSelectionListener;
            }
        }
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.layout_delete_events, container, false);
        TextView pastEvents = view.findViewById(R.id.tv_past_events);
        TextView allEvents = view.findViewById(R.id.tv_all_events);
        TextView cancel = view.findViewById(R.id.tv_cancel);
        TextView chooseEvents = view.findViewById(R.id.tv_choose_events);

        allEvents.setOnClickListener(this);
        pastEvents.setOnClickListener(this);
        chooseEvents.setOnClickListener(this);
        cancel.setOnClickListener(this);


        return view;
    }


    @Override
    public void onStart() {
        super.onStart();
        // The parent of the inflated layout is the sheet's container, whose background is made
        // fully transparent.
        View containerView = (View) requireView().getParent();
        containerView.setBackgroundColor(Color.parseColor("#00000000"));
    }

    @Override
    public void onStop() {
        super.onStop();

        // Clears the statics only when the fragment is leaving, not on a plain stop such as the
        // app moving to the background.
        if (isRemoving()) {
            mPopupSelectionListener = null;
            fragment = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the statics held for this instance so they do not outlive it.
        if (fragment == null || fragment == this) {
            mPopupSelectionListener = null;
            fragment = null;
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // The sheet's FrameLayout is looked up in the show listener, when the dialog is being
        // shown.
        dialog.setOnShowListener(dialogInterface -> {

            BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialogInterface;
            FrameLayout bottomSheet = bottomSheetDialog
                    .findViewById(com.google.android.material.R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                    @Override
                    public void onStateChanged(@NonNull View bottomSheet, int newState) {
                        // Any drag is snapped back to expanded, so the user cannot drag the sheet
                        // down.
                        if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                            BottomSheetBehavior b = BottomSheetBehavior.from(bottomSheet);
                            b.setState(BottomSheetBehavior.STATE_EXPANDED);
                        } else if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                            // If the sheet still reaches the hidden state, the fragment is
                            // dismissed with it.
                            dismiss();
                        }
                    }

                    @Override
                    public void onSlide(@NonNull View bottomSheet, float slideOffset) {

                    }
                });
            }
        });
        return dialog;
    }

    @Override
    public void onClick(View view) {

        int id = view.getId();
        // The dialog closes before the listener runs, on every tap including cancel.
        dialog.dismiss();
        if (mPopupSelectionListener != null) {
            // Any id not matched here, which covers tv_cancel, is reported as 3.
            if (id == R.id.tv_all_events)
                mPopupSelectionListener.onPopupSelected(0);
            else if (id == R.id.tv_past_events)
                mPopupSelectionListener.onPopupSelected(1);
            else if (id == R.id.tv_choose_events)
                mPopupSelectionListener.onPopupSelected(2);
            else
                mPopupSelectionListener.onPopupSelected(3);
        }
    }
}
