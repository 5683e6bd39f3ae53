/*
 * Shows a bottom sheet offering to remove a photo, optionally remove a message, or cancel, and
 * passes the tapped view's id to a PopupSelectionListener. Arguments set before showing shape the
 * sheet: "delete_msg" shows the remove-message row and "delete_btn_text" replaces the remove-photo
 * label. getInstance keeps the instance and listener in static fields. onClick clears the
 * instance, and onStop while removing and onDestroy clear both. The dialog is held fully expanded
 * and dismissed if its sheet is hidden.
 */
package com.mirivex.groupchat.ui.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.mirivex.groupchat.listeners.PopupSelectionListener;
import com.zalledor.app.R;

public class DeleteImageFragment extends BottomSheetDialogFragment implements View.OnClickListener {

    private static DeleteImageFragment fragment;
    private BottomSheetDialog dialog;
    private static PopupSelectionListener mPopupSelectionListener;

    /**
     * Double-checked creation under the class lock. The listener is stored only by a call that
     * finds no instance; otherwise the existing instance keeps its listener.
     */
    public static DeleteImageFragment getInstance(PopupSelectionListener popupSelectionListener) {
        if (fragment == null) {
            synchronized (DeleteImageFragment.class) {
                if (fragment == null) {
                    fragment = new DeleteImageFragment();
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

        View view = inflater.inflate(R.layout.delete_options_popup, container, false);
        TextView removePhoto = view.findViewById(R.id.tv_remove_photo);
        View removeMessage = view.findViewById(R.id.tv_remove_message);
        View cancel = view.findViewById(R.id.tv_cancel);

        removeMessage.setOnClickListener(this);
        removePhoto.setOnClickListener(this);
        cancel.setOnClickListener(this);

        // Defaults to hidden when there are no arguments or the key is absent.
        boolean removeMessageVisible = false;
        if (getArguments() != null){
            removeMessageVisible = getArguments().getBoolean("delete_msg", false);
        }

        // Null leaves the label from the layout in place.
        String removePhotoText = getArguments() != null ? getArguments().getString("delete_btn_text", null) : null;

        if (removePhotoText != null){
            removePhoto.setText(removePhotoText);
        }


        if (removeMessageVisible){
            removeMessage.setVisibility(View.VISIBLE);
        } else {
            removeMessage.setVisibility(View.GONE);
        }


        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        View containerView = (View) requireView().getParent();
        // Puts the semi_transparent color resource behind the sheet, in the container view that
        // holds the inflated layout.
        containerView.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.semi_transparent));
    }

    @Override
    public void onStop() {
        super.onStop();

        // Only a fragment that is being removed clears the statics; a plain stop leaves them set.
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
                        // Drags are snapped back to expanded, so the user cannot pull the sheet
                        // down.
                        if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                            BottomSheetBehavior b = BottomSheetBehavior.from(bottomSheet);
                            b.setState(BottomSheetBehavior.STATE_EXPANDED);
                        } else if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                            // A sheet that still reaches the hidden state dismisses the fragment.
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
        // The dialog closes before the listener runs, for every option including cancel.
        dialog.dismiss();
        if (mPopupSelectionListener != null) {
            // Passes the raw view id, such as R.id.tv_remove_photo, R.id.tv_remove_message or
            // R.id.tv_cancel, so the listener must compare against R.id values, not small indexes.
            mPopupSelectionListener.onPopupSelected(id);
        }
        // Dropping the static instance after any tap means the next getInstance call builds a new
        // fragment and stores the listener it is given.
        fragment = null;
    }

}
