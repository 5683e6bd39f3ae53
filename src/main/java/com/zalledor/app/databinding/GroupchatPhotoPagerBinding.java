/*
 * Inflates the groupchat_photo_pager layout and holds its top bar, bottom bar, pager, progress bar
 * and count label in final fields. Both inflate overloads go through bind, which looks up eight
 * child views by ID in a fixed order and then casts the root to a FrameLayout for the private
 * constructor. The first missing ID ends the process with a NullPointerException that names it.
 * The fields never change after construction.
 */
package com.zalledor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.zalledor.app.R;

public final class GroupchatPhotoPagerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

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
   * This is the androidx ViewPager class, not ViewPager2, so an adapter or listener attached to it
   * must be of the kind ViewPager accepts.
   */
  @NonNull
  public final ViewPager pager;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvPhotoCount;

  /**
   * The constructor is only reached from bind once every lookup has returned a non-null view.
   */
  private GroupchatPhotoPagerBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView commonTopbarLeftarrow, @NonNull ImageView commonTopbarSharebutton,
      @NonNull ImageView ivDelete, @NonNull RelativeLayout layoutBottombar,
      @NonNull RelativeLayout layoutTopbar, @NonNull ViewPager pager,
      @NonNull ProgressBar progressBar, @NonNull TextView tvPhotoCount) {
    this.rootView = rootView;
    this.commonTopbarLeftarrow = commonTopbarLeftarrow;
    this.commonTopbarSharebutton = commonTopbarSharebutton;
    this.ivDelete = ivDelete;
    this.layoutBottombar = layoutBottombar;
    this.layoutTopbar = layoutTopbar;
    this.pager = pager;
    this.progressBar = progressBar;
    this.tvPhotoCount = tvPhotoCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupchatPhotoPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root element's layout parameters are not applied until the view is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupchatPhotoPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root and never the
    // parent. Attaching is left to the check below.
    View root = inflater.inflate(R.layout.groupchat_photo_pager, parent, false);
    // This branch requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupchatPhotoPagerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the error report,
    // with id still holding the ID that failed.
    missingId: {
      id = R.id.common_topbar_leftarrow;
      // findChildViewById looks only beneath the root, and the result type comes from the
      // variable; a view with this ID but of another class throws a ClassCastException on
      // assignment.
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

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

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

      // The root gets no public field of its own and is reached only through getRoot. Because this
      // cast comes after all eight lookups, a missing view is reported before a root of the wrong
      // type.
      return new GroupchatPhotoPagerBinding((FrameLayout) rootView, commonTopbarLeftarrow,
          commonTopbarSharebutton, ivDelete, layoutBottombar, layoutTopbar, pager, progressBar,
          tvPhotoCount);
    }
    // For example, when progressBar is not found, id equals R.id.progressBar and the exception
    // message ends with its full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
