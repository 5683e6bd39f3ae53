/*
 * Binds the delete-options popup layout to typed view references. inflate builds the tree from
 * R.layout.delete_options_popup and passes its root to bind. bind looks up five required children
 * by id and either returns a binding holding them or throws, naming the first id it did not find.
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

public final class DeleteOptionsPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPointer;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvRemoveMessage;

  @NonNull
  public final TextView tvRemovePhoto;

  @NonNull
  public final View viewDivider;

  private DeleteOptionsPopupBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPointer,
      @NonNull TextView tvCancel, @NonNull TextView tvRemoveMessage,
      @NonNull TextView tvRemovePhoto, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.ivPointer = ivPointer;
    this.tvCancel = tvCancel;
    this.tvRemoveMessage = tvRemoveMessage;
    this.tvRemovePhoto = tvRemovePhoto;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteOptionsPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent no layout params are built for the root, and the caller must attach the
    // returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteOptionsPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; parent only supplies layout params, and the root is
    // added through addView only when attachToParent is true.
    View root = inflater.inflate(R.layout.delete_options_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteOptionsPopupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Each failed lookup jumps past the return, so the code after this block runs only when a view
    // is absent and id still holds that view's id.
    missingId: {
      id = R.id.iv_pointer;
      ImageView ivPointer = ViewBindings.findChildViewById(rootView, id);
      if (ivPointer == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_remove_message;
      TextView tvRemoveMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoveMessage == null) {
        break missingId;
      }

      id = R.id.tv_remove_photo;
      TextView tvRemovePhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvRemovePhoto == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
      return new DeleteOptionsPopupBinding((LinearLayout) rootView, ivPointer, tvCancel,
          tvRemoveMessage, tvRemovePhoto, viewDivider);
    }
    // For example, if tv_cancel is absent, id is R.id.tv_cancel and getResourceName yields a
    // package:id/tv_cancel name, which ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
