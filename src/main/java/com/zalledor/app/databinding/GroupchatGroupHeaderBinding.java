/*
 * Holds typed references to the views of the group header layout so callers can reach them without
 * their own id lookups. Either inflate overload builds the tree from
 * R.layout.groupchat_group_header and passes the root to bind. bind finds each required child by
 * id, stops at the first one that is absent, and otherwise hands them all to the private
 * constructor. bind can also be called on a tree that was inflated elsewhere. The fields are
 * final, so a binding always refers to the tree it was bound to, and getRoot returns that tree's
 * top view.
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

public final class GroupchatGroupHeaderBinding implements ViewBinding {
  /**
   * Top view of the layout, handed out only through getRoot; bind obtains it by casting the view
   * it is given, so that view must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, exposed under the root's own id name; bind takes it from the cast
   * rather than from a child lookup.
   */
  @NonNull
  public final RelativeLayout groupchatGroupHeader;

  @NonNull
  public final LinearLayout headerIconPlaceHolder;

  @NonNull
  public final View headerOverlayView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivChats;

  @NonNull
  public final ImageView ivEvents;

  @NonNull
  public final ImageView ivMedia;

  @NonNull
  public final ImageView ivMembers;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final ImageView ivSettings;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivTabBackground;

  @NonNull
  public final RelativeLayout memberView;

  @NonNull
  public final View tabSection;

  @NonNull
  public final TextView tvEventBadgeCount;

  @NonNull
  public final TextView tvGroupId;

  @NonNull
  public final TextView tvMembersBadgeCount;

  @NonNull
  public final TextView tvMessageBadgeCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhotosBadgeCount;

  /**
   * Private so that bind is the only way to build an instance, which means every argument has
   * already passed the null checks there.
   */
  private GroupchatGroupHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout groupchatGroupHeader, @NonNull LinearLayout headerIconPlaceHolder,
      @NonNull View headerOverlayView, @NonNull ImageView ivBack, @NonNull ImageView ivChats,
      @NonNull ImageView ivEvents, @NonNull ImageView ivMedia, @NonNull ImageView ivMembers,
      @NonNull ImageView ivMessage, @NonNull ImageView ivSettings, @NonNull ImageView ivShare,
      @NonNull ImageView ivTabBackground, @NonNull RelativeLayout memberView,
      @NonNull View tabSection, @NonNull TextView tvEventBadgeCount, @NonNull TextView tvGroupId,
      @NonNull TextView tvMembersBadgeCount, @NonNull TextView tvMessageBadgeCount,
      @NonNull TextView tvName, @NonNull TextView tvPhotosBadgeCount) {
    this.rootView = rootView;
    this.groupchatGroupHeader = groupchatGroupHeader;
    this.headerIconPlaceHolder = headerIconPlaceHolder;
    this.headerOverlayView = headerOverlayView;
    this.ivBack = ivBack;
    this.ivChats = ivChats;
    this.ivEvents = ivEvents;
    this.ivMedia = ivMedia;
    this.ivMembers = ivMembers;
    this.ivMessage = ivMessage;
    this.ivSettings = ivSettings;
    this.ivShare = ivShare;
    this.ivTabBackground = ivTabBackground;
    this.memberView = memberView;
    this.tabSection = tabSection;
    this.tvEventBadgeCount = tvEventBadgeCount;
    this.tvGroupId = tvGroupId;
    this.tvMembersBadgeCount = tvMembersBadgeCount;
    this.tvMessageBadgeCount = tvMessageBadgeCount;
    this.tvName = tvName;
    this.tvPhotosBadgeCount = tvPhotosBadgeCount;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, layout_ attributes on the root are not turned into LayoutParams, and the
   * returned root is unattached until the caller adds it somewhere.
   */
  @NonNull
  public static GroupchatGroupHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupchatGroupHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build LayoutParams that suit it, but attaching is
    // always refused here and done by hand below, so the root is added at most once;
    // attachToParent true with a null parent fails on addView.
    View root = inflater.inflate(R.layout.groupchat_group_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupchatGroupHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    // Each step stores its id before looking the view up and breaks out on null. The code after
    // the block therefore runs only on a break, with id naming the first missing view. For
    // example, if the place holder and overlay exist but iv_back does not, id is left at
    // R.id.iv_back and the later lookups never run.
    missingId: {
      // Taken by cast because findChildViewById searches only beneath the view it is given and
      // never matches that view itself; a root of another type throws ClassCastException here.
      RelativeLayout groupchatGroupHeader = (RelativeLayout) rootView;

      id = R.id.header_icon_place_holder;
      LinearLayout headerIconPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (headerIconPlaceHolder == null) {
        break missingId;
      }

      id = R.id.header_overlay_view;
      View headerOverlayView = ViewBindings.findChildViewById(rootView, id);
      if (headerOverlayView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_chats;
      ImageView ivChats = ViewBindings.findChildViewById(rootView, id);
      if (ivChats == null) {
        break missingId;
      }

      id = R.id.iv_events;
      ImageView ivEvents = ViewBindings.findChildViewById(rootView, id);
      if (ivEvents == null) {
        break missingId;
      }

      id = R.id.iv_media;
      ImageView ivMedia = ViewBindings.findChildViewById(rootView, id);
      if (ivMedia == null) {
        break missingId;
      }

      id = R.id.iv_members;
      ImageView ivMembers = ViewBindings.findChildViewById(rootView, id);
      if (ivMembers == null) {
        break missingId;
      }

      id = R.id.iv_message;
      ImageView ivMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.iv_settings;
      ImageView ivSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivSettings == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_tab_background;
      ImageView ivTabBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivTabBackground == null) {
        break missingId;
      }

      id = R.id.member_view;
      RelativeLayout memberView = ViewBindings.findChildViewById(rootView, id);
      if (memberView == null) {
        break missingId;
      }

      id = R.id.tab_section;
      View tabSection = ViewBindings.findChildViewById(rootView, id);
      if (tabSection == null) {
        break missingId;
      }

      id = R.id.tv_event_badge_count;
      TextView tvEventBadgeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvEventBadgeCount == null) {
        break missingId;
      }

      id = R.id.tv_group_id;
      TextView tvGroupId = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupId == null) {
        break missingId;
      }

      id = R.id.tv_members_badge_count;
      TextView tvMembersBadgeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMembersBadgeCount == null) {
        break missingId;
      }

      id = R.id.tv_message_badge_count;
      TextView tvMessageBadgeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageBadgeCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_photos_badge_count;
      TextView tvPhotosBadgeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotosBadgeCount == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups found their view; the root goes in twice, as
      // rootView and as groupchatGroupHeader.
      return new GroupchatGroupHeaderBinding((RelativeLayout) rootView, groupchatGroupHeader,
          headerIconPlaceHolder, headerOverlayView, ivBack, ivChats, ivEvents, ivMedia, ivMembers,
          ivMessage, ivSettings, ivShare, ivTabBackground, memberView, tabSection,
          tvEventBadgeCount, tvGroupId, tvMembersBadgeCount, tvMessageBadgeCount, tvName,
          tvPhotosBadgeCount);
    }
    // getResourceName returns the package:type/entry form, so a missing iv_back appears in the
    // message ending in id/iv_back.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here rather than returning null means bind and both inflate overloads never hand
    // back a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
