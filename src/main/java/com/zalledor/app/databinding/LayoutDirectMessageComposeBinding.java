/*
 * Wraps the root CardView of the layout_direct_message_compose layout and binds no child views, so
 * bind does no id lookups; it only checks for null and casts.
 */
package com.zalledor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zalledor.app.R;

public final class LayoutDirectMessageComposeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  private LayoutDirectMessageComposeBinding(@NonNull CardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDirectMessageComposeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDirectMessageComposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens below, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_direct_message_compose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDirectMessageComposeBinding bind(@NonNull View rootView) {
    // The explicit check gives a NullPointerException labelled rootView. A non-null view of a type
    // other than CardView fails at the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutDirectMessageComposeBinding((CardView) rootView);
  }
}
