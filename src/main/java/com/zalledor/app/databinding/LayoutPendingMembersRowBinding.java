/*
 * Gives typed access to the four child views of layout_pending_members_row under a RelativeLayout
 * root: three ImageViews and a TextView. bind checks the ids in field order and builds the binding
 * only when all are found; otherwise it throws a NullPointerException naming the first missing id.
 * The inflate overloads just create the tree and call bind, so every instance passes through the
 * same checks.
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

public final class LayoutPendingMembersRowBinding implements ViewBinding {
  /**
   * The same object passed to bind, cast to RelativeLayout, and returned unchanged by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMemberApprove;

  @NonNull
  public final ImageView ivMemberDecline;

  @NonNull
  public final ImageView ivMemberProfile;

  @NonNull
  public final TextView tvMemberName;

  /**
   * Called only from bind after all four lookups succeed; it stores references without checking.
   */
  private LayoutPendingMembersRowBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivMemberApprove, @NonNull ImageView ivMemberDecline,
      @NonNull ImageView ivMemberProfile, @NonNull TextView tvMemberName) {
    this.rootView = rootView;
    this.ivMemberApprove = ivMemberApprove;
    this.ivMemberDecline = ivMemberDecline;
    this.ivMemberProfile = ivMemberProfile;
    this.tvMemberName = tvMemberName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPendingMembersRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent for the addView call; inflation itself never
   * attaches, so the root is added at most once.
   */
  @NonNull
  public static LayoutPendingMembersRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_pending_members_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout, and each id must resolve to a view of its field's type, or
   * a ClassCastException is thrown.
   */
  @NonNull
  public static LayoutPendingMembersRowBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Example: if iv_member_profile is missing, the first two lookups succeed, the scan breaks
    // there, tv_member_name is never checked, and the message names iv_member_profile.
    missingId: {
      id = R.id.iv_member_approve;
      ImageView ivMemberApprove = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberApprove == null) {
        break missingId;
      }

      id = R.id.iv_member_decline;
      ImageView ivMemberDecline = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberDecline == null) {
        break missingId;
      }

      id = R.id.iv_member_profile;
      ImageView ivMemberProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberProfile == null) {
        break missingId;
      }

      id = R.id.tv_member_name;
      TextView tvMemberName = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberName == null) {
        break missingId;
      }

      return new LayoutPendingMembersRowBinding((RelativeLayout) rootView, ivMemberApprove,
          ivMemberDecline, ivMemberProfile, tvMemberName);
    }
    // Reached only after a break; the resource name comes from the id the failed lookup used.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
