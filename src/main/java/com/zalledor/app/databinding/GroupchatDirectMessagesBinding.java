/*
 * Binds a layout that is just a LinearLayout with no children to look up. inflate creates it and
 * bind casts the root, so rootView and layoutDirectMessages refer to the same view.
 */
package com.zalledor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalledor.app.R;

public final class GroupchatDirectMessagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutDirectMessages;

  private GroupchatDirectMessagesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutDirectMessages) {
    this.rootView = rootView;
    this.layoutDirectMessages = layoutDirectMessages;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupchatDirectMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent leaves the view detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupchatDirectMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added only on request. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.groupchat_direct_messages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupchatDirectMessagesBinding bind(@NonNull View rootView) {
    // This check replaces the child lookups as the only null failure. Its message is the parameter
    // name rather than a resource name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout's root is not a LinearLayout.
    LinearLayout layoutDirectMessages = (LinearLayout) rootView;

    return new GroupchatDirectMessagesBinding((LinearLayout) rootView, layoutDirectMessages);
  }
}
