/*
 * Binds the common_group_row layout, a LinearLayout row with an avatar, title and subtitle texts,
 * a message count, a close text, a separator, and a button group holding accept and decline texts.
 * bind casts the root once for the groupItem field and then resolves ten children by id in a fixed
 * order, giving up at the first one that is absent. inflate only builds the view tree from the
 * resource and passes it to bind, so both entry points share the same checks and the same failure
 * message.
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
 * Fields are final and are filled only by bind through the private constructor, so a binding never
 * changes after it is created. Binding the same row view again yields a new object that points at
 * the same views.
 */
public final class CommonGroupRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as the root; it is exposed as a field as well as through getRoot.
   */
  @NonNull
  public final LinearLayout groupItem;

  @NonNull
  public final View groupchatListSeprator;

  @NonNull
  public final TextView groupchatRowClose;

  @NonNull
  public final TextView groupchatRowSubTitle;

  @NonNull
  public final TextView groupchatRowTitle;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final LinearLayout layoutBtns;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final TextView tvAccept;

  @NonNull
  public final TextView tvDecline;

  @NonNull
  public final TextView tvMessageCount;

  private CommonGroupRowBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout groupItem,
      @NonNull View groupchatListSeprator, @NonNull TextView groupchatRowClose,
      @NonNull TextView groupchatRowSubTitle, @NonNull TextView groupchatRowTitle,
      @NonNull ImageView ivAvatar, @NonNull LinearLayout layoutBtns,
      @NonNull LinearLayout linearLayout1, @NonNull TextView tvAccept, @NonNull TextView tvDecline,
      @NonNull TextView tvMessageCount) {
    this.rootView = rootView;
    this.groupItem = groupItem;
    this.groupchatListSeprator = groupchatListSeprator;
    this.groupchatRowClose = groupchatRowClose;
    this.groupchatRowSubTitle = groupchatRowSubTitle;
    this.groupchatRowTitle = groupchatRowTitle;
    this.ivAvatar = ivAvatar;
    this.layoutBtns = layoutBtns;
    this.linearLayout1 = linearLayout1;
    this.tvAccept = tvAccept;
    this.tvDecline = tvDecline;
    this.tvMessageCount = tvMessageCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonGroupRowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the row root is returned detached with no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonGroupRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false because with attach true the inflater would return the parent instead of
    // the row root. attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.common_group_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonGroupRowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root itself serves as the group item, so it needs no lookup and has no missing-id
      // path. A root that is not a LinearLayout throws ClassCastException before any child is
      // searched.
      LinearLayout groupItem = (LinearLayout) rootView;

      // findChildViewById searches below the root, not the root itself, so each of these ids must
      // belong to a descendant.
      id = R.id.groupchat_list_seprator;
      View groupchatListSeprator = ViewBindings.findChildViewById(rootView, id);
      if (groupchatListSeprator == null) {
        break missingId;
      }

      id = R.id.groupchat_row_close;
      TextView groupchatRowClose = ViewBindings.findChildViewById(rootView, id);
      if (groupchatRowClose == null) {
        break missingId;
      }

      id = R.id.groupchat_row_sub_title;
      TextView groupchatRowSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (groupchatRowSubTitle == null) {
        break missingId;
      }

      id = R.id.groupchat_row_title;
      TextView groupchatRowTitle = ViewBindings.findChildViewById(rootView, id);
      if (groupchatRowTitle == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      // layout_btns and linearLayout1 are containers. Views nested inside them, such as tv_accept
      // and tv_decline, are still found, because each child's whole subtree is searched.
      id = R.id.layout_btns;
      LinearLayout layoutBtns = ViewBindings.findChildViewById(rootView, id);
      if (layoutBtns == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.tv_accept;
      TextView tvAccept = ViewBindings.findChildViewById(rootView, id);
      if (tvAccept == null) {
        break missingId;
      }

      id = R.id.tv_decline;
      TextView tvDecline = ViewBindings.findChildViewById(rootView, id);
      if (tvDecline == null) {
        break missingId;
      }

      id = R.id.tv_message_count;
      TextView tvMessageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageCount == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as groupItem.
      return new CommonGroupRowBinding((LinearLayout) rootView, groupItem, groupchatListSeprator,
          groupchatRowClose, groupchatRowSubTitle, groupchatRowTitle, ivAvatar, layoutBtns,
          linearLayout1, tvAccept, tvDecline, tvMessageCount);
    }
    // For example, if tv_decline is missing, the eight lookups before it succeeded and id is
    // R.id.tv_decline, so the message names tv_decline and no later id is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
