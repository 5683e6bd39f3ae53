/*
 * Inflates the groupchat_photo layout and keeps direct references to ten of its views in final
 * fields, so callers do not have to repeat ID lookups. Either inflate overload ends in bind, which
 * resolves each view by resource ID and passes them all to the private constructor. bind can also
 * wrap a view that was inflated elsewhere. Every field is set once at construction, and getRoot
 * exposes the root as a RelativeLayout.
 */
package com.zalledor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalledor.app.R;

public final class GroupchatPhotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar commonBaseframeProgress;

  @NonNull
  public final ImageView ivFileDefault;

  @NonNull
  public final ImageView ivPhotoDefault;

  @NonNull
  public final LinearLayout layoutFilesContent;

  /**
   * bind does not look this view up by ID. It assigns the root view itself, so this field and
   * getRoot return the same object.
   */
  @NonNull
  public final RelativeLayout layoutPhoto;

  @NonNull
  public final LinearLayout layoutPhotoContent;

  @NonNull
  public final TextView tvAddFile;

  @NonNull
  public final TextView tvAddPhoto;

  @NonNull
  public final TextView tvFileHeader;

  @NonNull
  public final TextView tvPhotoHeader;

  /**
   * The constructor is private, so instances come only from bind, which has already confirmed that
   * every argument was found; nothing is checked again here.
   */
  private GroupchatPhotoBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar commonBaseframeProgress, @NonNull ImageView ivFileDefault,
      @NonNull ImageView ivPhotoDefault, @NonNull LinearLayout layoutFilesContent,
      @NonNull RelativeLayout layoutPhoto, @NonNull LinearLayout layoutPhotoContent,
      @NonNull TextView tvAddFile, @NonNull TextView tvAddPhoto, @NonNull TextView tvFileHeader,
      @NonNull TextView tvPhotoHeader) {
    this.rootView = rootView;
    this.commonBaseframeProgress = commonBaseframeProgress;
    this.ivFileDefault = ivFileDefault;
    this.ivPhotoDefault = ivPhotoDefault;
    this.layoutFilesContent = layoutFilesContent;
    this.layoutPhoto = layoutPhoto;
    this.layoutPhotoContent = layoutPhotoContent;
    this.tvAddFile = tvAddFile;
    this.tvAddPhoto = tvAddPhoto;
    this.tvFileHeader = tvFileHeader;
    this.tvPhotoHeader = tvPhotoHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupchatPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to build layout parameters from, so the
    // layout_width and layout_height on the layout's root element are not applied until the view
    // is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupchatPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root instead of parent, while
    // parent still supplies the layout parameters; attaching is done by hand below.
    View root = inflater.inflate(R.layout.groupchat_photo, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupchatPhotoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its ID in id before searching. When any check breaks out of this block, id
    // therefore holds the first missing view in lookup order, and the code after the block reports
    // it.
    missingId: {
      id = R.id.common_baseframe_Progress;
      // findChildViewById searches only the root's descendants and never the root itself, which is
      // why the root is taken by cast further down instead of by lookup.
      ProgressBar commonBaseframeProgress = ViewBindings.findChildViewById(rootView, id);
      if (commonBaseframeProgress == null) {
        break missingId;
      }

      id = R.id.iv_file_default;
      ImageView ivFileDefault = ViewBindings.findChildViewById(rootView, id);
      if (ivFileDefault == null) {
        break missingId;
      }

      id = R.id.iv_photo_default;
      ImageView ivPhotoDefault = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoDefault == null) {
        break missingId;
      }

      id = R.id.layout_files_content;
      LinearLayout layoutFilesContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilesContent == null) {
        break missingId;
      }

      // There is no null check here. If the root is not a RelativeLayout, this cast throws a
      // ClassCastException before the remaining four lookups run.
      RelativeLayout layoutPhoto = (RelativeLayout) rootView;

      id = R.id.layout_photo_content;
      LinearLayout layoutPhotoContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhotoContent == null) {
        break missingId;
      }

      id = R.id.tv_add_file;
      TextView tvAddFile = ViewBindings.findChildViewById(rootView, id);
      if (tvAddFile == null) {
        break missingId;
      }

      id = R.id.tv_add_photo;
      TextView tvAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvAddPhoto == null) {
        break missingId;
      }

      id = R.id.tv_file_header;
      TextView tvFileHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvFileHeader == null) {
        break missingId;
      }

      id = R.id.tv_photo_header;
      TextView tvPhotoHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoHeader == null) {
        break missingId;
      }

      // This return is reached only if all nine lookups succeeded, so every argument passed to the
      // constructor is non-null.
      return new GroupchatPhotoBinding((RelativeLayout) rootView, commonBaseframeProgress,
          ivFileDefault, ivPhotoDefault, layoutFilesContent, layoutPhoto, layoutPhotoContent,
          tvAddFile, tvAddPhoto, tvFileHeader, tvPhotoHeader);
    }
    // This line is reached only through a break. For example, if tv_add_file is absent, id still
    // holds R.id.tv_add_file, getResourceName turns it into a full name of the form
    // package:type/entry, and that name is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
