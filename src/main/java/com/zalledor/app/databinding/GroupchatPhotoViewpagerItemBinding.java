/*
 * Inflates the groupchat_photo_viewpager_item layout and keeps four of its views, including a
 * TouchImageView, in final fields, with a RelativeLayout as the root. Both inflate overloads call
 * bind, which resolves each child by ID and passes them to the private constructor, or throws a
 * NullPointerException naming the first one it cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirivex.groupchat.ui.custom.TouchImageView;
import com.zalledor.app.R;

public final class GroupchatPhotoViewpagerItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar deleteProgressBar;

  /**
   * The field is typed as TouchImageView, so the view with ID iv_photo must be of that class or a
   * subclass, or bind throws a ClassCastException.
   */
  @NonNull
  public final TouchImageView ivPhoto;

  @NonNull
  public final ImageView ivPlayVideo;

  @NonNull
  public final TextView tvOpenFile;

  private GroupchatPhotoViewpagerItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar deleteProgressBar, @NonNull TouchImageView ivPhoto,
      @NonNull ImageView ivPlayVideo, @NonNull TextView tvOpenFile) {
    this.rootView = rootView;
    this.deleteProgressBar = deleteProgressBar;
    this.ivPhoto = ivPhoto;
    this.ivPlayVideo = ivPlayVideo;
    this.tvOpenFile = tvOpenFile;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupchatPhotoViewpagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The root element's layout parameters are not applied because no parent is passed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupchatPhotoViewpagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the item's root, not parent, because attachToRoot is false; parent only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.groupchat_photo_viewpager_item, parent, false);
    // This branch requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupchatPhotoViewpagerItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so a break leaves it holding the ID that failed.
    missingId: {
      id = R.id.delete_progress_bar;
      ProgressBar deleteProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (deleteProgressBar == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      TouchImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.iv_play_video;
      ImageView ivPlayVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayVideo == null) {
        break missingId;
      }

      id = R.id.tv_open_file;
      TextView tvOpenFile = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenFile == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed, so a root that is not a
      // RelativeLayout throws a ClassCastException here rather than earlier.
      return new GroupchatPhotoViewpagerItemBinding((RelativeLayout) rootView, deleteProgressBar,
          ivPhoto, ivPlayVideo, tvOpenFile);
    }
    // For example, if tv_open_file is missing, id is R.id.tv_open_file and its package:type/entry
    // name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
