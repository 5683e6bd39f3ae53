/*
 * Holds typed references to the views of the crop-image layout: a top bar container with cancel
 * and save text views, two image views and a TouchImageView. inflate creates the tree from
 * R.layout.activity_crop_image and passes its root to bind. bind looks up all six children in a
 * fixed order and only then builds the holder, so a caller either gets every field non-null or an
 * exception. The fields are final and set once in the private constructor.
 */
package com.zalledor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirivex.groupchat.ui.custom.TouchImageView;
import com.zalledor.app.R;

public final class ActivityCropImageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivCropArea;

    @NonNull
    public final ImageView ivNormalImageView;

    @NonNull
    public final TouchImageView ivSourceImage;

    @NonNull
    public final ConstraintLayout topBarContainer;

    @NonNull
    public final TextView tvCancelCrop;

    @NonNull
    public final TextView tvSaveCrop;

    private ActivityCropImageBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivCropArea, @NonNull ImageView ivNormalImageView,
            @NonNull TouchImageView ivSourceImage, @NonNull ConstraintLayout topBarContainer,
            @NonNull TextView tvCancelCrop, @NonNull TextView tvSaveCrop) {
        this.rootView = rootView;
        this.ivCropArea = ivCropArea;
        this.ivNormalImageView = ivNormalImageView;
        this.ivSourceImage = ivSourceImage;
        this.topBarContainer = topBarContainer;
        this.tvCancelCrop = tvCancelCrop;
        this.tvSaveCrop = tvSaveCrop;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCropImageBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload is for a standalone tree: with no parent, the root's layout params come
        // from the XML alone and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCropImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching, while the parent still shapes the root's layout
        // params. The explicit addView below does the attaching, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_crop_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCropImageBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores the id before looking it up, so a break leaves id naming the first
        // absent view. With iv_crop_area present but iv_normal_image_view missing, the message
        // names iv_normal_image_view.
        missingId: {
            id = R.id.iv_crop_area;
            ImageView ivCropArea = ViewBindings.findChildViewById(rootView, id);
            if (ivCropArea == null) {
                break missingId;
            }

            id = R.id.iv_normal_image_view;
            ImageView ivNormalImageView = ViewBindings.findChildViewById(rootView, id);
            if (ivNormalImageView == null) {
                break missingId;
            }

            id = R.id.iv_source_image;
            // The result is cast to the declared variable type, so a view with this id that is not
            // a TouchImageView fails with ClassCastException rather than coming back null.
            TouchImageView ivSourceImage = ViewBindings.findChildViewById(rootView, id);
            if (ivSourceImage == null) {
                break missingId;
            }

            id = R.id.top_bar_container;
            ConstraintLayout topBarContainer = ViewBindings.findChildViewById(rootView, id);
            if (topBarContainer == null) {
                break missingId;
            }

            id = R.id.tv_cancel_crop;
            TextView tvCancelCrop = ViewBindings.findChildViewById(rootView, id);
            if (tvCancelCrop == null) {
                break missingId;
            }

            id = R.id.tv_save_crop;
            TextView tvSaveCrop = ViewBindings.findChildViewById(rootView, id);
            if (tvSaveCrop == null) {
                break missingId;
            }

            return new ActivityCropImageBinding((ConstraintLayout) rootView, ivCropArea,
                    ivNormalImageView, ivSourceImage, topBarContainer, tvCancelCrop, tvSaveCrop);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
