/*
 * Builds typed references to every required view of the messages screen layout, whose root is a
 * CoordinatorLayout. Both inflate overloads inflate the layout and hand the result to bind, so
 * every instance comes from bind through the private constructor. bind looks up each child id in a
 * fixed order and stops at the first one that is missing, throwing a NullPointerException that
 * names that resource. Two sub-layouts are not kept as plain views: bind wraps each one in its own
 * binding class, and the wrapper is exposed as a field. The fields are final and set once, so one
 * binding object stays tied to one inflated view tree.
 */
package com.zalledor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirivex.groupchat.ui.custom.AutoResizeTextView;
import com.zalledor.app.R;

public final class FragmentMessagesBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is cast from the view given to bind only after every child lookup has
   * succeeded, so a root that is not a CoordinatorLayout fails at the cast and not with a
   * missing-view error.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout adFreeTimerPopup;

  @NonNull
  public final ImageView adfreeAvatar;

  @NonNull
  public final TextView adfreeMore;

  @NonNull
  public final TextView adfreeRowSubTitle;

  @NonNull
  public final TextView adfreeRowTitle;

  @NonNull
  public final LinearLayout bottomBar;

  /**
   * Typed as plain View, so callers get only View methods here.
   */
  @NonNull
  public final View bottomBarAnchor;

  @NonNull
  public final View bottomBarDivider;

  @NonNull
  public final Button btnNewMessage;

  @NonNull
  public final LinearLayout clickableRowAdfree;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final ImageView hideAdFree;

  @NonNull
  public final ImageView imageViewDots;

  @NonNull
  public final ImageView ivAttachment;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivComposeCamera;

  @NonNull
  public final ImageView ivComposePen;

  @NonNull
  public final ImageView ivDeleteFile;

  @NonNull
  public final ImageView ivEvent;

  @NonNull
  public final ImageView ivImportant;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivPhotoAttachment;

  @NonNull
  public final ImageView ivPhotoDefault;

  @NonNull
  public final ImageView ivPolls;

  @NonNull
  public final LinearLayout layoutAddress;

  @NonNull
  public final RelativeLayout layoutFileAttachmentBase;

  @NonNull
  public final LinearLayout layoutLocation;

  @NonNull
  public final LinearLayout layoutLocationAttachment;

  @NonNull
  public final LinearLayout layoutMessagesHeader;

  @NonNull
  public final LinearLayout layoutPhotoAttachment;

  /**
   * Holds a nested binding instead of a view: bind finds the view with id layout_popup_view and
   * passes it to LayoutMessagePopupViewBinding.bind.
   */
  @NonNull
  public final LayoutMessagePopupViewBinding layoutPopupView;

  @NonNull
  public final SwipeRefreshLayout layoutSwipeRefresh;

  @NonNull
  public final LinearLayout layoutTypingArea;

  @NonNull
  public final FrameLayout locationMap;

  @NonNull
  public final RelativeLayout messageBottomBar;

  @NonNull
  public final View messageOverlayView;

  @NonNull
  public final ProgressBar messageProgress;

  /**
   * Holds a nested binding built the same way from the view with id message_row_mcq.
   */
  @NonNull
  public final LayoutMessageRowMcqBinding messageRowMcq;

  @NonNull
  public final View overlayDivider;

  @NonNull
  public final ConstraintLayout rectComposeBox;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final EditText tvAddress;

  @NonNull
  public final TextView tvChatsMessageHeader;

  @NonNull
  public final TextView tvFileAttachment;

  @NonNull
  public final TextView tvGroupsCompliance;

  @NonNull
  public final EditText tvLocation;

  @NonNull
  public final TextView tvSchedule;

  @NonNull
  public final AutoResizeTextView tvSendMessage;

  private FragmentMessagesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout adFreeTimerPopup, @NonNull ImageView adfreeAvatar,
      @NonNull TextView adfreeMore, @NonNull TextView adfreeRowSubTitle,
      @NonNull TextView adfreeRowTitle, @NonNull LinearLayout bottomBar,
      @NonNull View bottomBarAnchor, @NonNull View bottomBarDivider, @NonNull Button btnNewMessage,
      @NonNull LinearLayout clickableRowAdfree, @NonNull EditText etMessage,
      @NonNull ImageView hideAdFree, @NonNull ImageView imageViewDots,
      @NonNull ImageView ivAttachment, @NonNull ImageView ivCamera,
      @NonNull ImageView ivComposeCamera, @NonNull ImageView ivComposePen,
      @NonNull ImageView ivDeleteFile, @NonNull ImageView ivEvent, @NonNull ImageView ivImportant,
      @NonNull ImageView ivLocation, @NonNull ImageView ivPhotoAttachment,
      @NonNull ImageView ivPhotoDefault, @NonNull ImageView ivPolls,
      @NonNull LinearLayout layoutAddress, @NonNull RelativeLayout layoutFileAttachmentBase,
      @NonNull LinearLayout layoutLocation, @NonNull LinearLayout layoutLocationAttachment,
      @NonNull LinearLayout layoutMessagesHeader, @NonNull LinearLayout layoutPhotoAttachment,
      @NonNull LayoutMessagePopupViewBinding layoutPopupView,
      @NonNull SwipeRefreshLayout layoutSwipeRefresh, @NonNull LinearLayout layoutTypingArea,
      @NonNull FrameLayout locationMap, @NonNull RelativeLayout messageBottomBar,
      @NonNull View messageOverlayView, @NonNull ProgressBar messageProgress,
      @NonNull LayoutMessageRowMcqBinding messageRowMcq, @NonNull View overlayDivider,
      @NonNull ConstraintLayout rectComposeBox, @NonNull RecyclerView rvData,
      @NonNull EditText tvAddress, @NonNull TextView tvChatsMessageHeader,
      @NonNull TextView tvFileAttachment, @NonNull TextView tvGroupsCompliance,
      @NonNull EditText tvLocation, @NonNull TextView tvSchedule,
      @NonNull AutoResizeTextView tvSendMessage) {
    // Pure field assignment with no checks. Any validation has to happen in bind before this
    // point.
    this.rootView = rootView;
    this.adFreeTimerPopup = adFreeTimerPopup;
    this.adfreeAvatar = adfreeAvatar;
    this.adfreeMore = adfreeMore;
    this.adfreeRowSubTitle = adfreeRowSubTitle;
    this.adfreeRowTitle = adfreeRowTitle;
    this.bottomBar = bottomBar;
    this.bottomBarAnchor = bottomBarAnchor;
    this.bottomBarDivider = bottomBarDivider;
    this.btnNewMessage = btnNewMessage;
    this.clickableRowAdfree = clickableRowAdfree;
    this.etMessage = etMessage;
    this.hideAdFree = hideAdFree;
    this.imageViewDots = imageViewDots;
    this.ivAttachment = ivAttachment;
    this.ivCamera = ivCamera;
    this.ivComposeCamera = ivComposeCamera;
    this.ivComposePen = ivComposePen;
    this.ivDeleteFile = ivDeleteFile;
    this.ivEvent = ivEvent;
    this.ivImportant = ivImportant;
    this.ivLocation = ivLocation;
    this.ivPhotoAttachment = ivPhotoAttachment;
    this.ivPhotoDefault = ivPhotoDefault;
    this.ivPolls = ivPolls;
    this.layoutAddress = layoutAddress;
    this.layoutFileAttachmentBase = layoutFileAttachmentBase;
    this.layoutLocation = layoutLocation;
    this.layoutLocationAttachment = layoutLocationAttachment;
    this.layoutMessagesHeader = layoutMessagesHeader;
    this.layoutPhotoAttachment = layoutPhotoAttachment;
    this.layoutPopupView = layoutPopupView;
    this.layoutSwipeRefresh = layoutSwipeRefresh;
    this.layoutTypingArea = layoutTypingArea;
    this.locationMap = locationMap;
    this.messageBottomBar = messageBottomBar;
    this.messageOverlayView = messageOverlayView;
    this.messageProgress = messageProgress;
    this.messageRowMcq = messageRowMcq;
    this.overlayDivider = overlayDivider;
    this.rectComposeBox = rectComposeBox;
    this.rvData = rvData;
    this.tvAddress = tvAddress;
    this.tvChatsMessageHeader = tvChatsMessageHeader;
    this.tvFileAttachment = tvFileAttachment;
    this.tvGroupsCompliance = tvGroupsCompliance;
    this.tvLocation = tvLocation;
    this.tvSchedule = tvSchedule;
    this.tvSendMessage = tvSendMessage;
  }

  /**
   * Satisfies ViewBinding with the covariant CoordinatorLayout type, so callers need no cast to
   * use coordinator features.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent. The inflater then has no parent to build LayoutParams from, so layout_*
   * attributes on the root element are not applied until the view is added somewhere.
   */
  @NonNull
  public static FragmentMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because it is dereferenced in the addView
   * call below.
   */
  @NonNull
  public static FragmentMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when the caller asked to attach. With attach
    // set to true, LayoutInflater returns the parent, not the inflated root, and bind would then
    // search the wrong tree. Passing parent still lets the inflater create matching LayoutParams.
    View root = inflater.inflate(R.layout.fragment_messages, parent, false);
    // Attaching by hand keeps root pointing at the inflated layout, which is what bind and getRoot
    // expect.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing required view surfaces here as the exception from bind, after the view may
    // already have been added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree, not only one made by inflate, for example a view a fragment already
   * has. The tree must contain every id below and have a CoordinatorLayout root.
   */
  @NonNull
  public static FragmentMessagesBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it still holds the id that was being searched
    // for when the lookup failed.
    int id;
    // Labeled block: each failed lookup breaks out of it to the error path after the block. Only
    // the path where all lookups succeed reaches the return inside.
    missingId: {
      id = R.id.ad_free_timer_popup;
      // findChildViewById searches the children of rootView and their descendants, never rootView
      // itself. It returns null when the id is absent. The result type comes from the variable it
      // is assigned to, so a view of a different class under this id fails with
      // ClassCastException, not with the missing-id error.
      LinearLayout adFreeTimerPopup = ViewBindings.findChildViewById(rootView, id);
      if (adFreeTimerPopup == null) {
        // Lookups run in this fixed order, and only the first missing id is reported. If
        // ad_free_timer_popup and et_message are both absent, only ad_free_timer_popup appears in
        // the message.
        break missingId;
      }

      id = R.id.adfree_avatar;
      ImageView adfreeAvatar = ViewBindings.findChildViewById(rootView, id);
      if (adfreeAvatar == null) {
        break missingId;
      }

      id = R.id.adfree_more;
      TextView adfreeMore = ViewBindings.findChildViewById(rootView, id);
      if (adfreeMore == null) {
        break missingId;
      }

      id = R.id.adfree_row_sub_title;
      TextView adfreeRowSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (adfreeRowSubTitle == null) {
        break missingId;
      }

      id = R.id.adfree_row_title;
      TextView adfreeRowTitle = ViewBindings.findChildViewById(rootView, id);
      if (adfreeRowTitle == null) {
        break missingId;
      }

      id = R.id.bottom_bar;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.bottom_bar_anchor;
      View bottomBarAnchor = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarAnchor == null) {
        break missingId;
      }

      // The id keeps its mixed-case spelling, bottomBar_divider, while the field name is
      // bottomBarDivider. A rename in the layout must match this constant.
      id = R.id.bottomBar_divider;
      View bottomBarDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarDivider == null) {
        break missingId;
      }

      id = R.id.btn_new_message;
      Button btnNewMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnNewMessage == null) {
        break missingId;
      }

      id = R.id.clickable_row_adfree;
      LinearLayout clickableRowAdfree = ViewBindings.findChildViewById(rootView, id);
      if (clickableRowAdfree == null) {
        break missingId;
      }

      id = R.id.et_message;
      EditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.hide_ad_free;
      ImageView hideAdFree = ViewBindings.findChildViewById(rootView, id);
      if (hideAdFree == null) {
        break missingId;
      }

      id = R.id.imageView_dots;
      ImageView imageViewDots = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDots == null) {
        break missingId;
      }

      id = R.id.iv_attachment;
      ImageView ivAttachment = ViewBindings.findChildViewById(rootView, id);
      if (ivAttachment == null) {
        break missingId;
      }

      id = R.id.iv_camera;
      ImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.iv_compose_camera;
      ImageView ivComposeCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivComposeCamera == null) {
        break missingId;
      }

      id = R.id.iv_compose_pen;
      ImageView ivComposePen = ViewBindings.findChildViewById(rootView, id);
      if (ivComposePen == null) {
        break missingId;
      }

      id = R.id.iv_delete_file;
      ImageView ivDeleteFile = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteFile == null) {
        break missingId;
      }

      id = R.id.iv_event;
      ImageView ivEvent = ViewBindings.findChildViewById(rootView, id);
      if (ivEvent == null) {
        break missingId;
      }

      id = R.id.iv_important;
      ImageView ivImportant = ViewBindings.findChildViewById(rootView, id);
      if (ivImportant == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.iv_photo_attachment;
      ImageView ivPhotoAttachment = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoAttachment == null) {
        break missingId;
      }

      id = R.id.iv_photo_default;
      ImageView ivPhotoDefault = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoDefault == null) {
        break missingId;
      }

      id = R.id.iv_polls;
      ImageView ivPolls = ViewBindings.findChildViewById(rootView, id);
      if (ivPolls == null) {
        break missingId;
      }

      id = R.id.layout_address;
      LinearLayout layoutAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddress == null) {
        break missingId;
      }

      id = R.id.layout_file_attachment_base;
      RelativeLayout layoutFileAttachmentBase = ViewBindings.findChildViewById(rootView, id);
      if (layoutFileAttachmentBase == null) {
        break missingId;
      }

      id = R.id.layout_location;
      LinearLayout layoutLocation = ViewBindings.findChildViewById(rootView, id);
      if (layoutLocation == null) {
        break missingId;
      }

      id = R.id.layout_location_attachment;
      LinearLayout layoutLocationAttachment = ViewBindings.findChildViewById(rootView, id);
      if (layoutLocationAttachment == null) {
        break missingId;
      }

      id = R.id.layout_messages_header;
      LinearLayout layoutMessagesHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutMessagesHeader == null) {
        break missingId;
      }

      id = R.id.layout_photo_attachment;
      LinearLayout layoutPhotoAttachment = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhotoAttachment == null) {
        break missingId;
      }

      id = R.id.layout_popup_view;
      // Fetched as a plain View because it is the root of an included layout, which the next step
      // wraps.
      View layoutPopupView = ViewBindings.findChildViewById(rootView, id);
      if (layoutPopupView == null) {
        break missingId;
      }
      // The nested bind runs inside this block, and nothing here catches its exceptions. Anything
      // it throws propagates out of this bind directly and skips the missing-id message built
      // below.
      LayoutMessagePopupViewBinding binding_layoutPopupView = LayoutMessagePopupViewBinding.bind(layoutPopupView);

      id = R.id.layout_swipe_refresh;
      SwipeRefreshLayout layoutSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (layoutSwipeRefresh == null) {
        break missingId;
      }

      id = R.id.layout_typing_area;
      LinearLayout layoutTypingArea = ViewBindings.findChildViewById(rootView, id);
      if (layoutTypingArea == null) {
        break missingId;
      }

      id = R.id.location_map;
      FrameLayout locationMap = ViewBindings.findChildViewById(rootView, id);
      if (locationMap == null) {
        break missingId;
      }

      id = R.id.message_bottom_bar;
      RelativeLayout messageBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (messageBottomBar == null) {
        break missingId;
      }

      id = R.id.message_overlay_view;
      View messageOverlayView = ViewBindings.findChildViewById(rootView, id);
      if (messageOverlayView == null) {
        break missingId;
      }

      id = R.id.message_progress;
      ProgressBar messageProgress = ViewBindings.findChildViewById(rootView, id);
      if (messageProgress == null) {
        break missingId;
      }

      id = R.id.message_row_mcq;
      // Same pattern as layout_popup_view: look up the view by id, then wrap it.
      View messageRowMcq = ViewBindings.findChildViewById(rootView, id);
      if (messageRowMcq == null) {
        break missingId;
      }
      // Runs before the remaining lookups. An error from this nested bind is raised even if later
      // ids such as rv_data are also missing.
      LayoutMessageRowMcqBinding binding_messageRowMcq = LayoutMessageRowMcqBinding.bind(messageRowMcq);

      id = R.id.overlay_divider;
      View overlayDivider = ViewBindings.findChildViewById(rootView, id);
      if (overlayDivider == null) {
        break missingId;
      }

      id = R.id.rect_compose_box;
      ConstraintLayout rectComposeBox = ViewBindings.findChildViewById(rootView, id);
      if (rectComposeBox == null) {
        break missingId;
      }

      id = R.id.rv_data;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.tv_address;
      EditText tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_chats_message_header;
      TextView tvChatsMessageHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvChatsMessageHeader == null) {
        break missingId;
      }

      id = R.id.tv_file_attachment;
      TextView tvFileAttachment = ViewBindings.findChildViewById(rootView, id);
      if (tvFileAttachment == null) {
        break missingId;
      }

      id = R.id.tv_groups_compliance;
      TextView tvGroupsCompliance = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupsCompliance == null) {
        break missingId;
      }

      id = R.id.tv_location;
      EditText tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_schedule;
      TextView tvSchedule = ViewBindings.findChildViewById(rootView, id);
      if (tvSchedule == null) {
        break missingId;
      }

      id = R.id.tv_send_message;
      // AutoResizeTextView is the last lookup. Reaching the return means all required ids were
      // found.
      AutoResizeTextView tvSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvSendMessage == null) {
        break missingId;
      }

      // The root cast happens here, last. A tree with all the ids but a different root class
      // passes every lookup and then throws ClassCastException.
      return new FragmentMessagesBinding((CoordinatorLayout) rootView, adFreeTimerPopup,
          adfreeAvatar, adfreeMore, adfreeRowSubTitle, adfreeRowTitle, bottomBar, bottomBarAnchor,
          bottomBarDivider, btnNewMessage, clickableRowAdfree, etMessage, hideAdFree,
          imageViewDots, ivAttachment, ivCamera, ivComposeCamera, ivComposePen, ivDeleteFile,
          ivEvent, ivImportant, ivLocation, ivPhotoAttachment, ivPhotoDefault, ivPolls,
          layoutAddress, layoutFileAttachmentBase, layoutLocation, layoutLocationAttachment,
          layoutMessagesHeader, layoutPhotoAttachment, binding_layoutPopupView, layoutSwipeRefresh,
          layoutTypingArea, locationMap, messageBottomBar, messageOverlayView, messageProgress,
          binding_messageRowMcq, overlayDivider, rectComposeBox, rvData, tvAddress,
          tvChatsMessageHeader, tvFileAttachment, tvGroupsCompliance, tvLocation, tvSchedule,
          tvSendMessage);
    }
    // Reached only through a break. getResourceName turns the numeric id left in id into its full
    // resource name, such as the entry for et_message, so the message is readable without the R
    // class.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers that guard against other exception types will not
    // intercept it. Nothing is returned on this path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
