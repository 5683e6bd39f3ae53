/*
 * Holds the views of the QR code option layout: a LinearLayout root with a cancel Button and
 * TextViews for the URL and for copy, open and share. The inflate overloads build the tree from
 * R.layout.layout_qr_code_select_option and pass the root to bind. bind looks up the five children
 * in order and throws a NullPointerException naming the first id not found.
 */
package com.zalledor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalledor.app.R;

public final class LayoutQrCodeSelectOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only Button here; the element with id button_cancel must be a Button or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final TextView textViewCopy;

  @NonNull
  public final TextView textViewOpen;

  @NonNull
  public final TextView textViewShare;

  @NonNull
  public final TextView textViewUrl;

  private LayoutQrCodeSelectOptionBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonCancel, @NonNull TextView textViewCopy, @NonNull TextView textViewOpen,
      @NonNull TextView textViewShare, @NonNull TextView textViewUrl) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.textViewCopy = textViewCopy;
    this.textViewOpen = textViewOpen;
    this.textViewShare = textViewShare;
    this.textViewUrl = textViewUrl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQrCodeSelectOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQrCodeSelectOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the return value the layout's root; the root is then added
    // to parent only on request, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_qr_code_select_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQrCodeSelectOptionBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the single exit for a failed lookup: a break skips the constructor and
    // falls to the exception, with id naming the first missing view.
    missingId: {
      id = R.id.button_cancel;
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.text_view_copy;
      TextView textViewCopy = ViewBindings.findChildViewById(rootView, id);
      if (textViewCopy == null) {
        break missingId;
      }

      id = R.id.text_view_open;
      TextView textViewOpen = ViewBindings.findChildViewById(rootView, id);
      if (textViewOpen == null) {
        break missingId;
      }

      id = R.id.text_view_share;
      TextView textViewShare = ViewBindings.findChildViewById(rootView, id);
      if (textViewShare == null) {
        break missingId;
      }

      id = R.id.text_view_url;
      TextView textViewUrl = ViewBindings.findChildViewById(rootView, id);
      if (textViewUrl == null) {
        break missingId;
      }

      // Reached only when all five children were found; the root must be a LinearLayout or this
      // cast throws ClassCastException.
      return new LayoutQrCodeSelectOptionBinding((LinearLayout) rootView, buttonCancel,
          textViewCopy, textViewOpen, textViewShare, textViewUrl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
