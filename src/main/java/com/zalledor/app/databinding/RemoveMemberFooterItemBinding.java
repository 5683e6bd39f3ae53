/*
 * Binds the footer row of a member-removal list. inflate builds the layout, bind resolves one icon
 * and two text views by id, and the private constructor stores them alongside the root. The first
 * id that cannot be found is reported in an exception, so no field of a built instance is null.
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

public final class RemoveMemberFooterItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icRemove;

  @NonNull
  public final TextView tvEditMembers;

  @NonNull
  public final TextView tvMemberCount;

  /**
   * Private, so an instance exists only after bind has found all three children.
   */
  private RemoveMemberFooterItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView icRemove, @NonNull TextView tvEditMembers,
      @NonNull TextView tvMemberCount) {
    this.rootView = rootView;
    this.icRemove = icRemove;
    this.tvEditMembers = tvEditMembers;
    this.tvMemberCount = tvMemberCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RemoveMemberFooterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemoveMemberFooterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the method returns the footer root; when attachToParent is true it is
    // added through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.remove_member_footer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemoveMemberFooterItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step records the id before searching, so a break leaves id pointing at the missing
    // view. For example, if only the icon was found, id is R.id.tv_edit_members.
    missingId: {
      id = R.id.ic_remove;
      ImageView icRemove = ViewBindings.findChildViewById(rootView, id);
      if (icRemove == null) {
        break missingId;
      }

      id = R.id.tv_edit_members;
      TextView tvEditMembers = ViewBindings.findChildViewById(rootView, id);
      if (tvEditMembers == null) {
        break missingId;
      }

      id = R.id.tv_member_count;
      TextView tvMemberCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberCount == null) {
        break missingId;
      }

      // The root cast waits until every lookup succeeds; a root that is not a RelativeLayout
      // throws ClassCastException here.
      return new RemoveMemberFooterItemBinding((RelativeLayout) rootView, icRemove, tvEditMembers,
          tvMemberCount);
    }
    // The failing id's resource name becomes part of the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
