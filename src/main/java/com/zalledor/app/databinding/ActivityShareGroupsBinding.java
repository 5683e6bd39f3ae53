/*
 * Binds the share-groups screen layout to a holder exposing a search field, a progress bar, a
 * RecyclerView and an inner LinearLayout under a SwipeRefreshLayout root. Both inflate methods end
 * in bind, which looks up four children by id in order and throws naming the first one absent.
 * layoutSwipeRefresh is not looked up. It is the root itself, so getRoot and layoutSwipeRefresh
 * return the same object.
 */
package com.zalledor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalledor.app.R;

public final class ActivityShareGroupsBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final LinearLayout commonListviewMainlayout;

  @NonNull
  public final EditText etSearch;

  /**
   * Same object as rootView, taken from the root by a cast in bind.
   */
  @NonNull
  public final SwipeRefreshLayout layoutSwipeRefresh;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView rvData;

  private ActivityShareGroupsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LinearLayout commonListviewMainlayout, @NonNull EditText etSearch,
      @NonNull SwipeRefreshLayout layoutSwipeRefresh, @NonNull ProgressBar progress,
      @NonNull RecyclerView rvData) {
    this.rootView = rootView;
    this.commonListviewMainlayout = commonListviewMainlayout;
    this.etSearch = etSearch;
    this.layoutSwipeRefresh = layoutSwipeRefresh;
    this.progress = progress;
    this.rvData = rvData;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareGroupsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareGroupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below instead of by the inflater. It requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_share_groups, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareGroupsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      id = R.id.common_listview_mainlayout;
      LinearLayout commonListviewMainlayout = ViewBindings.findChildViewById(rootView, id);
      if (commonListviewMainlayout == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      // The root is cast here without touching id. A root that is not a SwipeRefreshLayout
      // therefore throws ClassCastException rather than the missing-view exception, and id still
      // holds R.id.et_search until the next lookup changes it.
      SwipeRefreshLayout layoutSwipeRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rv_data;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed, so every field passed here is non-null.
      return new ActivityShareGroupsBinding((SwipeRefreshLayout) rootView,
          commonListviewMainlayout, etSearch, layoutSwipeRefresh, progress, rvData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
