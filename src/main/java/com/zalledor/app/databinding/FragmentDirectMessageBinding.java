/*
 * Holds typed, non-null references to the views of the direct-message fragment layout, so callers
 * can reach them without their own id lookups. Either inflate overload builds the view tree and
 * passes its root to bind. bind finds each view by id under that root and hands them all to the
 * private constructor, which stores them once in final fields. bind either returns a complete
 * binding or throws before any instance exists, so a binding never holds a partial set of views.
 */
package com.zalledor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalledor.app.R;

public final class FragmentDirectMessageBinding implements ViewBinding {
  /**
   * The layout's top-level view, which getRoot returns; bind also stores this same object as
   * newMessageLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnDone;

  @NonNull
  public final EditText etMemberSearch;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final View footerDivider;

  @NonNull
  public final View headerDivider;

  @NonNull
  public final ImageView ivAddMembers;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivFileAttachment;

  @NonNull
  public final ImageView ivImportant;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivPolls;

  @NonNull
  public final ImageView ivSchedule;

  @NonNull
  public final LinearLayout layoutAttachmentContent;

  @NonNull
  public final NestedScrollView layoutDirectCompose;

  @NonNull
  public final RelativeLayout layoutSearchBar;

  @NonNull
  public final LinearLayout messageAttachmentToolbar;

  /**
   * Not looked up by id: bind stores the root view itself here, so this field and getRoot refer to
   * one object.
   */
  @NonNull
  public final RelativeLayout newMessageLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvMembers;

  @NonNull
  public final TextView tvMessageCount;

  @NonNull
  public final TextView tvScheduleAttachment;

  @NonNull
  public final TextView tvSelectAllMembers;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvTo;

