/*
 * Holds typed references into the layout_file_attchment_preview layout: its RelativeLayout root,
 * the ImageView with id iv_delete_file and the TextView with id tv_file_attachment. Both inflate
 * overloads end in bind, which looks up the two children in that order and builds the holder.
 * Callers then read the public final fields and getRoot. If a child cannot be found, bind throws
 * NullPointerException naming the first id it failed on.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalledor.app.R;

public final class LayoutFileAttchmentPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDeleteFile;

  @NonNull
  public final TextView tvFileAttachment;

  /**
   * Private, so instances come only from bind, after both child lookups have returned non-null.
   */
  private LayoutFileAttchmentPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDeleteFile, @NonNull TextView tvFileAttachment) {
    this.rootView = rootView;
    this.ivDeleteFile = ivDeleteFile;
    this.tvFileAttachment = tvFileAttachment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFileAttchmentPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFileAttchmentPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply layout parameters without adding the
    // view; the addView below attaches it, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_file_attchment_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFileAttchmentPreviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_delete_file;
      ImageView ivDeleteFile = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteFile == null) {
        break missingId;
      }

      id = R.id.tv_file_attachment;
      TextView tvFileAttachment = ViewBindings.findChildViewById(rootView, id);
      if (tvFileAttachment == null) {
        break missingId;
      }

      return new LayoutFileAttchmentPreviewBinding((RelativeLayout) rootView, ivDeleteFile,
          tvFileAttachment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
