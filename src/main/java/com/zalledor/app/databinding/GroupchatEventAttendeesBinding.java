/*
 * Binds the groupchat_event_attendees layout, which has a CoordinatorLayout child, the root
 * LinearLayout itself, and a photo_files section wrapped in its own LayoutPhotoFilesBinding.
 * inflate produces the root and delegates to bind. bind returns the finished binding or throws
 * NullPointerException naming the first missing id.
 */
package com.zalledor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalledor.app.R;

public final class GroupchatEventAttendeesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CoordinatorLayout fragmentContainer;

  @NonNull
  public final LinearLayout layoutAttHeader;

  /**
   * Nested binding for the photo_files view, built by LayoutPhotoFilesBinding.bind rather than
   * stored as a plain view reference.
   */
  @NonNull
  public final LayoutPhotoFilesBinding photoFiles;

  private GroupchatEventAttendeesBinding(@NonNull LinearLayout rootView,
      @NonNull CoordinatorLayout fragmentContainer, @NonNull LinearLayout layoutAttHeader,
      @NonNull LayoutPhotoFilesBinding photoFiles) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.layoutAttHeader = layoutAttHeader;
    this.photoFiles = photoFiles;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupchatEventAttendeesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupchatEventAttendeesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only affects layout params. The root is attached below, never by the
    // inflater.
    View root = inflater.inflate(R.layout.groupchat_event_attendees, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupchatEventAttendeesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.fragment_container;
      CoordinatorLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // layoutAttHeader is the root view itself, so it needs no lookup and cannot be missing; it
      // is the same object getRoot returns.
      LinearLayout layoutAttHeader = (LinearLayout) rootView;

      id = R.id.photo_files;
      // Found as a plain View because it is handed to LayoutPhotoFilesBinding.bind instead of
      // being stored directly.
      View photoFiles = ViewBindings.findChildViewById(rootView, id);
      if (photoFiles == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind propagates unchanged out of this method.
      LayoutPhotoFilesBinding binding_photoFiles = LayoutPhotoFilesBinding.bind(photoFiles);

      return new GroupchatEventAttendeesBinding((LinearLayout) rootView, fragmentContainer,
          layoutAttHeader, binding_photoFiles);
    }
    // Here id is either R.id.fragment_container or R.id.photo_files, whichever lookup failed
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
