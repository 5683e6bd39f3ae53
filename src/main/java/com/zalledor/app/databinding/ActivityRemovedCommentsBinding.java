/*
 * Wraps the removed-comments screen layout in a holder whose only field, layoutGroupSettings, is
 * the root LinearLayout itself. bind performs no child searches, so it can only fail on a null
 * root or one of the wrong type.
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

public final class ActivityRemovedCommentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; no separate child view backs this field.
   */
  @NonNull
  public final LinearLayout layoutGroupSettings;

  private ActivityRemovedCommentsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutGroupSettings) {
    this.rootView = rootView;
    this.layoutGroupSettings = layoutGroupSettings;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRemovedCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRemovedCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_removed_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRemovedCommentsBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a holder with null fields would be
    // returned.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout layoutGroupSettings = (LinearLayout) rootView;

    return new ActivityRemovedCommentsBinding((LinearLayout) rootView, layoutGroupSettings);
  }
}
