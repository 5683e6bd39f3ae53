/*
 * Gives typed access to the views of the activity_edit_response_tab layout. These are five
 * LinearLayouts, each with a paired TextView and count TextView, plus a divider, maybeOptionText
 * and a RecyclerView. Both inflate overloads build the tree and pass it to bind. bind looks up
 * every required id in a fixed order and constructs the binding only when all are present. Every
 * public field comes from an id lookup, so the root is reachable only through getRoot.
 */
package com.zalledor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalledor.app.R;

public final class ActivityEditResponseTabBinding implements ViewBinding {
  /**
   * Set from the inflated root cast in bind. getRoot returns it, and no public field points at it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so any view type under R.id.divider satisfies the lookup, and callers
   * get only View methods.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout layoutMaybe;

  @NonNull
  public final LinearLayout layoutNo;

  @NonNull
  public final LinearLayout layoutUnknown;

  @NonNull
  public final LinearLayout layoutWaitlist;

  @NonNull
  public final LinearLayout layoutYes;

  @NonNull
  public final TextView maybeOptionText;

  /**
   * The binding only holds this reference. Nothing here sets an adapter or layout manager, so that
   * is up to the code using the binding.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvMaybe;

  @NonNull
  public final TextView tvMaybeCount;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvNoCount;

  @NonNull
  public final TextView tvUnknown;

  @NonNull
  public final TextView tvUnknownCount;

  @NonNull
  public final TextView tvWaitlist;

  @NonNull
  public final TextView tvWaitlistCount;

  @NonNull
  public final TextView tvYes;

  @NonNull
  public final TextView tvYesCount;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ActivityEditResponseTabBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull LinearLayout layoutMaybe, @NonNull LinearLayout layoutNo,
      @NonNull LinearLayout layoutUnknown, @NonNull LinearLayout layoutWaitlist,
      @NonNull LinearLayout layoutYes, @NonNull TextView maybeOptionText,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvMaybe, @NonNull TextView tvMaybeCount,
      @NonNull TextView tvNo, @NonNull TextView tvNoCount, @NonNull TextView tvUnknown,
      @NonNull TextView tvUnknownCount, @NonNull TextView tvWaitlist,
      @NonNull TextView tvWaitlistCount, @NonNull TextView tvYes, @NonNull TextView tvYesCount) {
    this.rootView = rootView;
    this.divider = divider;
    this.layoutMaybe = layoutMaybe;
    this.layoutNo = layoutNo;
    this.layoutUnknown = layoutUnknown;
    this.layoutWaitlist = layoutWaitlist;
    this.layoutYes = layoutYes;
    this.maybeOptionText = maybeOptionText;
    this.recyclerView = recyclerView;
    this.tvMaybe = tvMaybe;
    this.tvMaybeCount = tvMaybeCount;
    this.tvNo = tvNo;
    this.tvNoCount = tvNoCount;
    this.tvUnknown = tvUnknown;
    this.tvUnknownCount = tvUnknownCount;
    this.tvWaitlist = tvWaitlist;
    this.tvWaitlistCount = tvWaitlistCount;
    this.tvYes = tvYes;
    this.tvYesCount = tvYesCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditResponseTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching. The root then lacks parent-derived layout params
    // until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditResponseTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's root. Attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.activity_edit_response_tab, parent, false);
    // A null parent with attachToParent true makes this call throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditResponseTabBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // The block either returns a finished binding or breaks with id naming the first absent view.
    // Lookups stop at that point, so only one missing id is ever reported.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.layout_maybe;
      LinearLayout layoutMaybe = ViewBindings.findChildViewById(rootView, id);
      if (layoutMaybe == null) {
        break missingId;
      }

      id = R.id.layout_no;
      LinearLayout layoutNo = ViewBindings.findChildViewById(rootView, id);
      if (layoutNo == null) {
        break missingId;
      }

      id = R.id.layout_unknown;
      LinearLayout layoutUnknown = ViewBindings.findChildViewById(rootView, id);
      if (layoutUnknown == null) {
        break missingId;
      }

      id = R.id.layout_waitlist;
      LinearLayout layoutWaitlist = ViewBindings.findChildViewById(rootView, id);
      if (layoutWaitlist == null) {
        break missingId;
      }

      id = R.id.layout_yes;
      LinearLayout layoutYes = ViewBindings.findChildViewById(rootView, id);
      if (layoutYes == null) {
        break missingId;
      }

      id = R.id.maybe_option_text;
      TextView maybeOptionText = ViewBindings.findChildViewById(rootView, id);
      if (maybeOptionText == null) {
        break missingId;
      }

      // findChildViewById is generic, so the result is cast to the receiving variable's type. A
      // view under this id that is not a RecyclerView fails here with ClassCastException, not the
      // missing-view error.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_maybe;
      TextView tvMaybe = ViewBindings.findChildViewById(rootView, id);
      if (tvMaybe == null) {
        break missingId;
      }

      id = R.id.tv_maybe_count;
      TextView tvMaybeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMaybeCount == null) {
        break missingId;
      }

      id = R.id.tv_no;
      TextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tv_no_count;
      TextView tvNoCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNoCount == null) {
        break missingId;
      }

      id = R.id.tv_unknown;
      TextView tvUnknown = ViewBindings.findChildViewById(rootView, id);
      if (tvUnknown == null) {
        break missingId;
      }

      id = R.id.tv_unknown_count;
      TextView tvUnknownCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnknownCount == null) {
        break missingId;
      }

      id = R.id.tv_waitlist;
      TextView tvWaitlist = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitlist == null) {
        break missingId;
      }

      id = R.id.tv_waitlist_count;
      TextView tvWaitlistCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitlistCount == null) {
        break missingId;
      }

      id = R.id.tv_yes;
      TextView tvYes = ViewBindings.findChildViewById(rootView, id);
      if (tvYes == null) {
        break missingId;
      }

      id = R.id.tv_yes_count;
      TextView tvYesCount = ViewBindings.findChildViewById(rootView, id);
      if (tvYesCount == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all lookups. A root of another type
      // therefore passes every lookup and then fails with ClassCastException.
      return new ActivityEditResponseTabBinding((LinearLayout) rootView, divider, layoutMaybe,
          layoutNo, layoutUnknown, layoutWaitlist, layoutYes, maybeOptionText, recyclerView,
          tvMaybe, tvMaybeCount, tvNo, tvNoCount, tvUnknown, tvUnknownCount, tvWaitlist,
          tvWaitlistCount, tvYes, tvYesCount);
    }
    // getResourceName turns the int into a readable name such as
    // "com.zalledor.app:id/tv_yes_count".
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is the failure type for an absent view, so a layout edited without one
    // of these ids fails at bind time rather than on later field use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
