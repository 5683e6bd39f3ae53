/*
 * Binds the groupchat_pending_photos layout, whose root is a LinearLayout, to typed fields.
 * inflate inflates the layout and passes the root to bind. bind looks up each required child in
 * order, exits at the first missing one, and otherwise builds the instance through the private
 * constructor. The root itself also serves as layoutPendingPhotos, so no lookup exists for that
 * field.
 */
package com.zalledor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalledor.app.R;

public final class GroupchatPendingPhotosBinding implements ViewBinding {
    /**
     * This is the same object as layoutPendingPhotos, and getRoot returns it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivApprove;

    @NonNull
    public final ImageView ivReject;

    @NonNull
    public final LinearLayout layoutApprove;

    @NonNull
    public final LinearLayout layoutButtons;

    @NonNull
    public final LinearLayout layoutPendingPhotos;

    @NonNull
    public final LinearLayout layoutPendingPhotosContent;

    @NonNull
    public final LinearLayout layoutPhotosList;

    @NonNull
    public final LinearLayout layoutReject;

    @NonNull
    public final TextView tvApprove;

    @NonNull
    public final TextView tvReject;

    @NonNull
    public final TextView tvSelectAll;

    /**
     * Only bind calls this, after every lookup succeeded, so no field is ever null.
     */
    private GroupchatPendingPhotosBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivApprove,
            @NonNull ImageView ivReject, @NonNull LinearLayout layoutApprove,
            @NonNull LinearLayout layoutButtons, @NonNull LinearLayout layoutPendingPhotos,
            @NonNull LinearLayout layoutPendingPhotosContent, @NonNull LinearLayout layoutPhotosList,
            @NonNull LinearLayout layoutReject, @NonNull TextView tvApprove, @NonNull TextView tvReject,
            @NonNull TextView tvSelectAll) {
        this.rootView = rootView;
        this.ivApprove = ivApprove;
        this.ivReject = ivReject;
        this.layoutApprove = layoutApprove;
        this.layoutButtons = layoutButtons;
        this.layoutPendingPhotos = layoutPendingPhotos;
        this.layoutPendingPhotosContent = layoutPendingPhotosContent;
        this.layoutPhotosList = layoutPhotosList;
        this.layoutReject = layoutReject;
        this.tvApprove = tvApprove;
        this.tvReject = tvReject;
        this.tvSelectAll = tvSelectAll;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * There is no parent, so the root's layout_ attributes are not applied until a container adds
     * it.
     */
    @NonNull
    public static GroupchatPendingPhotosBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent needs a non-null parent, because addView is called on it. The root is
     * added before bind, so a bind failure leaves it in parent.
     */
    @NonNull
    public static GroupchatPendingPhotosBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.groupchat_pending_photos, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a LinearLayout and each view must match its declared class. A mismatch
     * throws a ClassCastException, not the missing-view error.
     */
    @NonNull
    public static GroupchatPendingPhotosBinding bind(@NonNull View rootView) {
        // On a missing view, leaves the block with id set to the view that was not found.
        int id;
        // id is set before each lookup, so the first missing view in this order is the one named.
        missingId: {
            id = R.id.iv_approve;
            ImageView ivApprove = ViewBindings.findChildViewById(rootView, id);
            if (ivApprove == null) {
                break missingId;
            }

            id = R.id.iv_reject;
            ImageView ivReject = ViewBindings.findChildViewById(rootView, id);
            if (ivReject == null) {
                break missingId;
            }

            id = R.id.layout_approve;
            LinearLayout layoutApprove = ViewBindings.findChildViewById(rootView, id);
            if (layoutApprove == null) {
                break missingId;
            }

            id = R.id.layout_buttons;
            LinearLayout layoutButtons = ViewBindings.findChildViewById(rootView, id);
            if (layoutButtons == null) {
                break missingId;
            }

            // There is no lookup and no change to id here: the root fills layoutPendingPhotos.
            // This cast fails for a root that is not a LinearLayout.
            LinearLayout layoutPendingPhotos = (LinearLayout) rootView;

            id = R.id.layout_pending_photos_content;
            LinearLayout layoutPendingPhotosContent = ViewBindings.findChildViewById(rootView, id);
            if (layoutPendingPhotosContent == null) {
                break missingId;
            }

            id = R.id.layout_photos_list;
            LinearLayout layoutPhotosList = ViewBindings.findChildViewById(rootView, id);
            if (layoutPhotosList == null) {
                break missingId;
            }

            id = R.id.layout_reject;
            LinearLayout layoutReject = ViewBindings.findChildViewById(rootView, id);
            if (layoutReject == null) {
                break missingId;
            }

            id = R.id.tv_approve;
            TextView tvApprove = ViewBindings.findChildViewById(rootView, id);
            if (tvApprove == null) {
                break missingId;
            }

            id = R.id.tv_reject;
            TextView tvReject = ViewBindings.findChildViewById(rootView, id);
            if (tvReject == null) {
                break missingId;
            }

            id = R.id.tv_select_all;
            TextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectAll == null) {
                break missingId;
            }

            // Casts the root again, so rootView and layoutPendingPhotos are one object.
            return new GroupchatPendingPhotosBinding((LinearLayout) rootView, ivApprove, ivReject,
                    layoutApprove, layoutButtons, layoutPendingPhotos, layoutPendingPhotosContent,
                    layoutPhotosList, layoutReject, tvApprove, tvReject, tvSelectAll);
        }
        // id holds the failed lookup. For example, a missing tv_select_all gives a resource name
        // ending in id/tv_select_all, which is placed after Missing required view with ID: in the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
