/*
 * Holds app-wide intent and preference keys, request and type codes, shared mutable flags, and
 * static helpers for dates, bitmaps, feed URLs, URL encoding and files. Two static initializer
 * blocks run, in order, when the class is initialized, and both read through
 * ApplicationController.getContext(), so that context must exist before any method here runs or
 * any non-constant field is read. Bitmap decoding reads bounds, picks a power-of-two sample size,
 * reads the EXIF rotation and then decodes. The URL builders append base URL, version, route and
 * query pairs, escaping each pair with strictEncoder. The date formatters parse "yyyy-MM-dd
 * HH:mm:ss" strings and pass a day gap to the private two-argument getCurrentDate.
 */
package com.mirivex.groupchat.utilities;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.exifinterface.media.ExifInterface;

import com.mirivex.groupchat.ApplicationController;
import com.mirivex.groupchat.dependency.FeedDownloader.NameValuePair;
import com.mirivex.groupchat.security.FeedSecurity;
import com.zalledor.app.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import timber.log.Timber;

/**
 * This Constants class provide some of the constants which used in whole app.
 */
public class Constants {

    public static final String TAG = "ZalleDor";
    public static final String KEY_MESSAGE_UPDATE = "message_update";
    public static final String KEY_WALLPAPER_URL = "key_wallpaper_url";
    public static final String KEY_WALLPAPER = "key_wallpaper";
    public static String KEY_UPLOAD = "key_upload";
    public static String KEY_MULTI_SELECT = "key_multiselect";
    /**
     * GALLERY and CAMERA hold 1 and 2, and TYPE_PHOTO_CAMERA below also holds 1, so a bare int
     * does not show which group of codes it came from; compare it only against the group its
     * caller uses.
     */
    public static final int GALLERY = 1;
    public static final int CAMERA = 2;
    public static final int MULTI_IMAGE_PICK = 200;

    public static final String KEY_GROUP = "key_group";
    public static final String KEY_GROUP_MEMBER = "key_group_members";
    public static final String KEY_GROUP_CONFIG = "key_group_config";

    /**
     * Picture and message source codes run from 0 to 7 with 2 unused; TYPE_SWN_MESSAGE_GALLERY and
     * TYPE_OTHER both hold 6.
     */
    public static final int TYPE_PHOTO_GALLERY = 0;
    public static final int TYPE_PHOTO_CAMERA = 1;
    public static final int TYPE_MESSAGE_GALLERY = 3;
    public static final int TYPE_MESSAGE_CAMERA = 4;
    public static final int TYPE_MESSAGE_FILE = 5;
    public static final int TYPE_SWN_MESSAGE_GALLERY = 6;
    public static final int TYPE_SWN_MESSAGE_CAMERA = 7;
    public static final String KEY_MESSAGES_SENT = "key_messages_sent";
    public static final String KEY_MESSAGES_DELETED = "key_messages_deleted";
    public static final String KEY_SUBSCRIPTION = "key_subscription";

    public static final String KEY_APP_VISIT = "key_app_visit";
    public static final String KEY_FIRST_VISIT = "key_first_visit";
    public static final String KEY_APP_LINK = "key_app_link";
    public static final String KEY_ACCOUNT_NAME = "key_account_name";
    public static final String KEY_CREATE_ACCESS = "key_create_access";
    public static final String KEY_EMAIL = "key_email";
    public static final String KEY_TOKEN = "key_token";
    public static final String KEY_APPROVAL_STATUS = "key_approval_status";

    public static final String KEY_POST_MAX_SIZE = "key_post_max_size";
    public static final String KEY_MAX_PHOTO_UPLOAD_SIZE = "key_max_photo_upload_size";

    /**
     * Request codes 1000 to 1008 are distinct from each other and from every other int code in
     * this class, so one result or permission handler can switch on them without meeting GALLERY,
     * CAMERA or MULTI_IMAGE_PICK.
     */
    public static final int REQUEST_ACCOUNT_PICKER = 1000;
    public static final int REQUEST_AUTHORIZATION = 1001;
    public static final int REQUEST_GOOGLE_PLAY_SERVICES = 1002;
    public static final int REQUEST_PERMISSION_GET_ACCOUNTS = 1003;
    public static final int REQUEST_PERMISSION_LOCATION = 1004;
    public static final int REQUEST_PERMISSION_STORAGE = 1005;
    public static final int REQUEST_CAMERA = 1006;
    public static final int REQUEST_CALENDAR = 1007;
    public static final int REQUEST_NOTIFICATION = 1008;
    public static final int TYPE_DEVICE_INFO = 8;
    public static final int TYPE_OTHER = 6;

    /**
     * Section codes 10 to 26; SELCET_GROUP_ICON and SELCET_USER_ICON both hold 15, so a check
     * against one also matches the other, and they cannot both be case labels in one switch.
     */
    public static final int EVENTS = 11;
    public static final int POLLS = 10;
    public static final int ROLES = 12;
    public static final int SELECT_GROUP = 13;
    public static final int SELECT_MEMBER = 14;
    public static final int SELCET_GROUP_ICON = 15;
    public static final int SELCET_USER_ICON = 15;
    public static final int DATE_TIME = 16;
    public static final int MESSAGE_RESPONSES = 17;
    public static final int SILENCE = 18;
    public static final int ACTIVATION = 19;
    public static final int ONSITE = 20;
    public static final int EVENT_FIELDS = 21;
    public static final int SELECT_WALLPAPER = 22;
    public static final int ADVANCED = 23;
    public static final int ADD_DM_MEMBER = 24;
    public static final int GROUP_TYPE = 25;
    public static final int DIRECT_MESSAGE_RESPONSES = 26;

    /**
     * Question field codes 3 to 9 reuse values from other groups here (PHOTO equals
     * TYPE_DEVICE_INFO at 8, QUESTION_TYPE equals TYPE_MESSAGE_CAMERA at 4), so they only mean
     * something where the caller expects this group.
     */
    public static final int QUESTION_TYPE = 4;
    public static final int QUESTION = 3;
    public static final int ADDRESS = 7;
    public static final int PHOTO = 8;
    public static final int LOCATION = 9;
    public static final int REMINDER = 6;
    public static final int SCHEDULE = 5;

