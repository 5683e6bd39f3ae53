/*
 * Collects the views of the multiple-choice message row layout into one object of typed, non-null
 * references, so callers can reach each view without repeated id lookups. The row can be built two
 * ways: call one of the inflate overloads to create the layout, or pass an already inflated root
 * to bind. Both ways end in bind, which looks up every required child by id in a fixed order and
 * throws as soon as one is absent. The binding keeps no mutable state; every reference is final
 * and fixed at construction. The root element of the layout must be a LinearLayout, because bind
 * casts the root to that type twice.
 */
package com.zalledor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * Instances come only from bind, since the constructor is private. Implementing ViewBinding lets
 * generic code reach the row through getRoot without knowing the concrete field set.
 */
public final class LayoutMessageRowMcqBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object as layoutMessageRowMcq,
   * because bind fills both from the one root.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The divider fields are typed as plain View, so a caller can change things like visibility or
   * background but needs a cast for anything narrower; the plain-named set has five members, one
   * more than the option groups.
   */
  @NonNull
  public final View divOptionFive;

  @NonNull
  public final View divOptionFour;

  @NonNull
  public final View divOptionOne;

  @NonNull
  public final View divOptionThree;

  @NonNull
  public final View divOptionTwo;

  /**
   * The V-named dividers form a second set of four, one for each option name from one to four,
   * looked up by their own ids separate from the plain set.
   */
  @NonNull
  public final View divOptionVFour;

  @NonNull
  public final View divOptionVOne;

  @NonNull
  public final View divOptionVThree;

  @NonNull
  public final View divOptionVTwo;

  /**
   * The only editable view in the binding; it sits beside layoutComment, tvAddComment and tvSend,
   * which share the comment naming.
   */
  @NonNull
  public final EditText etComments;

  @NonNull
  public final ImageView ivOptionFour;

  @NonNull
  public final ImageView ivOptionFourArrow;

  @NonNull
  public final ImageView ivOptionOne;

  @NonNull
  public final ImageView ivOptionOneArrow;

  @NonNull
  public final ImageView ivOptionThree;

  @NonNull
  public final ImageView ivOptionThreeArrow;

  @NonNull
  public final ImageView ivOptionTwo;

  @NonNull
  public final ImageView ivOptionTwoArrow;

  @NonNull
  public final LinearLayout layoutComment;

  /**
   * Not a child lookup: bind assigns the root itself here, so this field and getRoot return the
   * same LinearLayout.
   */
  @NonNull
  public final LinearLayout layoutMessageRowMcq;

  /**
   * Each option name from one to four has a RelativeLayout container and a LinearLayout count
   * container. The declared types must match the XML: findChildViewById is generic, so a mismatch
   * fails with a ClassCastException during bind rather than with the missing-view message.
   */
  @NonNull
  public final RelativeLayout layoutOptionFour;

  @NonNull
  public final LinearLayout layoutOptionFourCount;

  @NonNull
  public final RelativeLayout layoutOptionOne;

  @NonNull
  public final LinearLayout layoutOptionOneCount;

  @NonNull
  public final RelativeLayout layoutOptionThree;

  @NonNull
  public final LinearLayout layoutOptionThreeCount;

  @NonNull
  public final RelativeLayout layoutOptionTwo;

  @NonNull
  public final LinearLayout layoutOptionTwoCount;

  /**
   * A LinearLayout child looked up under the root like the others; bind fails if the layout has no
   * view with this id.
   */
  @NonNull
  public final LinearLayout layoutPoll;

  @NonNull
  public final TextView tvAddComment;

  @NonNull
  public final TextView tvOptionFour;

  /**
   * Each option has three TextViews (text, Bg and Count), so updating one option's display touches
   * the matching trio, for example tvOptionFour, tvOptionFourBg and tvOptionFourCount.
   */
  @NonNull
  public final TextView tvOptionFourBg;

  @NonNull
  public final TextView tvOptionFourCount;

  @NonNull
  public final TextView tvOptionOne;

  @NonNull
  public final TextView tvOptionOneBg;

  @NonNull
  public final TextView tvOptionOneCount;

  @NonNull
  public final TextView tvOptionThree;

  @NonNull
  public final TextView tvOptionThreeBg;

  @NonNull
  public final TextView tvOptionThreeCount;

  @NonNull
  public final TextView tvOptionTwo;

  @NonNull
  public final TextView tvOptionTwoBg;

  @NonNull
  public final TextView tvOptionTwoCount;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvSend;

  /**
   * A plain View like the dividers, looked up last by bind; if it is the only absent view, every
   * earlier lookup has already succeeded before the exception.
   */
  @NonNull
  public final View viewComments;

  /**
   * Only bind calls this, passing the arguments in field order. Many parameters share a type, so
   * swapping two View or TextView arguments would still compile but would bind the wrong views.
   */
  private LayoutMessageRowMcqBinding(@NonNull LinearLayout rootView, @NonNull View divOptionFive,
      @NonNull View divOptionFour, @NonNull View divOptionOne, @NonNull View divOptionThree,
      @NonNull View divOptionTwo, @NonNull View divOptionVFour, @NonNull View divOptionVOne,
      @NonNull View divOptionVThree, @NonNull View divOptionVTwo, @NonNull EditText etComments,
      @NonNull ImageView ivOptionFour, @NonNull ImageView ivOptionFourArrow,
      @NonNull ImageView ivOptionOne, @NonNull ImageView ivOptionOneArrow,
      @NonNull ImageView ivOptionThree, @NonNull ImageView ivOptionThreeArrow,
      @NonNull ImageView ivOptionTwo, @NonNull ImageView ivOptionTwoArrow,
      @NonNull LinearLayout layoutComment, @NonNull LinearLayout layoutMessageRowMcq,
      @NonNull RelativeLayout layoutOptionFour, @NonNull LinearLayout layoutOptionFourCount,
      @NonNull RelativeLayout layoutOptionOne, @NonNull LinearLayout layoutOptionOneCount,
      @NonNull RelativeLayout layoutOptionThree, @NonNull LinearLayout layoutOptionThreeCount,
      @NonNull RelativeLayout layoutOptionTwo, @NonNull LinearLayout layoutOptionTwoCount,
      @NonNull LinearLayout layoutPoll, @NonNull TextView tvAddComment,
      @NonNull TextView tvOptionFour, @NonNull TextView tvOptionFourBg,
      @NonNull TextView tvOptionFourCount, @NonNull TextView tvOptionOne,
      @NonNull TextView tvOptionOneBg, @NonNull TextView tvOptionOneCount,
      @NonNull TextView tvOptionThree, @NonNull TextView tvOptionThreeBg,
      @NonNull TextView tvOptionThreeCount, @NonNull TextView tvOptionTwo,
      @NonNull TextView tvOptionTwoBg, @NonNull TextView tvOptionTwoCount,
      @NonNull TextView tvQuestion, @NonNull TextView tvSend, @NonNull View viewComments) {
    this.rootView = rootView;
    this.divOptionFive = divOptionFive;
    this.divOptionFour = divOptionFour;
    this.divOptionOne = divOptionOne;
    this.divOptionThree = divOptionThree;
    this.divOptionTwo = divOptionTwo;
    this.divOptionVFour = divOptionVFour;
    this.divOptionVOne = divOptionVOne;
    this.divOptionVThree = divOptionVThree;
    this.divOptionVTwo = divOptionVTwo;
    this.etComments = etComments;
    this.ivOptionFour = ivOptionFour;
    this.ivOptionFourArrow = ivOptionFourArrow;
    this.ivOptionOne = ivOptionOne;
    this.ivOptionOneArrow = ivOptionOneArrow;
    this.ivOptionThree = ivOptionThree;
    this.ivOptionThreeArrow = ivOptionThreeArrow;
    this.ivOptionTwo = ivOptionTwo;
    this.ivOptionTwoArrow = ivOptionTwoArrow;
    this.layoutComment = layoutComment;
    this.layoutMessageRowMcq = layoutMessageRowMcq;
    this.layoutOptionFour = layoutOptionFour;
    this.layoutOptionFourCount = layoutOptionFourCount;
    this.layoutOptionOne = layoutOptionOne;
    this.layoutOptionOneCount = layoutOptionOneCount;
    this.layoutOptionThree = layoutOptionThree;
    this.layoutOptionThreeCount = layoutOptionThreeCount;
    this.layoutOptionTwo = layoutOptionTwo;
    this.layoutOptionTwoCount = layoutOptionTwoCount;
    this.layoutPoll = layoutPoll;
    this.tvAddComment = tvAddComment;
    this.tvOptionFour = tvOptionFour;
    this.tvOptionFourBg = tvOptionFourBg;
    this.tvOptionFourCount = tvOptionFourCount;
    this.tvOptionOne = tvOptionOne;
    this.tvOptionOneBg = tvOptionOneBg;
    this.tvOptionOneCount = tvOptionOneCount;
    this.tvOptionThree = tvOptionThree;
    this.tvOptionThreeBg = tvOptionThreeBg;
    this.tvOptionThreeCount = tvOptionThreeCount;
    this.tvOptionTwo = tvOptionTwo;
    this.tvOptionTwoBg = tvOptionTwoBg;
    this.tvOptionTwoCount = tvOptionTwoCount;
    this.tvQuestion = tvQuestion;
    this.tvSend = tvSend;
    this.viewComments = viewComments;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the stored root without any lookup, so calling it repeatedly costs nothing and
    // always yields the same LinearLayout.
    return rootView;
  }

  /**
   * Passes a null parent and no attach. With no parent, LayoutInflater does not turn the root
   * element's layout_ attributes into layout params, so the caller must supply params when adding
   * the view somewhere.
   */
  @NonNull
  public static LayoutMessageRowMcqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The attach flag is never passed to LayoutInflater. The view is always inflated detached and,
   * if asked, added afterwards, so the binding's root is the inflated row and never the parent.
   * Passing true with a null parent reaches parent.addView and throws a NullPointerException.
   */
  @NonNull
  public static LayoutMessageRowMcqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with false lets it build layout params from the root element's layout_
    // attributes while the view stays unattached.
    View root = inflater.inflate(R.layout.layout_message_row_mcq, parent, false);
    // Attaching is done here, before bind, so a view added this way stays in the parent even if
    // bind then throws for a missing child.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so they run the same required-view checks as callers who bind
    // an existing view.
    return bind(root);
  }

  /**
   * Looks up each child in the order shown and stops at the first one that returns null. Only that
   * view is reported, even if several are absent. Example: if only tv_send is missing, every
   * lookup before it succeeds, id ends up holding R.id.tv_send, and the message reads "Missing
   * required view with ID: " followed by the package-qualified name ending in id/tv_send.
   */
  @NonNull
  public static LayoutMessageRowMcqBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any break leaves this labeled block and falls through to the throw below. The success path
    // returns from inside the block, so code after it runs only on failure.
    missingId: {
      // id is set before each lookup, never after, so at any break it still names the view that
      // was not found.
      id = R.id.div_option_five;
      View divOptionFive = ViewBindings.findChildViewById(rootView, id);
      if (divOptionFive == null) {
        break missingId;
      }

      id = R.id.div_option_four;
      View divOptionFour = ViewBindings.findChildViewById(rootView, id);
      if (divOptionFour == null) {
        break missingId;
      }

      id = R.id.div_option_one;
      View divOptionOne = ViewBindings.findChildViewById(rootView, id);
      if (divOptionOne == null) {
        break missingId;
      }

      id = R.id.div_option_three;
      View divOptionThree = ViewBindings.findChildViewById(rootView, id);
      if (divOptionThree == null) {
        break missingId;
      }

      id = R.id.div_option_two;
      View divOptionTwo = ViewBindings.findChildViewById(rootView, id);
      if (divOptionTwo == null) {
        break missingId;
      }

      id = R.id.div_option_v_four;
      View divOptionVFour = ViewBindings.findChildViewById(rootView, id);
      if (divOptionVFour == null) {
        break missingId;
      }

      id = R.id.div_option_v_one;
      View divOptionVOne = ViewBindings.findChildViewById(rootView, id);
      if (divOptionVOne == null) {
        break missingId;
      }

      id = R.id.div_option_v_three;
      View divOptionVThree = ViewBindings.findChildViewById(rootView, id);
      if (divOptionVThree == null) {
        break missingId;
      }

      id = R.id.div_option_v_two;
      View divOptionVTwo = ViewBindings.findChildViewById(rootView, id);
      if (divOptionVTwo == null) {
        break missingId;
      }

      // findChildViewById returns whatever type the assignment asks for, so this line yields an
      // EditText only if the XML declares one under this id.
      id = R.id.et_comments;
      EditText etComments = ViewBindings.findChildViewById(rootView, id);
      if (etComments == null) {
        break missingId;
      }

      id = R.id.iv_option_four;
      ImageView ivOptionFour = ViewBindings.findChildViewById(rootView, id);
      if (ivOptionFour == null) {
        break missingId;
      }

      id = R.id.iv_option_four_arrow;
      ImageView ivOptionFourArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivOptionFourArrow == null) {
        break missingId;
      }

      id = R.id.iv_option_one;
      ImageView ivOptionOne = ViewBindings.findChildViewById(rootView, id);
      if (ivOptionOne == null) {
        break missingId;
      }

      id = R.id.iv_option_one_arrow;
      ImageView ivOptionOneArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivOptionOneArrow == null) {
        break missingId;
      }

      id = R.id.iv_option_three;
      ImageView ivOptionThree = ViewBindings.findChildViewById(rootView, id);
      if (ivOptionThree == null) {
        break missingId;
      }

      id = R.id.iv_option_three_arrow;
      ImageView ivOptionThreeArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivOptionThreeArrow == null) {
        break missingId;
      }

      id = R.id.iv_option_two;
      ImageView ivOptionTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivOptionTwo == null) {
        break missingId;
      }

      id = R.id.iv_option_two_arrow;
      ImageView ivOptionTwoArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivOptionTwoArrow == null) {
        break missingId;
      }

      // Comment-area lookups are spread through the alphabetical order rather than grouped, so the
      // reported id after a failure depends on this order, not on the layout's nesting.
      id = R.id.layout_comment;
      LinearLayout layoutComment = ViewBindings.findChildViewById(rootView, id);
      if (layoutComment == null) {
        break missingId;
      }

      // The root needs no lookup and leaves id unchanged. If the root is not a LinearLayout, this
      // cast throws a ClassCastException instead of the missing-view error, and only after the
      // lookups above have all passed.
      LinearLayout layoutMessageRowMcq = (LinearLayout) rootView;

      // The option containers are checked after layoutComment and before layoutPoll, keeping the
      // alphabetical order of the ids.
      id = R.id.layout_option_four;
      RelativeLayout layoutOptionFour = ViewBindings.findChildViewById(rootView, id);
      if (layoutOptionFour == null) {
        break missingId;
      }

      id = R.id.layout_option_four_count;
      LinearLayout layoutOptionFourCount = ViewBindings.findChildViewById(rootView, id);
      if (layoutOptionFourCount == null) {
        break missingId;
      }

      id = R.id.layout_option_one;
      RelativeLayout layoutOptionOne = ViewBindings.findChildViewById(rootView, id);
      if (layoutOptionOne == null) {
        break missingId;
      }

      id = R.id.layout_option_one_count;
      LinearLayout layoutOptionOneCount = ViewBindings.findChildViewById(rootView, id);
      if (layoutOptionOneCount == null) {
        break missingId;
      }

      id = R.id.layout_option_three;
      RelativeLayout layoutOptionThree = ViewBindings.findChildViewById(rootView, id);
      if (layoutOptionThree == null) {
        break missingId;
      }

      id = R.id.layout_option_three_count;
      LinearLayout layoutOptionThreeCount = ViewBindings.findChildViewById(rootView, id);
      if (layoutOptionThreeCount == null) {
        break missingId;
      }

      id = R.id.layout_option_two;
      RelativeLayout layoutOptionTwo = ViewBindings.findChildViewById(rootView, id);
      if (layoutOptionTwo == null) {
        break missingId;
      }

      id = R.id.layout_option_two_count;
      LinearLayout layoutOptionTwoCount = ViewBindings.findChildViewById(rootView, id);
      if (layoutOptionTwoCount == null) {
        break missingId;
      }

      // Checked after all four option groups, so a layout missing both this and an option view
      // reports the option view.
      id = R.id.layout_poll;
      LinearLayout layoutPoll = ViewBindings.findChildViewById(rootView, id);
      if (layoutPoll == null) {
        break missingId;
      }

      id = R.id.tv_add_comment;
      TextView tvAddComment = ViewBindings.findChildViewById(rootView, id);
      if (tvAddComment == null) {
        break missingId;
      }

      id = R.id.tv_option_four;
      TextView tvOptionFour = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionFour == null) {
        break missingId;
      }

      id = R.id.tv_option_four_bg;
      TextView tvOptionFourBg = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionFourBg == null) {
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

      id = R.id.tv_option_one_bg;
      TextView tvOptionOneBg = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionOneBg == null) {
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

      id = R.id.tv_option_three_bg;
      TextView tvOptionThreeBg = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionThreeBg == null) {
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

      id = R.id.tv_option_two_bg;
      TextView tvOptionTwoBg = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionTwoBg == null) {
        break missingId;
      }

      // Ends the per-option lookups: each option has now been checked for its container, count
      // container, three TextViews, icon, arrow and two dividers.
      id = R.id.tv_option_two_count;
      TextView tvOptionTwoCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionTwoCount == null) {
        break missingId;
      }

      // tvQuestion is looked up like every other child; it has no default, so a layout without it
      // cannot be bound at all.
      id = R.id.tv_question;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // The last lookup. Reaching the return below means every id above was found, so the
      // constructor gets no null arguments.
      id = R.id.view_comments;
      View viewComments = ViewBindings.findChildViewById(rootView, id);
      if (viewComments == null) {
        break missingId;
      }

      // The root is cast again here and also passed as layoutMessageRowMcq, so the private
      // rootView and the public field end up as the same object.
      return new LayoutMessageRowMcqBinding((LinearLayout) rootView, divOptionFive, divOptionFour,
          divOptionOne, divOptionThree, divOptionTwo, divOptionVFour, divOptionVOne, divOptionVThree,
          divOptionVTwo, etComments, ivOptionFour, ivOptionFourArrow, ivOptionOne, ivOptionOneArrow,
          ivOptionThree, ivOptionThreeArrow, ivOptionTwo, ivOptionTwoArrow, layoutComment,
          layoutMessageRowMcq, layoutOptionFour, layoutOptionFourCount, layoutOptionOne,
          layoutOptionOneCount, layoutOptionThree, layoutOptionThreeCount, layoutOptionTwo,
          layoutOptionTwoCount, layoutPoll, tvAddComment, tvOptionFour, tvOptionFourBg,
          tvOptionFourCount, tvOptionOne, tvOptionOneBg, tvOptionOneCount, tvOptionThree,
          tvOptionThreeBg, tvOptionThreeCount, tvOptionTwo, tvOptionTwoBg, tvOptionTwoCount,
          tvQuestion, tvSend, viewComments);
    }
    // id still holds the last value set before the break, which is the missing view.
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is signalled with a NullPointerException rather than by returning null, so callers
    // of bind and inflate never receive a binding with empty fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
