/*
 * Binds the splash layout, exposing a background image, a main image and the root itself under a
 * second name. inflate builds the tree and bind looks up the two images, then fills mainMainlayout
 * by casting the root. As a result, rootView and mainMainlayout refer to one object.
 */
package com.zalledor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalledor.app.R;

public final class SplashActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ImageView mainImage;

  /**
   * Same object as rootView, filled by a cast because child lookup does not see the root.
   */
  @NonNull
  public final ConstraintLayout mainMainlayout;

  private SplashActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundImage, @NonNull ImageView mainImage,
      @NonNull ConstraintLayout mainMainlayout) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.mainImage = mainImage;
    this.mainMainlayout = mainMainlayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the splash root is returned; attaching through addView below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.splash_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If background_image is missing, the break leaves id at this value and main_image is never
      // searched; the error path then names it.
      id = R.id.background_image;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.main_image;
      ImageView mainImage = ViewBindings.findChildViewById(rootView, id);
      if (mainImage == null) {
        break missingId;
      }

      ConstraintLayout mainMainlayout = (ConstraintLayout) rootView;

      return new SplashActivityBinding((ConstraintLayout) rootView, backgroundImage, mainImage,
          mainMainlayout);
    }
    // Only reached through a break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