    public static final String KEY_VERSION_OLD = "key_version_old";
    public static final String KEY_VERSION_CURRENT = "key_version_current";

    public static final String KEY_IS_AUTO_APPROVAL = "key_is_auto_approval";
    /**
     * Per-area server timestamp keys, one for the shared sync stamp and one each for members,
     * events and photos, so each area keeps its own stamp.
     */
    public static final String KEY_SERVER_TIMESTAMP = "key_server_timestamp";
    public static final String KEY_MEMBERS_TIMESTAMP = "key_members_server_timestamp";
    public static final String KEY_EVENTS_TIMESTAMP = "key_events_server_timestamp";
    public static final String KEY_PHOTOS_TIMESTAMP = "key_photos_server_timestamp";
    // To get Last Visited Group Id
    public static final String LV_GROUP = "key_last_visited_group";

    // SharedPreference Keys
    public static final String KEY_IS_NOTIFICATION = "key_is_notification";
    public static final String KEY_USER_ACTIVE = "key_active";
    public static final String KEY_RATE_APP_SHOWN = "key_rate_app_shown";
    public static final String KEY_RATING_STEP = "key_rating_step";
    public static final String KEY_RATING_VALUE = "key_rating_value";
    public static final String KEY_ICAL_PREFS = "ical_prefs";
    public static final String KEY_WEATHER_UNIT = "key_weather_unit";
    public static final String KEY_ICON_PICKER = "key_icon_picker";
    public static final String KEY_OPTIONS_SELECTED = "key_options_selected";
    public static final String KEY_QUESTION_RESULTS = "key_question_results";
    public static final String KEY_PHOTO_LIST = "key_photo_list";

    // Fragment Identifier Constants (From Broadcaster Side)
    public static final String KEY_FRAGMENT_ID = "key_fragment";
    // Photo URL
    public static final String KEY_PHOTO_URL = "key_photo_url";
    public static final String UPDATE_TYPE = "key_update_type";
    public static final String KEY_USER_ROLE = "key_user_role";
    public static final String KEY_MEMBER_ID = "key_member_id";
    public static final String KEY_MESSAGE_ID = "key_message_id";
    /**
     * Packed ARGB ints of the kind Paint.setColor takes. getAvatarBitmap picks one with the color
     * code modulo the array length, which is 12, so code "14" selects index 2; adding or removing
     * entries changes which color every existing code maps to.
     */
    public static final int[] IconColors = {-5842050, -883066, -1934912, -6256431, -4160305, -10892048, -10365226,
            -679565, -10302560, -10243621, -9138200, -748097};

    // BroadCast Action
    public static final String PACKAGE_NAME = "androidx.multidex";
    /**
     * RECEIVER, RESULT_DATA_KEY and LOCATION_DATA_EXTRA are built from PACKAGE_NAME and follow it
     * if it changes, while the latitude and longitude extras below are written out in full and
     * would not.
     */
    public static final String RECEIVER = PACKAGE_NAME + ".RECEIVER";
    public static final String RESULT_DATA_KEY = PACKAGE_NAME + ".RESULT_DATA_KEY";
    public static final String LOCATION_DATA_EXTRA = PACKAGE_NAME + ".LOCATION_DATA_EXTRA";
    public static final String LATITUDE_DATA_EXTRA = "androidx.multidex.LATITUDE_DATA_EXTRA";
    public static final String LONGITUDE_DATA_EXTRA = "androidx.multidex.LONGITUDE_DATA_EXTRA";
    /**
     * Result codes 0 and 1 that go with the RECEIVER and RESULT_DATA_KEY names above.
     */
    public static final int SUCCESS_RESULT = 0;
    public static final int FAILURE_RESULT = 1;
    /**
     * String code "4"; the other message-permission codes are NONE "0", DIRECT_REPLIES "1" and
     * COMMENTS "3", each with a display label among the HEADER_ strings.
     */
    public static final String ALLOW_ALL_TO_MESSAGE = "4";

    public static final String BADGE_READ_MESSAGES = "badge_read_messages";
    public static final String BADGE_TOTAL_MESSAGES = "badge_total_messages";
    public static final String BADGE_UNREAD_MESSAGES = "badge_unread_messages";

    // Used to pass latitude, longitude from TR
    public static final String KEY_LATITUDE = "key_latitude";
    public static final String KEY_LONGITUDE = "key_longitude";
    /**
     * Display labels for silence periods, listed in the same order as the SILENCE_TYPE_ codes "0"
     * to "6" below, so the n-th label goes with code "n".
     */
    public static final String SILENCE_OFF = "Off";
    public static final String SILENCE_END_OF_DAY = "End of Day";
    public static final String SILENCE_3_DAYS = "3 Days";
    public static final String SILENCE_1_WEEK = "1 Week";
    public static final String SILENCE_1_MONTH = "1 Month";
    public static final String SILENCE_3_MONTHS = "3 Months";
    public static final String SILENCE_ALWAYS = "Always";
    public static final String SILENCE_TYPE_OFF = "0";
    public static final String SILENCE_TYPE_END_OF_DAY = "1";
    public static final String SILENCE_TYPE_3_DAYS = "2";
    public static final String SILENCE_TYPE_1_WEEK = "3";
    public static final String SILENCE_TYPE_1_MONTH = "4";
    public static final String SILENCE_TYPE_3_MONTHS = "5";
    public static final String SILENCE_TYPE_ALWAYS = "6";
    public static final String GOOGLE = "2";
    public static final String APPLE = "3";
    /**
     * English labels shown for the message-permission codes; NONE and EMAIL both hold "0", as do
     * DIRECT_REPLIES and FACEBOOK with "1", so the field being read decides which meaning applies.
     */
    public static final String HEADER_ALLOW_ALL_TO_MESSAGE = "Allow All to Message";
    public static final String HEADER_DIRECT_REPLIES = "Allow Direct Replies";
    public static final String HEADER_COMMENTS = "Allow All to Comment";
    public static final String HEADER_NONE = "None";
    public static final String NONE = "0";
    public static final String EMAIL = "0";
    public static final String FACEBOOK = "1";
    public static final String DIRECT_REPLIES = "1";
    public static final String COMMENTS = "3";

