/*
 * Holds references to the maintenance popup's views: a RelativeLayout root containing a
 * ProgressBar, an ImageView and a WebView. The inflate overloads build the tree from
 * R.layout.layout_popup_maintenance and pass its root to bind. bind finds the three children by id
 * in turn and throws a NullPointerException naming the first one absent.
 */
package com.zalledor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalledor.app.R;

public final class LayoutPopupMaintenanceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar commonBaseframeProgress;

  @NonNull
  public final ImageView ivEasterEgg;

  @NonNull
  public final WebView webView;

  private LayoutPopupMaintenanceBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar commonBaseframeProgress, @NonNull ImageView ivEasterEgg,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.commonBaseframeProgress = commonBaseframeProgress;
    this.ivEasterEgg = ivEasterEgg;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopupMaintenanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopupMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this layout's root rather than the parent;
    // attaching happens below only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.layout_popup_maintenance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopupMaintenanceBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves it naming the missing view for the
    // message after the block.
    missingId: {
      id = R.id.common_baseframe_Progress;
      ProgressBar commonBaseframeProgress = ViewBindings.findChildViewById(rootView, id);
      if (commonBaseframeProgress == null) {
        break missingId;
      }

      id = R.id.iv_easter_egg;
      ImageView ivEasterEgg = ViewBindings.findChildViewById(rootView, id);
      if (ivEasterEgg == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root cast requires the layout's top-level view to be a RelativeLayout; otherwise
      // ClassCastException is thrown here even though all three children were found.
      return new LayoutPopupMaintenanceBinding((RelativeLayout) rootView, commonBaseframeProgress,
          ivEasterEgg, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
