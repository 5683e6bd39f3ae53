/*
 * Binds one about-list row layout: a root RelativeLayout holding an inner row, an arrow image and
 * two text views. inflate builds activity_about_row and passes its root to bind. Bind looks up the
 * four children in turn and stops at the first absent one with a NullPointerException naming its
 * id.
 */
package com.zalledor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalledor.app.R;

public final class ActivityAboutRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout aboutRow;

  @NonNull
  public final ImageView aboutRowArrow;

  @NonNull
  public final TextView aboutRowLabel;

  @NonNull
  public final TextView aboutRowVersion;

  /**
   * Same object as rootView; the row layout's root is exposed under this second name.
   */
  @NonNull
  public final RelativeLayout groupsRowMainlayout;

  private ActivityAboutRowBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout aboutRow, @NonNull ImageView aboutRowArrow,
      @NonNull TextView aboutRowLabel, @NonNull TextView aboutRowVersion,
      @NonNull RelativeLayout groupsRowMainlayout) {
    this.rootView = rootView;
    this.aboutRow = aboutRow;
    this.aboutRowArrow = aboutRowArrow;
    this.aboutRowLabel = aboutRowLabel;
    this.aboutRowVersion = aboutRowVersion;
    this.groupsRowMainlayout = groupsRowMainlayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root take layout params from it.
    // addView then attaches only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_about_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutRowBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, so when several views are missing the exception names the first
    // one: about_row before about_row_arrow, and so on.
    missingId: {
      id = R.id.about_row;
      RelativeLayout aboutRow = ViewBindings.findChildViewById(rootView, id);
      if (aboutRow == null) {
        break missingId;
      }

      id = R.id.about_row_arrow;
      ImageView aboutRowArrow = ViewBindings.findChildViewById(rootView, id);
      if (aboutRowArrow == null) {
        break missingId;
      }

      id = R.id.about_row_label;
      TextView aboutRowLabel = ViewBindings.findChildViewById(rootView, id);
      if (aboutRowLabel == null) {
        break missingId;
      }

      id = R.id.about_row_version;
      TextView aboutRowVersion = ViewBindings.findChildViewById(rootView, id);
      if (aboutRowVersion == null) {
        break missingId;
      }

      // Taken from the root by cast instead of an id lookup, so this field can never cause the
      // missing-view error. A root that is not a RelativeLayout fails here with
      // ClassCastException.
      RelativeLayout groupsRowMainlayout = (RelativeLayout) rootView;

      return new ActivityAboutRowBinding((RelativeLayout) rootView, aboutRow, aboutRowArrow,
          aboutRowLabel, aboutRowVersion, groupsRowMainlayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
