/*
 * Displays one group message with its comment thread. It lets the user post, edit or delete
 * comments or direct replies, attach a photo, and edit or delete the message itself. The message
 * comes from a Parcelable extra, or is fetched by id from the feed when absent. retrieveFeed
 * downloads the comments and stores them in GroupDB. It reads back a list chosen by the member's
 * role label, which setViews and addCommentsViews render. Shared fields carry state between UI
 * callbacks, AsyncTasks and the photo flow: message, groupMember, selectedComment,
 * mCurrentPhotoPath and progressType, which picks the progress indicator.
 */
package com.mirivex.groupchat.ui.activities.message;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.collection.ArrayMap;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.mirivex.groupchat.ApplicationController;
import com.mirivex.groupchat.dependency.FeedDownloader.BasicNameValuePair;
import com.mirivex.groupchat.dependency.FeedDownloader.DownloadOrRetreiveTask;
import com.mirivex.groupchat.dependency.FeedDownloader.NameValuePair;
import com.mirivex.groupchat.dependency.FeedDownloader.OnGsonRetreivedListener;
import com.mirivex.groupchat.fileupload.PhotoUploader;
import com.mirivex.groupchat.utilities.KeyboardVisibilityEvent;
import com.mirivex.groupchat.listeners.PopupSelectionListener;
import com.mirivex.groupchat.mvp.DataManager;
import com.mirivex.groupchat.mvp.data.Comments;
import com.mirivex.groupchat.mvp.data.CommentsList;
import com.mirivex.groupchat.mvp.data.Group;
import com.mirivex.groupchat.mvp.data.GroupMember;
import com.mirivex.groupchat.mvp.data.Messages;
import com.mirivex.groupchat.mvp.data.MessagesList;
import com.mirivex.groupchat.mvp.database.GroupDB;
import com.mirivex.groupchat.mvvm.viewmodel.MessageListViewModel;
import com.mirivex.groupchat.mvvm.viewmodel.RequestPermissionViewModel;
import com.mirivex.groupchat.security.FeedSecurity;
import com.mirivex.groupchat.ui.activities.base.BaseActivity;
import com.mirivex.groupchat.ui.activities.photo.MultipleImagePickerActivity;
import com.mirivex.groupchat.ui.adapters.IRefreshView;
import com.mirivex.groupchat.ui.adapters.MessageAttachment;
import com.mirivex.groupchat.ui.fragments.PopupFragment;
import com.mirivex.groupchat.utilities.AlertExtensionKt;
import com.mirivex.groupchat.utilities.Constants;
import com.mirivex.groupchat.utilities.CustomAlertDialog;
import com.mirivex.groupchat.utilities.CustomAlertDialogListener;
import com.mirivex.groupchat.utilities.DateTimeUtils;
import com.mirivex.groupchat.utilities.ExifUtil;
import com.mirivex.groupchat.utilities.FileUtils;
import com.mirivex.groupchat.utilities.ImageUtils;
import com.mirivex.groupchat.utilities.NetworkResult;
import com.mirivex.groupchat.utilities.NetworkUtils;
import com.mirivex.groupchat.utilities.Utils;
import com.zalledor.app.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Shows a single message with its comments and lets the user reply, edit or delete.
 */

