/*
 * Holds typed references into layout_group_code_alert: a RelativeLayout root with an ImageView
 * iv_root and a TextView tv_alert_ok. inflate loads the layout, optionally adds it to parent, and
 * hands it to bind, which finds both children in that order and builds the holder.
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

public final class LayoutGroupCodeAlertBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivRoot;

  @NonNull
  public final TextView tvAlertOk;

  private LayoutGroupCodeAlertBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivRoot,
      @NonNull TextView tvAlertOk) {
    this.rootView = rootView;
    this.ivRoot = ivRoot;
    this.tvAlertOk = tvAlertOk;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGroupCodeAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGroupCodeAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters; attaching happens in the next step, which needs
    // parent non-null.
    View root = inflater.inflate(R.layout.layout_group_code_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGroupCodeAlertBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_root;
      ImageView ivRoot = ViewBindings.findChildViewById(rootView, id);
      if (ivRoot == null) {
        break missingId;
      }

      id = R.id.tv_alert_ok;
      TextView tvAlertOk = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertOk == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; otherwise ClassCastException is
      // thrown instead of the missing-view error.
      return new LayoutGroupCodeAlertBinding((RelativeLayout) rootView, ivRoot, tvAlertOk);
    }
    // id holds whichever lookup failed, so when only tv_alert_ok is absent the message names that
    // id, not iv_root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
