/*
 * Gives typed access to the views of the layout_custom_subscribe_success layout: a LinearLayout
 * root, an inner LinearLayout and three TextViews. inflate builds the view tree and passes its
 * root to bind. bind resolves each child by id in field order, then either returns a binding with
 * all four children set or throws a NullPointerException naming the first child it could not find.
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

public final class LayoutCustomSubscribeSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout subscribeSuccess;

  @NonNull
  public final TextView tvSubscribeDone;

  @NonNull
  public final TextView tvSubscribeSuccess;

  @NonNull
  public final TextView tvSubscribeViewEvents;

  private LayoutCustomSubscribeSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout subscribeSuccess, @NonNull TextView tvSubscribeDone,
      @NonNull TextView tvSubscribeSuccess, @NonNull TextView tvSubscribeViewEvents) {
    this.rootView = rootView;
    this.subscribeSuccess = subscribeSuccess;
    this.tvSubscribeDone = tvSubscribeDone;
    this.tvSubscribeSuccess = tvSubscribeSuccess;
    this.tvSubscribeViewEvents = tvSubscribeViewEvents;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the root keeps no container layout params and is left
   * detached.
   */
  @NonNull
  public static LayoutCustomSubscribeSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomSubscribeSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps bind working on the layout's own
    // root. Inflating with true would return the parent instead.
    View root = inflater.inflate(R.layout.layout_custom_subscribe_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomSubscribeSuccessBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.subscribe_success;
      LinearLayout subscribeSuccess = ViewBindings.findChildViewById(rootView, id);
      if (subscribeSuccess == null) {
        break missingId;
      }

      id = R.id.tv_subscribe_done;
      TextView tvSubscribeDone = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribeDone == null) {
        break missingId;
      }

      id = R.id.tv_subscribe_success;
      TextView tvSubscribeSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribeSuccess == null) {
        break missingId;
      }

      id = R.id.tv_subscribe_view_events;
      TextView tvSubscribeViewEvents = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribeViewEvents == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a bind call on a view of another type fails here with
      // a ClassCastException even if every child was found.
      return new LayoutCustomSubscribeSuccessBinding((LinearLayout) rootView, subscribeSuccess,
          tvSubscribeDone, tvSubscribeSuccess, tvSubscribeViewEvents);
    }
    // If only tv_subscribe_view_events is absent, the first three lookups pass and id ends as
    // R.id.tv_subscribe_view_events. Its resource name is then appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
