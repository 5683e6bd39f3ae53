/*
 * Binds the views of the groupchat_new_message layout to typed fields, so callers reach them
 * without their own lookups. Control enters through either inflate overload, which inflates the
 * layout and hands its root to bind, or directly through bind with a view inflated elsewhere. bind
 * looks up each required id under the root in a fixed order and stops at the first one that is
 * missing. It then either builds the binding through the private constructor or throws with that
 * view's resource name. Once built, the instance only hands out the references it stored, and
 * nothing is looked up again.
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
 * Every field is final and set once by the constructor, so a binding always reflects the tree it
 * was bound to. Holding the binding keeps that whole view tree reachable.
 */
public final class GroupchatNewMessageBinding implements ViewBinding {
    /**
     * This is the same object as newMessageLayout, since bind passes the root for both. getRoot
     * hands this one out.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final EditText etMemberReply;

    @NonNull
    public final EditText etMessage;

    @NonNull
    public final View footerDivider;

    @NonNull
    public final View headerDivider;

    @NonNull
    public final ImageView ivAttachment;

    @NonNull
    public final ImageView ivCamera;

    @NonNull
    public final ImageView ivDeleteFile;

    @NonNull
    public final ImageView ivEvents;

    @NonNull
    public final ImageView ivImportant;

    @NonNull
    public final ImageView ivLocation;

    @NonNull
    public final ImageView ivPhotoAttachment;

    @NonNull
    public final ImageView ivPolls;

    @NonNull
    public final LinearLayout layoutAddress;

    @NonNull
    public final LinearLayout layoutAttachment;

    /**
     * The view under layout_bottom must be a RelativeLayout, unlike the other layout_ fields,
     * which need a LinearLayout. A view of the wrong class makes bind throw a ClassCastException.
     */
    @NonNull
    public final RelativeLayout layoutBottom;

    @NonNull
    public final LinearLayout layoutFileAttachment;

    @NonNull
    public final LinearLayout layoutFileAttachmentBase;

    @NonNull
    public final LinearLayout layoutGroupName;

    @NonNull
    public final LinearLayout layoutLocation;

    @NonNull
    public final LinearLayout layoutLocationAttachment;

    @NonNull
    public final LinearLayout layoutMemberBottomBar;

    @NonNull
    public final LinearLayout layoutMemberReplyText;

    @NonNull
    public final LinearLayout layoutPhotoAttachment;

    @NonNull
    public final LinearLayout layoutQuestionAttachment;

    /**
     * This is not a child lookup: bind fills it with the root view itself, cast to RelativeLayout.
     */
    @NonNull
    public final RelativeLayout newMessageLayout;

    /**
     * It is declared as EditText although its name starts with tv. The view under tv_address must
     * therefore be an EditText or a subclass, or bind fails with a ClassCastException.
     */
    @NonNull
    public final EditText tvAddress;

    @NonNull
    public final TextView tvChars;

    @NonNull
    public final TextView tvFileAttachment;

    @NonNull
    public final TextView tvGroupsCompliance;

    /**
     * The same typing rule as tvAddress holds: the view under tv_location must be an EditText.
     */
    @NonNull
    public final EditText tvLocation;

    @NonNull
    public final TextView tvMemberReply;

    @NonNull
    public final TextView tvMembers;

    @NonNull
    public final TextView tvScheduleAttachment;

    @NonNull
    public final TextView tvSend;

    @NonNull
    public final TextView tvTo;