public class MessageDetailActivity extends BaseActivity implements
        OnGsonRetreivedListener, IRefreshView,
        View.OnClickListener, PopupSelectionListener {

    /**
     * Reply input. Its text decides whether the bar shows the send label or the pen and camera
     * icons, and it is cleared once a send starts or an upload finishes.
     */
    private EditText etReply;
    private TextView tvCommentReply;
    /**
     * Read from the intent in onCreate, which finishes the activity when it is null. Its group id,
     * role label, closed flag and direct-reply setting feed every request and most of the
     * visibility rules below.
     */
    private GroupMember groupMember;
    /**
     * The message on screen. It is replaced whenever a by-id fetch or the polls observer returns a
     * fresh copy. After each comment download its comment list and total are overwritten with what
     * GroupDB returns.
     */
    private Messages message;
    private ImageView imagePen, imageCamera;
    private RelativeLayout messageBottomBar;
    private GroupDB db;
    /**
     * Registered in onCreate, because the activity result API needs registration before the
     * activity starts. openMediaStore launches it, and its callback opens the image picker or the
     * permission alert.
     */
    private ActivityResultLauncher<String[]> requestPermissions;
    /**
     * Path of the photo being attached. It is set by initCamera before the camera opens, or by the
     * picker result. handlePickedImage replaces it with the path of the rotated copy. It is saved
     * across recreation and cleared after an upload completes.
     */
    private String mCurrentPhotoPath = null;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * 0 makes showProgress and hideProgress use the progress bar. Any other value, set by
     * pull-to-refresh, uses the swipe spinner, and hideProgress resets it to 0 after stopping that
     * spinner.
     */
    private int progressType = 0;
    /**
     * Comment picked from a row's edit icon. While set, the send label reads Update and sendReply
     * targets the comment update endpoint. The popup also checks authorship against this comment
     * instead of the message. It is cleared after a reply, an upload, a comment delete or a cancel
     * from the popup.
     */
    private Comments selectedComment = null;

    private NestedScrollView nestedScrollView;

    /**
     * Reacts to the comments_received broadcast only while the activity is resumed. It reloads
     * comments only when the broadcast's gid matches this group's identifier, ignoring case. A
     * broadcast without gid is ignored.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (groupMember == null) {
                Timber.e("groupMember is null in BroadcastReceiver");
                return;
            }
            String gId = intent.getStringExtra("gid");
            if (gId != null && groupMember.getGroupIdentifier().equalsIgnoreCase(gId)) {
                // Raises the shared update flag before reloading; onPause sets it back to false.
                Constants.isMessageUpdate = true;
                retrieveFeed();
            }
        }
    };

    @Inject
    RequestPermissionViewModel permissionViewModel;
    @Inject
    MessageListViewModel messageListViewModel;

    /**
     * Restores the pending photo path, then inflates the layout. It finishes early when there is
     * no group member, then wires the reply bar. Next it either shows the passed message and loads
     * its comments, or fetches the message by the id in the intent. The permission launcher and
     * the polls observer are registered last, still inside onCreate as the result API and LiveData
     * require.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the camera output path, so a capture that completes after the activity was
        // recreated can still be found by onActivityResult under code 2.
        if (savedInstanceState != null) {
            mCurrentPhotoPath = savedInstanceState.getString("key_current_photo_path");
        }
        setContentPane(R.layout.groupchat_messages_details);

        db = GroupDB.getInstance();

        if (getIntent() != null) {
            message = getIntent().getParcelableExtra("key_message");
            groupMember = getIntent().getParcelableExtra("key_group_members");
        }


        // Every request below needs the group id, so without a member the screen cannot work. The
        // return keeps the rest of setup from running on a finishing activity.
        if (groupMember == null) {
            Toast.makeText(this, "Something went wrong, please try later.", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        forwardTextView.setVisibility(View.GONE);
        setActivityTitle("Message");

        nestedScrollView = findViewById(R.id.message_detail_scroll_view);
        // Scrolls only when the message already reports comments. Posting to the view defers the
        // scroll until after layout, when getMaxScrollAmount reflects the real content height.
        if (message != null && message.getGrpmsgcommentstotal() > 0) {
            nestedScrollView.post(() -> {
                if (nestedScrollView != null) {
                    nestedScrollView.fling(nestedScrollView.getMaxScrollAmount());
                    nestedScrollView.smoothScrollTo(0, nestedScrollView.getMaxScrollAmount());
                }
            });
        }

        messageBottomBar = findViewById(R.id.message_bottom_bar);
        etReply = findViewById(R.id.et_message);
        tvCommentReply = findViewById(R.id.tv_message_reply);
        imagePen = findViewById(R.id.iv_compose_pen);
        imageCamera = findViewById(R.id.iv_compose_camera);

        if (imageCamera != null) {
            imageCamera.setOnClickListener(this);
        }

        if (imagePen != null) {
            imagePen.setOnClickListener(this);
        }

        mSwipeRefreshLayout = findViewById(R.id.layout_swipe_refresh);
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setOnRefreshListener(() -> {
                progressType = 1;
                retrieveFeed();
            });
        }

        if (tvCommentReply != null) {
            tvCommentReply.setOnClickListener(this);
        }

        if (etReply != null) {
            // Swaps the bar between the send label and the pen and camera icons as text is typed
            // or cleared. The label reads Update while selectedComment is set and Send otherwise.
            etReply.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s == null || s.length() == 0) {
                        if (tvCommentReply != null) {
                            tvCommentReply.setTextColor(ContextCompat.getColor(MessageDetailActivity.this, R.color.gray));
                        }
                        if (tvCommentReply != null) {
                            tvCommentReply.setVisibility(View.GONE);
                        }
                        if (imagePen != null) {
                            imagePen.setVisibility(View.VISIBLE);
                        }
                        if (imageCamera != null) {
                            imageCamera.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (tvCommentReply != null) {
                            tvCommentReply.setTextColor(ContextCompat.getColor(MessageDetailActivity.this, R.color.active_btn_color));
                            tvCommentReply.setText(selectedComment == null ? "Send" : "Update");
                            tvCommentReply.setVisibility(View.VISIBLE);
                        }
                        if (imageCamera != null) {
                            imageCamera.setVisibility(View.GONE);
                        }
                        if (imagePen != null) {
                            imagePen.setVisibility(View.GONE);
                        }
                    }
                }
            });
        }
        // The first load always uses the progress bar, because progressType starts at 0.
        showProgress();
        // A direct-reply setting of "0" hides the reply bar up front. setViews repeats this check
        // once the message is known, so the bar state stays the same after every rebuild.
        if (groupMember.getIsDirectRepliesOn() != null) {
            if (groupMember.getIsDirectRepliesOn().equalsIgnoreCase("0")) {
                if (messageBottomBar != null) {
                    messageBottomBar.setVisibility(View.GONE);
                }

            }
        }

        // Without a passed message, the row stays hidden until fetchMessageBasedOnNotification
        // loads it using the key_message_id extra. Otherwise the parcelled comment list is
        // cleared, so nothing renders from it before retrieveFeed fills the list from GroupDB.
        if (message == null) {
            View messageRow = findViewById(R.id.layout_message_row);
            if (messageRow != null) {
                messageRow.setVisibility(View.GONE);
            }
            fetchMessageBasedOnNotification();
        } else {
            message.setGrpmsgcomments(null);
            setViews();
            retrieveFeed();
        }

        // Moves the shared rating status from 1 to 2 when this screen opens; other values are left
        // as they are.
        if (ApplicationController.rateDialogStatus == 1)
            ApplicationController.rateDialogStatus = 2;

        // When the closed flag is present and not "1", keyboard changes swap the bar's controls.
        // Opening shows the send label; closing restores the pen and camera only if the reply box
        // is empty. When the flag is "1" or absent, the bar is hidden and no listener is set.
        if (groupMember.getIsClosed() != null && !groupMember.getIsClosed().equals("1")) {
            KeyboardVisibilityEvent.setEventListener(this, isOpen -> {
                if (isOpen) {
                    if (tvCommentReply != null) {
                        tvCommentReply.setVisibility(View.VISIBLE);
                    }
                    if (imagePen != null) {
                        imagePen.setVisibility(View.GONE);
                    }
                    if (imageCamera != null) {
                        imageCamera.setVisibility(View.GONE);
                    }
                } else {
                    if (etReply != null && TextUtils.isEmpty(etReply.getText())) {
                        if (tvCommentReply != null) {
                            tvCommentReply.setVisibility(View.GONE);
                        }
                        if (imagePen != null) {
                            imagePen.setVisibility(View.VISIBLE);
                        }
                        if (imageCamera != null) {
                            imageCamera.setVisibility(View.VISIBLE);
                        }
                    }
                }
                // Scrolls again after the keyboard resizes the window, so the newest comment stays
                // in view.
                if (nestedScrollView != null && message != null && message.getGrpmsgcommentstotal() > 0) {
                    nestedScrollView.post(() -> nestedScrollView.fullScroll(View.FOCUS_DOWN));
                }
            });
        } else {
            if (messageBottomBar != null) {
                messageBottomBar.setVisibility(View.GONE);
            }
        }

        // Any one granted image permission opens the picker: READ_MEDIA_IMAGES from API 33,
        // READ_MEDIA_VISUAL_USER_SELECTED from API 34, or READ_EXTERNAL_STORAGE. Permissions not
        // requested on this API level are absent from the result map, so Boolean.TRUE.equals
        // treats them as false.
        requestPermissions = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(),
                result -> {
                    boolean isMediaPermission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                            ? Boolean.TRUE.equals(result.get(Manifest.permission.READ_MEDIA_IMAGES))
                            : false;
                    boolean isVisualSelected = Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE
                            ? Boolean.TRUE.equals(result.get(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED))
                            : false;
                    boolean isOldPermission = Boolean.TRUE.equals(result.get(Manifest.permission.READ_EXTERNAL_STORAGE));

                    if (isMediaPermission || isVisualSelected || isOldPermission) {
                        showImagesPicker();
                    } else {
                        // On denial, shouldShowRequestPermissionRationale is checked for the
                        // permissions requested on this API level. When it returns false, the
                        // dialog's button sends the user to app settings through
                        // permissionViewModel. When it returns true, the button only dismisses the
                        // dialog, and the next attempt asks again.
                        boolean showRotationAlert = false;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                            showRotationAlert = ActivityCompat.shouldShowRequestPermissionRationale(
                                    this,
                                    Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
                            ) || ActivityCompat.shouldShowRequestPermissionRationale(
                                    this,
                                    Manifest.permission.READ_MEDIA_IMAGES
                            );
                        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.TIRAMISU) {
                            showRotationAlert = ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_MEDIA_IMAGES);
                        } else {
                            showRotationAlert = ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE);
                        }

                        // Copied into an effectively final local, so the dialog lambda can capture
                        // it.
                        boolean finalShowRotationAlert = showRotationAlert;
                        AlertExtensionKt.showAlertForPermission(
                                this,
                                getResources().getString(R.string.permission_not_granted),
                                (dialog, which) -> {
                                    dialog.dismiss();
                                    if (!isFinishing()) {
                                        if (!finalShowRotationAlert) {
                                            permissionViewModel.goToSettings(this);
                                        }
                                    }
                                }
                        );
                    }
                }
        );
        // Subscribes once to the view model's LiveData. fetchPollsData later pushes its results
        // through this observer instead of returning them.
        pollDataResult();
    }

    /**
     * Registers the receiver and publishes this group id in ApplicationController.commentsGroupId
     * while the screen is visible. onPause undoes both, so each register has exactly one matching
     * unregister.
     */
    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    @Override
    public void onResume() {
        super.onResume();
        IntentFilter filter = new IntentFilter("comments_received");
        // From API 33, receivers registered at run time must state an export flag. Older levels
        // use the two-argument overload, which has no such parameter.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }
        if (groupMember != null) {
            ApplicationController.commentsGroupId = groupMember.getGroupIdentifier();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Constants.isMessageUpdate = false;
        unregisterReceiver(receiver);
        ApplicationController.commentsGroupId = null;
    }

    /**
     * Saves the photo path, because the activity may be recreated while the camera app is in
     * front.
     */
    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("key_current_photo_path", mCurrentPhotoPath);
    }

    /**
     * Setting views on layout
     */
    @SuppressLint("ClickableViewAccessibility")
    private void setViews() {
        // Rebuilds the whole message row from the current message and member: header, time,
        // attachment, comments, reaction icon, reply bar and edit icon. It runs again after every
        // comment load and message refresh. Every return path calls hideProgress, so a failed
        // setup never leaves the indicator spinning.
        if (message == null || groupMember == null) {
            Timber.e("Message or GroupMember is null in setViews(). Cannot set up message details.");
            findViewById(R.id.layout_message_row).setVisibility(View.GONE);
            hideProgress();
            return;
        }

        View view = findViewById(R.id.layout_message_row);
        if (view == null) {
            Timber.e("layout_message_row not found. Cannot set up message details.");
            hideProgress();
            return;
        }
        view.setVisibility(View.VISIBLE);

        LinearLayout messageAttachmentLinearLayout = view.findViewById(R.id.layout_message_attachment);
        View mAforwardSource = view.findViewById(R.id.layout_direct_message);
        ImageView imageView = view.findViewById(R.id.iv_avatar);
        TextView tvMemberName = view.findViewById(R.id.tv_member_name);
        TextView tvTime = view.findViewById(R.id.tv_time);
        TextView tvMessageText = view.findViewById(R.id.tv_message_text);
        ImageView iveditImageView = view.findViewById(R.id.iv_edit);
        LinearLayout llCommentsLayout = view.findViewById(R.id.comments_layout);
        TextView tvCommentsText = view.findViewById(R.id.tv_comments);
        View messageRowDivider = view.findViewById(R.id.message_row_divider);

        if (messageAttachmentLinearLayout == null || mAforwardSource == null || imageView == null ||
                tvMemberName == null || tvTime == null || tvMessageText == null ||
                iveditImageView == null || llCommentsLayout == null || tvCommentsText == null || messageRowDivider == null) {
            Timber.e("One or more required views are null in setViews(). Cannot set up message details.");
            hideProgress();
            return;
        }
        // The containers are emptied first, because setViews reuses the same row on every call and
        // the helpers below only append.
        messageAttachmentLinearLayout.removeAllViews();
        messageAttachmentLinearLayout.setVisibility(View.GONE);
        llCommentsLayout.removeAllViews();
        llCommentsLayout.setVisibility(View.GONE);
        mAforwardSource.setVisibility(View.GONE);
        messageRowDivider.setVisibility(View.GONE);

        // Kept as a StringBuilder because the location helper receives it. The text is read only
        // after all attachment helpers have run.
        StringBuilder stringBuilder = new StringBuilder(message.getMessage() != null ? message.getMessage().trim() : "");
        String sFirstName = message.getFirstName();
        String sLastName = message.getLastName();
        String uid = message.getUserId();
        String profileImage = message.getmPhoto();

        // Both names must be non-empty. Otherwise the avatar initials and the displayed name fall
        // back to dashes.
        if (!TextUtils.isEmpty(sFirstName) && !TextUtils.isEmpty(sLastName)) {
            ImageUtils.loadCircleProfileImage(imageView, profileImage, sFirstName, sLastName, uid, Constants.minProfile);
            tvMemberName.setText(sFirstName + " " + sLastName);
        } else {
            ImageUtils.loadCircleProfileImage(imageView, profileImage, "-", "-", uid, Constants.minProfile);
            tvMemberName.setText("- -");
        }

        View userInfoLayout = view.findViewById(R.id.layout_user_info);
        if (userInfoLayout != null) {
            // Applies fixed padding, and a yellow background only when the important flag equals
            // "1" ignoring case.
            userInfoLayout.setPadding(Utils.dipConverter(this, 10), Utils.dipConverter(this, 7), 0, 0);
            userInfoLayout.setBackgroundColor(ContextCompat.getColor(this,
                    message.getIsMarkedImportant() != null && message.getIsMarkedImportant().equalsIgnoreCase("1")
                            ? R.color.important_yellow : R.color.white));

        }

        // A scheduled message shows its schedule time. Once DateTimeUtils reports it sent, the
        // time appears plain. Before that, it is prefixed with Sending on and an events icon at
        // the start. Unscheduled messages show the creation timestamp without icons.
        if (message.getIsScheduleOn() != null && message.getIsScheduleOn().equals("1")) {
            if (DateTimeUtils.isScheduledMessageSent(message.getScheduleTime())) {
                tvTime.setCompoundDrawables(null, null, null, null);
                tvTime.setCompoundDrawablePadding(0);
                tvTime.setText(DateTimeUtils.formatToYesterdayOrToday(message.getScheduleTime()));
            } else {
                tvTime.setText("Sending on: " + DateTimeUtils.formatToYesterdayOrToday(message.getScheduleTime()));
                tvTime.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.drawable.ic_groupchat_messages_events), null, null, null);
                tvTime.setCompoundDrawablePadding(5);
            }
        } else {
            tvTime.setCompoundDrawables(null, null, null, null);
            tvTime.setCompoundDrawablePadding(0);
            tvTime.setText(DateTimeUtils.formatMessageDateTime(message.getCreatedOnTimeStamp(), false));
        }

        // The attachment label is matched ignoring case. An unknown or null label adds nothing, so
        // the container stays hidden as reset above.
        String attachmentType = message.getAttachmentTypeLabel();
        if (attachmentType != null) {
            if (attachmentType.equalsIgnoreCase("photo"))
                MessageAttachment.addPhotoAttachment(messageAttachmentLinearLayout, message, groupMember);
            else if (attachmentType.equalsIgnoreCase("mcq"))
                MessageAttachment.addPollsView(messageAttachmentLinearLayout, groupMember, message, this);
            else if (attachmentType.equalsIgnoreCase("location"))
                MessageAttachment.addLocationView(messageAttachmentLinearLayout, message, stringBuilder);
            else if (attachmentType.equalsIgnoreCase("attachment"))
                MessageAttachment.addAttachmentView(messageAttachmentLinearLayout, message);
        }

        // Renders the comments held in message.getGrpmsgcomments(), which onGsonReceived fills
        // from GroupDB, and updates the count label.
        addCommentsViews(llCommentsLayout, tvCommentsText, message, "", true);
        // The body is set after the attachment helpers, so anything they appended to the builder
        // is included. An empty body hides the text view.
        tvMessageText.setVisibility(stringBuilder.length() == 0 ? View.GONE : View.VISIBLE);
        tvMessageText.setText(stringBuilder.toString());

        View smileyImageView = view.findViewById(R.id.iv_smiley);
        if (smileyImageView != null) {
            // The reaction icon is hidden for direct messages and whenever the direct-reply
            // setting is "0" or "1". Other settings, or none, show it and attach the emoji
            // handler. The modified-state block below can override this.
            if ((message.getIsDirectMessage() != null && message.getIsDirectMessage().equalsIgnoreCase("1")) ||
                    (groupMember.getIsDirectRepliesOn() != null &&
                            (groupMember.getIsDirectRepliesOn().equalsIgnoreCase("0") || groupMember.getIsDirectRepliesOn().equalsIgnoreCase("1")))) {
                smileyImageView.setVisibility(View.GONE);
            } else {
                smileyImageView.setVisibility(View.VISIBLE);
                MessageAttachment.showEmojy(view, message, this);
            }
        }

        hideProgress();
        // The bar follows the response-direct-reply switch, which is on when
        // getIsResponseDirectReplyOn() is 1, and the direct-reply value. "0" hides the bar and the
        // count. "3" or "4" shows the count, and shows the bar unless the schedule time is later
        // than now. With the switch on, "1" does the same but hides the count and sets a Direct
        // message hint. With it off, every value other than "0", "3" or "4" hides the bar. A null
        // setting leaves the bar unchanged.
        final String getIsDirectRepliesOn = groupMember.getIsDirectRepliesOn();
        boolean AdminDirectReplyOn = getIsDirectRepliesOn != null
                && (getIsDirectRepliesOn.equalsIgnoreCase("3") || getIsDirectRepliesOn.equalsIgnoreCase("4"));
        if (groupMember.getMessage_responses() != null && groupMember.getMessage_responses().getIsResponseDirectReplyOn() == 1) {
            if (getIsDirectRepliesOn != null) {
                if (getIsDirectRepliesOn.equalsIgnoreCase("0")) {
                    if (messageBottomBar != null) {
                        messageBottomBar.setVisibility(View.GONE);
                    }
                    tvCommentsText.setVisibility(View.GONE);
                } else if (getIsDirectRepliesOn.equalsIgnoreCase("1")) {
                    if (DateTimeUtils.isGreaterThanCurrentDate(message.getScheduleTime())) {
                        if (messageBottomBar != null) {
                            messageBottomBar.setVisibility(View.GONE);
                        }
                    } else {
                        if (messageBottomBar != null) {
                            messageBottomBar.setVisibility(View.VISIBLE);
                        }
                        if (etReply != null) {
                            etReply.setHint("Direct message");
                        }
                    }
                    tvCommentsText.setVisibility(View.GONE);
                } else if (AdminDirectReplyOn) {
                    if (DateTimeUtils.isGreaterThanCurrentDate(message.getScheduleTime())) {
                        if (messageBottomBar != null) {
                            messageBottomBar.setVisibility(View.GONE);
                        }
                    } else {
                        if (messageBottomBar != null) {
                            messageBottomBar.setVisibility(View.VISIBLE);
                        }
                    }
                    tvCommentsText.setVisibility(View.VISIBLE);
                }
            }
        } else {
            if (getIsDirectRepliesOn != null) {
                if (getIsDirectRepliesOn.equalsIgnoreCase("0")) {
                    if (messageBottomBar != null) {
                        messageBottomBar.setVisibility(View.GONE);
                    }
                    tvCommentsText.setVisibility(View.GONE);
                } else if (AdminDirectReplyOn) {
                    if (DateTimeUtils.isGreaterThanCurrentDate(message.getScheduleTime())) {
                        if (messageBottomBar != null) {
                            messageBottomBar.setVisibility(View.GONE);
                        }
                    } else {
                        if (messageBottomBar != null) {
                            messageBottomBar.setVisibility(View.VISIBLE);
                        }
                    }
                    tvCommentsText.setVisibility(View.VISIBLE);
                } else {
                    if (messageBottomBar != null) {
                        messageBottomBar.setVisibility(View.GONE);
                    }
                }
            }
        }

        // Runs after the direct-reply rules so it can override them. "2" hides the bar, the edit
        // and reaction icons and the time drawables. "1" adds the pencil after the time. For "1"
        // and any other value, the edit icon appears only for a Leader or when the author id
        // equals Constants.GroupUID. The last branch also shows the reaction icon again.
        String isModified = message.getIsModified();
        if (isModified != null && isModified.equalsIgnoreCase("2")) {
            if (messageBottomBar != null) {
                messageBottomBar.setVisibility(View.GONE);
            }
            iveditImageView.setVisibility(View.GONE);
            if (smileyImageView != null) {
                smileyImageView.setVisibility(View.GONE);
            }
            tvTime.setCompoundDrawables(null, null, null, null);
        } else if (isModified != null && isModified.equalsIgnoreCase("1")) {
            tvTime.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, R.drawable.pencil1), null);
            tvTime.setCompoundDrawablePadding(15);
            if ((groupMember.getRoleLabel() != null && groupMember.getRoleLabel().equalsIgnoreCase("Leader")) ||
                    (uid != null && uid.equalsIgnoreCase(Constants.GroupUID))) {
                iveditImageView.setVisibility(View.VISIBLE);
                iveditImageView.setOnClickListener(this);
            } else {
                iveditImageView.setVisibility(View.GONE);
            }
        } else {
            if ((groupMember.getRoleLabel() != null && groupMember.getRoleLabel().equalsIgnoreCase("Leader")) ||
                    (uid != null && uid.equalsIgnoreCase(Constants.GroupUID))) {
                iveditImageView.setVisibility(View.VISIBLE);
                iveditImageView.setOnClickListener(this);
            } else {
                iveditImageView.setVisibility(View.GONE);
            }
            if (smileyImageView != null) {
                smileyImageView.setVisibility(View.VISIBLE);
            }
        }
        // A closed flag of "1" hides the bar last, overriding every rule above.
        if (groupMember.getIsClosed() != null && groupMember.getIsClosed().equals("1")) {
            if (messageBottomBar != null) {
                messageBottomBar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Routes results by request code. 200 comes from showImagesPicker and carries the path in the
     * images extra. 2 comes from initCamera and relies on mCurrentPhotoPath set before launch. 111
     * comes from the message editor and reloads the message. Results that are not OK are ignored,
     * leaving any camera path in place.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 200 && data != null) {
                String image = data.getStringExtra("images");
                if (!TextUtils.isEmpty(image)) {
                    mCurrentPhotoPath = image;
                    handlePickedImage();
                } else {
                    Toast.makeText(this, "Failed to get image path.", Toast.LENGTH_SHORT).show();
                }
            } else if (requestCode == 2) {
                if (mCurrentPhotoPath != null) {
                    handlePickedImage();
                } else {
                    Toast.makeText(this, "Failed to capture photo.", Toast.LENGTH_SHORT).show();
                }
            } else if (requestCode == 111) {
                fetchUpdatedMessage();
            }
        }
    }

    /**
     * Downscales the chosen image and rotates it from its EXIF data. It saves the result through
     * ImageUtils as a new Uri and resolves that Uri to a file path. It then points
     * mCurrentPhotoPath at the copy before asking for confirmation. Any failed step logs and
     * returns without a dialog.
     */
    private void handlePickedImage() {
        if (mCurrentPhotoPath == null) {
            Timber.d("Image path is null.");
            return;
        }

        File imageFile = new File(mCurrentPhotoPath);
        if (!imageFile.exists()) {
            Timber.d("Image file does not exist.");
            return;
        }

        Bitmap bitmap = null;
        Bitmap bitmap2 = null;
        try {
            bitmap = decodeFile(imageFile);
            if (bitmap == null) {
                Timber.d("Could not decode image bitmap.");
                return;
            }

            // The isRecycled checks in finally stop a second recycle if bitmap and bitmap2 refer
            // to the same object. The dialog reads the image from the Uri, not from these bitmaps.
            bitmap2 = ExifUtil.rotateBitmap(mCurrentPhotoPath, bitmap);
            Uri tempUri = ImageUtils.getImageUri(this, bitmap2);
            if (tempUri == null) {
                Timber.d("Could not get temporary image URI.");
                return;
            }

            String selectedImagePath = ImageUtils.getRealPathFromURI(this, tempUri);
            if (selectedImagePath == null) {
                Timber.d("Could not get real image path.");
                return;
            }

            // The upload later reads mCurrentPhotoPath, so it must name the rotated copy rather
            // than the original file.
            mCurrentPhotoPath = selectedImagePath;
            showConfirmation(tempUri);

        } catch (Exception e) {
            Timber.e(e, "Error handling picked image: %s", e.getMessage());
            Toast.makeText(this, "Something went wrong, please try again.", Toast.LENGTH_SHORT).show();
        } finally {
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            if (bitmap2 != null && !bitmap2.isRecycled()) {
                bitmap2.recycle();
            }
        }
    }

    /**
     * Decodes in two passes. The first reads bounds only, to get the size. The second decodes
     * pixels with a power-of-two inSampleSize. The stream is reopened for the second pass because
     * the first consumed it. Returns null when the file cannot be read or decoded.
     */
    private Bitmap decodeFile(File file) {
        Bitmap b = null;
        int IMAGE_MAX_SIZE = 2048;
        FileInputStream fis = null;
        try {
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;

            fis = new FileInputStream(file);
            BitmapFactory.decodeStream(fis, null, o);
            fis.close();

            // sample down by a power of two so neither side exceeds IMAGE_MAX_SIZE
            int scale = 1;
            // The scale is 2 raised to the ceiling of log base one-half of 2048 over the longer
            // side. For 5000x3000, 2048/5000 is 0.4096, the log is about 1.29, the ceiling is 2,
            // so scale 4 decodes about 1250x750. A 4096 side gives exactly 1, so scale 2 yields
            // 2048. Sides of 2048 or less keep scale 1.
            if (o.outHeight > IMAGE_MAX_SIZE || o.outWidth > IMAGE_MAX_SIZE) {
                scale = (int) Math.pow(2, (int) Math.ceil(Math.log(IMAGE_MAX_SIZE /
                        (double) Math.max(o.outHeight, o.outWidth)) / Math.log(0.5)));
            }

            BitmapFactory.Options o2 = new BitmapFactory.Options();
            o2.inSampleSize = scale;
            fis = new FileInputStream(file);
            b = BitmapFactory.decodeStream(fis, null, o2);
            fis.close();

        } catch (IOException e) {
            Timber.e(e, "Error decoding file: %s", e.getMessage());
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    Timber.e(e, "Error closing stream: %s", e.getMessage());
                }
            }
        }
        return b;
    }

    /**
     * Reloads the message by id after an edit or a comment delete, then rebuilds the views and
     * reloads its comments. Missing data, an empty list or a non-200 status only shows a toast.
     * The screen stays open, unlike in fetchMessageBasedOnNotification.
     */
    private void fetchUpdatedMessage() {
        if (groupMember == null || message == null || message.getMessageId() == null) {
            Toast.makeText(this, "Cannot fetch updated message, missing data.", Toast.LENGTH_SHORT).show();
            hideProgress();
            return;
        }

        try {
            showProgress();
            List<NameValuePair> valuePairs = new ArrayList<>();
            valuePairs.add(new BasicNameValuePair("uid", Constants.GroupUID));
            valuePairs.add(new BasicNameValuePair("gid", groupMember.getGroupId()));
            valuePairs.add(new BasicNameValuePair("msid", message.getMessageId()));
            valuePairs.add(new BasicNameValuePair("tz", TimeZone.getDefault().getID()));
            String url = Constants.buildFeedUrl(this, R.string.group_message_byid, valuePairs);

            // An empty MessagesList is passed as the result holder, with MessagesList.class for
            // parsing. The inline listener handles this response, so onGsonReceived is not
            // involved.
            MessagesList result = new MessagesList();
            OnGsonRetreivedListener listener = (data, errorStatus) -> {
                hideProgress();
                if (isFinishing())
                    return;
                if (errorStatus == 200 && data instanceof MessagesList) {
                    MessagesList messagesResult = (MessagesList) data;
                    if (messagesResult.getMessages() != null && !messagesResult.getMessages().isEmpty()) {
                        // Only the first returned message is used. Its comments are cleared so the
                        // list always comes from the following retrieveFeed.
                        message = messagesResult.getMessages().get(0);
                        message.setGrpmsgcomments(null); // Clear comments to be reloaded
                        setViews();
                        retrieveFeed();
                    } else {
                        Toast.makeText(MessageDetailActivity.this, "No message found.", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(MessageDetailActivity.this, "Failed to fetch updated message.", Toast.LENGTH_SHORT).show();
                }
            };

            new DownloadOrRetreiveTask(this, "group_comments_ist", null,
                    "group_comments_ist", url, result, MessagesList.class, true, listener).execute();
        } catch (Exception e) {
            Timber.e(e, "Error fetching updated message: %s", e.getMessage());
            Toast.makeText(this, "Something went wrong.", Toast.LENGTH_SHORT).show();
            hideProgress();
        }
    }

    /**
     * Used when no message was passed in; it loads the message using the key_message_id extra.
     * Without a member or id it only toasts and hides progress, leaving the screen open with the
     * row hidden. An empty list, a failed status or an exception finishes the activity.
     */
    private void fetchMessageBasedOnNotification() {
        String messageId = getIntent().getStringExtra("key_message_id");
        if (groupMember == null || TextUtils.isEmpty(messageId)) {
            Toast.makeText(this, "Cannot fetch message from notification, missing data.", Toast.LENGTH_SHORT).show();
            hideProgress();
            return;
        }

        try {
            showProgress();
            List<NameValuePair> valuePairs = new ArrayList<>();
            valuePairs.add(new BasicNameValuePair("uid", Constants.GroupUID));
            valuePairs.add(new BasicNameValuePair("gid", groupMember.getGroupId()));
            valuePairs.add(new BasicNameValuePair("msid", messageId));
            valuePairs.add(new BasicNameValuePair("tz", TimeZone.getDefault().getID()));
            String url = Constants.buildFeedUrl(this, R.string.group_message_byid, valuePairs);

            MessagesList result = new MessagesList();
            OnGsonRetreivedListener listener = (data, errorStatus) -> {
                hideProgress();
                if (isFinishing())
                    return;
                if (errorStatus == 200 && data instanceof MessagesList) {
                    MessagesList messagesResult = (MessagesList) data;
                    if (messagesResult.getMessages() != null && !messagesResult.getMessages().isEmpty()) {
                        message = messagesResult.getMessages().get(0);
                        message.setGrpmsgcomments(null); // Clear comments to be reloaded
                        setViews();
                        retrieveFeed();
                    } else {
                        Toast.makeText(MessageDetailActivity.this, "No message found for notification.", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                } else {
                    Toast.makeText(MessageDetailActivity.this, "Failed to fetch message based on notification.", Toast.LENGTH_SHORT).show();
                    finish();
                }
            };

            new DownloadOrRetreiveTask(this, "group_comments_ist", null,
                    "group_comments_ist", url, result, MessagesList.class, true, listener).execute();
        } catch (Exception e) {
            Timber.e(e, "Error fetching message based on notification: %s", e.getMessage());
            Toast.makeText(this, "Something went wrong.", Toast.LENGTH_SHORT).show();
            hideProgress();
            finish();
        }
    }

    /**
     * Calling web api to get list of comments
     */
    private void retrieveFeed() {
        // Requests the comments of the current message for this uid, group and time zone. This
        // activity is the listener, so the result arrives in onGsonReceived, which hides the
        // indicator shown here.
        if (groupMember == null || message == null || message.getMessageId() == null) {
            Timber.e("Cannot retrieve feed, groupMember or message is null.");
            hideProgress();
            return;
        }
        showProgress();
        List<NameValuePair> valuePairs = new ArrayList<>();
        valuePairs.add(new BasicNameValuePair("uid", Constants.GroupUID));
        valuePairs.add(new BasicNameValuePair("gid", groupMember.getGroupId()));
        valuePairs.add(new BasicNameValuePair("msid", message.getMessageId()));
        valuePairs.add(new BasicNameValuePair("tz", TimeZone.getDefault().getID()));
        String url = Constants.buildFeedUrl(this, R.string.group_message_comments, valuePairs);
        new DownloadOrRetreiveTask(this, "group_comments_ist", null,
                "group_comments_ist", url, new CommentsList(), CommentsList.class, true, this).execute();
    }

    /**
     * Feed result from feed url
     *
     * @param responseObject : response object of the feed
     * @param errorStatus    : error code
     */
    @Override
    public void onGsonReceived(Object responseObject, int errorStatus) {
        // On success, stores the downloaded comments in GroupDB and reads back the list for the
        // user's role, then rebuilds the views. The reaction id and like total are copied even
        // when the list is empty. A failure retries once silently. A second failure in a row shows
        // a retry dialog instead.
        hideProgress();
        if (isFinishing())
            return;
        if (errorStatus == 200 && responseObject instanceof CommentsList) {
            CommentsList commentsList = (CommentsList) responseObject;
            if (message == null) {
                Timber.e("Message object is null after comments received. Cannot process comments.");
                return;
            }

            List<Comments> comments = commentsList.getComments();
            if (comments != null && !comments.isEmpty()) {
                hideKeyboards();
                sendScroll();
                // The first comment supplies the ids for the whole batch. If any of them is null,
                // nothing is stored, but the role-based read below still runs against what GroupDB
                // already holds.
                if (comments.get(0).getMessageId() != null && comments.get(0).getUserId() != null && comments.get(0).getGroupId() != null) {
                    Messages msgObj = new Messages();
                    msgObj.setMessageId(comments.get(0).getMessageId());
                    msgObj.setUserId(comments.get(0).getUserId());
                    msgObj.setGroupId(comments.get(0).getGroupId());
                    db.addComments(comments, msgObj);
                } else {
                    Timber.e("Missing crucial data for comments: messageId, userId, or groupId is null.");
                }

                // Leaders and other members read through separate GroupDB queries. The total comes
                // from the size of what comes back, and 0 when the query returns null.
                List<Comments> list = (groupMember.getRoleLabel() != null && groupMember.getRoleLabel().equalsIgnoreCase("Leader"))
                        ? db.getLeaderComments(message.getMessageId())
                        : db.getMemberComments(message.getMessageId());
                message.setGrpmsgcomments(list);
                message.setGrpmsgcommentstotal(list != null ? list.size() : 0);
            } else if (message.getScheduleTime() != null && !TextUtils.isEmpty(message.getScheduleTime())) {
                hideKeyboards();
            } else {
                openKeyboard();
            }
            message.setEmojiId(commentsList.getEmojiIconId());
            message.setTotalLikes(commentsList.getTotalLikes());

            setViews();
            // A success ends any retry sequence, so the next failure again gets one silent retry.
            secondAttempt = false;
        } else {
            // The first failure sets the flag and calls retrieveFeed again. The second failure
            // shows the dialog and resets the flag, so a retry tapped from the dialog starts a
            // fresh two-step sequence.
            if (!secondAttempt) {
                secondAttempt = true;
                retrieveFeed();
            } else {
                showRetryDialog(getString(R.string.network_down_message), (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                    secondAttempt = false;
                    retrieveFeed();
                });
                secondAttempt = false;
            }
        }
    }

    /**
     * Declared here, though only onGsonReceived and its retry dialog use it. false means the next
     * failure may still retry silently.
     */
    private boolean secondAttempt = false;

    /**
     * Waits 100 ms so newly added comment rows are laid out before scrolling to the bottom. The
     * Handler binds to the looper of the calling thread.
     */
    private void sendScroll() {
        if (nestedScrollView == null) return;
        Handler handler = new Handler();
        handler.postDelayed(() -> {
            if (nestedScrollView != null) {
                nestedScrollView.fullScroll(View.FOCUS_DOWN);
            }
        }, 100);
    }

    /**
     * Closes the soft keyboard using the reply box's window token. Without etReply, nothing
     * happens.
     */
    private void hideKeyboards() {
        if (etReply != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(etReply.getWindowToken(), 0);
            }
        }
    }

    /**
     * Posted to the reply box so it runs after the view is attached. It asks the input manager
     * with SHOW_FORCED, then moves focus into the box.
     */
    private void openKeyboard() {
        if (isFinishing()) return;
        if (etReply != null) {
            etReply.post(() -> {
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputMethodManager != null) {
                    inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                }
                etReply.requestFocus();
            });
        }
    }

    /**
     * Handles every view that set this activity as its click listener, dispatching by view id. The
     * camera icon opens the image choice, the reply label sends, the top bar arrow asks to delete
     * the message, and the edit icon opens the action popup.
     */
    @Override
    public void onClick(View v) {
        if (v == null) return;

        int id = v.getId();
        if (id == R.id.iv_compose_camera) {
            selectImage();
        } else if (id == R.id.iv_compose_pen) {
            // no action for the pen icon
        } else if (id == R.id.tv_message_reply) {
            // When offline, the retry dialog clicks the reply label again, rerunning this whole
            // branch. The typed text stays in the box because clearing happens only once a send
            // starts.
            if (!Constants.isInternetAvailable()) {
                showRetryDialog(getString(R.string.network_down_message), (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                    if (tvCommentReply != null) {
                        tvCommentReply.performClick();
                    }
                });
            } else {
                if (etReply != null && !TextUtils.isEmpty(etReply.getText())) {
                    if (tvCommentReply != null) {
                        // Disabled until MessageReplyTask's onPostExecute enables it, so repeated
                        // taps cannot start parallel sends. The text is trimmed and encoded before
                        // the box is cleared, since clearing first would lose it.
                        tvCommentReply.setEnabled(false);
                    }
                    MessageReplyTask messageReplyTask = new MessageReplyTask();
                    String encodedMessage = Constants.getEncodedValue(etReply.getText().toString().trim(), true);
                    etReply.setText("");
                    messageReplyTask.execute(encodedMessage);
                }
            }
            hideKeyboards();
        } else if (id == R.id.common_topbar_rightarrow) {
            showDeleteAlert();
        } else if (id == R.id.iv_edit) {
            showPopupDialog();
        }
    }

    /**
     * Opens the edit/delete bottom sheet for the selected comment, or for the message when none is
     * selected. own_message is true when that item's author id equals Constants.GroupUID, ignoring
     * case. Closed groups get no popup. The activity, a PopupSelectionListener, is passed to
     * PopupFragment.getInstance and handles choices in onPopupSelected.
     */
    private void showPopupDialog() {
        try {
            if (groupMember != null && groupMember.getIsClosed() != null && groupMember.getIsClosed().equals("1"))
                return;
            hideKeyboards();
            boolean ownMsg = true;
            if (selectedComment != null) {
                ownMsg = selectedComment.getUserId() != null && selectedComment.getUserId().equalsIgnoreCase(Constants.GroupUID);
            } else {
                ownMsg = message != null && message.getUserId() != null && message.getUserId().equalsIgnoreCase(Constants.GroupUID);
            }

            BottomSheetDialogFragment fragment = PopupFragment.getInstance(this);
            Bundle bundle = new Bundle();
            bundle.putParcelable("key_group_members", groupMember);
            bundle.putParcelable("key_message", message);
            bundle.putBoolean("own_message", ownMsg);
            if (!fragment.isAdded() && !isFinishing()) {
                fragment.setArguments(bundle);
                fragment.show(getSupportFragmentManager(), "Popup");
            }
        } catch (Exception e) {
            Timber.e(e, "Error showing popup dialog: %s", e.getMessage());
        }
    }

    /**
     * Confirms before deleting the message for all members. Yes starts DeleteMessageTask, which
     * finishes the activity on success. etReply is the view argument for the dialog helper, so
     * without it no dialog appears.
     */
    private void showDeleteAlert() {
        if (etReply == null) {
            Timber.e("etReply is null, cannot show delete alert.");
            return;
        }
        CustomAlertDialog.customAlertDialog(this, etReply, "This Message will be deleted for ALL group members. Are you sure you want to proceed?",
                "Yes", "Cancel", new CustomAlertDialogListener() {
                    @Override
                    public void onPositiveButtonClick() {
                        hideKeyboards();
                        if (message != null) {
                            DeleteMessageTask deleteMessageTask = new DeleteMessageTask();
                            deleteMessageTask.execute(message);
                        } else {
                            Toast.makeText(MessageDetailActivity.this, "Message to delete is null.", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onNegativeButtonClick() {
                        // do nothing
                    }
                });
    }

    /**
     * Same confirmation for selectedComment. DeleteCommentTask reads that field itself, so it
     * takes no arguments.
     */
    private void showCommentDeleteAlert() {
        if (etReply == null) {
            Timber.e("etReply is null, cannot show comment delete alert.");
            return;
        }
        CustomAlertDialog.customAlertDialog(this, etReply, "Are you sure you want to delete the comment?",
                "Yes", "Cancel", new CustomAlertDialogListener() {
                    @Override
                    public void onPositiveButtonClick() {
                        hideKeyboards();
                        if (selectedComment != null) {
                            DeleteCommentTask deleteCommentTask = new DeleteCommentTask();
                            deleteCommentTask.execute();
                        } else {
                            Toast.makeText(MessageDetailActivity.this, "Comment to delete is null.", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onNegativeButtonClick() {
                        // do nothing
                    }
                });
    }

    /**
     * Select image from camera and gallery
     */

    public void selectImage() {
        // The tapped entry is matched by its label text, so renaming an item here needs the same
        // change in the comparisons below.
        try {
            final CharSequence[] items = {"Take Photo", "Choose from Library", "Cancel"};
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Attach Photo!");
            builder.setItems(items, (dialog, item) -> {
                String selected = items[item].toString();
                if (selected.equals("Take Photo")) {
                    openCamera();
                } else if (selected.equals("Choose from Library")) {
                    openMediaStore();
                } else if (selected.equals("Cancel")) {
                    dialog.dismiss();
                }
            });
            builder.show();
        } catch (Exception e) {
            Timber.e(e, "Error showing image selection dialog: %s", e.getMessage());
            Toast.makeText(this, "Could not open image selection.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens the camera at once when permission is held. Otherwise it asks through
     * permissionViewModel. onRequestPermissionsResult starts the camera when a REQUEST_CAMERA
     * result is granted.
     */
    private void openCamera() {
        if (permissionViewModel.haveCameraPermission(this)) {
            initCamera();
        } else {
            permissionViewModel.requestCamera(this);

        }
    }

    /**
     * Requests the image permissions for the running API level: both media permissions from API
     * 34, READ_MEDIA_IMAGES on 33, and storage read below that. The launcher callback in onCreate
     * opens the picker if any of them is granted.
     */
    private void openMediaStore() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            requestPermissions.launch(new String[]{
                    android.Manifest.permission.READ_MEDIA_IMAGES,
                    android.Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
            });
        } else if(Build.VERSION.SDK_INT == Build.VERSION_CODES.TIRAMISU) {
            requestPermissions.launch(new String[]{
                    android.Manifest.permission.READ_MEDIA_IMAGES,
            });
        } else {
            requestPermissions.launch(new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
            });
        }
    }


    /**
     * Opens a single-select picker that does not upload. Its result returns to onActivityResult
     * under 200, with the path in the images extra.
     */
    private void showImagesPicker() {
        Intent cameraIntent = new Intent(this, MultipleImagePickerActivity.class);
        cameraIntent.putExtra(Constants.KEY_UPLOAD, false);
        cameraIntent.putExtra("key_group_members", groupMember);
        cameraIntent.putExtra(Constants.KEY_MULTI_SELECT, false);
        startActivityForResult(cameraIntent, 200);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // REQUEST_CAMERA is handled as the camera permission result. A denial only shows a toast.
        if (requestCode == Constants.REQUEST_CAMERA) {
            // An empty grantResults array counts as a denial, like an explicit refusal.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                initCamera();
            } else {
                Toast.makeText(this, "Camera permission denied.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Creates the output file first and stores its path in mCurrentPhotoPath. With EXTRA_OUTPUT
     * the capture result carries no image data, so the path is the only way to find the photo. If
     * file creation fails, the camera is not launched.
     */
    private void initCamera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (getPackageManager() != null && getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
            File photoFile = null;
            try {
                photoFile = Constants.createImageFile(this);
                mCurrentPhotoPath = photoFile.getAbsolutePath();
            } catch (IOException e) {
                Timber.e(e, "Error creating image file: %s", e.getMessage());
                Toast.makeText(this, "Could not create file for photo.", Toast.LENGTH_SHORT).show();
            }
            if (photoFile != null) {
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileUtils.getFileUri(this, photoFile));
                startActivityForResult(takePictureIntent, 2);
            }
        } else {
            Toast.makeText(this, "No camera available on this device.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * IRefreshView hook: shows whichever indicator progressType currently selects.
     */
    @Override
    public void initRefresh() {
        showProgress();
    }

    /**
     * true reloads the message through the view model's getMessageById, with the result going to
     * the observer. false reloads comments through retrieveFeed.
     */
    @Override
    public void onRefresh(String id, boolean isApiCall) {
        if (isApiCall) {
            fetchPollsData(false);
        } else {
            retrieveFeed();
        }
    }

    /**
     * Like onRefresh, except the API path calls getMessageView instead of getMessageById.
     */
    @Override
    public void onUpdateRefresh(String key, boolean isApiCall) {
        if (isApiCall)
            fetchPollsData(true);
        else
            retrieveFeed();
    }

    /**
     * Builds the request map from getArrayMapParams plus uid, group, message id and time zone,
     * then calls the view model. The results arrive in the observer set up by pollDataResult.
     */
    private void fetchPollsData(boolean isUpdate) {
        if (groupMember != null && message != null && message.getMessageId() != null) {
            ArrayMap<String, String> headerMap = getArrayMapParams();
            headerMap.put("uid", Constants.GroupUID);
            headerMap.put("gid", groupMember.getGroupId());
            headerMap.put("msid", message.getMessageId());
            headerMap.put("tz", TimeZone.getDefault().getID());
            if (isUpdate) {
                messageListViewModel.getMessageView(headerMap);
            } else {
                messageListViewModel.getMessageById(headerMap);
            }
        } else {
            Timber.e("Cannot fetch polls data, missing groupMember or message data.");
            Toast.makeText(this, "Cannot retrieve polls data.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Observes the view model's LiveData for this activity's lifecycle. Loading shows the progress
     * bar; Error hides it and toasts. A Success holding a non-empty MessagesList makes its first
     * entry the current message, saves every entry to GroupDB and rebuilds the views.
     */
    private void pollDataResult() {
        messageListViewModel.getMessageListLiveData().observe(this, new Observer<NetworkResult<?>>() {
            @Override
            public void onChanged(NetworkResult<?> networkResult) {
                if (isFinishing()) return;

                if (networkResult instanceof NetworkResult.Error) {
                    if (progressBar != null) {
                        progressBar.setVisibility(View.GONE);
                    }
                    Timber.e("Network Error: %s", ((NetworkResult.Error) networkResult).getMessage());
                    Toast.makeText(MessageDetailActivity.this, "Something went wrong, Please try again later.", Toast.LENGTH_SHORT).show();
                } else if (networkResult instanceof NetworkResult.Loading) {
                    if (progressBar != null) {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                } else if (networkResult instanceof NetworkResult.Success) {
                    if (progressBar != null) {
                        progressBar.setVisibility(View.GONE);
                    }
                    Object obj = ((NetworkResult.Success) networkResult).getData();
                    if (obj instanceof MessagesList) {
                        MessagesList data = (MessagesList) obj;
                        if (data.getMessages() != null && !data.getMessages().isEmpty()) {
                            message = data.getMessages().get(0);
                            GroupDB.getInstance().addMessages(data.getMessages());
                            setViews();
                        } else {
                            Timber.d("No messages found in polls data.");
                        }
                    }
                }
            }
        });
    }

    /**
     * Picks the indicator from progressType. If either view is missing, nothing is shown, even
     * when only the unused one is absent.
     */
    private void showProgress() {
        if (progressBar == null || mSwipeRefreshLayout == null) {
            Timber.e("Progress views are null. Cannot show progress.");
            return;
        }
        if (progressType == 0) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            mSwipeRefreshLayout.setRefreshing(true);
        }
    }

    /**
     * Hides the indicator showProgress chose. After stopping the spinner it resets progressType to
     * 0. So a pull-to-refresh sets 1, retrieveFeed shows the spinner, onGsonReceived stops it, and
     * the next load uses the bar again.
     */
    private void hideProgress() {
        if (progressBar == null || mSwipeRefreshLayout == null) {
            Timber.e("Progress views are null. Cannot hide progress.");
            return;
        }
        if (progressType == 0) {
            progressBar.setVisibility(View.GONE);
        } else {
            progressType = 0;
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Previews the prepared image from its Uri. Upload disables the reply label and calls
     * sendReply with photo upload on, sending any typed text, encoded, with it. Cancel leaves
     * mCurrentPhotoPath set until the next pick or capture replaces it.
     */
    private void showConfirmation(Uri resultUri) {
        if (resultUri == null) {
            Toast.makeText(this, "Image URI is null, cannot show confirmation.", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View viewInflated = LayoutInflater.from(this).inflate(R.layout.layout_image_dialog, null);
            ImageView imageView = viewInflated.findViewById(R.id.iv_image);
            if (imageView == null) {
                Timber.e("iv_image not found in layout_image_dialog.");
                Toast.makeText(this, "Error displaying image.", Toast.LENGTH_SHORT).show();
                return;
            }
            ImageUtils.displayImage(imageView, resultUri, 0, 0);

            builder.setView(viewInflated);
            builder.setPositiveButton("Upload", (dialogInterface, i) -> {
                if (tvCommentReply != null) {
                    tvCommentReply.setEnabled(false);
                }
                // Called directly, not through an AsyncTask. With uphEnabled true, sendReply hands
                // the request to PhotoUploader and returns null, while text replies go through
                // MessageReplyTask.
                sendReply(true, etReply != null ? Constants.getEncodedValue(etReply.getText().toString().trim(), true) : "");
                dialogInterface.dismiss();
            });

            builder.setNegativeButton("Cancel", (dialog, which) -> dialog.dismiss());
            if (!isFinishing()) {
                builder.show();
            }
        } catch (Exception e) {
            Timber.e(e, "Error showing image confirmation dialog: %s", e.getMessage());
            Toast.makeText(this, "Error showing image confirmation.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Send reply - net call with all params and attachments
     *
     * @param uphEnabled true to upload the picked photo with the reply
     * @param msg        encoded reply
     * @return server response for a text reply, otherwise null
     */
    @Nullable
    private String sendReply(boolean uphEnabled, String msg) {
        // Builds one form map for three endpoints. A direct-reply setting of "1" sends a direct
        // message to the message's admin, with rmid set to this message. Otherwise a new comment
        // is posted, or the selected one is updated via cmtid when it has an id. Text replies are
        // posted synchronously and return the raw body, so they must run off the main thread, as
        // MessageReplyTask does.
        String msId = "";
        Map<String, String> params = new HashMap<>();
        String feedUrl;
        // An empty msId means a new comment. Only a non-empty id switches the comment path to the
        // update endpoint and, for photos, adds uph.
        msId = selectedComment != null && selectedComment.getMessageCommentId() != null ? selectedComment.getMessageCommentId() : "";

        if (groupMember == null) {
            Timber.e("groupMember is null in sendReply(). Cannot send message.");
            return null;
        }

        if (message == null) {
            Timber.e("message is null in sendReply(). Cannot send message.");
            return null;
        }

        params.put("gid", groupMember.getGroupId() != null ? groupMember.getGroupId() : "");
        params.put("uid", Constants.GroupUID);
        params.put("iso", "0");
        params.put("tz", TimeZone.getDefault().getID());
        params.put("token", FeedSecurity.getToken());

        if (groupMember.getIsDirectRepliesOn() != null && groupMember.getIsDirectRepliesOn().equalsIgnoreCase("1")) {
            params.put("idm", "1");
            params.put("to", message.getMsgAdmin() != null ? message.getMsgAdmin() : "");
            params.put("ms", msg);
            params.put("rmid", message.getMessageId() != null ? message.getMessageId() : "");
            feedUrl = Constants.buildFeedUrl(this, R.string.group_send_direct_message_feed);
        } else {
            params.put("msid", message.getMessageId() != null ? message.getMessageId() : "");
            params.put("cmt", msg);
            params.put("token", FeedSecurity.getToken());
            if (selectedComment != null && !TextUtils.isEmpty(msId)) {
                params.put("cmtid", msId);
                feedUrl = Constants.buildFeedUrl(this, R.string.group_comment_update);
            } else {
                feedUrl = Constants.buildFeedUrl(this, R.string.group_comment_post);
            }
        }

        if (uphEnabled) {
            // editing an existing comment replaces its photo
            if (!TextUtils.isEmpty(msId))
                params.put("uph", "1");
            // mat marks the reply kind: photo here, "a" for text replies below.
            params.put("mat", "photo");
            params.put("Photo", "image");
            params.put("phcount", "image");

            // Without a path, this undoes what the Upload button and showProgress set up: it
            // re-enables the label and hides the indicator.
            if (mCurrentPhotoPath == null) {
                Toast.makeText(this, "No photo selected to upload.", Toast.LENGTH_SHORT).show();
                if (tvCommentReply != null) {
                    tvCommentReply.setEnabled(true);
                }
                hideProgress();
                return null;
            }

            // On completion, whatever the result string, it increments the per-group counter
            // stored in DataManager under the group id plus "_pCount". For example, with group id
            // g7 and a stored 3, it saves 4 under g7_pCount. It then re-enables the label, clears
            // the photo path, selection and reply box, and reloads comments.
            PhotoUploader service = new PhotoUploader(this,
                    result -> {
                        Timber.d("PhotoUploader response: %s", result);
                        if (isFinishing()) return;
                        try {
                            int pCount = DataManager.getInstance().getInt(groupMember.getGroupId() + "_pCount");
                            DataManager.getInstance().setInt(groupMember.getGroupId() + "_pCount", (pCount + 1));
                            if (tvCommentReply != null) {
                                tvCommentReply.setEnabled(true);
                            }
                            mCurrentPhotoPath = null;
                            selectedComment = null;
                            if (etReply != null) {
                                etReply.setText("");
                            }
                        } catch (Exception ex) {
                            Timber.e(ex, "Error processing photo upload response: %s", ex.getMessage());
                        }
                        retrieveFeed();
                    }, 4, feedUrl, params, mCurrentPhotoPath,
                    message.getMessageId());
            service.execute();
            return null;
        } else {
            // Text replies get mat "a". The raw response string goes back to
            // MessageReplyTask.onPostExecute for parsing.
            params.put("mat", "a");
            return NetworkUtils.getNetworkResponse(feedUrl, NetworkUtils.getEntity(params));
        }
    }

    /**
     * Add comments views
     */
    @SuppressLint({"NonConstantResourceId", "ClickableViewAccessibility"})
    private void addCommentsViews(LinearLayout llCommentsLayout,
                                  TextView tvCommentsText,
                                  Messages message,
                                  String lastCommentId,
                                  boolean isSetViews) {
        // Guard clause: Check for required parameters and initialize
        if (llCommentsLayout == null || tvCommentsText == null || message == null) {
            Timber.e("Null arguments passed to addCommentsViews.");
            return;
        }

        // Inflates one layout_user_info row per comment and appends it to llCommentsLayout. Rows
        // are only appended, so callers must empty the container first, as setViews does. Null
        // comments and rows missing any expected view are skipped. An exception stops the loop,
        // keeps the rows already added and shows a toast.
        try {
            Context context = llCommentsLayout.getContext();

            List<Comments> list = message.getGrpmsgcomments();
            String txt;
            Drawable drawable;

            if (list != null && !list.isEmpty()) {
                hideKeyboards();

                drawable = ContextCompat.getDrawable(this, R.drawable.comment_bubble);

                // The label uses getGrpmsgcommentstotal rather than the list size. 0 gives Comment
                // with the empty icon, 1 gives 1 Comment, and 3 gives 3 Comments. onGsonReceived
                // sets the list and the total from the same query, so they agree after a load.
                if (message.getGrpmsgcommentstotal() == 0) {
                    drawable = ContextCompat.getDrawable(this, R.drawable.comment_empty);
                    txt = "Comment";
                } else if (message.getGrpmsgcommentstotal() == 1) {
                    txt = message.getGrpmsgcommentstotal() + " Comment";
                } else {
                    txt = message.getGrpmsgcommentstotal() + " Comments";
                }
                tvCommentsText.setText(txt);
                tvCommentsText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                tvCommentsText.setTextColor(ContextCompat.getColor(this, R.color.blue));
                tvCommentsText.setVisibility(View.VISIBLE);
                llCommentsLayout.setVisibility(View.VISIBLE);

                LayoutInflater inflater = (LayoutInflater) context.getSystemService(LAYOUT_INFLATER_SERVICE);
                if (inflater == null) {
                    Timber.e("LayoutInflater is null.");
                    return;
                }

                boolean isLatestCommentHighlighted = false;

                for (Comments cmt : list) {
                    if (cmt == null) continue; // Skip if comment object is null

                    // Inflated without a parent, so the row root's layout parameters from XML are
                    // not applied. The row is added to the container at the end of the loop body.
                    View view = inflater.inflate(R.layout.layout_user_info, null);
                    if (view == null) continue; // Skip if view inflation fails

                    ImageView imageView = view.findViewById(R.id.iv_avatar);
                    TextView tvTime = view.findViewById(R.id.tv_time);
                    TextView tvMessageText = view.findViewById(R.id.tv_message_text);
                    TextView tvMemberName = view.findViewById(R.id.tv_member_name);
                    LinearLayout layoutAttachments = view.findViewById(R.id.layout_message_attachment);
                    ImageView ivCommentsEdit = view.findViewById(R.id.iv_comments_edit);
                    ImageView ivCommentUpEdit = view.findViewById(R.id.iv_comment_up_edit);
                    TextView tvDeletedComment = view.findViewById(R.id.tv_deleted_message);
                    TextView tvSeeMessage = view.findViewById(R.id.tv_see_message);

                    // Ensure all views are found before proceeding
                    if (imageView == null || tvTime == null || tvMessageText == null || tvMemberName == null ||
                            layoutAttachments == null || ivCommentsEdit == null || ivCommentUpEdit == null ||
                            tvDeletedComment == null || tvSeeMessage == null) {
                        Timber.e("One or more comment row views are null for comment: %s", cmt.getMessageCommentId());
                        continue;
                    }

                    // A comment whose modified flag is "2" shows collapsed. It gets only its alias
                    // text (default Deleted Comment), a generated avatar and a View > link. The
                    // link opens RemovedCommentsActivity with the message and the comment.
                    if (!TextUtils.isEmpty(cmt.getIsModified()) && cmt.getIsModified().equalsIgnoreCase("2")) {
                        tvTime.setVisibility(View.GONE);
                        tvMessageText.setVisibility(View.GONE);
                        tvMemberName.setVisibility(View.GONE);
                        layoutAttachments.setVisibility(View.GONE);

                        tvDeletedComment.setVisibility(View.VISIBLE);
                        tvSeeMessage.setVisibility(View.VISIBLE);

                        tvDeletedComment.setText(cmt.getAliasComment() != null ? cmt.getAliasComment() : "Deleted Comment");
                        tvSeeMessage.setText("View >");
                        Bitmap bitmap = ImageUtils.getDeletedAvatarBitmap(
                                imageView.getContext(),
                                "Leader",
                                "Message",
                                cmt.getUserId(),
                                Constants.verySmallProfile
                        );
                        imageView.setImageBitmap(bitmap);

                        tvSeeMessage.setOnClickListener(v -> {
                            if (!isFinishing()) {
                                Intent intent = new Intent(this, RemovedCommentsActivity.class);
                                intent.putExtra("key_message", message);
                                intent.putExtra("key_comment", cmt);
                                startActivity(intent);
                            }
                        });

                    } else {
                        tvTime.setVisibility(View.VISIBLE);
                        tvMessageText.setVisibility(View.VISIBLE);
                        tvMemberName.setVisibility(View.VISIBLE);
                        layoutAttachments.setVisibility(View.VISIBLE);

                        tvDeletedComment.setVisibility(View.GONE);
                        tvSeeMessage.setVisibility(View.GONE);

                        // Linkify.ALL turns web addresses, email addresses and phone numbers in
                        // the comment text into tappable links, shown in blue.
                        tvMessageText.setAutoLinkMask(Linkify.ALL);
                        tvMessageText.setLinkTextColor(ContextCompat.getColor(llCommentsLayout.getContext(), R.color.blue));

                        // Highlights at most one row: the first whose message id equals
                        // lastCommentId, ignoring case. The flag stops later matches.
                        if (!isLatestCommentHighlighted && cmt.getMessageId() != null && cmt.getMessageId().equalsIgnoreCase(lastCommentId)) {
                            view.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_latest_comment));
                            view.setPadding(Utils.dipConverter(this, 20), 0, 0, 0);
                            isLatestCommentHighlighted = true;
                        }

                        // Edit is offered to the comment's author (id equal to Constants.GroupUID)
                        // or to any Leader. Both branches install the same handler, which stores
                        // the comment in selectedComment before opening the popup. A modified flag
                        // of "1" also adds the pencil after the time and hides the up-edit icon.
                        if (!TextUtils.isEmpty(cmt.getIsModified()) && cmt.getIsModified().equalsIgnoreCase("1")) {
                            if ((cmt.getUserId() != null && cmt.getUserId().equalsIgnoreCase(Constants.GroupUID)) ||
                                    (groupMember.getRoleLabel() != null && groupMember.getRoleLabel().equalsIgnoreCase("Leader"))) {
                                ivCommentsEdit.setVisibility(View.VISIBLE);
                                ivCommentsEdit.setOnClickListener(v -> {
                                    selectedComment = cmt;
                                    showPopupDialog();
                                });
                            } else {
                                ivCommentsEdit.setVisibility(View.GONE);
                            }
                            ivCommentUpEdit.setVisibility(View.GONE);
                            tvTime.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, R.drawable.pencil1), null);
                            tvTime.setCompoundDrawablePadding(15);
                        } else {
                            tvTime.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                            if ((cmt.getUserId() != null && cmt.getUserId().equalsIgnoreCase(Constants.GroupUID)) ||
                                    (groupMember.getRoleLabel() != null && groupMember.getRoleLabel().equalsIgnoreCase("Leader"))) {
                                ivCommentsEdit.setVisibility(View.VISIBLE);
                                ivCommentsEdit.setOnClickListener(v -> {
                                    selectedComment = cmt;
                                    showPopupDialog();
                                });
                            } else {
                                ivCommentsEdit.setVisibility(View.GONE);
                            }
                        }

                        tvTime.setText(DateTimeUtils.formatMessageDateTime(cmt.getCreatedOnTimeStamp(), true));
                        ImageUtils.loadCircleProfileImage(imageView, cmt.getmPhoto(), cmt.getFirstName(), cmt.getLastName(), cmt.getUserId(), Constants.verySmallProfile);

                        // A comment with no text hides the text view, leaving a photo-only row.
                        if (TextUtils.isEmpty(cmt.getComment())) {
                            tvMessageText.setVisibility(View.GONE);
                        } else {
                            tvMessageText.setText(cmt.getComment());
                        }

                        // Joins whichever names exist with one space. A last name alone shows just
                        // that name; with neither, the row shows - -.
                        StringBuilder stringBuilder = new StringBuilder();
                        if (!TextUtils.isEmpty(cmt.getFirstName())) {
                            stringBuilder.append(cmt.getFirstName());
                        }
                        if (!TextUtils.isEmpty(cmt.getLastName())) {
                            if (stringBuilder.length() > 0) {
                                stringBuilder.append(" ");
                            }
                            stringBuilder.append(cmt.getLastName());
                        }
                        tvMemberName.setText(stringBuilder.length() > 0 ? stringBuilder.toString() : "- -");

                        // A pending-approval value of "1" shows a placeholder image instead of the
                        // photo. Otherwise a non-empty photo value is rendered through
                        // ImageUtils.getImageGrid.
                        if (!TextUtils.isEmpty(cmt.getPendingPhotoApproval()) && cmt.getPendingPhotoApproval().equals("1")) {
                            ImageView photoImageView = new ImageView(context);
                            photoImageView.setLayoutParams(new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                            photoImageView.setImageResource(R.drawable.photo_pending);
                            layoutAttachments.addView(photoImageView);
                        } else if (cmt.getPhoto() != null && !TextUtils.isEmpty(cmt.getPhoto())) {
                            layoutAttachments.addView(ImageUtils.getImageGrid(this, cmt.getPhoto(), false));
                        }
                    }
                    llCommentsLayout.addView(view);
                }
            } else {
                if (tvCommentsText != null) {
                    // With no comments, the label goes back to plain Comment in the attachment
                    // color with the empty icon, and the container is hidden.
                    drawable = ContextCompat.getDrawable(this, R.drawable.comment_empty);
                    tvCommentsText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    txt = "Comment";
                    tvCommentsText.setText(txt);
                    tvCommentsText.setTextColor(ContextCompat.getColor(this, R.color.file_attachment));
                    llCommentsLayout.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            Timber.e(e, "Error adding comments views: %s", e.getMessage());
            Toast.makeText(this, "Something went wrong displaying comments.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPopupSelected(int type) {
        // Handles the popup choice: 1 edits, 2 deletes, anything else cancels. For 1, a selected
        // comment with a photo reopens the image choice, and the upload then carries uph for that
        // id. A text comment is loaded into the reply box in Update mode. With no selection, the
        // message opens in NewMessageActivity, whose result under 111 reloads it.
        if (tvCommentReply == null) {
            Timber.e("tvCommentReply is null in onPopupSelected.");
            return;
        }
        if (type == 1) {
            if (selectedComment != null) {
                if (!TextUtils.isEmpty(selectedComment.getPhoto())) {
                    selectImage();
                } else {
                    if (etReply != null) {
                        etReply.setText(selectedComment.getComment());
                    }
                    tvCommentReply.setText("Update");
                    openKeyboard();
                }
            } else {
                if (message != null) {
                    Intent intent = new Intent(this, NewMessageActivity.class);
                    intent.putExtra("message_edit", true);
                    intent.putExtra("message", message);
                    startActivityForResult(intent, 111);
                }
            }
        } else if (type == 2) {
            if (selectedComment != null) {
                showCommentDeleteAlert();
            } else {
                showDeleteAlert();
            }
        } else { // any other selection clears the edit state
            selectedComment = null;
            if (etReply != null) {
                etReply.setText("");
            }
            hideKeyboards();
            tvCommentReply.setText("Send");
        }
    }

    /**
     * Sends a text reply through sendReply(false, ...) off the UI thread. onPostExecute re-enables
     * the label and clears selectedComment before looking at the result, so edit mode ends even
     * when the send fails. The body is parsed as Group: rc 0 is success, and any other rc shows
     * rm.
     */
    class MessageReplyTask extends AsyncTask<String, Void, String> {

        protected void onPreExecute() {
            super.onPreExecute();
            showProgress();
        }

        @Override
        protected String doInBackground(String... args) {
            // A missing or null argument sends an empty string as the reply text.
            String msg = "";
            if (args != null && args.length > 0) {
                msg = args[0] != null ? args[0] : "";
            }
            return sendReply(false, msg);
        }

        @Override
        protected void onPostExecute(final String result) {
            super.onPostExecute(result);

            // Bails out when the activity is finishing, so no view of a closing screen is touched.
            if (isFinishing())
                return;
            if (tvCommentReply != null) {
                tvCommentReply.setEnabled(true);
            }
            selectedComment = null;
            hideProgress();
            try {
                if (result == null) {
                    Toast.makeText(MessageDetailActivity.this, "Unable to send message: empty response.", Toast.LENGTH_SHORT).show();
                    return;
                }
                Gson gson = new Gson();
                Group response = gson.fromJson(result, Group.class);
                if (response != null) {
                    if (response.getRc() == 0) {
                        // A successful direct reply closes the screen. A comment pops one back
                        // stack entry, if any, then reloads the thread.
                        if (groupMember != null && groupMember.getIsDirectRepliesOn() != null && groupMember.getIsDirectRepliesOn().equalsIgnoreCase("1")) {
                            finish();
                            return;
                        }
                        Constants.isMessageUpdate = true;
                        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                            getSupportFragmentManager().popBackStackImmediate();
                        }
                        if (etReply != null) {
                            etReply.setText("");
                        }
                        retrieveFeed();
                    } else {
                        Toast.makeText(MessageDetailActivity.this, response.getRm() != null ? response.getRm() : "Failed to send message.", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(MessageDetailActivity.this, "Unable to send message: invalid response.", Toast.LENGTH_SHORT).show();
                }
            } catch (JsonSyntaxException e) {
                Timber.e(e, "JSON parsing error in MessageReplyTask: %s", e.getMessage());
                Toast.makeText(MessageDetailActivity.this, "Unable to send message: server response malformed.", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                Timber.e(e, "Generic error in MessageReplyTask: %s", e.getMessage());
                Toast.makeText(MessageDetailActivity.this, "Unable to send message.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Deletes the whole message on a background thread, sending t "1" and the message id. On rc 0
     * it removes the local copy from GroupDB, raises the shared update flag and finishes the
     * activity.
     */
    class DeleteMessageTask extends AsyncTask<Messages, Void, String> {
        private Messages deleteMessage;

        protected void onPreExecute() {
            super.onPreExecute();
            showProgress();
        }

        @Override
        protected String doInBackground(Messages... args) {
            if (args == null || args.length == 0 || args[0] == null) {
                Timber.e("No message provided for deletion.");
                return null;
            }
            // Kept in a field so onPostExecute deletes the same object from GroupDB that the
            // server request named.
            deleteMessage = args[0];
            return deleteMessageRequest(deleteMessage);
        }

        private String deleteMessageRequest(Messages msg) {
            if (msg == null || groupMember == null || msg.getMessageId() == null) {
                Timber.e("Missing data to delete message.");
                return null;
            }
            String url;
            Map<String, String> params = new HashMap<>();
            params.put("gid", groupMember.getGroupId() != null ? groupMember.getGroupId() : "");
            params.put("uid", Constants.GroupUID);
            url = Constants.buildFeedUrl(MessageDetailActivity.this, R.string.group_messages_events_delete);
            params.put("t", "1");
            params.put("id", msg.getMessageId());
            params.put("token", FeedSecurity.getToken());
            return NetworkUtils.getNetworkResponse(url, NetworkUtils.getEntity(params));
        }

        @Override
        protected void onPostExecute(final String result) {
            super.onPostExecute(result);

            if (isFinishing())
                return;
            hideProgress();
            try {
                if (result == null) {
                    Toast.makeText(MessageDetailActivity.this, "Unable to delete message: empty response.", Toast.LENGTH_SHORT).show();
                    return;
                }
                Gson gson = new Gson();
                Group response = gson.fromJson(result, Group.class);
                if (response != null) {
                    if (response.getRc() == 0) {
                        if (deleteMessage != null) {
                            db.deleteMessage(deleteMessage);
                        }
                        Constants.isMessageUpdate = true;
                        Toast.makeText(MessageDetailActivity.this, "Message Deleted!", Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        Toast.makeText(MessageDetailActivity.this, response.getRm() != null ? response.getRm() : "Failed to delete message.", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(MessageDetailActivity.this, "Unable to delete message: invalid response.", Toast.LENGTH_SHORT).show();
                }
            } catch (JsonSyntaxException e) {
                Timber.e(e, "JSON parsing error in DeleteMessageTask: %s", e.getMessage());
                Toast.makeText(MessageDetailActivity.this, "Unable to delete message: server response malformed.", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                Timber.e(e, "Generic error in DeleteMessageTask: %s", e.getMessage());
                Toast.makeText(MessageDetailActivity.this, "Unable to delete message.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Deletes selectedComment by its comment id. Success reloads the message through
     * fetchUpdatedMessage, whose listener also reloads the comments, so both counts and rows
     * refresh.
     */
    class DeleteCommentTask extends AsyncTask<Void, Void, String> {

        protected void onPreExecute() {
            super.onPreExecute();
            showProgress();
        }

        @Override
        protected String doInBackground(Void... args) {
            return deleteCommentRequest();
        }

        private String deleteCommentRequest() {
            // Reads the shared selectedComment from the background thread. It must not be cleared
            // before this runs, which is why clearing waits until onPostExecute.
            if (selectedComment == null || groupMember == null || selectedComment.getMessageCommentId() == null) {
                Timber.e("Missing data to delete comment.");
                return null;
            }
            Map<String, String> params = new HashMap<>();
            params.put("gid", groupMember.getGroupId() != null ? groupMember.getGroupId() : "");
            params.put("uid", Constants.GroupUID);
            params.put("cid", selectedComment.getMessageCommentId());
            params.put("token", FeedSecurity.getToken());
            String url = Constants.buildFeedUrl(MessageDetailActivity.this, R.string.group_comments_delete);
            return NetworkUtils.getNetworkResponse(url, NetworkUtils.getEntity(params));
        }

        @Override
        protected void onPostExecute(final String result) {
            super.onPostExecute(result);

            if (isFinishing())
                return;
            hideProgress();
            try {
                if (result == null) {
                    Toast.makeText(MessageDetailActivity.this, "Unable to delete comment: empty response.", Toast.LENGTH_SHORT).show();
                    return;
                }
                Gson gson = new Gson();
                Group response = gson.fromJson(result, Group.class);
                if (response != null) {
                    if (response.getRc() == 0) {
                        Toast.makeText(MessageDetailActivity.this, "Comment deleted.", Toast.LENGTH_SHORT).show();
                        Constants.isMessageUpdate = true;
                        fetchUpdatedMessage();
                    } else {
                        Toast.makeText(MessageDetailActivity.this, response.getRm() != null ? response.getRm() : "Failed to delete comment.", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(MessageDetailActivity.this, "Unable to delete comment: invalid response.", Toast.LENGTH_SHORT).show();
                }
            } catch (JsonSyntaxException e) {
                Timber.e(e, "JSON parsing error in DeleteCommentTask: %s", e.getMessage());
                Toast.makeText(MessageDetailActivity.this, "Unable to delete comment: server response malformed.", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                Timber.e(e, "Generic error in DeleteCommentTask: %s", e.getMessage());
                Toast.makeText(MessageDetailActivity.this, "Unable to delete comment.", Toast.LENGTH_SHORT).show();
            } finally {
                // Clears the selection whatever the outcome, including the empty-response return.
                // It does not run when the activity was finishing, because that check returns
                // before the try.
                selectedComment = null;
            }
        }
    }
}
