/*
 * Gives typed access to the views of the layout_file_attachment layout: a LinearLayout root
 * holding an ImageView, a nested LinearLayout and a TextView. bind looks up three children by id
 * in field order and throws a NullPointerException naming the first one missing.
 * layoutFileAttachmentBase is not looked up but set to the root, so it and getRoot refer to the
 * same view. layoutFileAttachment is a separate child found by id.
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

public final class LayoutFileAttachmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDeleteFile;

  @NonNull
  public final LinearLayout layoutFileAttachment;

  @NonNull
  public final LinearLayout layoutFileAttachmentBase;

  @NonNull
  public final TextView tvFileAttachment;

  private LayoutFileAttachmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDeleteFile, @NonNull LinearLayout layoutFileAttachment,
      @NonNull LinearLayout layoutFileAttachmentBase, @NonNull TextView tvFileAttachment) {
    this.rootView = rootView;
    this.ivDeleteFile = ivDeleteFile;
    this.layoutFileAttachment = layoutFileAttachment;
    this.layoutFileAttachmentBase = layoutFileAttachmentBase;
    this.tvFileAttachment = tvFileAttachment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFileAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFileAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater size the root for that container. The
    // returned view stays the layout root that bind expects.
    View root = inflater.inflate(R.layout.layout_file_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFileAttachmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.iv_delete_file;
      ImageView ivDeleteFile = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteFile == null) {
        break missingId;
      }

      id = R.id.layout_file_attachment;
      LinearLayout layoutFileAttachment = ViewBindings.findChildViewById(rootView, id);
      if (layoutFileAttachment == null) {
        break missingId;
      }

      // Filled from the root with no lookup, so this step cannot end in the missing-view error.
      // The constructor call below relies on the same LinearLayout cast.
      LinearLayout layoutFileAttachmentBase = (LinearLayout) rootView;

      id = R.id.tv_file_attachment;
      TextView tvFileAttachment = ViewBindings.findChildViewById(rootView, id);
      if (tvFileAttachment == null) {
        break missingId;
      }

      return new LayoutFileAttachmentBinding((LinearLayout) rootView, ivDeleteFile,
          layoutFileAttachment, layoutFileAttachmentBase, tvFileAttachment);
    }
    // For example, if iv_delete_file and layout_file_attachment are found but tv_file_attachment
    // is not, id holds R.id.tv_file_attachment and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