    /**
     * The constructor is private, so bind is the only way to build an instance, and bind calls it
     * only after every lookup returned non-null. The constructor itself just stores references and
     * cannot fail.
     */
    private GroupchatNewMessageBinding(@NonNull RelativeLayout rootView, @NonNull EditText etMemberReply,
            @NonNull EditText etMessage, @NonNull View footerDivider, @NonNull View headerDivider,
            @NonNull ImageView ivAttachment, @NonNull ImageView ivCamera, @NonNull ImageView ivDeleteFile,
            @NonNull ImageView ivEvents, @NonNull ImageView ivImportant, @NonNull ImageView ivLocation,
            @NonNull ImageView ivPhotoAttachment, @NonNull ImageView ivPolls,
            @NonNull LinearLayout layoutAddress, @NonNull LinearLayout layoutAttachment,
            @NonNull RelativeLayout layoutBottom, @NonNull LinearLayout layoutFileAttachment,
            @NonNull LinearLayout layoutFileAttachmentBase, @NonNull LinearLayout layoutGroupName,
            @NonNull LinearLayout layoutLocation, @NonNull LinearLayout layoutLocationAttachment,
            @NonNull LinearLayout layoutMemberBottomBar, @NonNull LinearLayout layoutMemberReplyText,
            @NonNull LinearLayout layoutPhotoAttachment, @NonNull LinearLayout layoutQuestionAttachment,
            @NonNull RelativeLayout newMessageLayout, @NonNull EditText tvAddress,
            @NonNull TextView tvChars, @NonNull TextView tvFileAttachment,
            @NonNull TextView tvGroupsCompliance, @NonNull EditText tvLocation,
            @NonNull TextView tvMemberReply, @NonNull TextView tvMembers,
            @NonNull TextView tvScheduleAttachment, @NonNull TextView tvSend, @NonNull TextView tvTo) {
        this.rootView = rootView;
        this.etMemberReply = etMemberReply;
        this.etMessage = etMessage;
        this.footerDivider = footerDivider;
        this.headerDivider = headerDivider;
        this.ivAttachment = ivAttachment;
        this.ivCamera = ivCamera;
        this.ivDeleteFile = ivDeleteFile;
        this.ivEvents = ivEvents;
        this.ivImportant = ivImportant;
        this.ivLocation = ivLocation;
        this.ivPhotoAttachment = ivPhotoAttachment;
        this.ivPolls = ivPolls;
        this.layoutAddress = layoutAddress;
        this.layoutAttachment = layoutAttachment;
        this.layoutBottom = layoutBottom;
        this.layoutFileAttachment = layoutFileAttachment;
        this.layoutFileAttachmentBase = layoutFileAttachmentBase;
        this.layoutGroupName = layoutGroupName;
        this.layoutLocation = layoutLocation;
        this.layoutLocationAttachment = layoutLocationAttachment;
        this.layoutMemberBottomBar = layoutMemberBottomBar;
        this.layoutMemberReplyText = layoutMemberReplyText;
        this.layoutPhotoAttachment = layoutPhotoAttachment;
        this.layoutQuestionAttachment = layoutQuestionAttachment;
        this.newMessageLayout = newMessageLayout;
        this.tvAddress = tvAddress;
        this.tvChars = tvChars;
        this.tvFileAttachment = tvFileAttachment;
        this.tvGroupsCompliance = tvGroupsCompliance;
        this.tvLocation = tvLocation;
        this.tvMemberReply = tvMemberReply;
        this.tvMembers = tvMembers;
        this.tvScheduleAttachment = tvScheduleAttachment;
        this.tvSend = tvSend;
        this.tvTo = tvTo;
    }

