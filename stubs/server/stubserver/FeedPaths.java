// Stub server: stands in for the app's server, which can't be had here.
package stubserver;

/**
 * The feed paths the server routes on (after the optional "v1/" segment). Each is a feed string resource's value
 * (R.string.<name> in the comment) or a path literal of a Retrofit interface (api/<Interface>).
 */
final class FeedPaths {
    private FeedPaths() {}

    /** MaintenanceApi (no version segment) and the splash's maintenance check. */
    static final String MAINTENANCE = "maint/offline_maint.json";
    /** R.string.group_last_activity_feed: SplashPresenter.getLastActivity. */
    static final String LAST_ACTIVITY = "group_last_activity.php";
    /** R.string.group_member_reassign: LoginPresenter.login (email lf=0, social lf=1/2/3). */
    static final String LOGIN = "group_member_reassign.php";

    // Accounts (AccountFeeds)
    /** R.string.baseGroupsPushRegistrationUrl (no version segment): FcmApi.share. */
    static final String PUSH_REGISTRATION = "push_registration.php";
    /** R.string.user_profile_feed. */
    static final String USER_PROFILE = "user_profile.php";
    /** UsersApi.getUserProfile. */
    static final String MEMBER_PROFILE = "group_member_profile.php";
    /** R.string.create_group_user_feed. */
    static final String CREATE_USER = "create_group_user.php";
    /** R.string.update_group_user_feed. */
    static final String UPDATE_USER = "update_group_user.php";
    /** R.string.group_member_activation. */
    static final String ACTIVATION = "group_member_activation.php";
    /** R.string.group_password_reset_code_validate. */
    static final String RESET_CODE_VALIDATE = "group_password_reset_code_validate.php";
    /** R.string.group_member_forgot_password. */
    static final String FORGOT_PASSWORD = "group_member_forgot_password.php";
    /** R.string.group_member_update_password. */
    static final String UPDATE_PASSWORD = "group_member_update_password.php";
    /** R.string.group_member_password_update (login settings). */
    static final String CHANGE_PASSWORD = "group_member_password_update.php";
    /** R.string.group_member_approval_type_feed. */
    static final String APPROVAL_TYPE = "group_member_approval_type.php";
    /** R.string.group_member_login_settings. */
    static final String LOGIN_SETTINGS = "group_member_login_settings.php";
    /** R.string.group_member_remove_image. */
    static final String REMOVE_IMAGE = "group_member_remove_image.php";
    /** R.string.request_member_otp. */
    static final String REQUEST_OTP = "request_member_otp.php";
    /** UsersApi.generateOTPEmail. */
    static final String VALIDATE_USER = "group_member_validate_user.php";
    /** UsersApi.validateOTP. */
    static final String OTP_VALIDATE = "group_password_reset_code_validate_smartphone.php";
    /** R.string.group_member_create_by_leader_feed. */
    static final String CREATE_BY_LEADER = "group_member_create_by_leader.php";
    /** R.string.group_member_delete_feed, GroupsApi.deleteUser. */
    static final String MEMBER_DELETE = "group_member_delete.php";
    /** GroupsApi.logoutUser. */
    static final String LOGOUT = "group_logout.php";
    /** GroupsApi.getDeleteAccount. */
    static final String DELETE_ACCOUNT = "delete_account.php";
    /** R.string.group_member_ratingstatus_update_feed. */
    static final String RATING_STATUS_UPDATE = "group_member_ratingstatus_update.php";
    /** R.string.group_user_ratingstatus_feed. */
    static final String USER_RATING_STATUS = "group_user_ratingstatus.php";

