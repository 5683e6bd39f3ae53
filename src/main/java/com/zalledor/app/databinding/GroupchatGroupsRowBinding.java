/*
 * Binds the views of the groupchat_groups_row layout to typed fields: two images, a label and the
 * row's RelativeLayout root. inflate creates the tree and bind resolves each child by ID, in the
 * order arrow, label, news image. The root field needs no lookup. One missing child makes bind
 * throw instead of returning a partial binding.
 */
package com.zalledor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalledor.app.R;

public final class GroupchatGroupsRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView groupsRowArrow;

  @NonNull
  public final TextView groupsRowLabel;

  /**
   * Refers to the same view as rootView, reached through the cast in bind rather than through an
   * ID lookup.
   */
  @NonNull
  public final RelativeLayout groupsRowMainlayout;

  @NonNull
  public final ImageView groupsRowNewsImage;

  private GroupchatGroupsRowBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView groupsRowArrow, @NonNull TextView groupsRowLabel,
      @NonNull RelativeLayout groupsRowMainlayout, @NonNull ImageView groupsRowNewsImage) {
    this.rootView = rootView;
    this.groupsRowArrow = groupsRowArrow;
    this.groupsRowLabel = groupsRowLabel;
    this.groupsRowMainlayout = groupsRowMainlayout;
    this.groupsRowNewsImage = groupsRowNewsImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupchatGroupsRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupchatGroupsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the row root is what gets bound. It is added to the parent
    // only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.groupchat_groups_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupchatGroupsRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.groups_row_arrow;
      ImageView groupsRowArrow = ViewBindings.findChildViewById(rootView, id);
      if (groupsRowArrow == null) {
        break missingId;
      }

      id = R.id.groups_row_label;
      TextView groupsRowLabel = ViewBindings.findChildViewById(rootView, id);
      if (groupsRowLabel == null) {
        break missingId;
      }

      // The root view is this layout's main container, so it is cast here. The cast runs before
      // the news image lookup, so a wrong root type throws ClassCastException even if that image
      // is missing.
      RelativeLayout groupsRowMainlayout = (RelativeLayout) rootView;

      id = R.id.groups_row_news_image;
      ImageView groupsRowNewsImage = ViewBindings.findChildViewById(rootView, id);
      if (groupsRowNewsImage == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field. Both casts yield the same object.
      return new GroupchatGroupsRowBinding((RelativeLayout) rootView, groupsRowArrow, groupsRowLabel,
          groupsRowMainlayout, groupsRowNewsImage);
    }
    // Example message: "Missing required view with ID: com.zalledor.app:id/groups_row_arrow".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
