/*
 * Inflates the groupchat_photo_view_pager layout, whose root is a ConstraintLayout, and holds its
 * bars, progress bar, count label and a ViewPager2 in final fields. Either inflate overload leads
 * to bind, which resolves eight children by ID and reuses the root as mainContainer before calling
 * the private constructor. A missing child ends the process with a NullPointerException carrying
 * that view's resource name. Nothing is mutable after construction.
 */
package com.zalledor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zalledor.app.R;

public final class GroupchatPhotoViewPagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView commonTopbarLeftarrow;

  @NonNull
  public final ImageView commonTopbarSharebutton;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final RelativeLayout layoutBottombar;

  @NonNull
  public final RelativeLayout layoutTopbar;

  /**
   * mainContainer is the root itself, so this field and getRoot refer to the same object.
   */
  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvPhotoCount;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * The constructor is private, so every instance has passed bind's lookups, and each argument
   * here is known to be non-null.
   */
  private GroupchatPhotoViewPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView commonTopbarLeftarrow, @NonNull ImageView commonTopbarSharebutton,
      @NonNull ImageView ivDelete, @NonNull RelativeLayout layoutBottombar,
      @NonNull RelativeLayout layoutTopbar, @NonNull ConstraintLayout mainContainer,
      @NonNull ProgressBar progressBar, @NonNull TextView tvPhotoCount,
      @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.commonTopbarLeftarrow = commonTopbarLeftarrow;
    this.commonTopbarSharebutton = commonTopbarSharebutton;
    this.ivDelete = ivDelete;
    this.layoutBottombar = layoutBottombar;
    this.layoutTopbar = layoutTopbar;
    this.mainContainer = mainContainer;
    this.progressBar = progressBar;
    this.tvPhotoCount = tvPhotoCount;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupchatPhotoViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, no container supplies layout parameters, so the root element's size
    // attributes are not applied yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupchatPhotoViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view as the layout root, while parent, if present,
    // is used to build layout parameters.
    View root = inflater.inflate(R.layout.groupchat_photo_view_pager, parent, false);
    // Setting attachToParent to true requires a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupchatPhotoViewPagerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup records its ID in id first, so when a check breaks out, id identifies the first
    // absent view in this order: the left arrow, the share button, the delete icon, the bottom
    // bar, the top bar, the progress bar, the count label, then the viewpager.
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

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.layout_bottombar;
      RelativeLayout layoutBottombar = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottombar == null) {
        break missingId;
      }

      id = R.id.layout_topbar;
      RelativeLayout layoutTopbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopbar == null) {
        break missingId;
      }

      // This cast sits in the middle of the lookups. A root that is not a ConstraintLayout throws
      // a ClassCastException here, before progressBar, tv_photo_count and viewpager are checked.
      ConstraintLayout mainContainer = (ConstraintLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_photo_count;
      TextView tvPhotoCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoCount == null) {
        break missingId;
      }

      id = R.id.viewpager;
      // This lookup expects the androidx ViewPager2 class; a view with this ID of any other class
      // throws a ClassCastException on assignment.
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView argument, so it and mainContainer are the
      // same instance.
      return new GroupchatPhotoViewPagerBinding((ConstraintLayout) rootView, commonTopbarLeftarrow,
          commonTopbarSharebutton, ivDelete, layoutBottombar, layoutTopbar, mainContainer,
          progressBar, tvPhotoCount, viewpager);
    }
    // For example, if viewpager is missing, id holds R.id.viewpager and the message reads "Missing
    // required view with ID: " followed by its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
