/*
 * Holds typed references into layout_like_row: a RelativeLayout root, also exposed as
 * groupsRowMainlayout, with ImageViews row_forward_image and row_icon and a TextView row_text.
 * inflate loads the layout and passes it to bind, which checks the forward image, icon and text in
 * that order. An absent one raises NullPointerException naming it; otherwise the found views go
 * into the final fields.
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

public final class LayoutLikeRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView and getRoot.
   */
  @NonNull
  public final RelativeLayout groupsRowMainlayout;

  @NonNull
  public final ImageView rowForwardImage;

  @NonNull
  public final ImageView rowIcon;

  @NonNull
  public final TextView rowText;

  private LayoutLikeRowBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout groupsRowMainlayout, @NonNull ImageView rowForwardImage,
      @NonNull ImageView rowIcon, @NonNull TextView rowText) {
    this.rootView = rootView;
    this.groupsRowMainlayout = groupsRowMainlayout;
    this.rowForwardImage = rowForwardImage;
    this.rowIcon = rowIcon;
    this.rowText = rowText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLikeRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLikeRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true makes the next step add the row to parent, which then must not be null.
    View root = inflater.inflate(R.layout.layout_like_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLikeRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is cast rather than looked up, so a root that is not a RelativeLayout throws
      // ClassCastException before any id check.
      RelativeLayout groupsRowMainlayout = (RelativeLayout) rootView;

      id = R.id.row_forward_image;
      ImageView rowForwardImage = ViewBindings.findChildViewById(rootView, id);
      if (rowForwardImage == null) {
        break missingId;
      }

      id = R.id.row_icon;
      ImageView rowIcon = ViewBindings.findChildViewById(rootView, id);
      if (rowIcon == null) {
        break missingId;
      }

      id = R.id.row_text;
      TextView rowText = ViewBindings.findChildViewById(rootView, id);
      if (rowText == null) {
        break missingId;
      }

      return new LayoutLikeRowBinding((RelativeLayout) rootView, groupsRowMainlayout, rowForwardImage,
          rowIcon, rowText);
    }
    // If only row_text is absent, id is R.id.row_text here, after the two image lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
