/*
 * Gives typed access to the views of the groupchat_add_question layout: a CheckBox, five
 * EditTexts, an ImageView, five LinearLayouts and seven TextViews under a RelativeLayout root. The
 * one-argument inflate calls the three-argument inflate with no parent. That method inflates the
 * layout, adds it to the parent only when asked, and hands the new root to bind. bind finds every
 * child by id in a fixed order and either builds the binding through the private constructor or
 * throws NullPointerException naming the first id it could not find. Once built, a binding holds
 * only final references and changes no shared state.
 */
package com.zalledor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalledor.app.R;

public final class GroupchatAddQuestionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox chkComments;

  @NonNull
  public final EditText etOptionFour;

  @NonNull
  public final EditText etOptionOne;

  @NonNull
  public final EditText etOptionThree;

  @NonNull
  public final EditText etOptionTwo;

  @NonNull
  public final EditText etQuestion;

  @NonNull
  public final ImageView ivQuestionTypeArrow;

  @NonNull
  public final LinearLayout layoutChkComments;

  @NonNull
  public final LinearLayout layoutOptionFour;

  @NonNull
  public final LinearLayout layoutOptionOne;

  @NonNull
  public final LinearLayout layoutOptionThree;

  @NonNull
  public final LinearLayout layoutOptionTwo;

  @NonNull
  public final TextView tvOptionFour;

  @NonNull
  public final TextView tvOptionOne;

  @NonNull
  public final TextView tvOptionThree;

  @NonNull
  public final TextView tvOptionTwo;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvQuestionType;

  @NonNull
  public final TextView tvQuestionTypeHeader;

  /**
   * The parameter order must match the argument list in bind exactly: many parameters share a
   * type, so swapping two EditTexts or two TextViews would still compile but bind the wrong views.
   */
  private GroupchatAddQuestionBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox chkComments,
      @NonNull EditText etOptionFour, @NonNull EditText etOptionOne, @NonNull EditText etOptionThree,
      @NonNull EditText etOptionTwo, @NonNull EditText etQuestion,
      @NonNull ImageView ivQuestionTypeArrow, @NonNull LinearLayout layoutChkComments,
      @NonNull LinearLayout layoutOptionFour, @NonNull LinearLayout layoutOptionOne,
      @NonNull LinearLayout layoutOptionThree, @NonNull LinearLayout layoutOptionTwo,
      @NonNull TextView tvOptionFour, @NonNull TextView tvOptionOne,
      @NonNull TextView tvOptionThree, @NonNull TextView tvOptionTwo, @NonNull TextView tvQuestion,
      @NonNull TextView tvQuestionType, @NonNull TextView tvQuestionTypeHeader) {
    this.rootView = rootView;
    this.chkComments = chkComments;
    this.etOptionFour = etOptionFour;
    this.etOptionOne = etOptionOne;
    this.etOptionThree = etOptionThree;
    this.etOptionTwo = etOptionTwo;
    this.etQuestion = etQuestion;
    this.ivQuestionTypeArrow = ivQuestionTypeArrow;
    this.layoutChkComments = layoutChkComments;
    this.layoutOptionFour = layoutOptionFour;
    this.layoutOptionOne = layoutOptionOne;
    this.layoutOptionThree = layoutOptionThree;
    this.layoutOptionTwo = layoutOptionTwo;
    this.tvOptionFour = tvOptionFour;
    this.tvOptionOne = tvOptionOne;
    this.tvOptionThree = tvOptionThree;
    this.tvOptionTwo = tvOptionTwo;
    this.tvQuestion = tvQuestion;
    this.tvQuestionType = tvQuestionType;
    this.tvQuestionTypeHeader = tvQuestionTypeHeader;
  }

  /**
   * Returns the same object bind cast and stored, typed as RelativeLayout rather than View, so
   * callers can use RelativeLayout methods without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupchatAddQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build LayoutParams from, so layout_
    // attributes on the root element are not applied until the view is added to some group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupchatAddQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets LayoutParams suited to it, but attaching is left to
    // the addView call below; attachToParent set to true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.groupchat_add_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated root rather than the parent, because attachment is never done by
    // the inflater here, so root is always the layout's own top view.
    return bind(root);
  }

  /**
   * rootView must be the layout's top RelativeLayout; a different root that still holds all
   * nineteen ids passes every lookup and then fails with ClassCastException at the constructor
   * call.
   */
  @NonNull
  public static GroupchatAddQuestionBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Example: if chk_comments and et_option_four are found but et_option_one is not, id still
      // holds R.id.et_option_one when the break runs, so later views are never searched and that
      // id is the one reported.
      id = R.id.chk_comments;
      CheckBox chkComments = ViewBindings.findChildViewById(rootView, id);
      if (chkComments == null) {
        break missingId;
      }

      id = R.id.et_option_four;
      EditText etOptionFour = ViewBindings.findChildViewById(rootView, id);
      if (etOptionFour == null) {
        break missingId;
      }

      id = R.id.et_option_one;
      EditText etOptionOne = ViewBindings.findChildViewById(rootView, id);
      if (etOptionOne == null) {
        break missingId;
      }

      id = R.id.et_option_three;
      EditText etOptionThree = ViewBindings.findChildViewById(rootView, id);
      if (etOptionThree == null) {
        break missingId;
      }

      id = R.id.et_option_two;
      EditText etOptionTwo = ViewBindings.findChildViewById(rootView, id);
      if (etOptionTwo == null) {
        break missingId;
      }

      id = R.id.et_question;
      EditText etQuestion = ViewBindings.findChildViewById(rootView, id);
      if (etQuestion == null) {
        break missingId;
      }

      id = R.id.iv_question_type_arrow;
      ImageView ivQuestionTypeArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestionTypeArrow == null) {
        break missingId;
      }

      id = R.id.layout_chk_comments;
      LinearLayout layoutChkComments = ViewBindings.findChildViewById(rootView, id);
      if (layoutChkComments == null) {
        break missingId;
      }

      id = R.id.layout_option_four;
      LinearLayout layoutOptionFour = ViewBindings.findChildViewById(rootView, id);
      if (layoutOptionFour == null) {
        break missingId;
      }

      id = R.id.layout_option_one;
      LinearLayout layoutOptionOne = ViewBindings.findChildViewById(rootView, id);
      if (layoutOptionOne == null) {
        break missingId;
      }

      id = R.id.layout_option_three;
      LinearLayout layoutOptionThree = ViewBindings.findChildViewById(rootView, id);
      if (layoutOptionThree == null) {
        break missingId;
      }

      id = R.id.layout_option_two;
      LinearLayout layoutOptionTwo = ViewBindings.findChildViewById(rootView, id);
      if (layoutOptionTwo == null) {
        break missingId;
      }

      id = R.id.tv_option_four;
      TextView tvOptionFour = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionFour == null) {
        break missingId;
      }

      id = R.id.tv_option_one;
      TextView tvOptionOne = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionOne == null) {
        break missingId;
      }

      id = R.id.tv_option_three;
      TextView tvOptionThree = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionThree == null) {
        break missingId;
      }

      id = R.id.tv_option_two;
      TextView tvOptionTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionTwo == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tv_question_type;
      TextView tvQuestionType = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionType == null) {
        break missingId;
      }

      id = R.id.tv_question_type_header;
      TextView tvQuestionTypeHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionTypeHeader == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null views.
      return new GroupchatAddQuestionBinding((RelativeLayout) rootView, chkComments, etOptionFour,
          etOptionOne, etOptionThree, etOptionTwo, etQuestion, ivQuestionTypeArrow,
          layoutChkComments, layoutOptionFour, layoutOptionOne, layoutOptionThree, layoutOptionTwo,
          tvOptionFour, tvOptionOne, tvOptionThree, tvOptionTwo, tvQuestion, tvQuestionType,
          tvQuestionTypeHeader);
    }
    // getResourceName gives the full name, such as "com.zalledor.app:id/chk_comments", so the
    // message shows the layout id rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails here, at bind time, with its resource name in the message, instead of
    // leaving a null field that would fail later at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
