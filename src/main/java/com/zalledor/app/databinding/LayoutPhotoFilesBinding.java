/*
 * Binds layout_photo_files, whose root is a RadioGroup holding two RadioButtons. bind casts the
 * root into layoutPhotoFiles without a lookup, then requires radio_files and radio_photos below
 * it, throwing a NullPointerException that names the first one absent. rootView and
 * layoutPhotoFiles end up as the same object.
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

public final class LayoutPhotoFilesBinding implements ViewBinding {
  @NonNull
  private final RadioGroup rootView;

  /**
   * The same object as the root, reachable both under this name and through getRoot.
   */
  @NonNull
  public final RadioGroup layoutPhotoFiles;

  @NonNull
  public final RadioButton radioFiles;

  @NonNull
  public final RadioButton radioPhotos;

  private LayoutPhotoFilesBinding(@NonNull RadioGroup rootView,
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
  public static LayoutPhotoFilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since the root is added with parent.addView
   * rather than by the inflater.
   */
  @NonNull
  public static LayoutPhotoFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_photo_files, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast before any lookup, so a root that is not a RadioGroup fails with
   * ClassCastException even when both buttons exist.
   */
  @NonNull
  public static LayoutPhotoFilesBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // radio_files is checked first: if both buttons are missing, only radio_files appears in the
    // message.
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

      return new LayoutPhotoFilesBinding((RadioGroup) rootView, layoutPhotoFiles, radioFiles,
          radioPhotos);
    }
    // Reached only through a break; the name is built from the id of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
