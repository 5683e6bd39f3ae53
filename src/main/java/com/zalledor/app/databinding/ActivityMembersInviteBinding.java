/*
 * Binds the activity_members_invite layout, rooted at a RelativeLayout, to typed references for a
 * progress bar, a search EditText, a RecyclerView, text views and several containers. Either
 * inflate overload builds the tree and calls bind. bind walks eleven required child ids in a fixed
 * order and turns the first absent one into a NullPointerException naming its resource.
 * layoutJoinGroup is not looked up: it is the root itself, so it and getRoot() are one object. The
 * binding keeps only final references and no other state.
 */
package com.zalledor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class ActivityMembersInviteBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as layoutJoinGroup, since bind casts the one root
   * view for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar commonBaseframeProgress;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout layoutEmptyPlaceholder;

  /**
   * Filled from the root rather than by an id lookup, so code reaching it through this field or
   * through getRoot() touches the same view.
   */
  @NonNull
  public final RelativeLayout layoutJoinGroup;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final LinearLayout layoutSearchIn;

  /**
   * A separate RelativeLayout bound from layout_searchs. It is distinct from layoutSearch and
   * layoutSearchIn, which come from their own ids.
   */
  @NonNull
  public final RelativeLayout layoutSearchs;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvSendInvite;

  @NonNull
  public final TextView tvSubHeader;

  /**
   * Private, so instances come only from bind, after each of the eleven lookups has returned a
   * view.
   */
  private ActivityMembersInviteBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar commonBaseframeProgress, @NonNull EditText etSearch,
      @NonNull LinearLayout layoutEmptyPlaceholder, @NonNull RelativeLayout layoutJoinGroup,
      @NonNull LinearLayout layoutSearch, @NonNull LinearLayout layoutSearchIn,
      @NonNull RelativeLayout layoutSearchs, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvClear, @NonNull TextView tvHeader, @NonNull TextView tvSendInvite,
      @NonNull TextView tvSubHeader) {
    this.rootView = rootView;
    this.commonBaseframeProgress = commonBaseframeProgress;
    this.etSearch = etSearch;
    this.layoutEmptyPlaceholder = layoutEmptyPlaceholder;
    this.layoutJoinGroup = layoutJoinGroup;
    this.layoutSearch = layoutSearch;
    this.layoutSearchIn = layoutSearchIn;
    this.layoutSearchs = layoutSearchs;
    this.recyclerView = recyclerView;
    this.tvClear = tvClear;
    this.tvHeader = tvHeader;
    this.tvSendInvite = tvSendInvite;
    this.tvSubHeader = tvSubHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMembersInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no LayoutParams built from the layout_ attributes on the
    // layout's root element.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMembersInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams, and attaching is done by hand below.
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_members_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMembersInviteBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is updated before each lookup, so after a break it names the view that was missing. Order
    // decides the report: with et_search and tv_clear both missing, only et_search appears in the
    // message.
    missingId: {
      id = R.id.common_baseframe_Progress;
      ProgressBar commonBaseframeProgress = ViewBindings.findChildViewById(rootView, id);
      if (commonBaseframeProgress == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.layout_empty_placeholder;
      LinearLayout layoutEmptyPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyPlaceholder == null) {
        break missingId;
      }

      // This cast sits after three lookups and before eight. A root that is not a RelativeLayout
      // throws ClassCastException here even if layout_search or a later view is also missing,
      // while a missing earlier view is reported first.
      RelativeLayout layoutJoinGroup = (RelativeLayout) rootView;

      id = R.id.layout_search;
      LinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.layout_search_in;
      LinearLayout layoutSearchIn = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchIn == null) {
        break missingId;
      }

      id = R.id.layout_searchs;
      RelativeLayout layoutSearchs = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchs == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_send_invite;
      TextView tvSendInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvSendInvite == null) {
        break missingId;
      }

      id = R.id.tv_sub_header;
      TextView tvSubHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvSubHeader == null) {
        break missingId;
      }

      // The same root is cast again for rootView, so rootView and layoutJoinGroup point at one
      // view.
      return new ActivityMembersInviteBinding((RelativeLayout) rootView, commonBaseframeProgress,
          etSearch, layoutEmptyPlaceholder, layoutJoinGroup, layoutSearch, layoutSearchIn,
          layoutSearchs, recyclerView, tvClear, tvHeader, tvSendInvite, tvSubHeader);
    }
    // getResourceName yields the package:type/entry form, so a missing tv_send_invite gives a
    // message ending in ":id/tv_send_invite".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