    public static final String KEY_LATEST_COMMENT_MSG_ID = "latest_comments_message_id";
    public static final String KEY_COMMENT = "key_comment";
    public static final String KEY_MESSAGE = "key_message";
    public static final String KEY_SUBSCRIBE = "key_subscribe";
    public static final String KEY_UNAPPROVED_COUNT = "unapproved_count";
    public static final String KEY_UNAPPROVED_MEMBERS_COUNT = "unapproved_member_count";
    public static final String KEY_NEW_MSG_TYPE = "key_type";
    public static final String KEY_NEW_MSG_FROM_HOME = "key_new_msg_from";
    public static final String KEY_NEW_DIRECT_MSG_TO_MEMBER = "key_direct_msg_to";
    public static final String KEY_NOTIFICATION_ID = "key_notification_id";
    public static final String KEY_MEMBER_INFO = "key_member_info";
    /**
     * Origin codes 1 to 3 for a new message; the NOTIFICATION_ codes below are a separate range
     * from 0 to 7.
     */
    public static final int MSG_NEW_HOME = 1;
    public static final int MSG_NEW_GROUP = 2;
    public static final int MSG_NEW_MEMBER = 3;
    public static final int NOTIFICATION_DEFAULT = 0;
    public static final int NOTIFICATION_GROUP_JOIN = 1;
    public static final int NOTIFICATION_MESSAGE = 2;
    public static final int NOTIFICATION_COMMENT = 3;
    public static final int NOTIFICATION_NEW_EVENT = 4;
    public static final int NOTIFICATION_UPDATE_EVENT = 5;
    public static final int NOTIFICATION_MEMBER_ROLE_UPDATE = 6;
    public static final int NOTIFICATION_EASY_JOIN = 7;
    /**
     * Codes 100, 101 and 200 to 202; GROUP_CODE_CHANGE shares 200 with MULTI_IMAGE_PICK.
     */
    public static final int USER_REGISTRATION = 100;
    public static final int ADMIN_HOURS = 101;
    public static final int GROUP_CODE_CHANGE = 200;
    public static final int ROLE_CHANGE = 201;
    public static final int REQUEST_CHECK_SETTINGS = 202;
    /**
     * Tab indexes 0 to 5, one per tab.
     */
    public static final int TAB_MESSAGE = 0;
    public static final int TAB_EVENTS = 1;
    public static final int TAB_PHOTOS = 2;
    public static final int TAB_MEMBERS = 3;
    public static final int TAB_SHARE = 4;
    public static final int TAB_DIRECT_MESSAGE = 5;

    /**
     * The references are final, but the lists are plain ArrayLists that any caller can add to or
     * clear; both are filled once in the static block below.
     */
    public static final ArrayList<String> userRoles;
    public static final ArrayList<String> rolesList;
    /**
     * Shared across callers; null until some caller assigns it.
     */
    public static String GroupUID = null;

    static {
        // Runs at class initialization. If getContext() returned null here the initializer would
        // throw, and the class, with every field and helper in it, would then be unusable for the
        // rest of the process.
        userRoles = new ArrayList<>();
        // userRoles comes from string resources, so its entries follow the device language at load
        // time and do not change if the language changes later.
        userRoles.add(ApplicationController.getContext().getString(R.string.faculty_staff));
        userRoles.add(ApplicationController.getContext().getString(R.string.student));
        userRoles.add(ApplicationController.getContext().getString(R.string.parent));
        userRoles.add(ApplicationController.getContext().getString(R.string.guest));

        // Group roles list
        rolesList = new ArrayList<>();
        // rolesList is fixed English text with index 0 "Leader", 1 "Member - Event Manager" and 2
        // "Member", so code using positions depends on this order.
        rolesList.add("Leader");
        rolesList.add("Member - Event Manager");
        rolesList.add("Member");
    }

    /**
     * Int direct-reply levels 0 to 2, separate from the string code DIRECT_REPLIES "1" above.
     */
    public static class DirectReplies {
        public static final int OFF = 0;
        public static final int LEADER = 1;
        public static final int ALL = 2;
    }

    /**
     * Refresh targets; each value from 0 to 12 is used exactly once, in no particular order, so a
     * new entry needs 13 or higher to stay unique.
     */
    public static class Update {
        public static final int GROUP_LIST = 1;
        public static final int GROUP_INFO = 2;
        public static final int USER_PROFILE = 0;
        public static final int MESSAGES = 3;
        public static final int GROUP_ADMINS = 11;
        public static final int EVENTS = 4;
        public static final int GROUP_SETTINGS = 7;
        public static final int RATING_STATUS = 8;
        public static final int USER_EMAIL = 9;
        public static final int SWN_MESSAGES = 10;
        public static final int PHOTOS = 5;
        public static final int MEMBERS = 6;
        public static final int RATING_STEP = 12;
    }

    /**
     * Attachment view codes 6 and 7.
     */
    public static class Attachments {
        public static final int FILE = 6;
        public static final int FILE_OVERLAY = 7;
    }

    /**
     * Picker targets 0 to 2 for group icon, user icon and wallpaper.
     */
    public static class ImagePickerTypes {
        public static final int GROUP_ICON = 0;
        public static final int USER_ICON = 1;
        public static final int WALLPAPER = 2;
    }

    /**
     * Two-digit day, abbreviated month name in the default locale, four-digit year; the same
     * pattern is used to format and parse, so a string formatted under another locale may fail to
     * parse.
     */
    private static final String DATE_FORMAT = "dd-MMM-yyyy";
    /**
     * Read by getCurrentTimezoneDate as the zone the stored time is in; TimeZone.getTimeZone falls
     * back to GMT for an ID it does not recognise, so TZ must hold a valid zone ID before that
     * conversion gives a real result.
     */
    public static String TZ = "";

    /**
     * Shared flag with no locking; any caller can flip it.
     */
    public static boolean IS_GROUP_LIST_LOAD = false;
    /**
     * Captured once when the class is initialized and never updated, so getCurrentDate() keeps
     * returning the day of first load even after midnight passes, unlike getDeviceCurrentDate().
     */
    public static final Long CURRENT_DATE = System.currentTimeMillis();
    /**
     * Screen and event name templates for String.format; the _SCREEN templates with two %s need
     * two arguments and the _TRACK ones need one. They are not final, so any caller can replace
     * them at runtime.
     */
    public static String GA_GROUPS_LIST_SCREEN = "Groups List";
    public static String GA_USER_PROFILE_SCREEN = "User Profile";