    // Groups (GroupFeeds)
    /** R.string.group_list_user_feed, GroupsApi.getLeaderAndMember. */
    static final String GROUP_LIST_USER = "grouplist_user.php";
    /** R.string.group_info_feed. */
    static final String GROUP_INFO = "group_info.php";
    /** R.string.group_list_feed (search). */
    static final String GROUP_SEARCH = "grouplist.php";
    /** R.string.group_details_feed. */
    static final String GROUP_DETAILS = "group_details.php";
    /** R.string.group_join_feed, GroupsApi.requestJoinGroup. */
    static final String GROUP_JOIN = "group_join.php";
    /** R.string.create_group_feed. */
    static final String CREATE_GROUP = "create_group.php";
    /** R.string.group_config_feed. */
    static final String GROUP_CONFIG = "group_config.php";
    /** R.string.group_settings_feed, GroupsApi.hideGroupRequest. */
    static final String GROUP_SETTINGS = "group_settings.php";
    /** R.string.group_reopen_archived_feed. */
    static final String GROUP_REOPEN = "group_reopen_archived.php";
    /** GroupsApi.pullUnArchivedGroup. */
    static final String GROUP_UNARCHIVE = "grouplist_unarchive.php";
    /** GroupsApi.pullArchivedGroup, ArchivedListApi. */
    static final String GROUP_ARCHIVED = "grouplist_archived.php";
    /** R.string.group_member_role_update_feed, GroupsApi.memberRoleUpdate. */
    static final String ROLE_UPDATE = "group_member_role_update.php";
    /** GroupsApi.memberStatusChange. */
    static final String INVITATION_ANSWER = "group_easyjoin_member_status_change.php";
    /** GroupsApi.validateGroup. */
    static final String DUPLICATE_VALIDATION = "group_duplicate_validation.php";
    /** GroupsApi.createDuplicateGroup. */
    static final String DUPLICATE_CREATE = "duplicate_group_create.php";
    /** GroupsApi.resendJoinRequest / joinRequest (resend or withdraw an invitation). */
    static final String INVITATION_RESEND = "group_duplicate_resend.php";
    /** R.string.group_members_feed, GroupsApi.getMembers, MembersListApi. */
    static final String GROUP_MEMBERS = "group_members.php";
    /** R.string.group_default_icons. */
    static final String GROUP_ICONS = "group_default_icons.php";
    /** R.string.group_profile_default_icons. */
    static final String PROFILE_ICONS = "group_profile_default_icons.php";
    /** R.string.group_wallpaper_default_images_feed. */
    static final String WALLPAPERS = "group_wallpaper_default_images.php";

    // Messages (MessageFeeds)
    /** R.string.group_chats_feed, GroupsApi.pullNewMessage. */
    static final String MESSAGES = "group_messages.php";
    /** R.string.group_message_byid, MessageListApi.getMessageById. */
    static final String MESSAGE_BY_ID = "group_message_byid.php";
    /** MessageListApi.getMessageView. */
    static final String MESSAGE_VIEW = "group_message_view.php";
    /** R.string.group_messages_create_feed, MessageApi.createGroupMessage. */
    static final String MESSAGE_CREATE = "group_message_create.php";
    /** R.string.group_messages_update_feed. */
    static final String MESSAGE_UPDATE = "group_message_update.php";
    /** R.string.group_message_photos_create_feed (MultiPart's later photos). */
    static final String MESSAGE_PHOTOS_CREATE = "group_message_photos_create.php";
    /** R.string.group_messages_events_delete. */
    static final String MESSAGE_DELETE = "group_messages_events_delete.php";
    /** GroupsApi.pullDeletedMessage. */
    static final String DELETED_MESSAGES = "group_deleted_message_list.php";
    /** R.string.group_send_direct_message_feed, MessageApi.createTextMessage. */
    static final String DIRECT_MESSAGE = "group_send_direct_message.php";
    /** R.string.group_send_direct_single_message, MessageApi.createDirectMessage. */
    static final String DIRECT_SINGLE_MESSAGE = "group_send_direct_single_message.php";
    /** R.string.group_direct_message_memberlist_feed. */
    static final String DM_MEMBER_LIST = "group_direct_message_memberlist.php";
    /** R.string.group_directmsg_member_update_feed. */
    static final String DM_MEMBER_UPDATE = "group_directmsg_member_update.php";
    /** R.string.group_message_comments. */
    static final String COMMENTS = "group_message_comments.php";
    /** R.string.group_comment_post. */
    static final String COMMENT_POST = "group_comment_post.php";
    /** R.string.group_comment_update. */
    static final String COMMENT_UPDATE = "group_comment_update.php";
    /** R.string.group_comments_delete. */
    static final String COMMENT_DELETE = "group_comments_delete.php";
    /** R.string.group_comment_history_byid_feed. */
    static final String COMMENT_HISTORY = "group_comment_history_byid.php";
    /** R.string.group_message_likes_post. */
    static final String LIKES_POST = "group_message_likes_post.php";
    /** R.string.group_message_likes_list_feed (MessageLikeActivity). */
    static final String LIKES_LIST = "group_message_likes_list.php";
    /** R.string.group_message_attachment_reply_feed. */
    static final String ATTACHMENT_REPLY = "group_message_attachment_reply.php";
    /** R.string.group_message_poll_results_feed. */
    static final String POLL_RESULTS = "group_message_poll_results.php";
    /** R.string.group_messages_polls_results_option_feed. */
    static final String POLL_OPTION_RESULTS = "group_messages_polls_results_option.php";

