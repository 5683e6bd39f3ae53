/*
 * Binds layout_custom_dialog_popup, a LinearLayout root containing an inner LinearLayout and four
 * TextViews. inflate builds the tree, and bind resolves all five children by ID, in the order
 * layout_alert, tv_cancel, tv_done, tv_message, tv_yes, before casting the root.
 */
package com.zalledor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalledor.app.R;

public final class LayoutCustomDialogPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutAlert;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvYes;

  private LayoutCustomDialogPopupBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutAlert, @NonNull TextView tvCancel, @NonNull TextView tvDone,
      @NonNull TextView tvMessage, @NonNull TextView tvYes) {
    this.rootView = rootView;
    this.layoutAlert = layoutAlert;
    this.tvCancel = tvCancel;
    this.tvDone = tvDone;
    this.tvMessage = tvMessage;
    this.tvYes = tvYes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomDialogPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomDialogPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. When attachToParent is true it must be
    // non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.layout_custom_dialog_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomDialogPopupBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return, and since id was set just before the failing
    // lookup, the throw below names that view; for example, if tv_done is missing, layout_alert
    // and tv_cancel pass and tv_message and tv_yes are never looked up.
    missingId: {
      id = R.id.layout_alert;
      LinearLayout layoutAlert = ViewBindings.findChildViewById(rootView, id);
      if (layoutAlert == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_done;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_yes;
      TextView tvYes = ViewBindings.findChildViewById(rootView, id);
      if (tvYes == null) {
        break missingId;
      }

      return new LayoutCustomDialogPopupBinding((LinearLayout) rootView, layoutAlert, tvCancel,
          tvDone, tvMessage, tvYes);
    }
    // A missing view surfaces as NullPointerException rather than as a null field, so every field
    // of a returned binding is non-null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
