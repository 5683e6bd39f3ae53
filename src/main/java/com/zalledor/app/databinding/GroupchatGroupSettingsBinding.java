/*
 * Holds direct, typed references to the views of the group settings layout so callers can reach
 * each checkbox, label, container and the nested header binding without searching the tree again.
 * Callers get an instance either from inflate, which builds R.layout.groupchat_group_settings and
 * hands its root to bind, or by calling bind on a view tree they already have. bind looks up every
 * required id under the root in a fixed order and either builds the holder through the private
 * constructor or throws a NullPointerException naming the first id it could not find. Once built,
 * the instance only hands back the references it stored at construction.
 */
package com.zalledor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalledor.app.R;

/**
 * Every field is final and set once in the constructor, so an instance always refers to the single
 * view tree it was bound to; working with a different tree means calling bind again and using the
 * new instance.
 */
public final class GroupchatGroupSettingsBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot; bind fills it with the very view it was
     * given, cast to LinearLayout, so the layout's top-level element must be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed only as View, so the lookup for admin_hour_view accepts any view class and callers get
     * only the base View API through this field.
     */
    @NonNull
    public final View adminHourView;

    /**
     * The btn fields are declared as TextView, so bind accepts a TextView or any subclass of it
     * under those ids, and callers see only the TextView API.
     */
    @NonNull
    public final TextView btnCloseGroup;

    @NonNull
    public final TextView btnDuplicateGroup;

    @NonNull
    public final TextView btnLeaveGroup;

    @NonNull
    public final TextView btnReopenGroup;

    /**
     * The CheckBox fields are only references; their checked state is whatever the layout sets or
     * the caller later changes, since nothing in this class reads or writes it.
     */
    @NonNull
    public final CheckBox chkAgeCheck;

    @NonNull
    public final CheckBox chkAllowDirectReplies;

    @NonNull
    public final CheckBox chkEmailNotification;

    @NonNull
    public final CheckBox chkPhotoAutoApprove;

    @NonNull
    public final CheckBox chkPrivateGroup;

    @NonNull
    public final CheckBox chkPushNotification;

    @NonNull
    public final TextView evPushNotification;

    @NonNull
    public final ImageView ivWallpaper;

    @NonNull
    public final LinearLayout layoutAgeCheck;

    @NonNull
    public final LinearLayout layoutAllowDirectReplies;

    /**
     * Typed as TextView, matching how bind assigns the view found under layout_available_hours;
     * code that treats it as a container would not compile against this type.
     */
    @NonNull
    public final TextView layoutAvailableHours;

    @NonNull
    public final LinearLayout layoutDirectMessages;

    @NonNull
    public final LinearLayout layoutEmailNotification;

    /**
     * Points at the same object as rootView: bind does not look this one up by id but casts the
     * root itself, so changes made through either field affect one view.
     */
    @NonNull
    public final LinearLayout layoutGroupSettings;

    @NonNull
    public final LinearLayout layoutGroupType;

    @NonNull
    public final LinearLayout layoutGroupsCompliance;

    @NonNull
    public final LinearLayout layoutPhotoAutoApprove;

    @NonNull
    public final LinearLayout layoutPrivateGroup;

    @NonNull
    public final LinearLayout layoutResponses;

    @NonNull
    public final LinearLayout layoutSilence;

    @NonNull
    public final LinearLayout layoutUserNotification;

    @NonNull
    public final LinearLayout layoutWallpaper;

    @NonNull
    public final LinearLayout layoutWallpaperMain;

    /**
     * Not a view but a nested binding built from the view found under setting_header, giving typed
     * access to that subtree's own views through the header binding class.
     */
    @NonNull
    public final GroupchatGroupSettingsHeaderBinding settingHeader;

    @NonNull
    public final TextView tvAdFree;

    @NonNull
    public final TextView tvAdministrators;

    @NonNull
    public final TextView tvAdvanced;

    @NonNull
    public final TextView tvAgeCheck;

    @NonNull
    public final TextView tvAgeCheckMsg;

    @NonNull
    public final TextView tvAllowDirectReplies;

    @NonNull
    public final TextView tvDirectMessages;

    @NonNull
    public final TextView tvDirectMessagesResponse;

    @NonNull
    public final TextView tvEmailNotification;

    @NonNull
    public final TextView tvFaqs;

    @NonNull
    public final TextView tvGroupType;

    @NonNull
    public final TextView tvGroupTypeSel;

    @NonNull
    public final TextView tvGroupsCompliance;

    @NonNull
    public final TextView tvIcal;

    @NonNull
    public final TextView tvPhotoAutoApprove;

    @NonNull
    public final TextView tvPrivateGroup;

    @NonNull
    public final TextView tvResponses;

    @NonNull
    public final TextView tvResponsesSel;

    @NonNull
    public final TextView tvSilence;

    @NonNull
    public final TextView tvSilenceHeader;

    @NonNull
    public final TextView tvWallpaper;

    @NonNull
    public final TextView tvWallpaperHeader;

    /**
     * viewIcal and viewIcalTop are plain View references, so their lookups in bind accept any view
     * class under view_ical and view_ical_top.
     */
    @NonNull
    public final View viewIcal;

    @NonNull
    public final View viewIcalTop;

    /**
     * Private so that bind is the only way to build an instance, which means every argument was
     * found before construction. The parameter order must match the argument order in bind's
     * return statement exactly, because many parameters share a type and a swapped pair would
     * still compile but bind the wrong views.
     */
    private GroupchatGroupSettingsBinding(@NonNull LinearLayout rootView, @NonNull View adminHourView,
            @NonNull TextView btnCloseGroup, @NonNull TextView btnDuplicateGroup, @NonNull TextView btnLeaveGroup,
            @NonNull TextView btnReopenGroup, @NonNull CheckBox chkAgeCheck, @NonNull CheckBox chkAllowDirectReplies,
            @NonNull CheckBox chkEmailNotification, @NonNull CheckBox chkPhotoAutoApprove,
            @NonNull CheckBox chkPrivateGroup, @NonNull CheckBox chkPushNotification,
            @NonNull TextView evPushNotification, @NonNull ImageView ivWallpaper,
            @NonNull LinearLayout layoutAgeCheck, @NonNull LinearLayout layoutAllowDirectReplies,
            @NonNull TextView layoutAvailableHours, @NonNull LinearLayout layoutDirectMessages,
            @NonNull LinearLayout layoutEmailNotification, @NonNull LinearLayout layoutGroupSettings,
            @NonNull LinearLayout layoutGroupType, @NonNull LinearLayout layoutGroupsCompliance,
            @NonNull LinearLayout layoutPhotoAutoApprove, @NonNull LinearLayout layoutPrivateGroup,
            @NonNull LinearLayout layoutResponses, @NonNull LinearLayout layoutSilence,
            @NonNull LinearLayout layoutUserNotification, @NonNull LinearLayout layoutWallpaper,
            @NonNull LinearLayout layoutWallpaperMain,
            @NonNull GroupchatGroupSettingsHeaderBinding settingHeader, @NonNull TextView tvAdFree,
            @NonNull TextView tvAdministrators, @NonNull TextView tvAdvanced, @NonNull TextView tvAgeCheck,
            @NonNull TextView tvAgeCheckMsg, @NonNull TextView tvAllowDirectReplies,
            @NonNull TextView tvDirectMessages, @NonNull TextView tvDirectMessagesResponse,
            @NonNull TextView tvEmailNotification, @NonNull TextView tvFaqs, @NonNull TextView tvGroupType,
            @NonNull TextView tvGroupTypeSel, @NonNull TextView tvGroupsCompliance, @NonNull TextView tvIcal,
            @NonNull TextView tvPhotoAutoApprove, @NonNull TextView tvPrivateGroup, @NonNull TextView tvResponses,
            @NonNull TextView tvResponsesSel, @NonNull TextView tvSilence, @NonNull TextView tvSilenceHeader,
            @NonNull TextView tvWallpaper, @NonNull TextView tvWallpaperHeader, @NonNull View viewIcal,
            @NonNull View viewIcalTop) {
        // Plain assignments with no checks; the non-null guarantee comes entirely from bind
        // leaving its labeled block before this constructor is reached whenever a view is missing.
        this.rootView = rootView;
        this.adminHourView = adminHourView;
        this.btnCloseGroup = btnCloseGroup;
        this.btnDuplicateGroup = btnDuplicateGroup;
        this.btnLeaveGroup = btnLeaveGroup;
        this.btnReopenGroup = btnReopenGroup;
        this.chkAgeCheck = chkAgeCheck;
        this.chkAllowDirectReplies = chkAllowDirectReplies;
        this.chkEmailNotification = chkEmailNotification;
        this.chkPhotoAutoApprove = chkPhotoAutoApprove;
        this.chkPrivateGroup = chkPrivateGroup;
        this.chkPushNotification = chkPushNotification;
        this.evPushNotification = evPushNotification;
        this.ivWallpaper = ivWallpaper;
        this.layoutAgeCheck = layoutAgeCheck;
        this.layoutAllowDirectReplies = layoutAllowDirectReplies;
        this.layoutAvailableHours = layoutAvailableHours;
        this.layoutDirectMessages = layoutDirectMessages;
        this.layoutEmailNotification = layoutEmailNotification;
        this.layoutGroupSettings = layoutGroupSettings;
        this.layoutGroupType = layoutGroupType;
        this.layoutGroupsCompliance = layoutGroupsCompliance;
        this.layoutPhotoAutoApprove = layoutPhotoAutoApprove;
        this.layoutPrivateGroup = layoutPrivateGroup;
        this.layoutResponses = layoutResponses;
        this.layoutSilence = layoutSilence;
        this.layoutUserNotification = layoutUserNotification;
        this.layoutWallpaper = layoutWallpaper;
        this.layoutWallpaperMain = layoutWallpaperMain;
        this.settingHeader = settingHeader;
        this.tvAdFree = tvAdFree;
        this.tvAdministrators = tvAdministrators;
        this.tvAdvanced = tvAdvanced;
        this.tvAgeCheck = tvAgeCheck;
        this.tvAgeCheckMsg = tvAgeCheckMsg;
        this.tvAllowDirectReplies = tvAllowDirectReplies;
        this.tvDirectMessages = tvDirectMessages;
        this.tvDirectMessagesResponse = tvDirectMessagesResponse;
        this.tvEmailNotification = tvEmailNotification;
        this.tvFaqs = tvFaqs;
        this.tvGroupType = tvGroupType;
        this.tvGroupTypeSel = tvGroupTypeSel;
        this.tvGroupsCompliance = tvGroupsCompliance;
        this.tvIcal = tvIcal;
        this.tvPhotoAutoApprove = tvPhotoAutoApprove;
        this.tvPrivateGroup = tvPrivateGroup;
        this.tvResponses = tvResponses;
        this.tvResponsesSel = tvResponsesSel;
        this.tvSilence = tvSilence;
        this.tvSilenceHeader = tvSilenceHeader;
        this.tvWallpaper = tvWallpaper;
        this.tvWallpaperHeader = tvWallpaperHeader;
        this.viewIcal = viewIcal;
        this.viewIcalTop = viewIcalTop;
    }

    /**
     * Returns the top-level view that inflate created or that was passed to bind; it is the same
     * object held by layoutGroupSettings.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Overload for a standalone tree: it passes a null parent and false, so the root is not
     * attached anywhere and the caller must add getRoot() to a hierarchy itself.
     */
    @NonNull
    public static GroupchatGroupSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, since the attach branch calls
     * parent.addView without a null check.
     */
    @NonNull
    public static GroupchatGroupSettingsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot always false, even when the caller asked to attach. Passing
        // parent still lets LayoutInflater create layout params suited to that parent from the
        // XML's layout attributes. Because attachToRoot is false, the returned view is the
        // layout's own root and not the parent, which bind needs because it casts that view to
        // LinearLayout.
        View root = inflater.inflate(R.layout.groupchat_group_settings, parent, false);
        // Attaching happens after inflation and before binding, so the views are already in the
        // parent's hierarchy when bind runs; the lookups only search below root, so attaching does
        // not change what bind finds.
        if (attachToParent) {
            parent.addView(root);
        }
        // If any id is missing, bind throws, and in the attach case root has already been added to
        // parent by then, so the failure leaves the unbound view in the hierarchy.
        return bind(root);
    }

    /**
     * Works on any view tree whose root is a LinearLayout holding every id below, whether it came
     * from inflate or was built elsewhere. Each id is resolved once; if the tree holds duplicate
     * ids, ViewBindings.findChildViewById decides which match is returned.
     */
    @NonNull
    public static GroupchatGroupSettingsBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so it is still in scope after a break; each step
        // writes the id it is about to search for before searching, which is what lets the error
        // path report the exact id that failed.
        int id;
        // The labeled block acts as an early exit. Any failed lookup jumps past the constructor
        // call to the throw at the end, while a run where every lookup succeeds returns from
        // inside the block and never reaches the exception.
        missingId: {
            // Lookups run in a fixed order and stop at the first miss. For example, if both
            // tv_faqs and view_ical were absent, the search stops at tv_faqs and only that name
            // appears in the exception message.
            id = R.id.admin_hour_view;
            // findChildViewById looks among rootView's descendants for the id and returns null
            // when none matches; that null is the only condition the break tests.
            View adminHourView = ViewBindings.findChildViewById(rootView, id);
            if (adminHourView == null) {
                break missingId;
            }

            id = R.id.btn_close_group;
            // Here the result is assigned to TextView, so the matched view must be a TextView or a
            // subclass. A view of another class with this id fails the cast at this assignment
            // with ClassCastException instead of taking the missing-id path.
            TextView btnCloseGroup = ViewBindings.findChildViewById(rootView, id);
            if (btnCloseGroup == null) {
                break missingId;
            }

            id = R.id.btn_duplicate_group;
            TextView btnDuplicateGroup = ViewBindings.findChildViewById(rootView, id);
            if (btnDuplicateGroup == null) {
                break missingId;
            }

            id = R.id.btn_leave_group;
            TextView btnLeaveGroup = ViewBindings.findChildViewById(rootView, id);
            if (btnLeaveGroup == null) {
                break missingId;
            }

            id = R.id.btn_reopen_group;
            TextView btnReopenGroup = ViewBindings.findChildViewById(rootView, id);
            if (btnReopenGroup == null) {
                break missingId;
            }

            id = R.id.chk_age_check;
            CheckBox chkAgeCheck = ViewBindings.findChildViewById(rootView, id);
            if (chkAgeCheck == null) {
                break missingId;
            }

            id = R.id.chk_allow_direct_replies;
            CheckBox chkAllowDirectReplies = ViewBindings.findChildViewById(rootView, id);
            if (chkAllowDirectReplies == null) {
                break missingId;
            }

            id = R.id.chk_email_notification;
            CheckBox chkEmailNotification = ViewBindings.findChildViewById(rootView, id);
            if (chkEmailNotification == null) {
                break missingId;
            }

            id = R.id.chk_photo_auto_approve;
            CheckBox chkPhotoAutoApprove = ViewBindings.findChildViewById(rootView, id);
            if (chkPhotoAutoApprove == null) {
                break missingId;
            }

            id = R.id.chk_private_group;
            CheckBox chkPrivateGroup = ViewBindings.findChildViewById(rootView, id);
            if (chkPrivateGroup == null) {
                break missingId;
            }

            id = R.id.chk_push_notification;
            CheckBox chkPushNotification = ViewBindings.findChildViewById(rootView, id);
            if (chkPushNotification == null) {
                break missingId;
            }

            id = R.id.ev_push_notification;
            TextView evPushNotification = ViewBindings.findChildViewById(rootView, id);
            if (evPushNotification == null) {
                break missingId;
            }

            id = R.id.iv_wallpaper;
            ImageView ivWallpaper = ViewBindings.findChildViewById(rootView, id);
            if (ivWallpaper == null) {
                break missingId;
            }

            id = R.id.layout_age_check;
            LinearLayout layoutAgeCheck = ViewBindings.findChildViewById(rootView, id);
            if (layoutAgeCheck == null) {
                break missingId;
            }

            id = R.id.layout_allow_direct_replies;
            LinearLayout layoutAllowDirectReplies = ViewBindings.findChildViewById(rootView, id);
            if (layoutAllowDirectReplies == null) {
                break missingId;
            }

            id = R.id.layout_available_hours;
            TextView layoutAvailableHours = ViewBindings.findChildViewById(rootView, id);
            if (layoutAvailableHours == null) {
                break missingId;
            }

            id = R.id.layout_direct_messages;
            LinearLayout layoutDirectMessages = ViewBindings.findChildViewById(rootView, id);
            if (layoutDirectMessages == null) {
                break missingId;
            }

            id = R.id.layout_email_notification;
            LinearLayout layoutEmailNotification = ViewBindings.findChildViewById(rootView, id);
            if (layoutEmailNotification == null) {
                break missingId;
            }

            // No lookup and no break: the root itself fills this field, so this step cannot report
            // a missing id, but the cast throws ClassCastException if the root is not a
            // LinearLayout.
            LinearLayout layoutGroupSettings = (LinearLayout) rootView;

            id = R.id.layout_group_type;
            LinearLayout layoutGroupType = ViewBindings.findChildViewById(rootView, id);
            if (layoutGroupType == null) {
                break missingId;
            }

            id = R.id.layout_groups_compliance;
            LinearLayout layoutGroupsCompliance = ViewBindings.findChildViewById(rootView, id);
            if (layoutGroupsCompliance == null) {
                break missingId;
            }

            id = R.id.layout_photo_auto_approve;
            LinearLayout layoutPhotoAutoApprove = ViewBindings.findChildViewById(rootView, id);
            if (layoutPhotoAutoApprove == null) {
                break missingId;
            }

            id = R.id.layout_private_group;
            LinearLayout layoutPrivateGroup = ViewBindings.findChildViewById(rootView, id);
            if (layoutPrivateGroup == null) {
                break missingId;
            }

            id = R.id.layout_responses;
            LinearLayout layoutResponses = ViewBindings.findChildViewById(rootView, id);
            if (layoutResponses == null) {
                break missingId;
            }

            id = R.id.layout_silence;
            LinearLayout layoutSilence = ViewBindings.findChildViewById(rootView, id);
            if (layoutSilence == null) {
                break missingId;
            }

            id = R.id.layout_user_notification;
            LinearLayout layoutUserNotification = ViewBindings.findChildViewById(rootView, id);
            if (layoutUserNotification == null) {
                break missingId;
            }

            id = R.id.layout_wallpaper;
            LinearLayout layoutWallpaper = ViewBindings.findChildViewById(rootView, id);
            if (layoutWallpaper == null) {
                break missingId;
            }

            id = R.id.layout_wallpaper_main;
            LinearLayout layoutWallpaperMain = ViewBindings.findChildViewById(rootView, id);
            if (layoutWallpaperMain == null) {
                break missingId;
            }

            id = R.id.setting_header;
            // The header is first looked up as a plain View so that its null check takes the same
            // missing-id path as every other view before any nested binding is attempted.
            View settingHeaderView = ViewBindings.findChildViewById(rootView, id);
            if (settingHeaderView == null) {
                break missingId;
            }
            // Binding the header's own views is left to GroupchatGroupSettingsHeaderBinding.bind;
            // whatever that method checks inside the subtree is outside the missingId block here.
            GroupchatGroupSettingsHeaderBinding settingHeader = GroupchatGroupSettingsHeaderBinding.bind(settingHeaderView);

            id = R.id.tv_ad_free;
            TextView tvAdFree = ViewBindings.findChildViewById(rootView, id);
            if (tvAdFree == null) {
                break missingId;
            }

            id = R.id.tv_administrators;
            TextView tvAdministrators = ViewBindings.findChildViewById(rootView, id);
            if (tvAdministrators == null) {
                break missingId;
            }

            id = R.id.tv_advanced;
            TextView tvAdvanced = ViewBindings.findChildViewById(rootView, id);
            if (tvAdvanced == null) {
                break missingId;
            }

            id = R.id.tv_age_check;
            TextView tvAgeCheck = ViewBindings.findChildViewById(rootView, id);
            if (tvAgeCheck == null) {
                break missingId;
            }

            id = R.id.tv_age_check_msg;
            TextView tvAgeCheckMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvAgeCheckMsg == null) {
                break missingId;
            }

            id = R.id.tv_allow_direct_replies;
            TextView tvAllowDirectReplies = ViewBindings.findChildViewById(rootView, id);
            if (tvAllowDirectReplies == null) {
                break missingId;
            }

            id = R.id.tv_direct_messages;
            TextView tvDirectMessages = ViewBindings.findChildViewById(rootView, id);
            if (tvDirectMessages == null) {
                break missingId;
            }

            id = R.id.tv_direct_messages_response;
            TextView tvDirectMessagesResponse = ViewBindings.findChildViewById(rootView, id);
            if (tvDirectMessagesResponse == null) {
                break missingId;
            }

            id = R.id.tv_email_notification;
            TextView tvEmailNotification = ViewBindings.findChildViewById(rootView, id);
            if (tvEmailNotification == null) {
                break missingId;
            }

            id = R.id.tv_faqs;
            TextView tvFaqs = ViewBindings.findChildViewById(rootView, id);
            if (tvFaqs == null) {
                break missingId;
            }

            id = R.id.tv_group_type;
            TextView tvGroupType = ViewBindings.findChildViewById(rootView, id);
            if (tvGroupType == null) {
                break missingId;
            }

            id = R.id.tv_group_type_sel;
            TextView tvGroupTypeSel = ViewBindings.findChildViewById(rootView, id);
            if (tvGroupTypeSel == null) {
                break missingId;
            }

            id = R.id.tv_groups_compliance;
            TextView tvGroupsCompliance = ViewBindings.findChildViewById(rootView, id);
            if (tvGroupsCompliance == null) {
                break missingId;
            }

            id = R.id.tv_ical;
            TextView tvIcal = ViewBindings.findChildViewById(rootView, id);
            if (tvIcal == null) {
                break missingId;
            }

            id = R.id.tv_photo_auto_approve;
            TextView tvPhotoAutoApprove = ViewBindings.findChildViewById(rootView, id);
            if (tvPhotoAutoApprove == null) {
                break missingId;
            }

            id = R.id.tv_private_group;
            TextView tvPrivateGroup = ViewBindings.findChildViewById(rootView, id);
            if (tvPrivateGroup == null) {
                break missingId;
            }

            id = R.id.tv_responses;
            TextView tvResponses = ViewBindings.findChildViewById(rootView, id);
            if (tvResponses == null) {
                break missingId;
            }

            id = R.id.tv_responses_sel;
            TextView tvResponsesSel = ViewBindings.findChildViewById(rootView, id);
            if (tvResponsesSel == null) {
                break missingId;
            }

            id = R.id.tv_silence;
            TextView tvSilence = ViewBindings.findChildViewById(rootView, id);
            if (tvSilence == null) {
                break missingId;
            }

            id = R.id.tv_silence_header;
            TextView tvSilenceHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvSilenceHeader == null) {
                break missingId;
            }

            id = R.id.tv_wallpaper;
            TextView tvWallpaper = ViewBindings.findChildViewById(rootView, id);
            if (tvWallpaper == null) {
                break missingId;
            }

            id = R.id.tv_wallpaper_header;
            TextView tvWallpaperHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvWallpaperHeader == null) {
                break missingId;
            }

            id = R.id.view_ical;
            View viewIcal = ViewBindings.findChildViewById(rootView, id);
            if (viewIcal == null) {
                break missingId;
            }

            id = R.id.view_ical_top;
            // The final lookup; passing its check means every id in the sequence was found, so
            // control falls through to the constructor call.
            View viewIcalTop = ViewBindings.findChildViewById(rootView, id);
            if (viewIcalTop == null) {
                break missingId;
            }

            // Reached only when every lookup above succeeded, so every argument is non-null. The
            // root is cast again here, and that same object is also passed as layoutGroupSettings.
            return new GroupchatGroupSettingsBinding((LinearLayout) rootView, adminHourView, btnCloseGroup,
                    btnDuplicateGroup, btnLeaveGroup, btnReopenGroup, chkAgeCheck, chkAllowDirectReplies,
                    chkEmailNotification, chkPhotoAutoApprove, chkPrivateGroup, chkPushNotification,
                    evPushNotification, ivWallpaper, layoutAgeCheck, layoutAllowDirectReplies, layoutAvailableHours,
                    layoutDirectMessages, layoutEmailNotification, layoutGroupSettings, layoutGroupType,
                    layoutGroupsCompliance, layoutPhotoAutoApprove, layoutPrivateGroup, layoutResponses, layoutSilence,
                    layoutUserNotification, layoutWallpaper, layoutWallpaperMain, settingHeader, tvAdFree,
                    tvAdministrators, tvAdvanced, tvAgeCheck, tvAgeCheckMsg, tvAllowDirectReplies, tvDirectMessages,
                    tvDirectMessagesResponse, tvEmailNotification, tvFaqs, tvGroupType, tvGroupTypeSel,
                    tvGroupsCompliance, tvIcal, tvPhotoAutoApprove, tvPrivateGroup, tvResponses, tvResponsesSel,
                    tvSilence, tvSilenceHeader, tvWallpaper, tvWallpaperHeader, viewIcal, viewIcalTop);
        }
        // This is reached only through a break, so id holds the id that failed. getResourceName
        // turns the integer into its full "package:type/entry" name, for example
        // "com.zalledor.app:id/tv_faqs", which makes the failure readable in a crash log.
        String missingId = rootView.getResources().getResourceName(id);
        // An unchecked NullPointerException, so callers of bind and inflate are not forced to
        // catch it. With the example above, the full message reads "Missing required view with ID:
        // com.zalledor.app:id/tv_faqs".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
