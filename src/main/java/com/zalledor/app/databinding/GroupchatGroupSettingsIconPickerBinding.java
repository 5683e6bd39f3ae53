/*
 * Binds the views of the groupchat_group_settings_icon_picker layout, whose root is a
 * RelativeLayout, to four typed fields. Either inflate overload creates the view tree and passes
 * it to bind. bind looks up gridView, layoutBottom, tvCamera and tvGallery in that order and
 * builds the binding only if all four are present. Otherwise it throws, naming the first missing
 * ID.
 */
package com.zalledor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalledor.app.R;

public final class GroupchatGroupSettingsIconPickerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GridView gridView;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final TextView tvCamera;

  @NonNull
  public final TextView tvGallery;

  private GroupchatGroupSettingsIconPickerBinding(@NonNull RelativeLayout rootView,
      @NonNull GridView gridView, @NonNull LinearLayout layoutBottom, @NonNull TextView tvCamera,
      @NonNull TextView tvGallery) {
    this.rootView = rootView;
    this.gridView = gridView;
    this.layoutBottom = layoutBottom;
    this.tvCamera = tvCamera;
    this.tvGallery = tvGallery;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupchatGroupSettingsIconPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupchatGroupSettingsIconPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here so the returned view is the inflated root. When the caller asks
    // for attaching, addView does it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.groupchat_group_settings_icon_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupchatGroupSettingsIconPickerBinding bind(@NonNull View rootView) {
    int id;
    // Control leaves this labeled block either by returning a complete binding or by a break on
    // the first null lookup. There is no third path.
    missingId: {
      id = R.id.gridView;
      GridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.tv_camera;
      TextView tvCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvCamera == null) {
        break missingId;
      }

      id = R.id.tv_gallery;
      TextView tvGallery = ViewBindings.findChildViewById(rootView, id);
      if (tvGallery == null) {
        break missingId;
      }

      // The root is cast without a lookup. A layout whose root is not a RelativeLayout fails here
      // with ClassCastException, after all four child lookups have succeeded.
      return new GroupchatGroupSettingsIconPickerBinding((RelativeLayout) rootView, gridView,
          layoutBottom, tvCamera, tvGallery);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if gridView is absent, id still holds R.id.gridView, and the message ends with
    // that resource's full name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
