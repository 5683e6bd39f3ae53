package com.mirivex.groupchat.ui.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.mirivex.groupchat.listeners.PopupSelectionListener;
import com.zalledor.app.R;
import com.zalledor.app.databinding.LayoutEditRemoveBinding;

/**
 * Bottom sheet with edit, remove and cancel for a message or comment. It reports 1 for edit, 2
 * for remove and 0 for cancel. Edit is offered only when the argument "own_message" is true, so
 * a leader acting on someone else's item can only remove it.
 */
public class PopupFragment extends BottomSheetDialogFragment implements View.OnClickListener {

    private PopupSelectionListener popupSelectionListener;

    public static PopupFragment getInstance(PopupSelectionListener popupSelectionListener) {
        PopupFragment fragment = new PopupFragment();
        fragment.popupSelectionListener = popupSelectionListener;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LayoutEditRemoveBinding binding = LayoutEditRemoveBinding.inflate(inflater, container, false);
        boolean ownMessage = getArguments() != null && getArguments().getBoolean("own_message", false);
        if (!ownMessage) {
            binding.tvEdit.setVisibility(View.GONE);
            binding.viewDivider.setVisibility(View.GONE);
        }
        binding.tvEdit.setOnClickListener(this);
        binding.tvRemove.setOnClickListener(this);
        binding.tvCancel.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Only the layout's own background shows, as in the other bottom sheets.
        ((View) requireView().getParent()).setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public void onClick(View view) {
        dismiss();
        if (popupSelectionListener != null) {
            int id = view.getId();
            if (id == R.id.tv_edit) {
                popupSelectionListener.onPopupSelected(1);
            } else if (id == R.id.tv_remove) {
                popupSelectionListener.onPopupSelected(2);
            } else {
                popupSelectionListener.onPopupSelected(0);
            }
        }
    }
}
