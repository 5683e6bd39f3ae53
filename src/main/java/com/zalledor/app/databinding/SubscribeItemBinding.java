/*
 * Binds the subscribe_item layout to typed fields: inflate builds the view tree and bind looks up
 * the three TextViews by id, returning a binding whose root is the layout's LinearLayout. bind
 * fails with a NullPointerException that names the first required view it cannot find.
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

public final class SubscribeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDeleteEvents;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvSubscribeEvents;

  private SubscribeItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDeleteEvents,
      @NonNull TextView tvShare, @NonNull TextView tvSubscribeEvents) {
    this.rootView = rootView;
    this.tvDeleteEvents = tvDeleteEvents;
    this.tvShare = tvShare;
    this.tvSubscribeEvents = tvSubscribeEvents;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscribeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscribeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets its layout params be generated for the root even though it is not
    // attached here; attaching is done separately, and attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.subscribe_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscribeItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing child can be reported by name.
    int id;
    // Each lookup sets id before searching, so breaking out of this block leaves id holding the
    // first missing view, checked in the order delete, share, subscribe.
    missingId: {
      id = R.id.tv_delete_events;
      TextView tvDeleteEvents = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteEvents == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_subscribe_events;
      TextView tvSubscribeEvents = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribeEvents == null) {
        break missingId;
      }

      // Reached only when all three views are found; the root is cast to LinearLayout, the
      // layout's root type.
      return new SubscribeItemBinding((LinearLayout) rootView, tvDeleteEvents, tvShare,
          tvSubscribeEvents);
    }
    // Turns the missing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
