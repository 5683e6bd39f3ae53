/*
 * Wraps a groupchat_messages_row_comments view tree rooted at a LinearLayout and exposes six
 * children: an EditText, a LinearLayout, three TextViews and a plain View. inflate creates the
 * tree from the layout resource and hands its root to bind, which resolves each id in a fixed
 * order. The private constructor runs only after all six are found, so every public field is
 * non-null. When one is missing, bind throws with that view's resource name instead of returning.
 */
package com.zalledor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalledor.app.R;

public final class GroupchatMessagesRowCommentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as EditText, so the view with id et_comments must be an EditText or a subclass;
   * otherwise the generic lookup in bind fails with a ClassCastException at assignment.
   */
  @NonNull
  public final EditText etComments;

  @NonNull
  public final LinearLayout layoutComment;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvQuestionHeader;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final View viewComments;

  private GroupchatMessagesRowCommentsBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etComments, @NonNull LinearLayout layoutComment,
      @NonNull TextView tvQuestion, @NonNull TextView tvQuestionHeader,
      @NonNull TextView tvSend, @NonNull View viewComments) {
    this.rootView = rootView;
    this.etComments = etComments;
    this.layoutComment = layoutComment;
    this.tvQuestion = tvQuestion;
    this.tvQuestionHeader = tvQuestionHeader;
    this.tvSend = tvSend;
    this.viewComments = viewComments;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupchatMessagesRowCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching, for callers that add the root themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupchatMessagesRowCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the row root, which bind needs; when
    // attachToParent is true the parent must be non-null.
    View root = inflater.inflate(R.layout.groupchat_messages_row_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupchatMessagesRowCommentsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    missingId: {
      id = R.id.et_comments;
      EditText etComments = ViewBindings.findChildViewById(rootView, id);
      if (etComments == null) {
        break missingId;
      }

      id = R.id.layout_comment;
      LinearLayout layoutComment = ViewBindings.findChildViewById(rootView, id);
      if (layoutComment == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tv_question_header;
      TextView tvQuestionHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionHeader == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.view_comments;
      View viewComments = ViewBindings.findChildViewById(rootView, id);
      if (viewComments == null) {
        break missingId;
      }

      return new GroupchatMessagesRowCommentsBinding((LinearLayout) rootView, etComments,
          layoutComment, tvQuestion, tvQuestionHeader, tvSend, viewComments);
    }
    // id holds the first failed lookup; for example, if only view_comments is absent, five lookups
    // pass and the message names view_comments.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
