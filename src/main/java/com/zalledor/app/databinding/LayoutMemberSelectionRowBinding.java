/*
 * Maps the member selection row layout, rooted in a LinearLayout, onto five typed view fields.
 * inflate creates the layout from its resource and hands the root to bind. bind finds each
 * required child by id and either returns a complete holder or throws a NullPointerException
 * naming the first child it could not find.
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

/**
 * Every public field is non-null once constructed, because bind checks each lookup before calling
 * the private constructor.
 */
public final class LayoutMemberSelectionRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivCheckmark;

  @NonNull
  public final LinearLayout layoutMembers;

  @NonNull
  public final TextView tvMemberName;

  /**
   * Held as a plain View, so callers can change its visibility or background but need a cast for
   * anything more specific.
   */
  @NonNull
  public final View viewDivider;

  private LayoutMemberSelectionRowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivCheckmark,
      @NonNull LinearLayout layoutMembers, @NonNull TextView tvMemberName,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivCheckmark = ivCheckmark;
    this.layoutMembers = layoutMembers;
    this.tvMemberName = tvMemberName;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMemberSelectionRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMemberSelectionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is always false. A true attachToParent is handled by
    // addView instead, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.layout_member_selection_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMemberSelectionRowBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id to report it.
    int id;
    // Checks run in a fixed order, and the label is left on the first failure. If iv_avatar and
    // view_divider are both missing, the message names only iv_avatar.
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_checkmark;
      ImageView ivCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckmark == null) {
        break missingId;
      }

      id = R.id.layout_members;
      LinearLayout layoutMembers = ViewBindings.findChildViewById(rootView, id);
      if (layoutMembers == null) {
        break missingId;
      }

      id = R.id.tv_member_name;
      TextView tvMemberName = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberName == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new LayoutMemberSelectionRowBinding((LinearLayout) rootView, ivAvatar, ivCheckmark,
          layoutMembers, tvMemberName, viewDivider);
    }
    // id holds the id of the lookup that failed, resolved here to its package:type/entry resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
