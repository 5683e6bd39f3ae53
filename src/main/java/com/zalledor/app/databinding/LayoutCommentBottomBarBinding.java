/*
 * Binds layout_comment_bottom_bar, a RelativeLayout root holding a message EditText, two
 * ImageViews, a ConstraintLayout box and a reply TextView. inflate produces the tree, and bind
 * resolves five children by ID in declaration order, while messageBottomBar is the root itself. A
 * missing child aborts binding with NullPointerException naming the first absent ID.
 */
package com.zalledor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalledor.app.R;

public final class LayoutCommentBottomBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final ImageView ivComposeCamera;

  @NonNull
  public final ImageView ivComposePen;

  /**
   * Always the same object as rootView, because bind assigns it from the root by cast rather than
   * by a child lookup.
   */
  @NonNull
  public final RelativeLayout messageBottomBar;

  @NonNull
  public final ConstraintLayout rectComposeBox;

  @NonNull
  public final TextView tvMessageReply;

  private LayoutCommentBottomBarBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etMessage, @NonNull ImageView ivComposeCamera,
      @NonNull ImageView ivComposePen, @NonNull RelativeLayout messageBottomBar,
      @NonNull ConstraintLayout rectComposeBox, @NonNull TextView tvMessageReply) {
    this.rootView = rootView;
    this.etMessage = etMessage;
    this.ivComposeCamera = ivComposeCamera;
    this.ivComposePen = ivComposePen;
    this.messageBottomBar = messageBottomBar;
    this.rectComposeBox = rectComposeBox;
    this.tvMessageReply = tvMessageReply;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommentBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommentBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. The parent, when given, only supplies layout params, and
    // adding to it is a separate step, so bind runs on the same tree either way.
    View root = inflater.inflate(R.layout.layout_comment_bottom_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommentBottomBarBinding bind(@NonNull View rootView) {
    int id;
    // Each assignment to id comes before its lookup, so a break leaves the ID of the view that was
    // not found; with et_message present but iv_compose_camera absent, the message names
    // iv_compose_camera and later IDs are never checked.
    missingId: {
      id = R.id.et_message;
      EditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.iv_compose_camera;
      ImageView ivComposeCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivComposeCamera == null) {
        break missingId;
      }

      id = R.id.iv_compose_pen;
      ImageView ivComposePen = ViewBindings.findChildViewById(rootView, id);
      if (ivComposePen == null) {
        break missingId;
      }

      // This cast sits among the lookups, so a root that is not a RelativeLayout throws
      // ClassCastException before rect_compose_box and tv_message_reply are looked up.
      RelativeLayout messageBottomBar = (RelativeLayout) rootView;

      id = R.id.rect_compose_box;
      ConstraintLayout rectComposeBox = ViewBindings.findChildViewById(rootView, id);
      if (rectComposeBox == null) {
        break missingId;
      }

      id = R.id.tv_message_reply;
      TextView tvMessageReply = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageReply == null) {
        break missingId;
      }

      return new LayoutCommentBottomBarBinding((RelativeLayout) rootView, etMessage,
          ivComposeCamera, ivComposePen, messageBottomBar, rectComposeBox, tvMessageReply);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
