/*
 * Binds the post-message screen layout to a holder with typed fields for the message input, the
 * image, the content container and two text labels. Both inflate methods end in bind. bind
 * resolves each required child by id in a fixed order, then either returns a fully populated
 * holder or throws naming the first missing id. The root view is exposed twice, through getRoot
 * and through commonListviewMainlayout, and both hold the same object.
 */
package com.zalledor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalledor.app.R;

public final class ActivityPostMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, set in bind by casting the root rather than by an id lookup.
   */
  @NonNull
  public final RelativeLayout commonListviewMainlayout;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvTo;

  private ActivityPostMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout commonListviewMainlayout, @NonNull EditText etMessage,
      @NonNull ImageView ivImage, @NonNull LinearLayout layoutContent, @NonNull TextView tvGroupName,
      @NonNull TextView tvTo) {
    this.rootView = rootView;
    this.commonListviewMainlayout = commonListviewMainlayout;
    this.etMessage = etMessage;
    this.ivImage = ivImage;
    this.layoutContent = layoutContent;
    this.tvGroupName = tvGroupName;
    this.tvTo = tvTo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPostMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent for layout parameters but without attaching. The addView call below
    // does the attaching, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_post_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPostMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      // The root is taken as this field directly, so no id for it is ever checked or reported.
      // Only its type matters, and a root that is not a RelativeLayout throws ClassCastException.
      RelativeLayout commonListviewMainlayout = (RelativeLayout) rootView;

      // Setting id before each lookup is what lets the code after the block name the failing view.
      // For example, if only iv_image is absent, etMessage succeeds, id becomes R.id.iv_image, the
      // null check breaks out, and that name goes into the message.
      id = R.id.et_message;
      EditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tv_to;
      TextView tvTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTo == null) {
        break missingId;
      }

      return new ActivityPostMessageBinding((RelativeLayout) rootView, commonListviewMainlayout,
          etMessage, ivImage, layoutContent, tvGroupName, tvTo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
