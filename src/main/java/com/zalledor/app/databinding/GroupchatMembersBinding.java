/*
 * Binds the groupchat_members layout, rooted at a ConstraintLayout, to typed fields for its
 * twenty-four required child views plus the root. inflate builds the view hierarchy and passes its
 * root to bind. bind resolves each ID in a fixed order, wraps the member_footer_item view in a
 * nested RemoveMemberFooterItemBinding, and only then calls the private constructor. A binding
 * therefore exists only when every lookup succeeded, and its fields never change afterwards. A
 * missing view stops binding at the first failure, with an exception that names that view's
 * resource.
 */
package com.zalledor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalledor.app.R;

public final class GroupchatMembersBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy, exposed only through getRoot as a ConstraintLayout; bind casts
   * the incoming view to this type when building the instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etMemberSearch;

  @NonNull
  public final FrameLayout fvLayoutInvite;

  @NonNull
  public final ImageView ivMemberOptions;

  @NonNull
  public final ImageView ivMemberSearch;

  @NonNull
  public final ImageView ivPhotoDefault;

  @NonNull
  public final RelativeLayout layoutDeleteMembers;

  @NonNull
  public final LinearLayout layoutMemberContent;

  @NonNull
  public final LinearLayout layoutMembers;

  @NonNull
  public final LinearLayout lvInvite;

  @NonNull
  public final LinearLayout lvMemberSearch;

  /**
   * Holds a binding object, not a raw view: bind builds it from the view with ID
   * member_footer_item by calling RemoveMemberFooterItemBinding.bind, and the footer's own views
   * are reached through that binding's members.
   */
  @NonNull
  public final RemoveMemberFooterItemBinding memberFooterItem;

  @NonNull
  public final ImageView memberSearchIcon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvMembers;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvAddMember;

  @NonNull
  public final TextView tvCancelSearch;

  @NonNull
  public final TextView tvDeleteCancel;

  @NonNull
  public final TextView tvDeleteMembers;

  @NonNull
  public final TextView tvInviteMembers;

  @NonNull
  public final TextView tvMemberHeader;

  /**
   * Declared as ImageView, so the element with ID tv_search_cancel must be an ImageView or a
   * subclass; otherwise the generic lookup result fails its implicit cast when bind assigns it.
   */
  @NonNull
  public final ImageView tvSearchCancel;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewDividerBottom;

  /**
   * Private, so instances come only from bind, which passes views it has already found; the
   * constructor stores them as given and checks nothing.
   */
  private GroupchatMembersBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etMemberSearch, @NonNull FrameLayout fvLayoutInvite,
      @NonNull ImageView ivMemberOptions, @NonNull ImageView ivMemberSearch,
      @NonNull ImageView ivPhotoDefault, @NonNull RelativeLayout layoutDeleteMembers,
      @NonNull LinearLayout layoutMemberContent, @NonNull LinearLayout layoutMembers,
      @NonNull LinearLayout lvInvite, @NonNull LinearLayout lvMemberSearch,
      @NonNull RemoveMemberFooterItemBinding memberFooterItem,
      @NonNull ImageView memberSearchIcon, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvMembers, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvAddMember, @NonNull TextView tvCancelSearch,
      @NonNull TextView tvDeleteCancel, @NonNull TextView tvDeleteMembers,
      @NonNull TextView tvInviteMembers, @NonNull TextView tvMemberHeader,
      @NonNull ImageView tvSearchCancel, @NonNull View viewDivider,
      @NonNull View viewDividerBottom) {
    this.rootView = rootView;
    this.etMemberSearch = etMemberSearch;
    this.fvLayoutInvite = fvLayoutInvite;
    this.ivMemberOptions = ivMemberOptions;
    this.ivMemberSearch = ivMemberSearch;
    this.ivPhotoDefault = ivPhotoDefault;
    this.layoutDeleteMembers = layoutDeleteMembers;
    this.layoutMemberContent = layoutMemberContent;
    this.layoutMembers = layoutMembers;
    this.lvInvite = lvInvite;
    this.lvMemberSearch = lvMemberSearch;
    this.memberFooterItem = memberFooterItem;
    this.memberSearchIcon = memberSearchIcon;
    this.progressBar = progressBar;
    this.rvMembers = rvMembers;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvAddMember = tvAddMember;
    this.tvCancelSearch = tvCancelSearch;
    this.tvDeleteCancel = tvDeleteCancel;
    this.tvDeleteMembers = tvDeleteMembers;
    this.tvInviteMembers = tvInviteMembers;
    this.tvMemberHeader = tvMemberHeader;
    this.tvSearchCancel = tvSearchCancel;
    this.viewDivider = viewDivider;
    this.viewDividerBottom = viewDividerBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a parent and is not attached
   * anywhere.
   */
  @NonNull
  public static GroupchatMembersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupchatMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true, so inflate returns this layout's root, which
    // bind needs, rather than the parent; a given parent still supplies layout params.
    View root = inflater.inflate(R.layout.groupchat_members, parent, false);
    if (attachToParent) {
      // Attaches only after inflation; with attachToParent true and a null parent, this call is
      // made on null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupchatMembersBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // Lookups run in declaration order and the first failure wins. For example, if both
    // et_member_search and rv_members are missing, the message names et_member_search, because it
    // is checked first and the break skips every later lookup.
    missingId: {
      id = R.id.et_member_search;
      EditText etMemberSearch = ViewBindings.findChildViewById(rootView, id);
      if (etMemberSearch == null) {
        break missingId;
      }

      id = R.id.fv_layout_invite;
      FrameLayout fvLayoutInvite = ViewBindings.findChildViewById(rootView, id);
      if (fvLayoutInvite == null) {
        break missingId;
      }

      id = R.id.iv_member_options;
      ImageView ivMemberOptions = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberOptions == null) {
        break missingId;
      }

      id = R.id.iv_member_search;
      ImageView ivMemberSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberSearch == null) {
        break missingId;
      }

      id = R.id.iv_photo_default;
      ImageView ivPhotoDefault = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoDefault == null) {
        break missingId;
      }

      id = R.id.layout_delete_members;
      RelativeLayout layoutDeleteMembers = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeleteMembers == null) {
        break missingId;
      }

      id = R.id.layout_member_content;
      LinearLayout layoutMemberContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutMemberContent == null) {
        break missingId;
      }

      id = R.id.layout_members;
      LinearLayout layoutMembers = ViewBindings.findChildViewById(rootView, id);
      if (layoutMembers == null) {
        break missingId;
      }

      id = R.id.lv_invite;
      LinearLayout lvInvite = ViewBindings.findChildViewById(rootView, id);
      if (lvInvite == null) {
        break missingId;
      }

      id = R.id.lv_member_search;
      LinearLayout lvMemberSearch = ViewBindings.findChildViewById(rootView, id);
      if (lvMemberSearch == null) {
        break missingId;
      }

      id = R.id.member_footer_item;
      // Looked up as a plain View; the next line builds the typed wrapper from it.
      View memberFooterItem = ViewBindings.findChildViewById(rootView, id);
      if (memberFooterItem == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so if RemoveMemberFooterItemBinding.bind throws, the
      // exception leaves this method directly, bypasses the missing-ID message below, and views
      // from member_search_icon onward are never checked.
      RemoveMemberFooterItemBinding binding_memberFooterItem = RemoveMemberFooterItemBinding.bind(memberFooterItem);

      id = R.id.member_search_icon;
      ImageView memberSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (memberSearchIcon == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_members;
      RecyclerView rvMembers = ViewBindings.findChildViewById(rootView, id);
      if (rvMembers == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_add_member;
      TextView tvAddMember = ViewBindings.findChildViewById(rootView, id);
      if (tvAddMember == null) {
        break missingId;
      }

      id = R.id.tv_cancel_search;
      TextView tvCancelSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelSearch == null) {
        break missingId;
      }

      id = R.id.tv_delete_cancel;
      TextView tvDeleteCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteCancel == null) {
        break missingId;
      }

      id = R.id.tv_delete_members;
      TextView tvDeleteMembers = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteMembers == null) {
        break missingId;
      }

      id = R.id.tv_invite_members;
      TextView tvInviteMembers = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteMembers == null) {
        break missingId;
      }

      id = R.id.tv_member_header;
      TextView tvMemberHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberHeader == null) {
        break missingId;
      }

      id = R.id.tv_search_cancel;
      // The result is assigned to an ImageView, so a view of another type under this ID fails with
      // ClassCastException here, not with the missing-view exception.
      ImageView tvSearchCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchCancel == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.view_divider_bottom;
      View viewDividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerBottom == null) {
        break missingId;
      }

      // The root is cast only after all twenty-four lookups succeed; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new GroupchatMembersBinding((ConstraintLayout) rootView, etMemberSearch, fvLayoutInvite,
          ivMemberOptions, ivMemberSearch, ivPhotoDefault, layoutDeleteMembers, layoutMemberContent,
          layoutMembers, lvInvite, lvMemberSearch, binding_memberFooterItem, memberSearchIcon,
          progressBar, rvMembers, swipeRefreshLayout, tvAddMember, tvCancelSearch, tvDeleteCancel,
          tvDeleteMembers, tvInviteMembers, tvMemberHeader, tvSearchCancel, viewDivider,
          viewDividerBottom);
    }
    // id still holds the ID whose lookup broke the block, and getResourceName turns it into
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
