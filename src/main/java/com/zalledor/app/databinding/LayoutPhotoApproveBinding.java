/*
 * Binds layout_photo_approve, whose root is a LinearLayout, to three LinearLayouts and three
 * TextViews. One of those LinearLayouts, layoutPhotoApproval, is the root itself rather than a
 * child, so bind looks up only five ids and reuses the root for the sixth field. Any absent id
 * stops bind with a NullPointerException naming it, and inflate always routes through bind.
 */
package com.zalledor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalledor.app.R;

public final class LayoutPhotoApproveBinding implements ViewBinding {
  /**
   * The same object as layoutPhotoApproval: both fields point at the root passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutButtons;

  @NonNull
  public final LinearLayout layoutHeader;

  /**
   * Not looked up: bind assigns the root view here, so it can never trigger the missing-view error
   * and is always the same object getRoot() returns.
   */
  @NonNull
  public final LinearLayout layoutPhotoApproval;

  @NonNull
  public final TextView tvApprovalText;

  @NonNull
  public final TextView tvReview;

  @NonNull
  public final TextView tvUnapprovedCount;

  private LayoutPhotoApproveBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutButtons, @NonNull LinearLayout layoutHeader,
      @NonNull LinearLayout layoutPhotoApproval, @NonNull TextView tvApprovalText,
      @NonNull TextView tvReview, @NonNull TextView tvUnapprovedCount) {
    this.rootView = rootView;
    this.layoutButtons = layoutButtons;
    this.layoutHeader = layoutHeader;
    this.layoutPhotoApproval = layoutPhotoApproval;
    this.tvApprovalText = tvApprovalText;
    this.tvReview = tvReview;
    this.tvUnapprovedCount = tvUnapprovedCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPhotoApproveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent for addView; the inflater never attaches on its
   * own, so the root is added at most once.
   */
  @NonNull
  public static LayoutPhotoApproveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_photo_approve, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout. Its first cast happens at the layoutPhotoApproval step, after
   * layout_buttons and layout_header are found, so a root of the wrong type with both present
   * throws ClassCastException there, before any TextView lookup.
   */
  @NonNull
  public static LayoutPhotoApproveBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Example: with tv_review missing, layout_buttons, layout_header and tv_approval_text pass,
    // the root is cast, and the message names tv_review.
    missingId: {
      id = R.id.layout_buttons;
      LinearLayout layoutButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtons == null) {
        break missingId;
      }

      id = R.id.layout_header;
      LinearLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      // This field is the root itself, so there is no lookup and no null check here.
      LinearLayout layoutPhotoApproval = (LinearLayout) rootView;

      id = R.id.tv_approval_text;
      TextView tvApprovalText = ViewBindings.findChildViewById(rootView, id);
      if (tvApprovalText == null) {
        break missingId;
      }

      id = R.id.tv_review;
      TextView tvReview = ViewBindings.findChildViewById(rootView, id);
      if (tvReview == null) {
        break missingId;
      }

      id = R.id.tv_unapproved_count;
      TextView tvUnapprovedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnapprovedCount == null) {
        break missingId;
      }

      return new LayoutPhotoApproveBinding((LinearLayout) rootView, layoutButtons, layoutHeader,
          layoutPhotoApproval, tvApprovalText, tvReview, tvUnapprovedCount);
    }
    // Reached only through a break, with id left at the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
