/*
 * Holds typed references to the views of the custom gallery layout, whose root is a LinearLayout
 * containing an upload TextView, the imgNoMedia ImageView and a RecyclerView. inflate builds the
 * tree from R.layout.activity_custom_gallery and hands the root to bind. bind resolves the three
 * children by id in order and constructs the holder only when all of them are found.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalledor.app.R;

public final class ActivityCustomGalleryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnUpload;

    @NonNull
    public final ImageView imgNoMedia;

    @NonNull
    public final RecyclerView rvData;

    private ActivityCustomGalleryBinding(@NonNull LinearLayout rootView,
            @NonNull TextView btnUpload, @NonNull ImageView imgNoMedia,
            @NonNull RecyclerView rvData) {
        this.rootView = rootView;
        this.btnUpload = btnUpload;
        this.imgNoMedia = imgNoMedia;
        this.rvData = rvData;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCustomGalleryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCustomGalleryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching keeps addView under this method's control. A true
        // attachToParent with a null parent fails there with NullPointerException.
        View root = inflater.inflate(R.layout.activity_custom_gallery, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCustomGalleryBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks out of this labeled block with id still set to the view that was
        // not found. That skips the constructor and reaches the exception below.
        missingId: {
            id = R.id.btn_upload;
            TextView btnUpload = ViewBindings.findChildViewById(rootView, id);
            if (btnUpload == null) {
                break missingId;
            }

            id = R.id.imgNoMedia;
            ImageView imgNoMedia = ViewBindings.findChildViewById(rootView, id);
            if (imgNoMedia == null) {
                break missingId;
            }

            id = R.id.rv_data;
            RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
            if (rvData == null) {
                break missingId;
            }

            // The root is cast, not looked up, so a root of another type throws ClassCastException
            // only here, after all three children were found.
            return new ActivityCustomGalleryBinding((LinearLayout) rootView, btnUpload, imgNoMedia,
                    rvData);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
