/*
 * Binds the groupchat_image_preview layout, rooted in a CoordinatorLayout, to four typed fields:
 * two top-bar ImageViews, a TouchImageView and the top-bar RelativeLayout. inflate builds the tree
 * and hands it to bind. bind finds each child by ID and returns a binding only when every one is
 * present. Otherwise it throws and names the first missing ID.
 */
package com.zalledor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirivex.groupchat.ui.custom.TouchImageView;
import com.zalledor.app.R;

public final class GroupchatImagePreviewBinding implements ViewBinding {
  /**
   * Typed as CoordinatorLayout, so getRoot and the cast in bind both depend on the layout's root
   * staying that class.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView commonTopbarLeftarrow;

  @NonNull
  public final ImageView commonTopbarSharebutton;

  /**
   * TouchImageView comes from com.mirivex.groupchat.ui.custom. The lookup's generic result is cast
   * to it on assignment, so a view of another class under iv_photo throws ClassCastException.
   */
  @NonNull
  public final TouchImageView ivPhoto;

  @NonNull
  public final RelativeLayout topBar;

  private GroupchatImagePreviewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView commonTopbarLeftarrow, @NonNull ImageView commonTopbarSharebutton,
      @NonNull TouchImageView ivPhoto, @NonNull RelativeLayout topBar) {
    this.rootView = rootView;
    this.commonTopbarLeftarrow = commonTopbarLeftarrow;
    this.commonTopbarSharebutton = commonTopbarSharebutton;
    this.ivPhoto = ivPhoto;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupchatImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupchatImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is returned rather than the parent, because attaching is false here. When
    // attachToParent is true, addView then attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.groupchat_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupchatImagePreviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.common_topbar_leftarrow;
      ImageView commonTopbarLeftarrow = ViewBindings.findChildViewById(rootView, id);
      if (commonTopbarLeftarrow == null) {
        break missingId;
      }

      id = R.id.common_topbar_sharebutton;
      ImageView commonTopbarSharebutton = ViewBindings.findChildViewById(rootView, id);
      if (commonTopbarSharebutton == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      TouchImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.top_bar;
      RelativeLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The root cast is the last step that can still
      // fail.
      return new GroupchatImagePreviewBinding((CoordinatorLayout) rootView, commonTopbarLeftarrow,
          commonTopbarSharebutton, ivPhoto, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
