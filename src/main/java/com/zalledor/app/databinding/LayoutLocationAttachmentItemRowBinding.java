/*
 * Binds the views of the location attachment row layout to typed fields, so callers need not
 * repeat id lookups. Either inflate overload builds the layout resource and passes its root to
 * bind. bind looks up five required children by id in a fixed order and builds the holder through
 * the private constructor. The root must be a ConstraintLayout, and bind throws rather than return
 * a partial binding when any child is missing.
 */
package com.zalledor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalledor.app.R;

/**
 * Instances come only from bind, which refuses to construct one with a null child, so every public
 * field holds a real view for the life of the holder.
 */
public final class LayoutLocationAttachmentItemRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView lblAddress;

  @NonNull
  public final TextView lblLocation;

  @NonNull
  public final FrameLayout mapFragment;

  @NonNull
  public final EditText tvAddress;

  @NonNull
  public final EditText tvLocation;

  private LayoutLocationAttachmentItemRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView lblAddress, @NonNull TextView lblLocation,
      @NonNull FrameLayout mapFragment, @NonNull EditText tvAddress,
      @NonNull EditText tvLocation) {
    this.rootView = rootView;
    this.lblAddress = lblAddress;
    this.lblLocation = lblLocation;
    this.mapFragment = mapFragment;
    this.tvAddress = tvAddress;
    this.tvLocation = tvLocation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLocationAttachmentItemRowBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the row gets no layout params from a container, and the caller must add
    // getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLocationAttachmentItemRowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so a parent only supplies layout params here.
    // Attaching, when asked for, is done afterwards by addView, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_location_attachment_item_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLocationAttachmentItemRowBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id to report it.
    int id;
    // Lookups run in field order, so only the first absent id is reported. For example, if both
    // tv_address and tv_location are missing, the message names tv_address alone.
    missingId: {
      id = R.id.lbl_address;
      TextView lblAddress = ViewBindings.findChildViewById(rootView, id);
      if (lblAddress == null) {
        break missingId;
      }

      id = R.id.lbl_location;
      TextView lblLocation = ViewBindings.findChildViewById(rootView, id);
      if (lblLocation == null) {
        break missingId;
      }

      id = R.id.map_fragment;
      FrameLayout mapFragment = ViewBindings.findChildViewById(rootView, id);
      if (mapFragment == null) {
        break missingId;
      }

      id = R.id.tv_address;
      EditText tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_location;
      EditText tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a ConstraintLayout, even
      // when all five children were found.
      return new LayoutLocationAttachmentItemRowBinding((ConstraintLayout) rootView, lblAddress,
          lblLocation, mapFragment, tvAddress, tvLocation);
    }
    // This is reached only through a break, so id still holds the last id tried. getResourceName
    // turns it into a package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
