/*
 * Holds typed references to the views of the blocked-members layout, so callers reach each view
 * through a field. Both inflate overloads build the tree from R.layout.activity_blocked_member and
 * pass its root to bind, which resolves each required child by id and constructs the holder. bind
 * can also be called on a tree inflated elsewhere. The root ConstraintLayout is stored twice,
 * privately as rootView for getRoot and publicly as main, and both are the same object.
 */
package com.zalledor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalledor.app.R;

public final class ActivityBlockedMemberBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public final TextView reinstateMembers;

    @NonNull
    public final RecyclerView rvBlockMembers;

    private ActivityBlockedMemberBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout main, @NonNull TextView reinstateMembers,
            @NonNull RecyclerView rvBlockMembers) {
        this.rootView = rootView;
        this.main = main;
        this.reinstateMembers = reinstateMembers;
        this.rvBlockMembers = rvBlockMembers;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBlockedMemberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBlockedMemberBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the parent only supplies layout params for the
        // root. The attaching happens below, so attachToParent true with a null parent throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.activity_blocked_member, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBlockedMemberBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // main is the root itself, cast rather than looked up, because findChildViewById only
            // searches below rootView. A root that is not a ConstraintLayout throws
            // ClassCastException before any id is checked.
            ConstraintLayout main = (ConstraintLayout) rootView;

            id = R.id.reinstate_members;
            TextView reinstateMembers = ViewBindings.findChildViewById(rootView, id);
            if (reinstateMembers == null) {
                break missingId;
            }

            id = R.id.rv_block_members;
            RecyclerView rvBlockMembers = ViewBindings.findChildViewById(rootView, id);
            if (rvBlockMembers == null) {
                break missingId;
            }

            return new ActivityBlockedMemberBinding((ConstraintLayout) rootView, main,
                    reinstateMembers, rvBlockMembers);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
