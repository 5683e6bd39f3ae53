/*
 * Binds the fragment_attendance_invite_res layout, a RelativeLayout root with 33 required
 * descendants, to typed public fields. inflate builds the tree and passes the root to bind. bind
 * looks each view up by id in a fixed order and stops at the first one not found, throwing with
 * its resource name. Otherwise it passes every reference plus the root to the private constructor.
 * The binding holds nothing but these final references, so each instance belongs to exactly one
 * inflated tree.
 */
package com.zalledor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalledor.app.R;

public final class FragmentAttendanceInviteResBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar attendeesProgress;

  /**
   * Typed as TextView even though btnDone is a Button; the type here must match what the layout
   * declares for this id.
   */
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnContinue;

  @NonNull
  public final LinearLayout btnContinueCancel;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final TextView btnMessageMember;

  @NonNull
  public final LinearLayout btnOps;

  @NonNull
  public final View divider;

  @NonNull
  public final EditText etMemberSearch;

  @NonNull
  public final View headerDivider;

  @NonNull
  public final ImageView ivAddMembers;

  @NonNull
  public final LinearLayout layoutAttHeader;

  /**
   * Refers to the same object as rootView, because bind casts the root for it instead of searching
   * by id.
   */
  @NonNull
  public final RelativeLayout layoutAttendees;

  @NonNull
  public final LinearLayout layoutMaybe;

  @NonNull
  public final LinearLayout layoutNo;

  @NonNull
  public final RelativeLayout layoutSearchBar;

  @NonNull
  public final LinearLayout layoutUnknown;

  @NonNull
  public final LinearLayout layoutWaitlist;

  @NonNull
  public final LinearLayout layoutYes;

  @NonNull
  public final View messageMemberDivider;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The CheckBox and tvSelectAll are separate views, each required and looked up on its own.
   */
  @NonNull
  public final CheckBox selectAll;

  @NonNull
  public final TextView tvMaybe;

  @NonNull
  public final TextView tvMaybeCount;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvNoCount;

  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final TextView tvTo;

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
   * Arguments are positional, and many share the TextView or LinearLayout type. Swapping two
   * same-typed arguments compiles but wires a field to the wrong view, so this parameter order,
   * the field order and the call in bind must stay aligned.
   */
  private FragmentAttendanceInviteResBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar attendeesProgress, @NonNull TextView btnCancel,
      @NonNull TextView btnContinue, @NonNull LinearLayout btnContinueCancel,
      @NonNull Button btnDone, @NonNull TextView btnMessageMember, @NonNull LinearLayout btnOps,
      @NonNull View divider, @NonNull EditText etMemberSearch, @NonNull View headerDivider,
      @NonNull ImageView ivAddMembers, @NonNull LinearLayout layoutAttHeader,
      @NonNull RelativeLayout layoutAttendees, @NonNull LinearLayout layoutMaybe,
      @NonNull LinearLayout layoutNo, @NonNull RelativeLayout layoutSearchBar,
      @NonNull LinearLayout layoutUnknown, @NonNull LinearLayout layoutWaitlist,
      @NonNull LinearLayout layoutYes, @NonNull View messageMemberDivider,
      @NonNull RecyclerView recyclerView, @NonNull CheckBox selectAll, @NonNull TextView tvMaybe,
      @NonNull TextView tvMaybeCount, @NonNull TextView tvNo, @NonNull TextView tvNoCount,
      @NonNull TextView tvSelectAll, @NonNull TextView tvTo, @NonNull TextView tvUnknown,
      @NonNull TextView tvUnknownCount, @NonNull TextView tvWaitlist,
      @NonNull TextView tvWaitlistCount, @NonNull TextView tvYes, @NonNull TextView tvYesCount) {
    this.rootView = rootView;
    this.attendeesProgress = attendeesProgress;
    this.btnCancel = btnCancel;
    this.btnContinue = btnContinue;
    this.btnContinueCancel = btnContinueCancel;
    this.btnDone = btnDone;
    this.btnMessageMember = btnMessageMember;
    this.btnOps = btnOps;
    this.divider = divider;
    this.etMemberSearch = etMemberSearch;
    this.headerDivider = headerDivider;
    this.ivAddMembers = ivAddMembers;
    this.layoutAttHeader = layoutAttHeader;
    this.layoutAttendees = layoutAttendees;
    this.layoutMaybe = layoutMaybe;
    this.layoutNo = layoutNo;
    this.layoutSearchBar = layoutSearchBar;
    this.layoutUnknown = layoutUnknown;
    this.layoutWaitlist = layoutWaitlist;
    this.layoutYes = layoutYes;
    this.messageMemberDivider = messageMemberDivider;
    this.recyclerView = recyclerView;
    this.selectAll = selectAll;
    this.tvMaybe = tvMaybe;
    this.tvMaybeCount = tvMaybeCount;
    this.tvNo = tvNo;
    this.tvNoCount = tvNoCount;
    this.tvSelectAll = tvSelectAll;
    this.tvTo = tvTo;
    this.tvUnknown = tvUnknown;
    this.tvUnknownCount = tvUnknownCount;
    this.tvWaitlist = tvWaitlist;
    this.tvWaitlistCount = tvWaitlistCount;
    this.tvYes = tvYes;
    this.tvYesCount = tvYesCount;
  }

  /**
   * Returns the RelativeLayout passed to bind, the same instance as layoutAttendees.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAttendanceInviteResBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root keeps no layout params derived from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAttendanceInviteResBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The root is added with addView below only when attachToParent
    // is set, and before bind runs, so a failed bind still leaves the root in parent.
    View root = inflater.inflate(R.layout.fragment_attendance_invite_res, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAttendanceInviteResBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Every failed lookup breaks out of this block with id set to the view it wanted. The return
    // inside is reached only when all 33 lookups succeed, and falling out of the block is the only
    // route to the throw.
    missingId: {
      id = R.id.attendees_progress;
      // The generic lookup is cast at this assignment, so a view with this id but of another class
      // throws ClassCastException instead of giving null.
      ProgressBar attendeesProgress = ViewBindings.findChildViewById(rootView, id);
      if (attendeesProgress == null) {
        break missingId;
      }

      // Lookups run in this fixed sequence, so when several views are absent only the first is
      // reported. With both btnCancel and tv_to missing, for example, the message names btnCancel.
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      TextView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btn_continue_cancel;
      LinearLayout btnContinueCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueCancel == null) {
        break missingId;
      }

      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btn_message_member;
      TextView btnMessageMember = ViewBindings.findChildViewById(rootView, id);
      if (btnMessageMember == null) {
        break missingId;
      }

      id = R.id.btn_ops;
      LinearLayout btnOps = ViewBindings.findChildViewById(rootView, id);
      if (btnOps == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.et_member_search;
      EditText etMemberSearch = ViewBindings.findChildViewById(rootView, id);
      if (etMemberSearch == null) {
        break missingId;
      }

      id = R.id.header_divider;
      View headerDivider = ViewBindings.findChildViewById(rootView, id);
      if (headerDivider == null) {
        break missingId;
      }

      id = R.id.iv_add_members;
      ImageView ivAddMembers = ViewBindings.findChildViewById(rootView, id);
      if (ivAddMembers == null) {
        break missingId;
      }

      id = R.id.layout_att_header;
      LinearLayout layoutAttHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutAttHeader == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches the root's children, not the root itself, so the
      // root serving as layoutAttendees is cast instead of looked up. id is left unchanged here,
      // and the next lookup overwrites it. The cast requires the root to be a RelativeLayout.
      RelativeLayout layoutAttendees = (RelativeLayout) rootView;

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

      id = R.id.layout_search_bar;
      RelativeLayout layoutSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchBar == null) {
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

      id = R.id.message_member_divider;
      View messageMemberDivider = ViewBindings.findChildViewById(rootView, id);
      if (messageMemberDivider == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // Found like any other child; the binding sets no adapter or layout manager, so the caller
      // must supply both before any items appear.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.selectAll;
      CheckBox selectAll = ViewBindings.findChildViewById(rootView, id);
      if (selectAll == null) {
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

      id = R.id.tv_select_all;
      TextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      id = R.id.tv_to;
      TextView tvTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTo == null) {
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

      // rootView is cast again for the root field, so rootView and layoutAttendees end up as one
      // instance.
      return new FragmentAttendanceInviteResBinding((RelativeLayout) rootView, attendeesProgress,
          btnCancel, btnContinue, btnContinueCancel, btnDone, btnMessageMember, btnOps, divider,
          etMemberSearch, headerDivider, ivAddMembers, layoutAttHeader, layoutAttendees, layoutMaybe,
          layoutNo, layoutSearchBar, layoutUnknown, layoutWaitlist, layoutYes, messageMemberDivider,
          recyclerView, selectAll, tvMaybe, tvMaybeCount, tvNo, tvNoCount, tvSelectAll, tvTo,
          tvUnknown, tvUnknownCount, tvWaitlist, tvWaitlistCount, tvYes, tvYesCount);
    }
    // Reached only through a break. getResourceName turns the stored int back into a
    // package:type/entry name, so a missing selectAll gives a message ending in id/selectAll.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
