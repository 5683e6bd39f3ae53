/*
 * Binds the one-button alert layout. inflate builds it, bind finds the alert container and its two
 * text views by id, and the private constructor stores them. Failing to find any of the three
 * raises an exception naming the first missing id, so an instance always has all fields set.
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

public final class PopupDialogOkOnlyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutAlert;

  @NonNull
  public final TextView tvDialogText;

  @NonNull
  public final TextView tvMessageOk;

  /**
   * Reachable only from bind, after all three lookups have succeeded.
   */
  private PopupDialogOkOnlyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutAlert, @NonNull TextView tvDialogText,
      @NonNull TextView tvMessageOk) {
    this.rootView = rootView;
    this.layoutAlert = layoutAlert;
    this.tvDialogText = tvDialogText;
    this.tvMessageOk = tvMessageOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupDialogOkOnlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupDialogOkOnlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout root is returned; attachToParent true needs a non-null
    // parent, because addView is called on it.
    View root = inflater.inflate(R.layout.popup_dialog_ok_only, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupDialogOkOnlyBinding bind(@NonNull View rootView) {
    int id;
    // The root is not among the lookups here, so layoutAlert must be a descendant carrying its own
    // id.
    missingId: {
      id = R.id.layout_alert;
      LinearLayout layoutAlert = ViewBindings.findChildViewById(rootView, id);
      if (layoutAlert == null) {
        break missingId;
      }

      id = R.id.tv_dialog_text;
      TextView tvDialogText = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogText == null) {
        break missingId;
      }

      id = R.id.tv_message_ok;
      TextView tvMessageOk = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageOk == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new PopupDialogOkOnlyBinding((LinearLayout) rootView, layoutAlert, tvDialogText,
          tvMessageOk);
    }
    // Only a break from the block above reaches this line, with id naming the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
