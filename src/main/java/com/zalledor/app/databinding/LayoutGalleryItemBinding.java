/*
 * Holds typed references into layout_gallery_item: a LinearLayout root, which also serves as
 * layoutImageItem, and two ImageViews, imgQueue and imgQueueMultiSelected. The inflate overloads
 * inflate the layout and pass its root to bind, which resolves the two image views in order and
 * then builds the holder. If either is absent, bind throws NullPointerException with that id's
 * resource name.
 */
package com.zalledor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalledor.app.R;

public final class LayoutGalleryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgQueue;

  @NonNull
  public final ImageView imgQueueMultiSelected;

  /**
   * Same object as rootView and getRoot, so changes through either reference affect one view.
   */
  @NonNull
  public final LinearLayout layoutImageItem;

  private LayoutGalleryItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgQueue,
      @NonNull ImageView imgQueueMultiSelected, @NonNull LinearLayout layoutImageItem) {
    this.rootView = rootView;
    this.imgQueue = imgQueue;
    this.imgQueueMultiSelected = imgQueueMultiSelected;
    this.layoutImageItem = layoutImageItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGalleryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGalleryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching uses parent only for layout parameters; attachToParent true with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_gallery_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGalleryItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.imgQueue;
      ImageView imgQueue = ViewBindings.findChildViewById(rootView, id);
      if (imgQueue == null) {
        break missingId;
      }

      id = R.id.imgQueueMultiSelected;
      ImageView imgQueueMultiSelected = ViewBindings.findChildViewById(rootView, id);
      if (imgQueueMultiSelected == null) {
        break missingId;
      }

      // Taken from the root itself rather than looked up, so it has no missing-id check; a root
      // that is not a LinearLayout throws ClassCastException here.
      LinearLayout layoutImageItem = (LinearLayout) rootView;

      return new LayoutGalleryItemBinding((LinearLayout) rootView, imgQueue, imgQueueMultiSelected,
          layoutImageItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
