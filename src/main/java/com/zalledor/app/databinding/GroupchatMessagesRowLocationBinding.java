/*
 * Wraps a groupchat_messages_row_location view tree rooted at a LinearLayout, holding one
 * LinearLayout, two TextViews and a plain View found beneath it. inflate builds the tree,
 * optionally adds it to a parent, and passes the root to bind. bind checks the four ids in turn
 * and builds the object only when all exist; otherwise it throws naming the first absent one.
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

public final class GroupchatMessagesRowLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutPhoto;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvLocation;

  /**
   * Typed only as View, so any widget class with id view_divider satisfies the lookup.
   */
  @NonNull
  public final View viewDivider;

  private GroupchatMessagesRowLocationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutPhoto, @NonNull TextView tvAddress, @NonNull TextView tvLocation,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.layoutPhoto = layoutPhoto;
    this.tvAddress = tvAddress;
    this.tvLocation = tvLocation;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupchatMessagesRowLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupchatMessagesRowLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachment happens below so bind receives the
    // row root, not the parent.
    View root = inflater.inflate(R.layout.groupchat_messages_row_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupchatMessagesRowLocationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    missingId: {
      id = R.id.layout_photo;
      LinearLayout layoutPhoto = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhoto == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      // view_divider is resolved only within this row's tree, so the same id in other layouts does
      // not clash.
      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      return new GroupchatMessagesRowLocationBinding((LinearLayout) rootView, layoutPhoto, tvAddress,
          tvLocation, viewDivider);
    }
    // Example: with tv_location absent, layout_photo and tv_address pass, id is left at
    // R.id.tv_location, and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
