/*
 * Holds typed references to the delete-account layout: a ConstraintLayout root with two
 * AppCompatTextView children, delete_account and delete_description. inflate builds the tree from
 * R.layout.activity_delete_account, and bind resolves both children. bind throws
 * NullPointerException carrying the resource name of whichever child is missing first.
 */
package com.zalledor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalledor.app.R;

public final class ActivityDeleteAccountBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView deleteAccount;

    @NonNull
    public final AppCompatTextView deleteDescription;

    private ActivityDeleteAccountBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView deleteAccount,
            @NonNull AppCompatTextView deleteDescription) {
        this.rootView = rootView;
        this.deleteAccount = deleteAccount;
        this.deleteDescription = deleteDescription;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params, because the addView call below does
        // the attaching. attachToParent true therefore needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_delete_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDeleteAccountBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in order, delete_account then delete_description. If both are absent only
        // delete_account is reported, because the first null breaks out before id changes.
        missingId: {
            id = R.id.delete_account;
            AppCompatTextView deleteAccount = ViewBindings.findChildViewById(rootView, id);
            if (deleteAccount == null) {
                break missingId;
            }

            id = R.id.delete_description;
            AppCompatTextView deleteDescription = ViewBindings.findChildViewById(rootView, id);
            if (deleteDescription == null) {
                break missingId;
            }

            return new ActivityDeleteAccountBinding((ConstraintLayout) rootView, deleteAccount,
                    deleteDescription);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message. It
        // throws Resources.NotFoundException if these resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
