/*
 * Binds the archive_activity layout to typed fields. inflate turns the layout resource into a view
 * tree and hands its root to bind. bind looks up four required children by id and wraps them, with
 * the ConstraintLayout root, in an immutable holder. Callers can inflate fresh or bind a root that
 * is already inflated; both paths run through bind, so a missing child fails the same way in
 * either case.
 */
package com.zalledor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalledor.app.R;

/**
 * Each public field is final and is set once, by the private constructor that only bind calls. A
 * binding therefore keeps pointing at the views found when it was created.
 */
public final class ArchiveActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View archiveDivider;

  @NonNull
  public final View archiveDivider1;

  @NonNull
  public final RecyclerView archiveList;

  @NonNull
  public final TextView tvGroupText;

  private ArchiveActivityBinding(@NonNull ConstraintLayout rootView, @NonNull View archiveDivider,
      @NonNull View archiveDivider1, @NonNull RecyclerView archiveList,
      @NonNull TextView tvGroupText) {
    this.rootView = rootView;
    this.archiveDivider = archiveDivider;
    this.archiveDivider1 = archiveDivider1;
    this.archiveList = archiveList;
    this.tvGroupText = tvGroupText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArchiveActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and is left detached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArchiveActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching is wanted. With attach true,
    // LayoutInflater would return the parent instead of the layout root, and bind needs the root.
    // The parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.archive_activity, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArchiveActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.archive_divider;
      View archiveDivider = ViewBindings.findChildViewById(rootView, id);
      if (archiveDivider == null) {
        break missingId;
      }

      id = R.id.archive_divider1;
      View archiveDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (archiveDivider1 == null) {
        break missingId;
      }

      id = R.id.archive_list;
      RecyclerView archiveList = ViewBindings.findChildViewById(rootView, id);
      if (archiveList == null) {
        break missingId;
      }

      id = R.id.tv_group_text;
      TextView tvGroupText = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new ArchiveActivityBinding((ConstraintLayout) rootView, archiveDivider,
          archiveDivider1, archiveList, tvGroupText);
    }
    // Here id still holds the lookup that broke out. For example, if archive_list is absent, both
    // dividers were already found and id is R.id.archive_list, so the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
