/*
 * Binds layout_banner_photo_view, whose root CardView is the only bound view, exposed both as the
 * root and as adCardView. inflate builds it, and bind only checks for null and casts, with no
 * child lookups.
 */
package com.zalledor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zalledor.app.R;

public final class LayoutBannerPhotoViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView adCardView;

  private LayoutBannerPhotoViewBinding(@NonNull CardView rootView, @NonNull CardView adCardView) {
    this.rootView = rootView;
    this.adCardView = adCardView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBannerPhotoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBannerPhotoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_banner_photo_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBannerPhotoViewBinding bind(@NonNull View rootView) {
    // Needed because no findChildViewById call runs here to fail on a null root, and the
    // annotation alone does not stop null at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // adCardView and rootView are one object, and a root that is not a CardView throws
    // ClassCastException.
    CardView adCardView = (CardView) rootView;

    return new LayoutBannerPhotoViewBinding((CardView) rootView, adCardView);
  }
}
