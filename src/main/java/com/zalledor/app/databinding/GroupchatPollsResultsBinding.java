/*
 * Gives typed access to the views of the groupchat_polls_results layout, whose root must be a
 * RelativeLayout. inflate builds the view tree from that layout, adds it to a parent when asked,
 * and passes it to bind. bind finds each of the twenty-three required children by id in a fixed
 * order and hands them, with the root, to the private constructor. All references are final, so a
 * binding always points at the tree it was built from, and a new tree needs a new binding.
 */
package com.zalledor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalledor.app.R;

public final class GroupchatPollsResultsBinding implements ViewBinding {
  /**
   * Private; callers reach the root only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Checked first in bind, so when it is absent its id is the one named in the error, whatever
   * else is missing.
   */
  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivArrowFive;

  @NonNull
  public final ImageView ivArrowFour;

  @NonNull
  public final ImageView ivArrowThree;

  @NonNull
  public final ImageView ivArrowTwo;

  /**
   * Each suffix One to Five names one container here, one label TextView and one count TextView;
   * arrows exist for Two to Five, plus ivArrow without a suffix.
   */
  @NonNull
  public final LinearLayout layoutOptionFive;

  @NonNull
  public final LinearLayout layoutOptionFour;

  @NonNull
  public final LinearLayout layoutOptionOne;

  @NonNull
  public final LinearLayout layoutOptionThree;

  @NonNull
  public final LinearLayout layoutOptionTwo;

  /**
   * Separate from the five option containers, but just as required: bind fails without it.
   */
  @NonNull
  public final LinearLayout layoutQuestionResults;

  /**
   * Label and count fields come in pairs per option, and bind fails if either half of any pair is
   * missing.
   */
  @NonNull
  public final TextView tvOptionFive;

  @NonNull
  public final TextView tvOptionFiveCount;

  @NonNull
  public final TextView tvOptionFour;

  @NonNull
  public final TextView tvOptionFourCount;

  @NonNull
  public final TextView tvOptionOne;

  @NonNull
  public final TextView tvOptionOneCount;

  @NonNull
  public final TextView tvOptionThree;

  @NonNull
  public final TextView tvOptionThreeCount;

  @NonNull
  public final TextView tvOptionTwo;

  @NonNull
  public final TextView tvOptionTwoCount;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvQuestionHeader;

