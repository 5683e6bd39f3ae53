/*
 * Holds direct references to the 25 child views of the layout_new_message_polls_item_row layout,
 * plus its ConstraintLayout root, so callers reach them without repeated lookups. Either inflate
 * overload builds the view tree and hands it to bind. bind looks up each required id below the
 * root in a fixed order and passes every view it finds to the private constructor. A lookup that
 * comes back null stops the scan and raises a NullPointerException carrying that id's resource
 * name, so an instance exists only when every view was found. All fields are final and set once,
 * so a binding stays tied to one tree.
 */
package com.zalledor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalledor.app.R;

public final class LayoutNewMessagePollsItemRowBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot; bind fills it by casting the
   * view it was given, so it is the very object passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * divOption1 to divOption4 are four plain Views matched by the ids div_option_1 to div_option_4;
   * typed as View, they offer only the base class API.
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
   * divOptionV1 to divOptionV4 are a second set of four Views, from the ids div_option_v_1 to
   * div_option_v_4, looked up after the first set.
   */
  @NonNull
  public final View divOptionV1;

  @NonNull
  public final View divOptionV2;

  @NonNull
  public final View divOptionV3;

  @NonNull
  public final View divOptionV4;

  /**
   * One ImageView per numbered slot 1 to 4, found by iv_option_1 to iv_option_4; bind assigns each
   * lookup to ImageView, so a view of another class under that id throws ClassCastException.
   */
  @NonNull
  public final ImageView ivOption1;

  @NonNull
  public final ImageView ivOption2;

  @NonNull
  public final ImageView ivOption3;

  @NonNull
  public final ImageView ivOption4;

  /**
   * Per-slot ConstraintLayouts from layout_option_1 to layout_option_4; like the other typed
   * fields, the view under each id must be of this class or a subclass.
   */
  @NonNull
  public final ConstraintLayout layoutOption1;

  @NonNull
  public final ConstraintLayout layoutOption2;

  @NonNull
  public final ConstraintLayout layoutOption3;

  @NonNull
  public final ConstraintLayout layoutOption4;

  /**
   * Each slot N has two TextViews, tvOptionN from tv_option_N and tvOptionNBg from tv_option_N_bg,
   * and bind looks them up in this same interleaved order.
   */
  @NonNull
  public final TextView tvOption1;

  @NonNull
  public final TextView tvOption1Bg;

  @NonNull
  public final TextView tvOption2;

  @NonNull
  public final TextView tvOption2Bg;

  @NonNull
  public final TextView tvOption3;

  @NonNull
  public final TextView tvOption3Bg;

  @NonNull
  public final TextView tvOption4;

  @NonNull
  public final TextView tvOption4Bg;

  /**
   * Looked up last of all 25 views, so its absence is reported only after every option view has
   * been found.
   */
  @NonNull
  public final TextView tvQuestion;

  /**
   * Only bind calls this, after every lookup has succeeded, which is why each argument can be
   * marked non-null; it only stores references and checks nothing itself.
   */
  private LayoutNewMessagePollsItemRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divOption1, @NonNull View divOption2, @NonNull View divOption3,
      @NonNull View divOption4, @NonNull View divOptionV1, @NonNull View divOptionV2,
      @NonNull View divOptionV3, @NonNull View divOptionV4, @NonNull ImageView ivOption1,
      @NonNull ImageView ivOption2, @NonNull ImageView ivOption3, @NonNull ImageView ivOption4,
      @NonNull ConstraintLayout layoutOption1, @NonNull ConstraintLayout layoutOption2,
      @NonNull ConstraintLayout layoutOption3, @NonNull ConstraintLayout layoutOption4,
      @NonNull TextView tvOption1, @NonNull TextView tvOption1Bg, @NonNull TextView tvOption2,
      @NonNull TextView tvOption2Bg, @NonNull TextView tvOption3, @NonNull TextView tvOption3Bg,
      @NonNull TextView tvOption4, @NonNull TextView tvOption4Bg, @NonNull TextView tvQuestion) {
    this.rootView = rootView;
    this.divOption1 = divOption1;
    this.divOption2 = divOption2;
    this.divOption3 = divOption3;
    this.divOption4 = divOption4;
    this.divOptionV1 = divOptionV1;
    this.divOptionV2 = divOptionV2;
    this.divOptionV3 = divOptionV3;
    this.divOptionV4 = divOptionV4;
    this.ivOption1 = ivOption1;
    this.ivOption2 = ivOption2;
    this.ivOption3 = ivOption3;
    this.ivOption4 = ivOption4;
    this.layoutOption1 = layoutOption1;
    this.layoutOption2 = layoutOption2;
    this.layoutOption3 = layoutOption3;
    this.layoutOption4 = layoutOption4;
    this.tvOption1 = tvOption1;
    this.tvOption1Bg = tvOption1Bg;
    this.tvOption2 = tvOption2;
    this.tvOption2Bg = tvOption2Bg;
    this.tvOption3 = tvOption3;
    this.tvOption3Bg = tvOption3Bg;
    this.tvOption4 = tvOption4;
    this.tvOption4Bg = tvOption4Bg;
    this.tvQuestion = tvQuestion;
  }

  /**
   * Returns the same ConstraintLayout for the whole life of the binding; after inflating with
   * attachToParent false, this is the view to place in a hierarchy.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout attributes are not turned into
   * LayoutParams and the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static LayoutNewMessagePollsItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, and the root is added here only when attachToParent
   * is true, so it is added at most once. A non-null parent still supplies LayoutParams.
   * attachToParent true requires a non-null parent, since parent.addView is called on it.
   */
  @NonNull
  public static LayoutNewMessagePollsItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_new_message_polls_item_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree matches the layout, not only one from inflate. Each
   * findChildViewById call returns a matching view below rootView or null, and its generic result
   * is assigned straight to the declared type.
   */
  @NonNull
  public static LayoutNewMessagePollsItemRowBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // The labeled block lets each null check jump to the error path below, with id still holding
    // the failed lookup; reaching the return inside means all 25 were found. Example: if
    // tv_option_3 and tv_question are both absent, the scan breaks at tv_option_3, so only that
    // name is reported.
    missingId: {
      id = R.id.div_option_1;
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

      id = R.id.div_option_v_1;
      View divOptionV1 = ViewBindings.findChildViewById(rootView, id);
      if (divOptionV1 == null) {
        break missingId;
      }

      id = R.id.div_option_v_2;
      View divOptionV2 = ViewBindings.findChildViewById(rootView, id);
      if (divOptionV2 == null) {
        break missingId;
      }

      id = R.id.div_option_v_3;
      View divOptionV3 = ViewBindings.findChildViewById(rootView, id);
      if (divOptionV3 == null) {
        break missingId;
      }

      id = R.id.div_option_v_4;
      View divOptionV4 = ViewBindings.findChildViewById(rootView, id);
      if (divOptionV4 == null) {
        break missingId;
      }

      id = R.id.iv_option_1;
      ImageView ivOption1 = ViewBindings.findChildViewById(rootView, id);
      if (ivOption1 == null) {
        break missingId;
      }

      id = R.id.iv_option_2;
      ImageView ivOption2 = ViewBindings.findChildViewById(rootView, id);
      if (ivOption2 == null) {
        break missingId;
      }

      id = R.id.iv_option_3;
      ImageView ivOption3 = ViewBindings.findChildViewById(rootView, id);
      if (ivOption3 == null) {
        break missingId;
      }

      id = R.id.iv_option_4;
      ImageView ivOption4 = ViewBindings.findChildViewById(rootView, id);
      if (ivOption4 == null) {
        break missingId;
      }

      id = R.id.layout_option_1;
      ConstraintLayout layoutOption1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutOption1 == null) {
        break missingId;
      }

      id = R.id.layout_option_2;
      ConstraintLayout layoutOption2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutOption2 == null) {
        break missingId;
      }

      id = R.id.layout_option_3;
      ConstraintLayout layoutOption3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutOption3 == null) {
        break missingId;
      }

      id = R.id.layout_option_4;
      ConstraintLayout layoutOption4 = ViewBindings.findChildViewById(rootView, id);
      if (layoutOption4 == null) {
        break missingId;
      }

      id = R.id.tv_option_1;
      TextView tvOption1 = ViewBindings.findChildViewById(rootView, id);
      if (tvOption1 == null) {
        break missingId;
      }

      id = R.id.tv_option_1_bg;
      TextView tvOption1Bg = ViewBindings.findChildViewById(rootView, id);
      if (tvOption1Bg == null) {
        break missingId;
      }

      id = R.id.tv_option_2;
      TextView tvOption2 = ViewBindings.findChildViewById(rootView, id);
      if (tvOption2 == null) {
        break missingId;
      }

      id = R.id.tv_option_2_bg;
      TextView tvOption2Bg = ViewBindings.findChildViewById(rootView, id);
      if (tvOption2Bg == null) {
        break missingId;
      }

      id = R.id.tv_option_3;
      TextView tvOption3 = ViewBindings.findChildViewById(rootView, id);
      if (tvOption3 == null) {
        break missingId;
      }

      id = R.id.tv_option_3_bg;
      TextView tvOption3Bg = ViewBindings.findChildViewById(rootView, id);
      if (tvOption3Bg == null) {
        break missingId;
      }

      id = R.id.tv_option_4;
      TextView tvOption4 = ViewBindings.findChildViewById(rootView, id);
      if (tvOption4 == null) {
        break missingId;
      }

      id = R.id.tv_option_4_bg;
      TextView tvOption4Bg = ViewBindings.findChildViewById(rootView, id);
      if (tvOption4Bg == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a root of the wrong class surfaces as
      // ClassCastException rather than as a missing-view error.
      return new LayoutNewMessagePollsItemRowBinding((ConstraintLayout) rootView, divOption1,
          divOption2, divOption3, divOption4, divOptionV1, divOptionV2, divOptionV3, divOptionV4,
          ivOption1, ivOption2, ivOption3, ivOption4, layoutOption1, layoutOption2, layoutOption3,
          layoutOption4, tvOption1, tvOption1Bg, tvOption2, tvOption2Bg, tvOption3, tvOption3Bg,
          tvOption4, tvOption4Bg, tvQuestion);
    }
    // Reached only through a break; getResourceName turns the int id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's NonNull result contract.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
