/*
 * Binds the role-info screen layout to a holder exposing three TextViews, one per role label,
 * under a LinearLayout root. Both inflate methods inflate the layout and pass the result to bind.
 * bind finds each label by id and builds the holder only when all three exist. Otherwise it throws
 * a NullPointerException naming the first missing id.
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

public final class ActivityRoleInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView eventManagerTextView;

  @NonNull
  public final TextView leaderTextView;

  @NonNull
  public final TextView memberTextView;

  private ActivityRoleInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView eventManagerTextView, @NonNull TextView leaderTextView,
      @NonNull TextView memberTextView) {
    this.rootView = rootView;
    this.eventManagerTextView = eventManagerTextView;
    this.leaderTextView = leaderTextView;
    this.memberTextView = memberTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoleInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoleInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false gives the root the parent's layout
    // parameters. Attaching is then done by addView, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_role_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoleInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      id = R.id.eventManagerTextView;
      TextView eventManagerTextView = ViewBindings.findChildViewById(rootView, id);
      if (eventManagerTextView == null) {
        break missingId;
      }

      // Reached only if eventManagerTextView was found. id now holds this label's id, so a miss
      // here is reported under leaderTextView.
      id = R.id.leaderTextView;
      TextView leaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (leaderTextView == null) {
        break missingId;
      }

      id = R.id.memberTextView;
      TextView memberTextView = ViewBindings.findChildViewById(rootView, id);
      if (memberTextView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast.
      return new ActivityRoleInfoBinding((LinearLayout) rootView, eventManagerTextView,
          leaderTextView, memberTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
