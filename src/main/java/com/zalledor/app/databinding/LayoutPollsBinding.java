/*
 * Holds direct references to the views of the polls layout so callers reach them without repeated
 * lookups. Both inflate overloads build the tree from R.layout.layout_polls and hand its root to
 * bind. bind looks up thirty children by id in a fixed order and passes them, with the root, to
 * the private constructor. The first id not found ends the lookup and is reported by resource name
 * in a NullPointerException, so a binding only exists with every view present. The root is a
 * RelativeLayout, exposed through getRoot and again as layoutPolls.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalledor.app.R;

public final class LayoutPollsBinding implements ViewBinding {
  /**
   * The inflated top-level view; bind passes the same object as layoutPolls, so this field and
   * that one always refer to one RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The option views come in four parallel sets, each with a container layout, an EditText, an
   * ImageView, a count TextView and a divider view. The dividers are numbered 1 to 4 where the
   * rest are spelled One to Four, and each view has its own id, field, constructor parameter and
   * lookup.
   */
  @NonNull
  public final View divOption1;

  @NonNull
  public final View divOption2;

  @NonNull
  public final View divOption3;

  @NonNull
  public final View divOption4;

  /**
   * Found by id divider1; it is a separate field from the four divOption views despite the similar
   * name.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final EditText etComments;

  @NonNull
  public final EditText etOptionFour;

  @NonNull
  public final EditText etOptionOne;

  @NonNull
  public final EditText etOptionThree;

  @NonNull
  public final EditText etOptionTwo;

  @NonNull
  public final ImageView ivOptionFour;

  @NonNull
  public final ImageView ivOptionOne;

  @NonNull
  public final ImageView ivOptionThree;

  @NonNull
  public final ImageView ivOptionTwo;

  @NonNull
  public final RelativeLayout layoutOptionFour;

  @NonNull
  public final RelativeLayout layoutOptionOne;

  @NonNull
  public final RelativeLayout layoutOptionThree;

  @NonNull
  public final RelativeLayout layoutOptionTwo;

  /**
   * Not looked up: bind assigns the root view itself here, because findChildViewById searches only
   * descendants and would never return the root.
   */
  @NonNull
  public final RelativeLayout layoutPolls;

  @NonNull
  public final RelativeLayout layoutPollsComment;

  @NonNull
  public final TextView tvAddPollsComment;

  @NonNull
  public final TextView tvOptionFourCount;

  @NonNull
  public final TextView tvOptionOneCount;

  @NonNull
  public final TextView tvOptionThreeCount;

  @NonNull
  public final TextView tvOptionTwoCount;

  @NonNull
  public final TextView tvPollsCommentSend;

  @NonNull
  public final TextView tvPollsQuestion;

  @NonNull
  public final TextView tvRefreshPolls;

  @NonNull
  public final TextView tvViewPolls;

  @NonNull
  public final View viewComments;

  @NonNull
  public final View viewPollsDivider;

  /**
   * Private so instances come only from bind, which has already checked every view for null; it
   * just stores the references, and the parameter order must match the argument order in bind.
   */
  private LayoutPollsBinding(@NonNull RelativeLayout rootView, @NonNull View divOption1,
      @NonNull View divOption2, @NonNull View divOption3, @NonNull View divOption4,
      @NonNull View divider1, @NonNull EditText etComments, @NonNull EditText etOptionFour,
      @NonNull EditText etOptionOne, @NonNull EditText etOptionThree, @NonNull EditText etOptionTwo,
      @NonNull ImageView ivOptionFour, @NonNull ImageView ivOptionOne,
      @NonNull ImageView ivOptionThree, @NonNull ImageView ivOptionTwo,
      @NonNull RelativeLayout layoutOptionFour, @NonNull RelativeLayout layoutOptionOne,
      @NonNull RelativeLayout layoutOptionThree, @NonNull RelativeLayout layoutOptionTwo,
      @NonNull RelativeLayout layoutPolls, @NonNull RelativeLayout layoutPollsComment,
      @NonNull TextView tvAddPollsComment, @NonNull TextView tvOptionFourCount,
      @NonNull TextView tvOptionOneCount, @NonNull TextView tvOptionThreeCount,
      @NonNull TextView tvOptionTwoCount, @NonNull TextView tvPollsCommentSend,
      @NonNull TextView tvPollsQuestion, @NonNull TextView tvRefreshPolls,
      @NonNull TextView tvViewPolls, @NonNull View viewComments, @NonNull View viewPollsDivider) {
    this.rootView = rootView;
    this.divOption1 = divOption1;
    this.divOption2 = divOption2;
    this.divOption3 = divOption3;
    this.divOption4 = divOption4;
    this.divider1 = divider1;
    this.etComments = etComments;
    this.etOptionFour = etOptionFour;
    this.etOptionOne = etOptionOne;
    this.etOptionThree = etOptionThree;
    this.etOptionTwo = etOptionTwo;
    this.ivOptionFour = ivOptionFour;
    this.ivOptionOne = ivOptionOne;
    this.ivOptionThree = ivOptionThree;
    this.ivOptionTwo = ivOptionTwo;
    this.layoutOptionFour = layoutOptionFour;
    this.layoutOptionOne = layoutOptionOne;
    this.layoutOptionThree = layoutOptionThree;
    this.layoutOptionTwo = layoutOptionTwo;
    this.layoutPolls = layoutPolls;
    this.layoutPollsComment = layoutPollsComment;
    this.tvAddPollsComment = tvAddPollsComment;
    this.tvOptionFourCount = tvOptionFourCount;
    this.tvOptionOneCount = tvOptionOneCount;
    this.tvOptionThreeCount = tvOptionThreeCount;
    this.tvOptionTwoCount = tvOptionTwoCount;
    this.tvPollsCommentSend = tvPollsCommentSend;
    this.tvPollsQuestion = tvPollsQuestion;
    this.tvRefreshPolls = tvRefreshPolls;
    this.tvViewPolls = tvViewPolls;
    this.viewComments = viewComments;
    this.viewPollsDivider = viewPollsDivider;
  }

  /**
   * Returns the RelativeLayout root that a caller displays or attaches; every public field is a
   * view inside it or, for layoutPolls, the root itself.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root gets no LayoutParams from a container and stays detached, so the
   * caller must place getRoot() into a hierarchy itself.
   */
  @NonNull
  public static LayoutPollsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and adds the root by hand, because attaching inside inflate
   * would make it return the parent instead of the layout's own root that bind needs. A non-null
   * parent still lets the inflater build the root's LayoutParams. When attachToParent is true,
   * parent must not be null, as addView is called on it directly.
   */
  @NonNull
  public static LayoutPollsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_polls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every lookup is repeated in bind, so a layout file that lost a required id fails here, at
    // inflation time, rather than later on field access.
    return bind(root);
  }

  /**
   * Binds an already-inflated tree; rootView must be the RelativeLayout root of this layout, or
   * the casts below throw ClassCastException.
   */
  @NonNull
  public static LayoutPollsBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a lookup fails it still names the view that was
    // missing. For example, if div_option_3 is absent, the first two lookups succeed, id is left
    // as R.id.div_option_3, and the message names that resource.
    int id;
    // The labeled block gives one early exit: any break skips the constructor call and falls
    // through to the exception code after the block, which only runs on failure.
    missingId: {
      id = R.id.div_option_1;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when no match exists.
      View divOption1 = ViewBindings.findChildViewById(rootView, id);
      if (divOption1 == null) {
        break missingId;
      }

      id = R.id.div_option_2;
      View divOption2 = ViewBindings.findChildViewById(rootView, id);
      if (divOption2 == null) {
        break missingId;
      }

      id = R.id.div_option_3;
      View divOption3 = ViewBindings.findChildViewById(rootView, id);
      if (divOption3 == null) {
        break missingId;
      }

      id = R.id.div_option_4;
      View divOption4 = ViewBindings.findChildViewById(rootView, id);
      if (divOption4 == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.et_comments;
      // The generic result is cast to the declared type at this assignment, so a view with the
      // right id but the wrong class throws ClassCastException instead of being reported as
      // missing; the View-typed lookups above accept any class.
      EditText etComments = ViewBindings.findChildViewById(rootView, id);
      if (etComments == null) {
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

      id = R.id.iv_option_four;
      ImageView ivOptionFour = ViewBindings.findChildViewById(rootView, id);
      if (ivOptionFour == null) {
        break missingId;
      }

      id = R.id.iv_option_one;
      ImageView ivOptionOne = ViewBindings.findChildViewById(rootView, id);
      if (ivOptionOne == null) {
        break missingId;
      }

      id = R.id.iv_option_three;
      ImageView ivOptionThree = ViewBindings.findChildViewById(rootView, id);
      if (ivOptionThree == null) {
        break missingId;
      }

      id = R.id.iv_option_two;
      ImageView ivOptionTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivOptionTwo == null) {
        break missingId;
      }

      id = R.id.layout_option_four;
      RelativeLayout layoutOptionFour = ViewBindings.findChildViewById(rootView, id);
      if (layoutOptionFour == null) {
        break missingId;
      }

      id = R.id.layout_option_one;
      RelativeLayout layoutOptionOne = ViewBindings.findChildViewById(rootView, id);
      if (layoutOptionOne == null) {
        break missingId;
      }

      id = R.id.layout_option_three;
      RelativeLayout layoutOptionThree = ViewBindings.findChildViewById(rootView, id);
      if (layoutOptionThree == null) {
        break missingId;
      }

      id = R.id.layout_option_two;
      RelativeLayout layoutOptionTwo = ViewBindings.findChildViewById(rootView, id);
      if (layoutOptionTwo == null) {
        break missingId;
      }

      // The root is the layout_polls view itself; since the root is never searched, it is taken by
      // cast, and this step sets no id and cannot break out of the block.
      RelativeLayout layoutPolls = (RelativeLayout) rootView;

      id = R.id.layout_polls_comment;
      RelativeLayout layoutPollsComment = ViewBindings.findChildViewById(rootView, id);
      if (layoutPollsComment == null) {
        break missingId;
      }

      id = R.id.tv_add_polls_comment;
      TextView tvAddPollsComment = ViewBindings.findChildViewById(rootView, id);
      if (tvAddPollsComment == null) {
        break missingId;
      }

      id = R.id.tv_option_four_count;
      TextView tvOptionFourCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionFourCount == null) {
        break missingId;
      }

      id = R.id.tv_option_one_count;
      TextView tvOptionOneCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionOneCount == null) {
        break missingId;
      }

      id = R.id.tv_option_three_count;
      TextView tvOptionThreeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionThreeCount == null) {
        break missingId;
      }

      id = R.id.tv_option_two_count;
      TextView tvOptionTwoCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionTwoCount == null) {
        break missingId;
      }

      id = R.id.tv_polls_comment_send;
      TextView tvPollsCommentSend = ViewBindings.findChildViewById(rootView, id);
      if (tvPollsCommentSend == null) {
        break missingId;
      }

      id = R.id.tv_polls_question;
      TextView tvPollsQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvPollsQuestion == null) {
        break missingId;
      }

      id = R.id.tv_refresh_polls;
      TextView tvRefreshPolls = ViewBindings.findChildViewById(rootView, id);
      if (tvRefreshPolls == null) {
        break missingId;
      }

      id = R.id.tv_view_polls;
      TextView tvViewPolls = ViewBindings.findChildViewById(rootView, id);
      if (tvViewPolls == null) {
        break missingId;
      }

      id = R.id.view_comments;
      View viewComments = ViewBindings.findChildViewById(rootView, id);
      if (viewComments == null) {
        break missingId;
      }

      id = R.id.view_polls_divider;
      View viewPollsDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewPollsDivider == null) {
        break missingId;
      }

      // Reached only after all thirty lookups returned non-null views. Arguments are matched to
      // parameters by position and many share a type, so swapping two TextViews here would still
      // compile but store each in the other's field.
      return new LayoutPollsBinding((RelativeLayout) rootView, divOption1, divOption2, divOption3,
          divOption4, divider1, etComments, etOptionFour, etOptionOne, etOptionThree, etOptionTwo,
          ivOptionFour, ivOptionOne, ivOptionThree, ivOptionTwo, layoutOptionFour, layoutOptionOne,
          layoutOptionThree, layoutOptionTwo, layoutPolls, layoutPollsComment, tvAddPollsComment,
          tvOptionFourCount, tvOptionOneCount, tvOptionThreeCount, tvOptionTwoCount,
          tvPollsCommentSend, tvPollsQuestion, tvRefreshPolls, tvViewPolls, viewComments,
          viewPollsDivider);
    }
    // getResourceName turns the failed id into its full package:type/entry name; it throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try block; a layout lacking a required id fails
    // on every bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
