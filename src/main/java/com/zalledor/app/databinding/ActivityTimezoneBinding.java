/*
 * Binds the timezone screen layout to a holder exposing a search field and a ListView under a
 * LinearLayout root. bind resolves the two children by id, search field first, and throws naming
 * the first missing one. commonListviewMainlayout is the root itself rather than a looked-up
 * child, so it always equals getRoot.
 */
package com.zalledor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalledor.app.R;

public final class ActivityTimezoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set in bind by casting the root, so it never differs from rootView.
   */
  @NonNull
  public final LinearLayout commonListviewMainlayout;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ListView lvData;

  private ActivityTimezoneBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout commonListviewMainlayout, @NonNull EditText etSearch,
      @NonNull ListView lvData) {
    this.rootView = rootView;
    this.commonListviewMainlayout = commonListviewMainlayout;
    this.etSearch = etSearch;
    this.lvData = lvData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTimezoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimezoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for layout parameters. addView below attaches when asked, and
    // that needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_timezone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTimezoneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      // Taken before any id is assigned, so a root of the wrong type fails here with
      // ClassCastException and no resource name is looked up.
      LinearLayout commonListviewMainlayout = (LinearLayout) rootView;

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.lv_data;
      ListView lvData = ViewBindings.findChildViewById(rootView, id);
      if (lvData == null) {
        break missingId;
      }

      return new ActivityTimezoneBinding((LinearLayout) rootView, commonListviewMainlayout,
          etSearch, lvData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
