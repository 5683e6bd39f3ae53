/*
 * Holds the rate-app layout's LinearLayout root and the three TextViews with ids tv_negetive,
 * tv_positive and tv_rate_message. Both inflate overloads pass the inflated root to bind, which
 * looks up the three TextViews by id and throws a NullPointerException naming the first one
 * missing.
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

public final class LayoutRateAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a child: bind sets it to the root itself, so layoutRateApp and getRoot() return the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout layoutRateApp;

  @NonNull
  public final TextView tvNegetive;

  @NonNull
  public final TextView tvPositive;

  @NonNull
  public final TextView tvRateMessage;

  private LayoutRateAppBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutRateApp, @NonNull TextView tvNegetive,
      @NonNull TextView tvPositive, @NonNull TextView tvRateMessage) {
    this.rootView = rootView;
    this.layoutRateApp = layoutRateApp;
    this.tvNegetive = tvNegetive;
    this.tvPositive = tvPositive;
    this.tvRateMessage = tvRateMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRateAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the layout's root as the return value; parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_rate_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRateAppBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById never matches the root, so it is taken by cast; this step sets no id and
      // cannot break, which makes tv_negetive the first id that can be reported missing.
      LinearLayout layoutRateApp = (LinearLayout) rootView;

      id = R.id.tv_negetive;
      TextView tvNegetive = ViewBindings.findChildViewById(rootView, id);
      if (tvNegetive == null) {
        break missingId;
      }

      id = R.id.tv_positive;
      TextView tvPositive = ViewBindings.findChildViewById(rootView, id);
      if (tvPositive == null) {
        break missingId;
      }

      id = R.id.tv_rate_message;
      TextView tvRateMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvRateMessage == null) {
        break missingId;
      }

      return new LayoutRateAppBinding((LinearLayout) rootView, layoutRateApp, tvNegetive,
          tvPositive, tvRateMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
