/*
 * Binds the create-or-join popup layout: a LinearLayout root containing an inner popup layout, a
 * separator view, and three texts for create, cancel and join. inflate builds the view tree and
 * passes it to bind. bind reuses the root for createJoinPopup and then checks five children in
 * order. It returns an instance only when all five are present, and otherwise throws a
 * NullPointerException that names the first one missing.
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

public final class GroupchatDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, because bind assigns the cast root to both fields.
   */
  @NonNull
  public final LinearLayout createJoinPopup;

  /**
   * This is typed as a plain View, so any kind of view under groupchat_list_seprator satisfies the
   * lookup.
   */
  @NonNull
  public final View groupchatListSeprator;

  @NonNull
  public final LinearLayout layoutPopup;

  @NonNull
  public final TextView tvCreateGroup;

  @NonNull
  public final TextView tvCreateGroupCancel;

  @NonNull
  public final TextView tvJoinGroup;

  private GroupchatDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout createJoinPopup, @NonNull View groupchatListSeprator,
      @NonNull LinearLayout layoutPopup, @NonNull TextView tvCreateGroup,
      @NonNull TextView tvCreateGroupCancel, @NonNull TextView tvJoinGroup) {
    this.rootView = rootView;
    this.createJoinPopup = createJoinPopup;
    this.groupchatListSeprator = groupchatListSeprator;
    this.layoutPopup = layoutPopup;
    this.tvCreateGroup = tvCreateGroup;
    this.tvCreateGroupCancel = tvCreateGroupCancel;
    this.tvJoinGroup = tvJoinGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupchatDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent leaves the popup detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupchatDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The popup is inflated detached and added afterwards, so bind gets the popup's own root
    // instead of parent.
    View root = inflater.inflate(R.layout.groupchat_dialog, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupchatDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // No ID is set for this step, so a failure can only name one of the five children that
      // follow. The cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout createJoinPopup = (LinearLayout) rootView;

      id = R.id.groupchat_list_seprator;
      View groupchatListSeprator = ViewBindings.findChildViewById(rootView, id);
      if (groupchatListSeprator == null) {
        break missingId;
      }

      id = R.id.layout_popup;
      LinearLayout layoutPopup = ViewBindings.findChildViewById(rootView, id);
      if (layoutPopup == null) {
        break missingId;
      }

      id = R.id.tv_create_group;
      TextView tvCreateGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateGroup == null) {
        break missingId;
      }

      id = R.id.tv_create_group_cancel;
      TextView tvCreateGroupCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateGroupCancel == null) {
        break missingId;
      }

      id = R.id.tv_join_group;
      TextView tvJoinGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinGroup == null) {
        break missingId;
      }

      return new GroupchatDialogBinding((LinearLayout) rootView, createJoinPopup,
          groupchatListSeprator, layoutPopup, tvCreateGroup, tvCreateGroupCancel, tvJoinGroup);
    }
    // The ID kept at the break is turned into its package:type/entry name. For example, if
    // tv_join_group alone is absent, the message ends in ":id/tv_join_group".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
