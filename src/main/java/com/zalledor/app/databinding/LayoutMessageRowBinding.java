/*
 * Gives typed access to the views of a message row, rooted in a ConstraintLayout, including one
 * included user info sub-layout exposed as its own binding. The inflate overloads build the layout
 * and call bind. bind looks up seven children by id in order, takes the root as layoutMessageRow,
 * and binds the user_info include through LayoutUserInfoBinding.bind. The first missing id aborts
 * construction with a NullPointerException naming it.
 */
package com.zalledor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalledor.app.R;

public final class LayoutMessageRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout commentsLayout;

  @NonNull
  public final ImageView ivSmiley;

  /**
   * This is the root view itself, identical to getRoot(), filled by a cast rather than by an id
   * lookup.
   */
  @NonNull
  public final ConstraintLayout layoutMessageRow;

  @NonNull
  public final LinearLayout layoutMessageRowView;

  @NonNull
  public final LinearLayout messageEmojiLayout;

  /**
   * Typed as a plain View, so only generic View members are reachable without a cast.
   */
  @NonNull
  public final View messageRowDivider;

  @NonNull
  public final RelativeLayout smileyLayout;

  @NonNull
  public final TextView tvComments;

  /**
   * A nested binding for the included user info layout. Its views are reached through its own
   * fields, not through this class.
   */
  @NonNull
  public final LayoutUserInfoBinding userInfo;

  /**
   * The constructor is private, so instances exist only after bind has checked every lookup and
   * bound the include.
   */
  private LayoutMessageRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout commentsLayout, @NonNull ImageView ivSmiley,
      @NonNull ConstraintLayout layoutMessageRow, @NonNull LinearLayout layoutMessageRowView,
      @NonNull LinearLayout messageEmojiLayout, @NonNull View messageRowDivider,
      @NonNull RelativeLayout smileyLayout, @NonNull TextView tvComments,
      @NonNull LayoutUserInfoBinding userInfo) {
    this.rootView = rootView;
    this.commentsLayout = commentsLayout;
    this.ivSmiley = ivSmiley;
    this.layoutMessageRow = layoutMessageRow;
    this.layoutMessageRowView = layoutMessageRowView;
    this.messageEmojiLayout = messageEmojiLayout;
    this.messageRowDivider = messageRowDivider;
    this.smileyLayout = smileyLayout;
    this.tvComments = tvComments;
    this.userInfo = userInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMessageRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMessageRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the parent's layout params without attaching. Attaching happens through addView
    // only when requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.layout_message_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMessageRowBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id to report it.
    int id;
    // The order of the lookups decides which id is reported when several are missing. For example,
    // with both smiley_layout and user_info absent, the message names smiley_layout.
    missingId: {
      id = R.id.comments_layout;
      LinearLayout commentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentsLayout == null) {
        break missingId;
      }

      id = R.id.iv_smiley;
      ImageView ivSmiley = ViewBindings.findChildViewById(rootView, id);
      if (ivSmiley == null) {
        break missingId;
      }

      // The root is used without a lookup, so this line fails only with ClassCastException when
      // the root is not a ConstraintLayout.
      ConstraintLayout layoutMessageRow = (ConstraintLayout) rootView;

      id = R.id.layout_message_row_view;
      LinearLayout layoutMessageRowView = ViewBindings.findChildViewById(rootView, id);
      if (layoutMessageRowView == null) {
        break missingId;
      }

      id = R.id.message_emoji_layout;
      LinearLayout messageEmojiLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageEmojiLayout == null) {
        break missingId;
      }

      id = R.id.message_row_divider;
      View messageRowDivider = ViewBindings.findChildViewById(rootView, id);
      if (messageRowDivider == null) {
        break missingId;
      }

      id = R.id.smiley_layout;
      RelativeLayout smileyLayout = ViewBindings.findChildViewById(rootView, id);
      if (smileyLayout == null) {
        break missingId;
      }

      id = R.id.tv_comments;
      TextView tvComments = ViewBindings.findChildViewById(rootView, id);
      if (tvComments == null) {
        break missingId;
      }

      id = R.id.user_info;
      // Kept as a plain View because its concrete type matters only to LayoutUserInfoBinding.bind.
      View user_info = ViewBindings.findChildViewById(rootView, id);
      if (user_info == null) {
        break missingId;
      }
      // Runs last, after all seven direct lookups succeeded. Anything it throws for a missing view
      // inside the include propagates out of this bind unchanged.
      LayoutUserInfoBinding binding_user_info = LayoutUserInfoBinding.bind(user_info);

      // rootView is cast again here and equals layoutMessageRow, so both fields point at one
      // object.
      return new LayoutMessageRowBinding((ConstraintLayout) rootView, commentsLayout, ivSmiley,
          layoutMessageRow, layoutMessageRowView, messageEmojiLayout, messageRowDivider,
          smileyLayout, tvComments, binding_user_info);
    }
    // id is the id of the lookup that failed, converted to its package:type/entry name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