  /**
   * Private, so bind is the only way to get an instance, and only after every lookup has
   * succeeded.
   */
  private FragmentDirectMessageBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnDone,
      @NonNull EditText etMemberSearch, @NonNull EditText etMessage, @NonNull View footerDivider,
      @NonNull View headerDivider, @NonNull ImageView ivAddMembers, @NonNull ImageView ivCamera,
      @NonNull ImageView ivFileAttachment, @NonNull ImageView ivImportant,
      @NonNull ImageView ivLocation, @NonNull ImageView ivPolls, @NonNull ImageView ivSchedule,
      @NonNull LinearLayout layoutAttachmentContent, @NonNull NestedScrollView layoutDirectCompose,
      @NonNull RelativeLayout layoutSearchBar, @NonNull LinearLayout messageAttachmentToolbar,
      @NonNull RelativeLayout newMessageLayout, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvMembers, @NonNull TextView tvMessageCount,
      @NonNull TextView tvScheduleAttachment, @NonNull TextView tvSelectAllMembers,
      @NonNull TextView tvSend, @NonNull TextView tvTo) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.etMemberSearch = etMemberSearch;
    this.etMessage = etMessage;
    this.footerDivider = footerDivider;
    this.headerDivider = headerDivider;
    this.ivAddMembers = ivAddMembers;
    this.ivCamera = ivCamera;
    this.ivFileAttachment = ivFileAttachment;
    this.ivImportant = ivImportant;
    this.ivLocation = ivLocation;
    this.ivPolls = ivPolls;
    this.ivSchedule = ivSchedule;
    this.layoutAttachmentContent = layoutAttachmentContent;
    this.layoutDirectCompose = layoutDirectCompose;
    this.layoutSearchBar = layoutSearchBar;
    this.messageAttachmentToolbar = messageAttachmentToolbar;
    this.newMessageLayout = newMessageLayout;
    this.progressBar = progressBar;
    this.rvMembers = rvMembers;
    this.tvMessageCount = tvMessageCount;
    this.tvScheduleAttachment = tvScheduleAttachment;
    this.tvSelectAllMembers = tvSelectAllMembers;
    this.tvSend = tvSend;
    this.tvTo = tvTo;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout parameters from a
   * container.
   */
  @NonNull
  public static FragmentDirectMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because the root is added to it
   * directly.
   */
  @NonNull
  public static FragmentDirectMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater so attaching is left to the addView call below; parent still
    // supplies layout parameters when it is given.
    View root = inflater.inflate(R.layout.fragment_direct_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A layout that lacks any required id fails here, with the exception thrown from bind.
    return bind(root);
  }

  /**
   * Checks views in a fixed order and stops at the first one missing, so the exception names only
   * that one. For example, if et_message is absent, btnDone and etMemberSearch are found first, id
   * then holds R.id.et_message, and the message names that resource.
   */
  @NonNull
  public static FragmentDirectMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception below can name the missing view.
    int id;
    // Any break out of this labelled block skips the return and falls through to the throw below,
    // with id still holding the failed lookup.
    missingId: {
      id = R.id.btnDone;
      TextView btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.et_member_search;
      EditText etMemberSearch = ViewBindings.findChildViewById(rootView, id);
      if (etMemberSearch == null) {
        break missingId;
      }

      id = R.id.et_message;
      EditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.footer_divider;
      View footerDivider = ViewBindings.findChildViewById(rootView, id);
      if (footerDivider == null) {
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

      id = R.id.iv_camera;
      ImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.iv_file_attachment;
      ImageView ivFileAttachment = ViewBindings.findChildViewById(rootView, id);
      if (ivFileAttachment == null) {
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

      id = R.id.iv_polls;
      ImageView ivPolls = ViewBindings.findChildViewById(rootView, id);
      if (ivPolls == null) {
        break missingId;
      }

      id = R.id.iv_schedule;
      ImageView ivSchedule = ViewBindings.findChildViewById(rootView, id);
      if (ivSchedule == null) {
        break missingId;
      }

      id = R.id.layout_attachment_content;
      LinearLayout layoutAttachmentContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutAttachmentContent == null) {
        break missingId;
      }

      id = R.id.layout_direct_compose;
      NestedScrollView layoutDirectCompose = ViewBindings.findChildViewById(rootView, id);
      if (layoutDirectCompose == null) {
        break missingId;
      }

      id = R.id.layout_search_bar;
      RelativeLayout layoutSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchBar == null) {
        break missingId;
      }

      id = R.id.message_attachment_toolbar;
      LinearLayout messageAttachmentToolbar = ViewBindings.findChildViewById(rootView, id);
      if (messageAttachmentToolbar == null) {
        break missingId;
      }

      // No null check is made here and id is not updated: the root is cast directly, and a root
      // that is not a RelativeLayout throws ClassCastException instead of the missing-view error.
      RelativeLayout newMessageLayout = (RelativeLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_members;
      RecyclerView rvMembers = ViewBindings.findChildViewById(rootView, id);
      if (rvMembers == null) {
        break missingId;
      }

      id = R.id.tv_message_count;
      TextView tvMessageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageCount == null) {
        break missingId;
      }

      id = R.id.tv_schedule_attachment;
      TextView tvScheduleAttachment = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleAttachment == null) {
        break missingId;
      }

      id = R.id.tv_select_all_members;
      TextView tvSelectAllMembers = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAllMembers == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_to;
      TextView tvTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTo == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view, so all constructor arguments are
      // non-null.
      return new FragmentDirectMessageBinding((RelativeLayout) rootView, btnDone, etMemberSearch,
          etMessage, footerDivider, headerDivider, ivAddMembers, ivCamera, ivFileAttachment,
          ivImportant, ivLocation, ivPolls, ivSchedule, layoutAttachmentContent,
          layoutDirectCompose, layoutSearchBar, messageAttachmentToolbar, newMessageLayout,
          progressBar, rvMembers, tvMessageCount, tvScheduleAttachment, tvSelectAllMembers, tvSend,
          tvTo);
    }
    // getResourceName gives the full resource name, with package, type and entry, which makes the
    // message readable instead of a raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a missing view with NullPointerException, not a resource exception, so callers that
    // catch a specific type must catch this one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
