/*
 * Binds one administrator list item layout: a LinearLayout root holding three ImageViews, two
 * TextViews and a divider View. inflate builds it from
 * R.layout.groupchat_group_settings_adminstrator_item and defers to bind. bind checks the six
 * children and passes them, with the root, to the private constructor.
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

public final class GroupchatGroupSettingsAdminstratorItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCheckmark;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivReject;

  /**
   * Same object as rootView, taken by cast because the child search never returns the root.
   */
  @NonNull
  public final LinearLayout layoutAdminItem;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final View viewDivider;

  /**
   * Private, so bind is the only way to build an instance and its null checks always run first.
   */
  private GroupchatGroupSettingsAdminstratorItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCheckmark, @NonNull ImageView ivImage, @NonNull ImageView ivReject,
      @NonNull LinearLayout layoutAdminItem, @NonNull TextView tvName, @NonNull TextView tvStatus,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.ivCheckmark = ivCheckmark;
    this.ivImage = ivImage;
    this.ivReject = ivReject;
    this.layoutAdminItem = layoutAdminItem;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupchatGroupSettingsAdminstratorItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are dropped; a caller that needs them kept
    // should use the overload that takes a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupchatGroupSettingsAdminstratorItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams, and addView below attaches the root, so an
    // attachToParent of true needs a non-null parent.
    View root = inflater.inflate(R.layout.groupchat_group_settings_adminstrator_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupchatGroupSettingsAdminstratorItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    // Each id is stored before its lookup, so a break leaves id naming the first absent view; a
    // missing iv_reject, for example, means tv_name and the later views are never sought.
    missingId: {
      id = R.id.iv_checkmark;
      ImageView ivCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckmark == null) {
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

      // Cast between lookups without touching id; a root that is not a LinearLayout throws
      // ClassCastException here, before tv_name is sought.
      LinearLayout layoutAdminItem = (LinearLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the root goes in twice, as rootView and as
      // layoutAdminItem.
      return new GroupchatGroupSettingsAdminstratorItemBinding((LinearLayout) rootView, ivCheckmark,
          ivImage, ivReject, layoutAdminItem, tvName, tvStatus, viewDivider);
    }
    // The package:type/entry name of the missing view makes up the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
