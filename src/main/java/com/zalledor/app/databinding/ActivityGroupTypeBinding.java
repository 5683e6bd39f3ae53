/*
 * Wraps the activity_group_type view tree, a LinearLayout root holding three text views, in typed
 * final fields. inflate creates the tree from R.layout.activity_group_type and hands it to bind,
 * and bind also accepts a tree inflated elsewhere. bind looks up the three text views in order and
 * builds a binding only when all of them are present.
 */
package com.zalledor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalledor.app.R;

/**
 * Bind class for activity_group_type layout
 */
public final class ActivityGroupTypeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvGroupTypePrivate;
    @NonNull
    public final TextView tvGroupTypeProtected;
    @NonNull
    public final TextView tvGroupTypePublic;

    private ActivityGroupTypeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvGroupTypePrivate
            , @NonNull TextView tvGroupTypeProtected, @NonNull TextView tvGroupTypePublic) {
        this.rootView = rootView;
        this.tvGroupTypePrivate = tvGroupTypePrivate;
        this.tvGroupTypeProtected = tvGroupTypeProtected;
        this.tvGroupTypePublic = tvGroupTypePublic;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGroupTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGroupTypeBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets the parent for layout params but never attaches. addView below does
        // that only on request, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_group_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGroupTypeBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so after a break it still holds the ID that failed.
        // For example, if tv_group_type_protected is absent, the exception names it and
        // tv_group_type_public is never looked up.
        missingId: {
            id = R.id.tv_group_type_private;
            TextView tvGroupTypePrivate = ViewBindings.findChildViewById(rootView, id);
            if (tvGroupTypePrivate == null) {
                break missingId;
            }

            id = R.id.tv_group_type_protected;
            TextView tvGroupTypeProtected = ViewBindings.findChildViewById(rootView, id);
            if (tvGroupTypeProtected == null) {
                break missingId;
            }

            id = R.id.tv_group_type_public;
            TextView tvGroupTypePublic = ViewBindings.findChildViewById(rootView, id);
            if (tvGroupTypePublic == null) {
                break missingId;
            }


            // The root is cast only after all three lookups succeed. A non-LinearLayout root that
            // has all three children therefore gives a ClassCastException instead of the
            // missing-view message.
            return new ActivityGroupTypeBinding((LinearLayout) rootView, tvGroupTypePrivate,
                    tvGroupTypeProtected, tvGroupTypePublic);
        }
        // getResourceName turns the int ID into a readable "package:type/entry" string for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
