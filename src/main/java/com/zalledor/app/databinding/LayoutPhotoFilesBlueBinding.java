/*
 * Binds layout_photo_files_blue, a RadioGroup root with two RadioButtons, using the same field
 * names and ids as LayoutPhotoFilesBinding but inflating a different layout resource. bind takes
 * the root as layoutPhotoFiles without a lookup, then requires radio_files and radio_photos,
 * throwing a NullPointerException naming the first one missing. The two bindings are separate
 * types, so one cannot stand in for the other.
 */
package com.zalledor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalledor.app.R;

public final class LayoutPhotoFilesBlueBinding implements ViewBinding {
  @NonNull
  private final RadioGroup rootView;

  /**
   * The same object as the root; getRoot and this field return one RadioGroup.
   */
  @NonNull
  public final RadioGroup layoutPhotoFiles;

  @NonNull
  public final RadioButton radioFiles;

  @NonNull
  public final RadioButton radioPhotos;

  private LayoutPhotoFilesBlueBinding(@NonNull RadioGroup rootView,
      @NonNull RadioGroup layoutPhotoFiles, @NonNull RadioButton radioFiles,
      @NonNull RadioButton radioPhotos) {
    this.rootView = rootView;
    this.layoutPhotoFiles = layoutPhotoFiles;
    this.radioFiles = radioFiles;
    this.radioPhotos = radioPhotos;
  }

  @Override
  @NonNull
  public RadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPhotoFilesBlueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent for addView; the inflater never attaches, so
   * the root is added at most once.
   */
  @NonNull
  public static LayoutPhotoFilesBlueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_photo_files_blue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Casting the root happens first, so a root that is not a RadioGroup throws ClassCastException
   * before either button is looked up.
   */
  @NonNull
  public static LayoutPhotoFilesBlueBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Order matters for the message: with both buttons absent, the scan breaks at radio_files and
    // radio_photos is never checked.
    missingId: {
      RadioGroup layoutPhotoFiles = (RadioGroup) rootView;

      id = R.id.radio_files;
      RadioButton radioFiles = ViewBindings.findChildViewById(rootView, id);
      if (radioFiles == null) {
        break missingId;
      }

      id = R.id.radio_photos;
      RadioButton radioPhotos = ViewBindings.findChildViewById(rootView, id);
      if (radioPhotos == null) {
        break missingId;
      }

      return new LayoutPhotoFilesBlueBinding((RadioGroup) rootView, layoutPhotoFiles, radioFiles,
          radioPhotos);
    }
    // Reached only after a break, using the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
