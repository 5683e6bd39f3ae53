/*
 * Binds layout_banner_viewpager_view, a CardView root wrapping one FrameLayout child. inflate
 * builds the tree, and bind looks up that child by ID, throwing NullPointerException with its
 * resource name when it is absent. A returned binding therefore always has bannerViewPagerView
 * set.
 */
package com.zalledor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalledor.app.R;

public final class LayoutBannerViewpagerViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout bannerViewPagerView;

  private LayoutBannerViewpagerViewBinding(@NonNull CardView rootView,
      @NonNull FrameLayout bannerViewPagerView) {
    this.rootView = rootView;
    this.bannerViewPagerView = bannerViewPagerView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBannerViewpagerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBannerViewpagerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_banner_viewpager_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBannerViewpagerViewBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, but the labeled block keeps the shared pattern: breaking out
    // leaves id set to bannerViewPagerView for the message below.
    missingId: {
      id = R.id.bannerViewPagerView;
      FrameLayout bannerViewPagerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerViewPagerView == null) {
        break missingId;
      }

      // The root is cast only after the child is found, and a root that is not a CardView throws
      // ClassCastException here.
      return new LayoutBannerViewpagerViewBinding((CardView) rootView, bannerViewPagerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