    public static String GA_GROUP_SETTINGS_SCREEN = "%s_%s - Group Settings";
    public static String GA_GROUP_HOME_SCREEN = "Individual Group - Home";
    public static String GA_GROUP_HOME_SCREEN_MESSAGES = "%s_%s - Group - Messages";

    public static String GA_GROUP_HOME_SCREEN_EVENTS = "%s_%s - Group - Events";
    public static String GA_GROUP_HOME_SCREEN_PHOTOS = "%s_%s - Group - Photos";
    public static String GA_GROUP_HOME_SCREEN_MEMBERS = "%s_%s - Group - Members";
    public static String GA_GROUP_HOME_SCREEN_DIRECT_COMPOSE = "%s_%s - Group - Direct Message";

    public static String GA_GROUP_SETTINGS_TRACK = "Individual Group - %s_Group Settings";
    public static String GA_GROUP_MESSAGES_TRACK = "Individual Group - %s_Messages";
    public static String GA_GROUP_EVENTS_TRACK = "Individual Group - %s_Events";
    public static String GA_GROUP_PHOTOS_TRACK = "Individual Group - %s_Photos";
    public static String GA_GROUP_MEMBERS_TRACK = "Individual Group - %s_Members";
    public static String GA_GROUP_DIRECT_COMPOSE_TRACK = "Individual Group - %s_Direct Message";
    public static String GA_GROUP_SHARE_TRACK = "Individual Group - %s_Share";
    public static String GA_GROUP_SETTINGS_TRACK_ACTION = "Group Settings";
    public static String GA_GROUP_MESSAGES_TRACK_ACTION = "Message_List";
    public static String GA_GROUP_EVENTS_TRACK_ACTION = "Event_List";
    public static String GA_GROUP_PHOTOS_TRACK_ACTION = "Photo_List";
    public static String GA_GROUP_MEMBERS_TRACK_ACTION = "Member_List";
    public static String GA_GROUP_DIRECT_COMPOSE_TRACK_ACTION = "Direct Message";
    public static String GA_GROUP_SHARE_TRACK_ACTION = "Share_Group";
    /**
     * Starts and ends with a slash so it can sit between a parent directory path and a file name
     * with no extra separator.
     */
    public static final String SHARE_PATH = "/.zalledor/";

    /**
     * Shared refresh flags with no locking; isMessageUpdate starts true so the first message load
     * happens without anyone having to set it.
     */
    public static boolean isMessageUpdate = true;
    public static boolean isPhotoUpdate = false;
    public static boolean isPhotoUpload = false;
    public static boolean isGroupUpdate = false;
    public static boolean isPhotoVisited = false;

    public static final String KEY_TIMEZONE = "key_timezone";
    public static final String KEY_GROUP_ID = "group_id";
    public static final String KEY_GID = "group_uid";
    public static final String KEY_UID = "key_uid";
    public static final String KEY_MEMBER = "key_member";
    public static final String KEY_FIRST_NAME = "key_first_name";
    public static final String KEY_LAST_NAME = "key_last_name";
    public static final String KEY_NC_TIMESTAMP = "key_nc_timestamp";
    public static final String KEY_LAST_NAME_CHANGE_TIMESTAMP = "key_last_name_change_timestamp";
    public static final String KEY_AFFILIATION = "key_affiliation";
    /**
     * Pixel sizes, 0 until the second static block assigns them.
     */
    public static int minProfile = 0;
    public static int bigProfile = 0;
    public static int whetherSize = 0;
    public static int verySmallProfile = 0;
    public static int imageHeight = 0;

    static {
        // Filled from Utils.dipConverter with 30, 60, 50, 25 and 190; this block runs after the
        // first one in source order, so both rely on the application context at class load.
        minProfile = Utils.dipConverter(ApplicationController.getContext(), 30);
        bigProfile = Utils.dipConverter(ApplicationController.getContext(), 60);
        whetherSize = Utils.dipConverter(ApplicationController.getContext(), 50);
        verySmallProfile = Utils.dipConverter(ApplicationController.getContext(), 25);
        imageHeight = Utils.dipConverter(ApplicationController.getContext(), 190);
    }

    /**
     * Formats the frozen CURRENT_DATE, not the present time, with DATE_FORMAT in the default
     * locale.
     */
    public static String getCurrentDate() {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(Constants.CURRENT_DATE);
        SimpleDateFormat simpleFormat = new SimpleDateFormat(DATE_FORMAT, Locale.getDefault());
        return simpleFormat.format(cal.getTime());
    }

    /**
     * Formats the moment of the call with DATE_FORMAT, so the result moves with the clock.
     */
    public static String getDeviceCurrentDate() {
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat simpleFormat = new SimpleDateFormat(DATE_FORMAT, Locale.getDefault());
        return simpleFormat.format(cal.getTime());
    }

