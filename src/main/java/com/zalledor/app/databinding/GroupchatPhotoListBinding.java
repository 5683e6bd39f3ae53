/*
 * Inflates the groupchat_photo_list layout and exposes its views through final fields. One of
 * those fields is itself a binding for an included layout rather than a single view. Either
 * inflate overload calls bind, which finds each child by ID, binds the included layout, and builds
 * the instance. The first missing ID stops the process with a NullPointerException.
 */
package com.zalledor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirivex.groupchat.ui.custom.NoSwipeViewPager;
import com.zalledor.app.R;

public final class GroupchatPhotoListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAddFiles;

  @NonNull
  public final ImageView ivAddPhoto;

  /**
   * This field holds a nested binding object rather than a raw view, so the included layout's
   * children are reached through it.
   */
  @NonNull
  public final LayoutPhotoFilesBlueBinding layoutPhotoFiles;

  @NonNull
  public final LinearLayout layoutPhotoListContent;

  @NonNull
  public final NoSwipeViewPager photoFilesViewpager;

  private GroupchatPhotoListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAddFiles,
      @NonNull ImageView ivAddPhoto, @NonNull LayoutPhotoFilesBlueBinding layoutPhotoFiles,
      @NonNull LinearLayout layoutPhotoListContent,
      @NonNull NoSwipeViewPager photoFilesViewpager) {
    this.rootView = rootView;
    this.ivAddFiles = ivAddFiles;
    this.ivAddPhoto = ivAddPhoto;
    this.layoutPhotoFiles = layoutPhotoFiles;
    this.layoutPhotoListContent = layoutPhotoListContent;
    this.photoFilesViewpager = photoFilesViewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupchatPhotoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupchatPhotoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout's own root because attachToRoot is false, and parent still
    // provides layout parameters. attachToParent set to true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.groupchat_photo_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupchatPhotoListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before every lookup, so after a break it names the view that could not be
    // found.
    missingId: {
      id = R.id.iv_add_files;
      ImageView ivAddFiles = ViewBindings.findChildViewById(rootView, id);
      if (ivAddFiles == null) {
        break missingId;
      }

      id = R.id.iv_add_photo;
      ImageView ivAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivAddPhoto == null) {
        break missingId;
      }

      id = R.id.layout_photo_files;
      // This view is fetched as a plain View because it only needs to be handed to
      // LayoutPhotoFilesBlueBinding.bind below.
      View layoutPhotoFiles = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhotoFiles == null) {
        break missingId;
      }
      // This binding is created before the viewpager is checked, so anything this call throws
      // surfaces ahead of a missing photo_files_viewpager.
      LayoutPhotoFilesBlueBinding binding_layoutPhotoFiles = LayoutPhotoFilesBlueBinding.bind(layoutPhotoFiles);

      // The root serves as layoutPhotoListContent without a lookup, so this field and getRoot
      // return the same object; a root that is not a LinearLayout throws a ClassCastException
      // here.
      LinearLayout layoutPhotoListContent = (LinearLayout) rootView;

      id = R.id.photo_files_viewpager;
      NoSwipeViewPager photoFilesViewpager = ViewBindings.findChildViewById(rootView, id);
      if (photoFilesViewpager == null) {
        break missingId;
      }

      return new GroupchatPhotoListBinding((LinearLayout) rootView, ivAddFiles, ivAddPhoto,
          binding_layoutPhotoFiles, layoutPhotoListContent, photoFilesViewpager);
    }
    // For example, if iv_add_photo is absent, id holds R.id.iv_add_photo and the message ends with
    // that ID's full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
