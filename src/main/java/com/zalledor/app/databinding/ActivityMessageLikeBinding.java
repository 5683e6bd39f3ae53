/*
 * Binds the activity_message_like layout, rooted at a RelativeLayout, to typed references for two
 * RelativeLayouts, two ImageViews, a TextView and a RecyclerView. The inflate overloads build the
 * tree from that layout and hand the root to bind. bind demands six children by id and throws a
 * NullPointerException naming the first one absent. No field repeats the root, and the root's type
 * is checked only by the final cast in bind.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalledor.app.R;

public final class ActivityMessageLikeBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the view passed to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout drawerContainer;

  @NonNull
  public final ImageView ivLikesEmojiIcon;

  @NonNull
  public final RelativeLayout likesListHeader;

  @NonNull
  public final RecyclerView likesRecyclerView;

  @NonNull
  public final ImageView listHeaderRightIcon;

  @NonNull
  public final TextView listHeaderTitleLeft;

  /**
   * Private, so every instance comes from bind with all six child references already checked
   * non-null.
   */
  private ActivityMessageLikeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout drawerContainer, @NonNull ImageView ivLikesEmojiIcon,
      @NonNull RelativeLayout likesListHeader, @NonNull RecyclerView likesRecyclerView,
      @NonNull ImageView listHeaderRightIcon, @NonNull TextView listHeaderTitleLeft) {
    this.rootView = rootView;
    this.drawerContainer = drawerContainer;
    this.ivLikesEmojiIcon = ivLikesEmojiIcon;
    this.likesListHeader = likesListHeader;
    this.likesRecyclerView = likesRecyclerView;
    this.listHeaderRightIcon = listHeaderRightIcon;
    this.listHeaderTitleLeft = listHeaderTitleLeft;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageLikeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the layout_ attributes on the layout's root element unapplied, because
    // no parent is there to build LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for LayoutParams, and attaching is done below. attachToParent true
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_message_like, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageLikeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so it still names the missing view after the break. Checks run
    // top to bottom: if likes_recycler_view and list_header_title_left are both absent, only
    // likes_recycler_view is reported.
    missingId: {
      id = R.id.drawer_container;
      RelativeLayout drawerContainer = ViewBindings.findChildViewById(rootView, id);
      if (drawerContainer == null) {
        break missingId;
      }

      id = R.id.iv_likes_emoji_icon;
      ImageView ivLikesEmojiIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLikesEmojiIcon == null) {
        break missingId;
      }

      id = R.id.likes_list_header;
      RelativeLayout likesListHeader = ViewBindings.findChildViewById(rootView, id);
      if (likesListHeader == null) {
        break missingId;
      }

      id = R.id.likes_recycler_view;
      RecyclerView likesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (likesRecyclerView == null) {
        break missingId;
      }

      id = R.id.list_header_right_icon;
      ImageView listHeaderRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (listHeaderRightIcon == null) {
        break missingId;
      }

      id = R.id.list_header_title_left;
      TextView listHeaderTitleLeft = ViewBindings.findChildViewById(rootView, id);
      if (listHeaderTitleLeft == null) {
        break missingId;
      }

      // The cast runs only after all six lookups succeed. A root that is not a RelativeLayout
      // shows up as ClassCastException only when no child is missing.
      return new ActivityMessageLikeBinding((RelativeLayout) rootView, drawerContainer,
          ivLikesEmojiIcon, likesListHeader, likesRecyclerView, listHeaderRightIcon,
          listHeaderTitleLeft);
    }
    // getResourceName gives the package:type/entry form, so a missing drawer_container yields a
    // message ending in ":id/drawer_container".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