  /**
   * Only stores references and does no checks; it is private and called only from bind, after
   * every argument was found non-null.
   */
  private GroupchatPollsResultsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivArrow,
      @NonNull ImageView ivArrowFive, @NonNull ImageView ivArrowFour,
      @NonNull ImageView ivArrowThree, @NonNull ImageView ivArrowTwo,
      @NonNull LinearLayout layoutOptionFive, @NonNull LinearLayout layoutOptionFour,
      @NonNull LinearLayout layoutOptionOne, @NonNull LinearLayout layoutOptionThree,
      @NonNull LinearLayout layoutOptionTwo, @NonNull LinearLayout layoutQuestionResults,
      @NonNull TextView tvOptionFive, @NonNull TextView tvOptionFiveCount,
      @NonNull TextView tvOptionFour, @NonNull TextView tvOptionFourCount,
      @NonNull TextView tvOptionOne, @NonNull TextView tvOptionOneCount,
      @NonNull TextView tvOptionThree, @NonNull TextView tvOptionThreeCount,
      @NonNull TextView tvOptionTwo, @NonNull TextView tvOptionTwoCount,
      @NonNull TextView tvQuestion, @NonNull TextView tvQuestionHeader) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivArrowFive = ivArrowFive;
    this.ivArrowFour = ivArrowFour;
    this.ivArrowThree = ivArrowThree;
    this.ivArrowTwo = ivArrowTwo;
    this.layoutOptionFive = layoutOptionFive;
    this.layoutOptionFour = layoutOptionFour;
    this.layoutOptionOne = layoutOptionOne;
    this.layoutOptionThree = layoutOptionThree;
    this.layoutOptionTwo = layoutOptionTwo;
    this.layoutQuestionResults = layoutQuestionResults;
    this.tvOptionFive = tvOptionFive;
    this.tvOptionFiveCount = tvOptionFiveCount;
    this.tvOptionFour = tvOptionFour;
    this.tvOptionFourCount = tvOptionFourCount;
    this.tvOptionOne = tvOptionOne;
    this.tvOptionOneCount = tvOptionOneCount;
    this.tvOptionThree = tvOptionThree;
    this.tvOptionThreeCount = tvOptionThreeCount;
    this.tvOptionTwo = tvOptionTwo;
    this.tvOptionTwoCount = tvOptionTwoCount;
    this.tvQuestion = tvQuestion;
    this.tvQuestionHeader = tvQuestionHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view that was passed to bind, already cast to RelativeLayout.
    return rootView;
  }

  /**
   * Shorthand for no parent and no attach; with a null parent the inflater does not turn the
   * layout root's layout_ attributes into LayoutParams, which matters if the root is added to a
   * container later.
   */
  @NonNull
  public static GroupchatPollsResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, since addView is called on it.
   */
  @NonNull
  public static GroupchatPollsResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build LayoutParams from parent while leaving
    // attachment to the step below, so bind receives the same root either way.
    View root = inflater.inflate(R.layout.groupchat_polls_results, parent, false);
    // addView runs before bind, so if bind then throws, the root stays attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout and a RelativeLayout; otherwise the cast before the
   * constructor throws ClassCastException, but only after all twenty-three children were found.
   */
  @NonNull
  public static GroupchatPollsResultsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in id-name order, and only the first missing id is reported: with tv_option_one
    // and tv_question both absent, the error names tv_option_one.
    missingId: {
      id = R.id.iv_arrow;
      // findChildViewById searches under rootView and returns null when no view has this id; a
      // view with the id but of another type fails here with ClassCastException.
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_arrow_five;
      ImageView ivArrowFive = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowFive == null) {
        break missingId;
      }

      id = R.id.iv_arrow_four;
      ImageView ivArrowFour = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowFour == null) {
        break missingId;
      }

      id = R.id.iv_arrow_three;
      ImageView ivArrowThree = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowThree == null) {
        break missingId;
      }

      id = R.id.iv_arrow_two;
      ImageView ivArrowTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowTwo == null) {
        break missingId;
      }

      id = R.id.layout_option_five;
      LinearLayout layoutOptionFive = ViewBindings.findChildViewById(rootView, id);
      if (layoutOptionFive == null) {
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

      id = R.id.layout_question_results;
      LinearLayout layoutQuestionResults = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuestionResults == null) {
        break missingId;
      }

      id = R.id.tv_option_five;
      TextView tvOptionFive = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionFive == null) {
        break missingId;
      }

      id = R.id.tv_option_five_count;
      TextView tvOptionFiveCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionFiveCount == null) {
        break missingId;
      }

      id = R.id.tv_option_four;
      TextView tvOptionFour = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionFour == null) {
        break missingId;
      }

      id = R.id.tv_option_four_count;
      TextView tvOptionFourCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionFourCount == null) {
        break missingId;
      }

      id = R.id.tv_option_one;
      TextView tvOptionOne = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionOne == null) {
        break missingId;
      }

      id = R.id.tv_option_one_count;
      TextView tvOptionOneCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionOneCount == null) {
        break missingId;
      }

      id = R.id.tv_option_three;
      TextView tvOptionThree = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionThree == null) {
        break missingId;
      }

      id = R.id.tv_option_three_count;
      TextView tvOptionThreeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionThreeCount == null) {
        break missingId;
      }

      id = R.id.tv_option_two;
      TextView tvOptionTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionTwo == null) {
        break missingId;
      }

      id = R.id.tv_option_two_count;
      TextView tvOptionTwoCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionTwoCount == null) {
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

      // Reached only when all twenty-three lookups returned non-null.
      return new GroupchatPollsResultsBinding((RelativeLayout) rootView, ivArrow, ivArrowFive,
          ivArrowFour, ivArrowThree, ivArrowTwo, layoutOptionFive, layoutOptionFour, layoutOptionOne,
          layoutOptionThree, layoutOptionTwo, layoutQuestionResults, tvOptionFive, tvOptionFiveCount,
          tvOptionFour, tvOptionFourCount, tvOptionOne, tvOptionOneCount, tvOptionThree,
          tvOptionThreeCount, tvOptionTwo, tvOptionTwoCount, tvQuestion, tvQuestionHeader);
    }
    // id still holds the id of the lookup that failed; getResourceName turns it into a name of the
    // form package:id/entry, for example ending in id/tv_question when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown, not returned as null, so no caller ever receives a partly bound
    // object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
