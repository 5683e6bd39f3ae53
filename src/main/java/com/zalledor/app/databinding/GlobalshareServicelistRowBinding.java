/*
 * Binds one row of a service list whose root is a RelativeLayout, exposing an icon and a label.
 * The root is exposed twice, through getRoot and through globalshareServiceRowlayout, which are
 * the same object. Both inflate overloads inflate without attaching, attach by hand if asked, and
 * delegate to bind. bind throws a NullPointerException naming the first missing child id.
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

public final class GlobalshareServicelistRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView globalshareServiceImgIconService;

  /**
   * The same object as rootView: bind fills it from a cast of the root, not from a lookup.
   */
  @NonNull
  public final RelativeLayout globalshareServiceRowlayout;

  @NonNull
  public final TextView globalshareServiceTextViewService;

  private GlobalshareServicelistRowBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView globalshareServiceImgIconService,
      @NonNull RelativeLayout globalshareServiceRowlayout,
      @NonNull TextView globalshareServiceTextViewService) {
    this.rootView = rootView;
    this.globalshareServiceImgIconService = globalshareServiceImgIconService;
    this.globalshareServiceRowlayout = globalshareServiceRowlayout;
    this.globalshareServiceTextViewService = globalshareServiceTextViewService;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalshareServicelistRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalshareServicelistRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.globalshare_servicelist_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalshareServicelistRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.globalshare_service_imgIconService;
      ImageView globalshareServiceImgIconService = ViewBindings.findChildViewById(rootView, id);
      if (globalshareServiceImgIconService == null) {
        break missingId;
      }

      // Taken by cast because findChildViewById searches only below the root and would never find
      // the root's own id. A root that is not a RelativeLayout throws ClassCastException here,
      // before the text view lookup.
      RelativeLayout globalshareServiceRowlayout = (RelativeLayout) rootView;

      id = R.id.globalshare_service_textViewService;
      TextView globalshareServiceTextViewService = ViewBindings.findChildViewById(rootView, id);
      if (globalshareServiceTextViewService == null) {
        break missingId;
      }

      return new GlobalshareServicelistRowBinding((RelativeLayout) rootView,
          globalshareServiceImgIconService, globalshareServiceRowlayout,
          globalshareServiceTextViewService);
    }
    // id holds whichever child lookup failed last, either the icon or the text view, never the
    // root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
