/*
 * Holds typed references to the views of the groupchat_member_options_layout resource, whose root
 * must be a ConstraintLayout. Both inflate overloads inflate that layout and pass its root to
 * bind. bind looks up nine child views by ID and gives them, with the root, to the private
 * constructor, so every instance comes out fully populated. Fields are final and set once, and the
 * class keeps no other state. If a required view is absent, bind throws instead of returning a
 * partial binding.
 */
package com.zalledor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalledor.app.R;

public final class GroupchatMemberOptionsLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and reachable only through getRoot, which returns it
   * typed as ConstraintLayout rather than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView badgePendingApproval;

  @NonNull
  public final LinearLayout lvPendingApproval;

  @NonNull
  public final LinearLayout memberOptionPopup;

  @NonNull
  public final TextView tvBlockedMembers;

  @NonNull
  public final TextView tvPendingApproval;

  @NonNull
  public final TextView tvSortOrder;

  @NonNull
  public final View view;

  @NonNull
  public final View viewDivider1;

  @NonNull
  public final View viewDivider2;

  /**
   * Private, so instances come only from bind, which has already found every argument; the
   * constructor itself only stores the references and checks nothing.
   */
  private GroupchatMemberOptionsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView badgePendingApproval, @NonNull LinearLayout lvPendingApproval,
      @NonNull LinearLayout memberOptionPopup, @NonNull TextView tvBlockedMembers,
      @NonNull TextView tvPendingApproval, @NonNull TextView tvSortOrder, @NonNull View view,
      @NonNull View viewDivider1, @NonNull View viewDivider2) {
    this.rootView = rootView;
    this.badgePendingApproval = badgePendingApproval;
    this.lvPendingApproval = lvPendingApproval;
    this.memberOptionPopup = memberOptionPopup;
    this.tvBlockedMembers = tvBlockedMembers;
    this.tvPendingApproval = tvPendingApproval;
    this.tvSortOrder = tvSortOrder;
    this.view = view;
    this.viewDivider1 = viewDivider1;
    this.viewDivider2 = viewDivider2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and stays detached.
   */
  @NonNull
  public static GroupchatMemberOptionsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupchatMemberOptionsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true, so inflate returns the layout's own root for
    // bind rather than the parent; a non-null parent still supplies layout params, and attaching
    // happens on the next lines. When attachToParent is true, parent must be non-null, or addView
    // is called on null.
    View root = inflater.inflate(R.layout.groupchat_member_options_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupchatMemberOptionsLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the ID just
    // tried; reaching the return inside means all nine views were found.
    missingId: {
      id = R.id.badge_pending_approval;
      TextView badgePendingApproval = ViewBindings.findChildViewById(rootView, id);
      if (badgePendingApproval == null) {
        break missingId;
      }

      id = R.id.lv_pending_approval;
      LinearLayout lvPendingApproval = ViewBindings.findChildViewById(rootView, id);
      if (lvPendingApproval == null) {
        break missingId;
      }

      id = R.id.member_option_popup;
      LinearLayout memberOptionPopup = ViewBindings.findChildViewById(rootView, id);
      if (memberOptionPopup == null) {
        break missingId;
      }

      id = R.id.tv_blocked_members;
      TextView tvBlockedMembers = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockedMembers == null) {
        break missingId;
      }

      id = R.id.tv_pending_approval;
      TextView tvPendingApproval = ViewBindings.findChildViewById(rootView, id);
      if (tvPendingApproval == null) {
        break missingId;
      }

      id = R.id.tv_sort_order;
      TextView tvSortOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvSortOrder == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view_divider_1;
      View viewDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider1 == null) {
        break missingId;
      }

      id = R.id.view_divider_2;
      View viewDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout; it runs only
      // after every lookup has succeeded.
      return new GroupchatMemberOptionsLayoutBinding((ConstraintLayout) rootView,
          badgePendingApproval, lvPendingApproval, memberOptionPopup, tvBlockedMembers,
          tvPendingApproval, tvSortOrder, view, viewDivider1, viewDivider2);
    }
    // Turns the integer ID into its full resource name in package:type/entry form; for example, if
    // tv_sort_order is absent, id holds R.id.tv_sort_order and the message ends with that
    // resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
