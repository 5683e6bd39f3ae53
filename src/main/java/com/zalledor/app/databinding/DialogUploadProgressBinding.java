/*
 * Connects the dialog_upload_progress layout to code. The inflate overloads build the view tree
 * and hand its root to bind. bind resolves two ProgressBars and two TextViews by id in a fixed
 * order and returns them in one binding of final fields, or throws naming the first id it could
 * not find. Callers update progress through the fields, and getRoot gives the LinearLayout to
 * display.
 */
package com.zalledor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalledor.app.R;

public final class DialogUploadProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar currentFileProgressBar;

  @NonNull
  public final TextView currentFileProgressText;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final ProgressBar totalProgressBar;

  private DialogUploadProgressBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar currentFileProgressBar, @NonNull TextView currentFileProgressText,
      @NonNull TextView progressText, @NonNull ProgressBar totalProgressBar) {
    this.rootView = rootView;
    this.currentFileProgressBar = currentFileProgressBar;
    this.currentFileProgressText = currentFileProgressText;
    this.progressText = progressText;
    this.totalProgressBar = totalProgressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUploadProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Nothing is attached here, so the caller must add the returned root to a container or window
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUploadProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens through addView after inflation and before bind, so if bind throws the
    // root is already inside parent.
    View root = inflater.inflate(R.layout.dialog_upload_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUploadProgressBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A break from any lookup skips the return with id naming the absent view. For example, when
    // progress_text is missing, the two earlier lookups succeed, id becomes R.id.progress_text,
    // and control reaches the throw.
    missingId: {
      id = R.id.current_file_progress_bar;
      // The lookup result is cast to ProgressBar at this assignment, so a view of another class
      // with this id throws ClassCastException rather than giving null.
      ProgressBar currentFileProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (currentFileProgressBar == null) {
        break missingId;
      }

      id = R.id.current_file_progress_text;
      TextView currentFileProgressText = ViewBindings.findChildViewById(rootView, id);
      if (currentFileProgressText == null) {
        break missingId;
      }

      id = R.id.progress_text;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.total_progress_bar;
      ProgressBar totalProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (totalProgressBar == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout for this cast to succeed.
      return new DialogUploadProgressBinding((LinearLayout) rootView, currentFileProgressBar,
          currentFileProgressText, progressText, totalProgressBar);
    }
    // getResourceName turns the stored int back into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