    /**
     * Parses with DATE_FORMAT in the default locale; on a ParseException it logs and returns null,
     * so callers must check for null.
     */
    public static Date stringToDateFormat(String formatDate) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DATE_FORMAT, Locale.getDefault());
        Date date = null;
        try {
            date = simpleDateFormat.parse(formatDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * False when there is no active network; true for a network that is connected or still
     * connecting, so the first request can still fail while the link comes up.
     */
    public static boolean isInternetAvailable() {
        ConnectivityManager cm = (ConnectivityManager)
                ApplicationController.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return (activeNetwork != null &&
                activeNetwork.isConnectedOrConnecting());
    }

    /**
     * Round-trips the bitmap through JPEG at quality 80 and returns a newly decoded bitmap, which
     * loses any alpha channel; the source bitmap is neither changed nor recycled here. On
     * OutOfMemoryError it retries at quality 50.
     */
    public static Bitmap compressBitmap(Bitmap srcBitmap) {
        byte[] array = null;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        if (srcBitmap == null) {
            return null;
        }
        try {
            srcBitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos);
            array = baos.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError ee) {
            Timber.d("Out of memory error caught");
            // Clears the bytes of the failed attempt so the quality 50 output is not appended
            // after them.
            baos.reset();
            srcBitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);
            array = baos.toByteArray();
        }
        return BitmapFactory.decodeByteArray(array, 0, array.length);
    }

    /**
     * Returns a power of two for BitmapFactory.Options.inSampleSize, using the bounds already in
     * options. Example: a 4000 by 3000 image with reqWidth 540 and reqHeight 960 gives half-sizes
     * 2000 and 1500; 1500/1 and 2000/1 both meet the targets so the size doubles to 2, then 1500/2
     * = 750 is below 960 and the loop stops, returning 2 for a 2000 by 1500 decode.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth,
                                            int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        // An image smaller than both targets keeps 1; an image at least as large in only one
        // dimension enters here, but the loop needs both halves to meet their targets before it
        // doubles.
        if (height >= reqHeight || width >= reqWidth) {

            // Calculate ratios of height and width to requested height and width
            final int heightRatio = (height / 2);
            final int widthRatio = (width / 2);

            // Choose the smallest ratio as inSampleSize value, this will guarantee
            // a final image with both dimensions larger than or equal to the
            // requested height and width.
            while (((heightRatio / inSampleSize) >= reqHeight)
                    && ((widthRatio / inSampleSize) >= reqWidth)) {
                // Only the half-dimensions are compared, so the returned size always leaves each
                // side at least twice its target divided by the final step.
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    /**
     * Decodes an image aimed at half the screen on each side and rotates it upright from its EXIF
     * orientation. Returns null when the second open or read of the uri throws an IOException.
     */
    public static Bitmap decodeSampledBitmap(Uri uri) {
        // Targets are half the screen's pixel size on each side, taken from ApplicationController
        // at call time.
        int mHeight = (int) ApplicationController.screenHeight / 2;
        int mWidth = (int) ApplicationController.screenWidth / 2;

        BitmapFactory.Options bmOptions = new BitmapFactory.Options();
        // Bounds-only pass: the decoder fills outWidth and outHeight without allocating pixels,
        // which calculateInSampleSize then reads.
        bmOptions.inJustDecodeBounds = true;

        try {
            // The uri is opened three times, for bounds, EXIF and pixels, because each read uses
            // up its stream and content streams cannot be rewound.
            InputStream input = ApplicationController.getContext().getContentResolver().openInputStream(uri);
            BitmapFactory.decodeStream(input, null, bmOptions);
            if (input != null) input.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        //code for finding orientation
        Matrix matrix = new Matrix();
        try {
            // EXIF is read through the content resolver. An IOException
            // here leaves the matrix as identity, so the image keeps its stored orientation.
            InputStream exifInput = ApplicationController.getContext().getContentResolver().openInputStream(uri);
            ExifInterface exif = new ExifInterface(exifInput);
            // Only the plain 90, 180 and 270 degree tags rotate; undefined, normal and mirrored
            // orientations leave the matrix unrotated.
            int rotation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
            exifInput.close();
            switch (rotation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    matrix.postRotate(90);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    matrix.postRotate(180);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    matrix.postRotate(270);
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Must be set while the bounds from the first pass are still in bmOptions, and before the
        // real decode below.
        bmOptions.inSampleSize = calculateInSampleSize(bmOptions, mWidth, mHeight);
        // Switches the same options object to a full decode, keeping the sample size just chosen.
        bmOptions.inJustDecodeBounds = false;

        try {
            InputStream input = ApplicationController.getContext().getContentResolver().openInputStream(uri);
            Bitmap decodedImage = BitmapFactory.decodeStream(input, null, bmOptions);
            if (input != null) input.close();
            // After a full decode outWidth and outHeight hold the sampled size, so the region
            // covers the whole decoded image and the matrix turns it; a 2000 by 1500 decode with a
            // 90 degree tag comes out 1500 by 2000.
            Bitmap bitmapCompressed = Bitmap.createBitmap(decodedImage, 0, 0, bmOptions.outWidth, bmOptions.outHeight, matrix, false);
            return bitmapCompressed;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    // Encode the image into a Base64 string
    public static String getBase64Image(Bitmap image) {
        // Null in gives null out. PNG ignores the quality argument, so the first attempt is
        // lossless; a non-memory exception falls through to return an empty string.
        if (image == null)
            return null;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            image.compress(Bitmap.CompressFormat.PNG, 80, baos);
            byte[] b = baos.toByteArray();
            System.gc();
            // Base64.DEFAULT inserts line breaks in the output, so a receiver has to accept
            // wrapped Base64.
            return Base64.encodeToString(b, Base64.DEFAULT);
        } catch (Exception ee) {
            ee.printStackTrace();
        } catch (OutOfMemoryError ee) {
            // A fresh stream drops whatever partial PNG data the failed attempt wrote, and the
            // retry uses JPEG at quality 50 to shrink the buffer.
            baos = new ByteArrayOutputStream();
            image.compress(Bitmap.CompressFormat.JPEG, 50, baos);
            byte[] array = baos.toByteArray();
            Timber.d("Out of memory error caught");
            return Base64.encodeToString(array, Base64.DEFAULT);
        }
        return "";
    }

    /**
     * Builds initials from the first letter of each name. When firstName is empty the avatar has
     * no text and keeps IconColors[0] even if colorCode is set. colorCode must parse as a
     * non-negative integer for the modulo to give a valid index; "14" picks 14 % 12 = 2.
     */
    public static Bitmap getAvatarBitmap(String firstName, String lastName, String colorCode, int size) {
        int color = IconColors[0];
        String name = "";
        if (!TextUtils.isEmpty(firstName)) {
            name = firstName.substring(0, 1);
            if (!TextUtils.isEmpty(lastName)) {
                name += lastName.substring(0, 1);
            }
            if (!TextUtils.isEmpty(colorCode)) {
                color = IconColors[Integer.parseInt(colorCode) % IconColors.length];
            }
        }
        return getAvatarBitmap(size, color, name);
    }

    /**
     * Draws a filled circle of diameter size and centres the text on it. The text is measured at
     * 12 px and scaled so its width plus 10 fits size: for size 60 and a 14 px wide measure, 12 *
     * 60 / (14 + 10) = 30 px. Empty text measures 0 wide and gives 12 * size / 10.
     */
    public static Bitmap getAvatarBitmap(int size, int color, String name) {
        int radius = size / 2;
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setColor(color);
        paint.setAntiAlias(false);
        // setFlags replaces every paint flag, so the circle ends up anti-aliased despite the
        // setAntiAlias(false) call before it.
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        canvas.drawCircle(radius, radius, radius, paint);
        Paint textPaint = new Paint();
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(12);
        Rect bounds = new Rect();
        textPaint.getTextBounds(name, 0, name.length(), bounds);
        float textSize = 12;
        textSize *= size;
        textSize /= (bounds.width() + 10);
        textPaint.setTextSize(textSize);
        textPaint.setAntiAlias(false);
        // Re-measures at the final size, because the bounds from the 12 px pass do not scale
        // exactly with the text size.
        textPaint.getTextBounds(name, 0, name.length(), bounds);
        // drawText takes the baseline as y, so adding half the text height below the centre puts
        // the glyphs roughly in the middle; both halves use integer division.
        canvas.drawText(name, radius - bounds.width() / 2, radius +
                bounds.height() / 2, textPaint);
        return bitmap;
    }

    /**
     * Reads the string as wall-clock time in zone TZ and rewrites it as the same instant in the
     * device's default zone, in the same "yyyy-MM-dd HH:mm:ss" layout. Returns an empty string if
     * parsing or formatting throws.
     */
    public static String getCurrentTimezoneDate(String dbTime) {
        try {
            SimpleDateFormat simpleDateCurrentFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            simpleDateCurrentFormat.setTimeZone(TimeZone.getTimeZone(TZ));

            // Parse the given time in the TZ time zone
            Date date = simpleDateCurrentFormat.parse(dbTime);

            TimeZone tz = TimeZone.getDefault();

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            sdf.setTimeZone(tz);

            if (date != null) {
                dbTime = sdf.format(date);
                return dbTime;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    // Format the last message date to either TODAY or YESTERDAY
    public static String formatToYesterdayOrToday(String date) {
        // Null gives an empty string and an unparseable string comes back unchanged. Parsing uses
        // the device's default zone, so the input is taken as local time.
        if (date == null)
            return "";
        Date dateTime = null;
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            dateTime = dateFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (dateTime == null)
            return date;

        final Calendar c = Calendar.getInstance();
        c.setTime(dateTime);
        Calendar now = Calendar.getInstance();
        Calendar yesterday = Calendar.getInstance();
        // Subtracting a day through Calendar handles month and year boundaries, so the first day
        // of a year still sees the last day of the previous year as yesterday.
        yesterday.add(Calendar.DATE, -1);
        // Time of day in the default locale, for example "3:07 PM", appended after "Today, " or
        // "Yesterday, ".
        DateFormat sdf = new SimpleDateFormat("h:mm a");
        if (c.get(Calendar.YEAR) == now.get(Calendar.YEAR) && c.get(Calendar.MONTH) == now.get(Calendar.MONTH) && c.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR)) {
            return "Today, " + sdf.format(dateTime);
        } else if (c.get(Calendar.YEAR) == yesterday.get(Calendar.YEAR) && c.get(Calendar.MONTH) == yesterday.get(Calendar.MONTH) && c.get(Calendar.DAY_OF_YEAR) == yesterday.get(Calendar.DAY_OF_YEAR)) {
            return "Yesterday, " + sdf.format(dateTime);
        } else {
            // Within the same year the gap is the difference of day-of-year values, across years the
            // elapsed whole days. getCurrentDate uses it to choose between the weekday and month-day forms.
            int diff = c.get(Calendar.YEAR) == now.get(Calendar.YEAR)
                    ? Math.abs(c.get(Calendar.DAY_OF_YEAR) - now.get(Calendar.DAY_OF_YEAR))
                    : (int) Math.abs((now.getTimeInMillis() - c.getTimeInMillis()) / (24L * 60 * 60 * 1000));
            // Convert the date to a shared format (e.g. "Jan 21, 11:05 AM")
            String sharedDate = getCurrentDate(date, diff);
            // Older dates come back in English from the private formatter, while the Today and
            // Yesterday prefixes above use the default-locale time.
            return sharedDate;
        }
    }

    /**
     * Same day tests as formatToYesterdayOrToday but returns bare "Today" or "Yesterday" with no
     * time. Null gives an empty string and an unparseable string comes back unchanged.
     */
    public static String formatToYesterdayOrTodayForDM(String date) {
        if (date == null)
            return "";
        Date dateTime = null;
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            dateTime = dateFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (dateTime == null)
            return date;

        final Calendar c = Calendar.getInstance();
        c.setTime(dateTime);
        Calendar now = Calendar.getInstance();
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DATE, -1);

        if (c.get(Calendar.YEAR) == now.get(Calendar.YEAR) && c.get(Calendar.MONTH) == now.get(Calendar.MONTH) && c.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR)) {
            return "Today";
        } else if (c.get(Calendar.YEAR) == yesterday.get(Calendar.YEAR) && c.get(Calendar.MONTH) == yesterday.get(Calendar.MONTH) && c.get(Calendar.DAY_OF_YEAR) == yesterday.get(Calendar.DAY_OF_YEAR)) {
            return "Yesterday";
        } else {
            // Only the day-of-year difference is used, even across years; a message on day 363 of
            // last year seen on day 2 gives 361, which selects the month-and-day form.
            int diff = Math.abs(c.get(Calendar.DAY_OF_YEAR) - now.get(Calendar.DAY_OF_YEAR));
            // Convert the date to a shared format (e.g. "Jan 21, 11:05 AM")
            String sharedDate = getCurrentDate(date, diff);
            return sharedDate;
        }
    }

    /**
     * Re-parses the original string in Locale.US and the default zone. A diff of 2, 3 or 4 gives
     * the weekday form, and anything else, including 0, 1 or a large gap, gives the month-and-day
     * form; output is always English. Any exception returns "Unknown".
     */
    private static String getCurrentDate(String date, int diff) {
        try {
            // Parse the input date
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

            Calendar calendar = Calendar.getInstance();
            calendar.setTime(inputFormat.parse(date));
            Date dateFormat = calendar.getTime();
            // Weekday format for dates a few days apart, otherwise month and day
            String outputPattern;
            SimpleDateFormat outputFormat;
            if (diff > 1 && diff < 5) {
                outputPattern = "EEEE, 'at' h:mm a";
                outputFormat = new SimpleDateFormat(outputPattern, Locale.US);
                date = outputFormat.format(dateFormat);
            } else {
                outputPattern = "MMM d, hh:mm a";
                outputFormat = new SimpleDateFormat(outputPattern, Locale.US);
                date = outputFormat.format(dateFormat);
            }
            return date;
        } catch (Exception e) {
            return "Unknown";
        }
    }

    /**
     * Same as the three-argument form with the version segment included.
     */
    public static String buildFeedUrlForRetrofit(Context context, int router) {
        return buildFeedUrlForRetrofit(context, router, true);
    }

    /**
     * Builds base URL, then version and a slash when is_version is true, then the route string;
     * with is_version false the route follows the base directly. No query string is added here,
     * unlike buildFeedUrl.
     */
    public static String buildFeedUrlForRetrofit(Context context, int router, boolean is_version) {
        // If given context is null then use the application context
        String baseUrl = context == null ?
                ApplicationController.getInstance().getResources().getString(R.string.baseGroupsFeedUrl) :
                context.getResources().getString(R.string.baseGroupsFeedUrl);
        // After this the context is non-null for the resource lookups that follow, as long as
        // ApplicationController.getContext() is.
        if (context == null) context = ApplicationController.getContext();
        if (is_version)
            baseUrl = baseUrl + context.getResources().getString(R.string.groupsfeedVersion) + "/";
        baseUrl += context.getString(router);
        Timber.d("buildFeedURL:%s", baseUrl);
        return baseUrl;
    }

    /**
     * Builds base, version, "/", route, then a query that always starts with "?a=1", so every
     * later parameter can be appended with "&". Instance name and core version go in unescaped,
     * the token only when non-empty, and the config level only for the config route.
     */
    public static String buildFeedUrl(Context context, int router) {
        // If given context is null then use the application context
        String baseUrl = context == null ?
                ApplicationController.getInstance().getResources().getString(R.string.baseGroupsFeedUrl) :
                context.getResources().getString(R.string.baseGroupsFeedUrl);
        if (context == null) context = ApplicationController.getContext();
        baseUrl += context.getResources().getString(R.string.groupsfeedVersion);

        baseUrl = baseUrl + "/" + context.getString(router);

        // Add instance name to url
        baseUrl = baseUrl + "?a=1&i=" + context.getResources().getString(R.string.instanceName);
        // Add core version to url
        baseUrl = baseUrl + "&v=" + context.getResources().getString(R.string.coreVersion);

        if (!TextUtils.isEmpty(FeedSecurity.getToken())) {
            baseUrl = baseUrl + "&token=" + FeedSecurity.getToken();
        }

        // Comparison is by resource id, so only a call passing exactly R.string.configFeed gets
        // the "l" parameter.
        if (router == R.string.configFeed) {
            baseUrl = baseUrl + "&l=" + context.getResources().getString(R.string.configLevel);
        }

        return baseUrl;
    }

    /**
     * Same layout as the two-argument form, but is_secure selects the HTTPS base URL resource, and
     * no token is appended here.
     */
    public static String buildFeedUrl(Context context, int router, boolean is_secure) {
        // If given context is null then use the application context
        String baseUrl = !is_secure ? (context == null ?
                ApplicationController.getInstance().getResources().getString(R.string.baseGroupsFeedUrl) :
                context.getResources().getString(R.string.baseGroupsFeedUrl)) :
                (context == null ?
                        ApplicationController.getInstance().getResources().getString(R.string.baseGroupsHTTPSFeedUrl) :
                        context.getResources().getString(R.string.baseGroupsHTTPSFeedUrl));
        if (context == null) context = ApplicationController.getContext();
        baseUrl += context.getResources().getString(R.string.groupsfeedVersion);

        baseUrl = baseUrl + "/" + context.getString(router);

        // Add instance name to url
        baseUrl = baseUrl + "?a=1&i=" + context.getResources().getString(R.string.instanceName);
        // Add core version to url
        baseUrl = baseUrl + "&v=" + context.getResources().getString(R.string.coreVersion);

        if (router == R.string.configFeed) {
            baseUrl = baseUrl + "&l=" + context.getResources().getString(R.string.configLevel);
        }

        return baseUrl;
    }

    /**
     * Extends the two-argument URL with one "&name=value" per pair, both escaped by strictEncoder,
     * then adds "access=1" when accessibility is on. UTF-8 is a charset every Java platform must
     * support, so the catch blocks are not expected to run.
     */
    public static String buildFeedUrl(Context context, int router, List<NameValuePair> params) {
        StringBuilder url = new StringBuilder(buildFeedUrl(context, router));
        // Add the key-value pair parameters
        for (NameValuePair nameValuePair : params) {
            try {
                url.append("&").append(strictEncoder(nameValuePair.getName(), "UTF-8")).append("=")
                        .append(strictEncoder(nameValuePair.getValue(), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        if (ApplicationController.isAccessibilityEnabled()) {
            try {
                url.append("&").append(strictEncoder("access", "UTF-8")).append("=")
                        .append(strictEncoder("1", "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        return url.toString();
    }

    /**
     * Like the four-part build above, on top of the is_secure base, but it does not add the
     * accessibility parameter and it logs the finished URL.
     */
    public static String buildFeedUrl(Context context, int router, List<NameValuePair> params, boolean is_secure) {
        StringBuilder url = new StringBuilder(buildFeedUrl(context, router, is_secure));
        // Add the key-value pair parameters
        for (NameValuePair nameValuePair : params) {
            try {
                url.append("&").append(strictEncoder(nameValuePair.getName(), "UTF-8")).append("=")
                        .append(strictEncoder(nameValuePair.getValue(), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        Timber.d("buildFeedURL:%s", url);
        return url.toString();
    }

    /**
     * Appends pairs straight after baseUrl with "&" only between them, so baseUrl must already end
     * in "?" or "&" as needed. Two pairs give "a=1&b=2"; an empty list returns baseUrl unchanged.
     */
    public static String buildFeedUrl(String baseUrl, List<NameValuePair> params) {
        StringBuilder url = new StringBuilder(baseUrl);
        int size = params.size();
        int position = 0;
        // Add the key-value pair parameters
        for (NameValuePair nameValuePair : params) {
            try {
                url.append(strictEncoder(nameValuePair.getName(), "UTF-8")).append("=")
                        .append(strictEncoder(nameValuePair.getValue(), "UTF-8"));
                position++;
                if (position < size) {
                    url.append("&");
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        Timber.d("buildFeedURL:%s", url);
        return url.toString();
    }

    /**
     * Null or empty data gives an empty string, so a pair with no value becomes "name=".
     * URLEncoder form-encodes, then "*", "~" and "+" are rewritten so a space becomes %20 rather
     * than "+": "a b*" becomes "a+b*" and then "a%20b%2A". A literal plus in the input is already
     * %2B before the replace and is unaffected.
     */
    public static String strictEncoder(String data, String charset) throws UnsupportedEncodingException {
        if (TextUtils.isEmpty(data)) return "";
        return URLEncoder.encode(data, charset).replace("*", "%2A").replace("~", "%7E").replace("+", "%20");
    }

    /**
     * Builds a zero-width, full-height LinearLayout child whose weight is weight divided by
     * weightSum, so 3 of 4 gives 0.75. If either input is zero or negative the weight falls back
     * to 0.01 rather than dividing.
     */
    public static ViewGroup.LayoutParams getParamWeight(final float weightSum, final float weight) {
        float newWeight = 0.01f;
        if (weightSum > 0 && weight > 0) {
            newWeight = weight / weightSum;
        }
        return new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, newWeight);
    }

    public static String getEncodedValue(String value) {
        return getEncodedValue(value, true);
    }

    /**
     * Applies the same escaping as strictEncoder, then, when is_encode2 is true, encodes again so
     * each "%" becomes "%25": "a b" becomes "a%20b" and then "a%2520b". If encoding throws, value
     * is returned as far as it got.
     */
    public static String getEncodedValue(String value, boolean is_encode2) {
        try {
            value = URLEncoder.encode(value, "UTF-8");
            value = value.replace("*", "%2A");
            value = value.replace("~", "%7E");
            value = value.replace("+", "%20");
            Timber.d("Encode1: %s", value);
            if (is_encode2) {
                value = URLEncoder.encode(value, "UTF-8");
                Timber.d("Encode2: %s", value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Creates a uniquely named JPEG file in the app's external pictures directory, creating the
     * directory if missing. If getExternalFilesDir returns null, File.createTempFile uses the
     * default temporary directory. The prefix must be at least three characters or createTempFile
     * throws IllegalArgumentException.
     */
    public static File createImageFile(Context context, String prefix) throws IOException {

        File storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (storageDir != null && !storageDir.exists())
            storageDir.mkdir();
        return File.createTempFile(prefix, ".jpg", storageDir);
    }

    public static File createImageFile(Context context) throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        // The timestamp prefix only groups names; createTempFile still adds its own generated
        // part, so two calls in the same second still get different files.
        String imageFileName = "JPEG_" + timeStamp + "_";
        return createImageFile(context, imageFileName);
    }

    /**
     * Like createImageFile but with the bare timestamp as prefix and without creating the
     * directory first.
     */
    public static File createImageFiles(Context context) throws IOException {
        // Create an image file name
        File storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        return File.createTempFile(timeStamp, ".jpg", storageDir);
    }

    /**
     * Wraps from and turns an IOException into null, so callers test the result for null instead
     * of catching.
     */
    public static File getFileFromUri(Context context, Uri uri) {
        try {
            return from(context, uri);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Copies the content behind uri into a new file in the app's internal files directory and
     * returns it. A null uri gives null. If the resolver gives no stream, nothing is copied and an
     * empty file is returned.
     */
    public static File from(Context context, Uri uri) throws IOException {
        if (uri == null) return null;
        InputStream inputStream = context.getContentResolver().openInputStream(uri);
        File file = createCacheFile(context, uri);
        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
        } catch (FileNotFoundException e) {
            // do nothing
        }

        if (inputStream != null) {
            copy(inputStream, outputStream);
            inputStream.close();
        }

        if (outputStream != null)
            outputStream.close();

        return file;
    }

    /**
     * Copies in 4 KB chunks until read returns -1; neither stream is closed here, which the caller
     * does.
     */
    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[1024 * 4];
        int readCount;
        while ((readCount = in.read(buffer)) != -1) {
            out.write(buffer, 0, readCount);
        }
    }

    /**
     * The uri is not used; every call creates a new unrelated file.
     */
    public static File createCacheFile(Context context, Uri uri) {
        return createCacheFile(context);
    }

    /**
     * Uses getFilesDir, the app's internal files directory, not the cache directory, so these
     * files stay until deleted. Returns null if the file cannot be created.
     */
    public static File createCacheFile(Context context) {
        File cacheDir = context.getFilesDir();
        File cacheFile = null;
        try {
            cacheFile = File.createTempFile("Photo", ".jpg", cacheDir);
        } catch (IOException e) {
            // do nothing
        }
        return cacheFile;
    }

    /**
     * Method to return the File size in MB.
     */
    public static double getFileSizeInMB(File file) {
        // Missing, null or empty files give 0.0; otherwise bytes divided by 1024 squared, so
        // 5,242,880 bytes gives 5.0.
        double sizeInMb = 0.0;

        if (file != null && file.exists()) {
            long bytes = file.length();
            if (bytes > 0) {
                sizeInMb = bytes / (1024.00 * 1024.00);
            }
        }
        return sizeInMb;
    }

    /**
     * Rounds to at most two decimals through DecimalFormat "#.##", which rounds half-even by
     * default: 1,572,864 bytes gives 1.5 and 1,000,000 bytes (about 0.9537) gives 0.95.
     */
    public static double bytesToMB(long bytes) {
        DecimalFormat df = new DecimalFormat("#.##");
        double mb = bytes / (1024.00 * 1024.00);
        return Double.parseDouble(df.format(mb));
    }
}
