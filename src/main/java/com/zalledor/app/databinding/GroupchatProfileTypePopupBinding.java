/*
 * Gives typed access to the groupchat_profile_type_popup layout, whose root must be a LinearLayout
 * holding five CheckBoxes, a LinearLayout, a TextView and one plain View. inflate builds the tree,
 * adds it to a parent when asked, and passes it to bind, which finds all eight children by id and
 * hands them to the private constructor. Any missing child stops the lookup and raises an
 * exception naming it.
 */
package com.zalledor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalledor.app.R;

public final class GroupchatProfileTypePopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The five CheckBoxes are independent fields; this class keeps no rule linking their checked
   * states.
   */
  @NonNull
  public final CheckBox chkFive;

  @NonNull
  public final CheckBox chkFour;

  @NonNull
  public final CheckBox chkOne;

  @NonNull
  public final CheckBox chkThree;

  @NonNull
  public final CheckBox chkTwo;

  @NonNull
  public final LinearLayout layoutNextView;

  @NonNull
  public final TextView tvNext;

  /**
   * Typed as plain View, so bind accepts any view type with this id, and callers get no subclass
   * methods without a cast.
   */
  @NonNull
  public final View viewFive;

  private GroupchatProfileTypePopupBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox chkFive, @NonNull CheckBox chkFour, @NonNull CheckBox chkOne,
      @NonNull CheckBox chkThree, @NonNull CheckBox chkTwo,
      @NonNull LinearLayout layoutNextView, @NonNull TextView tvNext, @NonNull View viewFive) {
    this.rootView = rootView;
    this.chkFive = chkFive;
    this.chkFour = chkFour;
    this.chkOne = chkOne;
    this.chkThree = chkThree;
    this.chkTwo = chkTwo;
    this.layoutNextView = layoutNextView;
    this.tvNext = tvNext;
    this.viewFive = viewFive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupchatProfileTypePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupchatProfileTypePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but false gives the root LayoutParams from parent; attachment, if
    // asked, happens next, and parent must then be non-null.
    View root = inflater.inflate(R.layout.groupchat_profile_type_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The eight lookups run in id-name order, so with both chk_two and tv_next absent the error
   * names chk_two.
   */
  @NonNull
  public static GroupchatProfileTypePopupBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.chk_five;
      CheckBox chkFive = ViewBindings.findChildViewById(rootView, id);
      if (chkFive == null) {
        break missingId;
      }

      id = R.id.chk_four;
      CheckBox chkFour = ViewBindings.findChildViewById(rootView, id);
      if (chkFour == null) {
        break missingId;
      }

      id = R.id.chk_one;
      CheckBox chkOne = ViewBindings.findChildViewById(rootView, id);
      if (chkOne == null) {
        break missingId;
      }

      id = R.id.chk_three;
      CheckBox chkThree = ViewBindings.findChildViewById(rootView, id);
      if (chkThree == null) {
        break missingId;
      }

      id = R.id.chk_two;
      CheckBox chkTwo = ViewBindings.findChildViewById(rootView, id);
      if (chkTwo == null) {
        break missingId;
      }

      id = R.id.layout_next_view;
      LinearLayout layoutNextView = ViewBindings.findChildViewById(rootView, id);
      if (layoutNextView == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.view_five;
      // Any View subclass matches, so this lookup fails only when no view under rootView has the
      // id.
      View viewFive = ViewBindings.findChildViewById(rootView, id);
      if (viewFive == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout, even though every
      // child was found.
      return new GroupchatProfileTypePopupBinding((LinearLayout) rootView, chkFive, chkFour,
          chkOne, chkThree, chkTwo, layoutNextView, tvNext, viewFive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
