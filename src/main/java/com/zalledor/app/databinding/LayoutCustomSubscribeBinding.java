/*
 * Gives typed access to the views of the layout_custom_subscribe layout: a LinearLayout root, a
 * nested LinearLayout and three TextViews. Both inflate overloads end in bind, which looks up each
 * required child by id. A returned binding therefore has every field set, and a missing child
 * instead raises a NullPointerException that names it.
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

public final class LayoutCustomSubscribeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView subscribeCancel;

  @NonNull
  public final TextView subscribeOk;

  @NonNull
  public final LinearLayout subscribePopup;

  @NonNull
  public final TextView subscriptionText;

  private LayoutCustomSubscribeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView subscribeCancel, @NonNull TextView subscribeOk,
      @NonNull LinearLayout subscribePopup, @NonNull TextView subscriptionText) {
    this.rootView = rootView;
    this.subscribeCancel = subscribeCancel;
    this.subscribeOk = subscribeOk;
    this.subscribePopup = subscribePopup;
    this.subscriptionText = subscriptionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so it can supply layout params for the root.
   * Attaching is done by hand afterwards, which needs a non-null parent when attachToParent is
   * true.
   */
  @NonNull
  public static LayoutCustomSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_custom_subscribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomSubscribeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.subscribe_cancel;
      TextView subscribeCancel = ViewBindings.findChildViewById(rootView, id);
      if (subscribeCancel == null) {
        break missingId;
      }

      id = R.id.subscribe_ok;
      TextView subscribeOk = ViewBindings.findChildViewById(rootView, id);
      if (subscribeOk == null) {
        break missingId;
      }

      id = R.id.subscribe_popup;
      LinearLayout subscribePopup = ViewBindings.findChildViewById(rootView, id);
      if (subscribePopup == null) {
        break missingId;
      }

      id = R.id.subscription_text;
      TextView subscriptionText = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionText == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast needs the root to be a LinearLayout.
      return new LayoutCustomSubscribeBinding((LinearLayout) rootView, subscribeCancel, subscribeOk,
          subscribePopup, subscriptionText);
    }
    // For example, with subscribe_cancel present and subscribe_ok absent, id holds
    // R.id.subscribe_ok here and later ids are never checked. The message gets the
    // package:type/entry name of that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
