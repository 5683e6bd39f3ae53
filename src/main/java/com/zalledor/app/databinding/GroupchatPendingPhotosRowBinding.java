/*
 * Binds the groupchat_pending_photos_row layout, with a LinearLayout root, to typed fields for a
 * check box, images, text and a divider. inflate passes the new root to bind, which looks up each
 * child in order and either builds the instance or throws, naming the first missing id. Unlike the
 * other two bindings in this document, no field besides rootView refers to the root.
 */
package com.zalledor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalledor.app.R;

public final class GroupchatPendingPhotosRowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The view under chk_image must be a CheckBox or a subclass, or bind throws a
     * ClassCastException on assignment.
     */
    @NonNull
    public final CheckBox chkImage;

    @NonNull
    public final ImageView ivApprove;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final ImageView ivReject;

    @NonNull
    public final TextView tvPreview;

    @NonNull
    public final TextView tvSubmittedBy;

    @NonNull
    public final TextView tvSubmittedByHeader;

    /**
     * It is typed as plain View, so any widget under view_divider passes.
     */
    @NonNull
    public final View viewDivider;

    /**
     * Reached only from bind, after all lookups succeed, so every field is non-null.
     */
    private GroupchatPendingPhotosRowBinding(@NonNull LinearLayout rootView, @NonNull CheckBox chkImage,
            @NonNull ImageView ivApprove, @NonNull ImageView ivImage, @NonNull ImageView ivReject,
            @NonNull TextView tvPreview, @NonNull TextView tvSubmittedBy,
            @NonNull TextView tvSubmittedByHeader, @NonNull View viewDivider) {
        this.rootView = rootView;
        this.chkImage = chkImage;
        this.ivApprove = ivApprove;
        this.ivImage = ivImage;
        this.ivReject = ivReject;
        this.tvPreview = tvPreview;
        this.tvSubmittedBy = tvSubmittedBy;
        this.tvSubmittedByHeader = tvSubmittedByHeader;
        this.viewDivider = viewDivider;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GroupchatPendingPhotosRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null for addView. Passing the parent even when
     * false lets the inflater build the root's layout params from it.
     */
    @NonNull
    public static GroupchatPendingPhotosRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.groupchat_pending_photos_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root is cast to LinearLayout only at the return, after every lookup. A root of another
     * class therefore fails there with a ClassCastException, even when all children were found.
     */
    @NonNull
    public static GroupchatPendingPhotosRowBinding bind(@NonNull View rootView) {
        // On a missing view, leaves the block with id set to the view that was not found.
        int id;
        // The lookup order decides which id is reported when several are missing.
        missingId: {
            id = R.id.chk_image;
            CheckBox chkImage = ViewBindings.findChildViewById(rootView, id);
            if (chkImage == null) {
                break missingId;
            }

            id = R.id.iv_approve;
            ImageView ivApprove = ViewBindings.findChildViewById(rootView, id);
            if (ivApprove == null) {
                break missingId;
            }

            id = R.id.iv_image;
            ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.iv_reject;
            ImageView ivReject = ViewBindings.findChildViewById(rootView, id);
            if (ivReject == null) {
                break missingId;
            }

            id = R.id.tv_preview;
            TextView tvPreview = ViewBindings.findChildViewById(rootView, id);
            if (tvPreview == null) {
                break missingId;
            }

            id = R.id.tv_submitted_by;
            TextView tvSubmittedBy = ViewBindings.findChildViewById(rootView, id);
            if (tvSubmittedBy == null) {
                break missingId;
            }

            id = R.id.tv_submitted_by_header;
            TextView tvSubmittedByHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvSubmittedByHeader == null) {
                break missingId;
            }

            id = R.id.view_divider;
            View viewDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider == null) {
                break missingId;
            }

            return new GroupchatPendingPhotosRowBinding((LinearLayout) rootView, chkImage, ivApprove,
                    ivImage, ivReject, tvPreview, tvSubmittedBy, tvSubmittedByHeader, viewDivider);
        }
        // id holds the failed lookup. For example, a missing view_divider gives a name ending in
        // id/view_divider, which is placed after Missing required view with ID: in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