    /**
     * Narrows the ViewBinding return type to RelativeLayout, so callers get the root's class
     * without a cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching. With a null parent, LayoutInflater cannot resolve
     * the root's layout_ attributes against a container, so the root gets default layout params
     * when a container later adds it.
     */
    @NonNull
    public static GroupchatNewMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because parent.addView is called on
     * it. A null parent is accepted together with false.
     */
    @NonNull
    public static GroupchatNewMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes parent but always false for attaching. The inflater can then build the root's
        // layout params from the parent's type, while this method decides when the view is added.
        View root = inflater.inflate(R.layout.groupchat_new_message, parent, false);
        if (attachToParent) {
            // The root is added before bind runs, so if bind then throws for a missing view, the
            // root is already in parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view whose tree holds this layout's ids, not only on one from inflate. The root
     * must be a RelativeLayout and each looked-up view must match its declared class; otherwise a
     * ClassCastException is thrown instead of the missing-view error.
     */
    @NonNull
    public static GroupchatNewMessageBinding bind(@NonNull View rootView) {
        // On a missing view, leaves the block with id set to the view that was not found.
        int id;
        // Each step assigns id before its lookup, so the order of the steps decides which id is
        // reported when several are missing. Only the first missing one is named.
        missingId: {
            id = R.id.et_member_reply;
            // findChildViewById is generic, so its result is cast to the declared type on
            // assignment. Here, a view under et_member_reply that is not an EditText throws a
            // ClassCastException.
            EditText etMemberReply = ViewBindings.findChildViewById(rootView, id);
            if (etMemberReply == null) {
                break missingId;
            }

            id = R.id.et_message;
            EditText etMessage = ViewBindings.findChildViewById(rootView, id);
            if (etMessage == null) {
                break missingId;
            }

            // It is declared as plain View, so any widget class is accepted for footer_divider,
            // and the same holds for header_divider below.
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

            id = R.id.iv_delete_file;
            ImageView ivDeleteFile = ViewBindings.findChildViewById(rootView, id);
            if (ivDeleteFile == null) {
                break missingId;
            }

            id = R.id.iv_events;
            ImageView ivEvents = ViewBindings.findChildViewById(rootView, id);
            if (ivEvents == null) {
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

            id = R.id.layout_attachment;
            LinearLayout layoutAttachment = ViewBindings.findChildViewById(rootView, id);
            if (layoutAttachment == null) {
                break missingId;
            }

            id = R.id.layout_bottom;
            RelativeLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
            if (layoutBottom == null) {
                break missingId;
            }

            id = R.id.layout_file_attachment;
            LinearLayout layoutFileAttachment = ViewBindings.findChildViewById(rootView, id);
            if (layoutFileAttachment == null) {
                break missingId;
            }

            id = R.id.layout_file_attachment_base;
            LinearLayout layoutFileAttachmentBase = ViewBindings.findChildViewById(rootView, id);
            if (layoutFileAttachmentBase == null) {
                break missingId;
            }

            id = R.id.layout_group_name;
            LinearLayout layoutGroupName = ViewBindings.findChildViewById(rootView, id);
            if (layoutGroupName == null) {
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

            id = R.id.layout_member_bottom_bar;
            LinearLayout layoutMemberBottomBar = ViewBindings.findChildViewById(rootView, id);
            if (layoutMemberBottomBar == null) {
                break missingId;
            }

            id = R.id.layout_member_reply_text;
            LinearLayout layoutMemberReplyText = ViewBindings.findChildViewById(rootView, id);
            if (layoutMemberReplyText == null) {
                break missingId;
            }

            id = R.id.layout_photo_attachment;
            LinearLayout layoutPhotoAttachment = ViewBindings.findChildViewById(rootView, id);
            if (layoutPhotoAttachment == null) {
                break missingId;
            }

            id = R.id.layout_question_attachment;
            LinearLayout layoutQuestionAttachment = ViewBindings.findChildViewById(rootView, id);
            if (layoutQuestionAttachment == null) {
                break missingId;
            }

            // The root itself fills newMessageLayout, and id is not updated here. A root that is
            // not a RelativeLayout throws a ClassCastException at this cast rather than reaching
            // the missing-view message.
            RelativeLayout newMessageLayout = (RelativeLayout) rootView;

            id = R.id.tv_address;
            EditText tvAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.tv_chars;
            TextView tvChars = ViewBindings.findChildViewById(rootView, id);
            if (tvChars == null) {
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

            id = R.id.tv_member_reply;
            TextView tvMemberReply = ViewBindings.findChildViewById(rootView, id);
            if (tvMemberReply == null) {
                break missingId;
            }

            id = R.id.tv_members;
            TextView tvMembers = ViewBindings.findChildViewById(rootView, id);
            if (tvMembers == null) {
                break missingId;
            }

            id = R.id.tv_schedule_attachment;
            TextView tvScheduleAttachment = ViewBindings.findChildViewById(rootView, id);
            if (tvScheduleAttachment == null) {
                break missingId;
            }

            id = R.id.tv_send;
            TextView tvSend = ViewBindings.findChildViewById(rootView, id);
            if (tvSend == null) {
                break missingId;
            }

            // This is the last lookup, and falling through it means every required view was found.
            // The return below is thus the only exit from the block that does not lead to the
            // throw.
            id = R.id.tv_to;
            TextView tvTo = ViewBindings.findChildViewById(rootView, id);
            if (tvTo == null) {
                break missingId;
            }

            // Casts the root again for rootView, so rootView and newMessageLayout refer to one
            // object.
            return new GroupchatNewMessageBinding((RelativeLayout) rootView, etMemberReply, etMessage,
                    footerDivider, headerDivider, ivAttachment, ivCamera, ivDeleteFile, ivEvents,
                    ivImportant, ivLocation, ivPhotoAttachment, ivPolls, layoutAddress,
                    layoutAttachment, layoutBottom, layoutFileAttachment, layoutFileAttachmentBase,
                    layoutGroupName, layoutLocation, layoutLocationAttachment, layoutMemberBottomBar,
                    layoutMemberReplyText, layoutPhotoAttachment, layoutQuestionAttachment,
                    newMessageLayout, tvAddress, tvChars, tvFileAttachment, tvGroupsCompliance,
                    tvLocation, tvMemberReply, tvMembers, tvScheduleAttachment, tvSend, tvTo);
        }
        // Reached only through a break, with id holding the failed lookup. getResourceName gives a
        // name in package:type/entry form, so a missing tv_send yields a name ending in
        // id/tv_send.
        String missingId = rootView.getResources().getResourceName(id);
        // For that example, the message reads Missing required view with ID: followed by that full
        // name. Nothing here catches it, so it reaches inflate's caller as well as bind's.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