    // Members (MemberFeeds; group_member_delete.php is wrapped there for removeall and block records)
    /** MembersListApi.getBlockedMembers. */
    static final String BLOCKED_MEMBERS = "group_blockedmembers.php";
    /** MembersListApi.setUnblockMembers. */
    static final String UNBLOCK_MEMBERS = "group_unblock_members.php";
    /** GroupsApi.pushAliasName. */
    static final String ALIAS_UPDATE = "group_member_aliasname_update.php";
    /** R.string.group_member_status_change (PendingMembersActivity). */
    static final String MEMBER_STATUS_CHANGE = "group_member_status_change.php";
    /** R.string.group_easyjoin_memberslist_feed. */
    static final String EASY_JOIN_LIST = "group_easyjoin_memberslist.php";
    /** R.string.group_easy_join_feed. */
    static final String EASY_JOIN = "group_easy_join.php";

    // Events (EventFeeds)
    /** R.string.group_events_feed, EventsApi.getAllEvents. */
    static final String EVENTS = "group_events.php";
    /** R.string.group_events_create_feed (EventCreateActivity's POST endpoint). */
    static final String EVENTS_CREATE = "group_events_create.php";
    /** R.string.group_events_update_feed (edit POST), EventsApi.deleteEvents (action=delete). */
    static final String EVENTS_UPDATE = "group_events_update.php";
    /** R.string.group_events_attendance_feed, EventsApi.submitAttendance, AttendanceApi push/pull. */
    static final String EVENTS_ATTENDANCE = "group_events_attendance.php";
    /** AttendanceApi.updateAttendees. */
    static final String EVENTS_ATTENDANCE_STATUS = "group_events_actual_attendance_status.php";
    /** EventsApi.eventAttendeesResults. */
    static final String EVENTS_RESULTS = "group_events_results.php";
    /** AttendanceApi.nudgeMember. */
    static final String EVENTS_NUDGE = "pusheventbyidcurl.php";
    /** EventsApi.getAttendeesEventList. */
    static final String ATTENDED_EVENTS = "group_attended_event_list.php";
    /** EventsApi.exportEvents. */
    static final String ATTENDANCE_PDF = "group_events_attendance_exporttopdf.php";
    /** EventsFragment's share path (EventsApi.share). */
    static final String EVENTS_PDF = "group_events_exporttopdf.php";
    /** R.string.group_save_ical_feed, EventsApi.iCalEventsSaved. */
    static final String SAVE_ICAL = "group_save_ical.php";
    /** R.string.group_update_ical_feed, EventsApi.updateICal. */
    static final String UPDATE_ICAL = "group_update_ical.php";
    /** SearchApi.searchLocation. */
    static final String LOCATION_SEARCH = "location_search.php";

    // Photos and files (PhotoFeeds)
    /** R.string.group_photos_list_feed, PhotosApi.pullPhotosFeed. */
    static final String PHOTOS_LIST = "group_photos_list.php";
    /** R.string.group_unapproved_photos_list_feed. */
    static final String UNAPPROVED_PHOTOS_LIST = "group_unapproved_photos_list.php";
    /** R.string.group_photos_create_feed (PhotoUploader). */
    static final String PHOTOS_CREATE = "group_photos_create.php";
    /** R.string.group_photos_update_feed, PhotosApi.deletePhotos. */
    static final String PHOTOS_UPDATE = "group_photos_update.php";
    /** PhotosApi.pullFilesFeed. */
    static final String ATTACHMENTS_LIST = "group_attachments_list.php";

    // Ad-free subscription (InfraFeeds)
    /** ADFreeApi.descriptionAdFree. */
    static final String ADFREE_DESCRIPTION = "adfree_description.php";
    /** ADFreeApi.checkAdFreeValidation. */
    static final String ADFREE_VALIDATION = "adfree_Validation_Android.php";
}
