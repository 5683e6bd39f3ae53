/*
 * Composes a new group message or edits an existing one, with at most one attachment (picked
 * photos, a camera photo, a location, a poll or comment question, or a file or compressed video)
 * and an optional schedule. Each attachment is chosen in another screen and comes back through
 * onActivityResult, which records it in shared fields: attachmentType (8 photo, 9 location, 10
 * question, 6 file, 0 none), isAttached, isPhoto and isCamera, and the local file paths. When Send
 * is tapped, onClick reads those fields to pick a path. NewMessageTask and EdtMessageTask send a
 * form built from a parameter map on a worker thread, while photo and file messages go through
 * PhotoUploader, which reports back to onPhotoUpload. Both tasks close the screen once a reply
 * arrives, and onPhotoUpload does so unless parsing the reply throws.
 */
package com.mirivex.groupchat.ui.activities.message;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;
import com.mp4compressor.FillMode;
import com.mp4compressor.VideoFormatMimeType;
import com.mp4compressor.composer.Mp4Composer;
import com.mp4compressor.filter.GlFilter;
import com.mp4compressor.filter.GlFilterGroup;
import com.mirivex.groupchat.ApplicationController;
import com.mirivex.groupchat.fileupload.PhotoUploader;
import com.mirivex.groupchat.listeners.OnPhotoUploadListener;
import com.mirivex.groupchat.mvp.DataManager;
import com.mirivex.groupchat.mvp.data.CreateMessageResponse;
import com.mirivex.groupchat.mvp.data.GroupMember;
import com.mirivex.groupchat.mvp.data.Messages;
import com.mirivex.groupchat.mvp.data.Photos;
import com.mirivex.groupchat.mvp.data.Questions;
import com.mirivex.groupchat.mvvm.viewmodel.RequestPermissionViewModel;
import com.mirivex.groupchat.security.FeedSecurity;
import com.mirivex.groupchat.ui.activities.base.BaseActivity;
import com.mirivex.groupchat.ui.activities.event.LocationActivity;
import com.mirivex.groupchat.ui.activities.member.MemberSelectionActivity;
import com.mirivex.groupchat.ui.activities.photo.MultipleImagePickerActivity;
import com.mirivex.groupchat.ui.activities.video.VideoUploaderActivity;
import com.mirivex.groupchat.ui.custom.CustomDrawable;
import com.mirivex.groupchat.utilities.AlertExtensionKt;
import com.mirivex.groupchat.utilities.Constants;
import com.mirivex.groupchat.utilities.FileUtils;
import com.mirivex.groupchat.utilities.ImageUtils;
import com.mirivex.groupchat.utilities.KeyboardVisibilityEvent;
import com.mirivex.groupchat.utilities.NetworkUtils;
import com.mirivex.groupchat.utilities.Utils;
import com.zalledor.app.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Acts as its own click listener, upload callback and map callback, so taps, upload replies and
 * map readiness all read and write the same fields below, always on the UI thread except for the
 * task work in doInBackground.
 */
public class NewMessageActivity extends BaseActivity implements View.OnClickListener, OnPhotoUploadListener, OnMapReadyCallback {

    private EditText etMessage;
    private TextView tvSend, tvSchedule, tvChars, tvLocation, tvAddress, tvMemberReply, tvFileAttachment;
    private TextView tvMembers;
    private LinearLayout layoutPhotoAttachment, layoutFileAttachment, layoutLocationAttachment, layoutLocation, layoutAddress, layoutQuestionAttachment, layoutFileAttachmentBase;
    private ImageView ivCamera, ivLocation, ivPolls, ivAttachment, ivEvent, ivImportant, ivDeleteFile;
    private View viewPolls;
    /**
     * Upper bound used by the character counter in afterTextChanged: 750 typed characters leave
     * 50, which is shown, while 600 leave 200 and the counter stays hidden.
     */
    private final int maxLength = 800;
    /**
     * 190dp converted to pixels once in onCreate, then used as the Glide target height for the
     * single camera-photo preview.
     */
    private int imageAttachmentHeight;
    /**
     * Photos of the message being edited, replaced wholesale from messages.getPhotoList() in
     * initView and drawn by getUpdateImageGrid.
     */
    List<Photos> pts = new ArrayList<>();
    private LinearLayout attachmentLayout;
    /**
     * The message being edited, read from the "message" extra only when isMessageEdit is true; the
     * edit requests take its message id and group id from here.
     */
    private Messages messages;
    /**
     * Question of the current poll or comment attachment; attachmentType becomes 10 only after
     * this is non-null, so the send code reads it without its own null check.
     */
    private Questions questions;

    /**
     * Groups passed in under "key_group" and forwarded to the group picker; when it holds exactly
     * one group, initView fills groupId and the label from it.
     */
    private ArrayList<GroupMember> mGroups;
    /**
     * Also forwarded to the question screen and the image picker under "key_group_members"; it
     * stays null in edit mode.
     */
    GroupMember selectedGroup;
    /**
     * Comma-separated group ids sent as "gid" for new messages, e.g. ids 4 and 7 give "4,7"; edit
     * requests use the edited message's group id instead.
     */
    private String groupId;
    /**
     * Number of attached images, taken from the size of pts or images, or 1 for a camera photo.
     */
    int imageCount = 0;
    /**
     * Written on the UI thread (onActivityResult, the tasks' onPreExecute, doCleanUp) and read in
     * doInBackground on a worker thread; volatile makes those writes visible there.
     */
    private volatile String location = "", address = "";
    /**
     * Coordinates of the location attachment; both must be non-zero for a location to be attached
     * or for onMapReady to place a marker.
     */
    private volatile double lat, lng;
    /**
     * Map style sent as "mapt"; onMapReady uses the hybrid style only for "hybrid" in any case and
     * the normal style otherwise, and a null or empty result falls back to "roadmap".
     */
    private String mapType = "roadmap";
    /**
     * Display name of the attached file; writeFile also names its local copy after the last path
     * segment of this value.
     */
    private String fileName;
    /**
     * Absolute path of the file the camera writes into, created in initCamera and read back under
     * request code 2; onPhotoUpload deletes it after a camera upload.
     */
    private String mCurrentPhotoPath = null;

    /**
     * Sent as "iso"; becomes "1" only while a valid date and time are chosen on the schedule
     * screen.
     */
    private String isScheduleOn = "0";
    /**
     * dateTime joins date and time with one space and is sent as "st"; date and time alone are
     * handed back to the schedule screen so it reopens on the earlier choice.
     */
    private String dateTime = "", date, time;

    /**
     * isAttached blocks a second attachment: while it is true, each attachment button opens the
     * delete popup instead of a picker.
     */
    private boolean isAttached = false, isMessageEdit;
    /**
     * Kind of the current attachment: 8 photo, 9 location, 10 question, 6 file, 0 none; onClick,
     * the request builders, toggleAttachment and popUp all branch on it.
     */
    private int attachmentType = 0;

    /**
     * Image references returned by the picker under "images" and passed to PhotoUploader; their
     * count is sent as "phcount".
     */
    private ArrayList<String> images = new ArrayList<>();
    /**
     * Paths returned under "images_path", used only to draw the preview grid in getImageGrid.
     */
    private ArrayList<String> imagesPath;
    /**
     * Each path in this list is deleted in doCleanUp and again in onDestroy.
     */
    private final ArrayList<String> tempImages = new ArrayList<>();

    /**
     * isPhoto marks a photo attachment that must be uploaded through PhotoUploader; isCamera tells
     * a single captured file apart from a list of picked images.
     */
    private boolean isPhoto = false, isCamera = false;
    /**
     * Groups ticked in the picker; when non-empty they are sent back to it with "edit_mode" so it
     * reopens with the same ticks.
     */
    private ArrayList<GroupMember> selectedGroups;
    /**
     * Sent as "imp" ("1" or "0") and mirrored by the star icon and the yellow message background.
     */
    private boolean isImportant = false;
    /**
     * Local copy to upload as the file attachment, written by writeFile or by video compression;
     * an empty or null value means no new local file, so an edit sends only the form.
     */
    private String mCurrentFilePath = "";
    /**
     * Filter group handed to Mp4Composer for each video compression.
     */
    private final GlFilter glFilter = new GlFilterGroup(new GlFilter());
    /**
     * Request code for VideoUploaderActivity, shared by the capture and the library options.
     */
    private final int REQUEST_VIDEO = 1002;
    /**
     * Sent as "uph"; it turns to "1" only in edit mode when new photos are picked or captured,
     * which makes Send upload them through updateNewMessage instead of EdtMessageTask.
     */
    private String uph = "0";

    /**
     * Injected helper used here to check and request camera permission and to open the app's
     * settings screen.
     */
    @Inject
    RequestPermissionViewModel permissionViewModel;
    /**
     * Launcher for media read permissions; the callback registered in onCreate opens the image
     * picker once access is granted.
     */
    private ActivityResultLauncher<String[]> requestPermissions;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentPane(R.layout.groupchat_new_message);

        Intent intent = getIntent();

        // Edit mode hides group selection and scheduling and prefills from the "message" extra;
        // otherwise a fresh message is composed for the groups passed in.
        isMessageEdit = intent.getBooleanExtra("message_edit", false);

        if (isMessageEdit) {
            titleTextView.setText("Edit Message");
            messages = intent.getParcelableExtra("message");
            // Any non-empty flag other than "0" counts as important, e.g. "1"; it must be set
            // before initView, which paints the icon and the background from isImportant.
            if (!TextUtils.isEmpty(messages.getIsMarkedImportant()) && !messages.getIsMarkedImportant().equals("0")) {
                isImportant = true;
            }
        } else {
            titleTextView.setText("New Message");
            mGroups = intent.getParcelableArrayListExtra("key_group");
            // The group chosen in SelectGroupActivity starts the selection.
            selectedGroup = intent.getParcelableExtra("selected_group");
            if (selectedGroup != null) {
                selectedGroup.setSelected(1);
                // Wrapped in a mutable list so the picker launched below receives it as its
                // initial ticked set.
                selectedGroups = new ArrayList<>(Arrays.asList(selectedGroup));
            }
        }

        imageAttachmentHeight = Utils.dipConverter(this, 190);

        // Must follow the edit/new branch above, because initView reads isMessageEdit, messages,
        // isImportant and mGroups.
        initView();

        // Hides the attachment panel while the keyboard is open and restores it when the keyboard
        // closes, but only when something is attached; without an attachment the panel stays
        // hidden.
        KeyboardVisibilityEvent.setEventListener(this, isOpen -> {
            if (isOpen) {
                if (isAttached) {
                    attachmentLayout.setVisibility(View.GONE);
                }
            } else {
                if (isAttached) {
                    attachmentLayout.setVisibility(View.VISIBLE);
                } else {
                    attachmentLayout.setVisibility(View.GONE);
                }
            }
        });

        // A new message opens group selection immediately with request code 13, with the group
        // chosen before (if any) already ticked.
        if (!isMessageEdit) {
            Intent selectGroup = new Intent(this, MemberSelectionActivity.class);
            selectGroup.putExtra("is_group", true);
            selectGroup.putParcelableArrayListExtra("groups", mGroups);
            if (selectedGroups != null && !selectedGroups.isEmpty()) {
                selectGroup.putExtra("edit_mode", true);
                selectGroup.putParcelableArrayListExtra("selected_groups", selectedGroups);
            }
            startActivityForResult(selectGroup, 13);
        }
        // Registered in onCreate because the Activity Result API only accepts registrations before
        // the activity is started. The result map holds only the permissions openMediaStore asked
        // for, so a permission that was not requested reads as null and counts as denied.
        requestPermissions = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), isGranted -> {
            boolean hasStorage = false, hasVisual = false;
            // On API 33 and later full image access comes from READ_MEDIA_IMAGES; on 34 and later
            // READ_MEDIA_VISUAL_USER_SELECTED alone means access to selected photos, which is also
            // enough to open the picker.
            if (Build.VERSION.SDK_INT >= 33) {
                hasStorage = Boolean.TRUE.equals(isGranted.get(Manifest.permission.READ_MEDIA_IMAGES));
            }
            if (Build.VERSION.SDK_INT >= 34) {
                hasVisual = Boolean.TRUE.equals(isGranted.get(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED));
            }
            // The only permission requested below API 33.
            boolean granted = Boolean.TRUE.equals(isGranted.get(Manifest.permission.READ_EXTERNAL_STORAGE));
            if (hasStorage || hasVisual) {
                showImagesPicker();
            } else {
                if (granted) {
                    showImagesPicker();
                } else {
                    // Denied: whether the system would still show its permission dialog decides
                    // what the alert's button does.
                    boolean showRationale = false;
                    if (Build.VERSION.SDK_INT >= 34) {
                        showRationale = ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED) ||
                                ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_MEDIA_IMAGES);
                    } else if (Build.VERSION.SDK_INT == 33) {
                        showRationale = ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_MEDIA_IMAGES);
                    } else {
                        showRationale =  ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE);
                    }
                    // Copied into an effectively final local so the dialog lambda can capture it.
                    boolean finalShowRationale = showRationale;
                    AlertExtensionKt.showAlertForPermission(NewMessageActivity.this,
                            getResources().getString(R.string.permission_not_granted),
                            (dialogInterface, i) -> {
                                dialogInterface.dismiss();
                                // If the system would still ask, the button requests the
                                // permission again; otherwise it can only be granted from the
                                // app's settings screen, so the button opens it.
                                if (finalShowRationale) openMediaStore();
                                else {
                                    permissionViewModel.goToSettings(NewMessageActivity.this);
                                }
                            });
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Keeps the keyboard closed on return from a picker, and brings back the attachment panel
        // that the keyboard listener may have hidden.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(etMessage.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        if (isAttached) {
            attachmentLayout.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Binds the views, wires listeners and prefills the screen; in edit mode it rebuilds the
     * attachment from the message, so attachmentType, isAttached and the attachment buttons match
     * what is being edited.
     */
    public void initView() {
        LinearLayout layoutGroupName = findViewById(R.id.layout_group_name);
        tvMembers = findViewById(R.id.tv_members);
        etMessage = findViewById(R.id.et_message);
        layoutFileAttachmentBase = findViewById(R.id.layout_file_attachment_base);
        layoutFileAttachment = findViewById(R.id.layout_file_attachment);
        layoutQuestionAttachment = findViewById(R.id.layout_question_attachment);
        layoutLocationAttachment = findViewById(R.id.layout_location_attachment);
        layoutPhotoAttachment = findViewById(R.id.layout_photo_attachment);
        ivCamera = findViewById(R.id.iv_camera);
        ivLocation = findViewById(R.id.iv_location);
        ivPolls = findViewById(R.id.iv_polls);
        ivAttachment = findViewById(R.id.iv_attachment);
        ivEvent = findViewById(R.id.iv_events);
        tvSchedule = findViewById(R.id.tv_schedule_attachment);
        layoutLocation = findViewById(R.id.layout_location);
        layoutAddress = findViewById(R.id.layout_address);
        ivDeleteFile = findViewById(R.id.iv_delete_file);
        tvFileAttachment = findViewById(R.id.tv_file_attachment);
        tvLocation = findViewById(R.id.tv_location);
        tvAddress = findViewById(R.id.tv_address);
        tvChars = findViewById(R.id.tv_chars);
        tvSend = findViewById(R.id.tv_send);
        attachmentLayout = findViewById(R.id.layout_attachment);
        EditText memberReply = findViewById(R.id.et_member_reply);
        tvMemberReply = findViewById(R.id.tv_member_reply);
        ivImportant = findViewById(R.id.iv_important);
        // Reflects isImportant as set in onCreate; the same icon and colour pair is toggled in
        // onClick and reset in doCleanUp.
        if (isImportant) {
            ivImportant.setImageResource(R.drawable.ic_important_active);
            etMessage.setBackgroundColor(ContextCompat.getColor(this, R.color.important_yellow));
        } else {
            ivImportant.setImageResource(R.drawable.ic_important_inactive);
            etMessage.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        }
        tvSend.setOnClickListener(this);
        ivCamera.setOnClickListener(this);
        ivLocation.setOnClickListener(this);
        ivPolls.setOnClickListener(this);
        ivAttachment.setOnClickListener(this);
        ivEvent.setOnClickListener(this);
        ivImportant.setOnClickListener(this);

        // Recomputes Send on every change. It is added before the edit-mode setText further down,
        // so that setText also runs through it.
        etMessage.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // In edit mode any text enables Send; groups are not chosen when editing, so the
                // group label is not checked.
                if (isMessageEdit) {
                    if (s.length() > 0) {
                        tvSend.setTextColor(getResources().getColor(R.color.blue));
                        tvSend.setEnabled(true);
                    } else {
                        tvSend.setTextColor(getResources().getColor(R.color.group_textview_gray));
                        tvSend.setEnabled(false);
                    }
                } else {
                    // For a new message the state only changes once a group is chosen: while the
                    // label still reads "Select groups" in any case, Send keeps whatever state an
                    // attachment or result gave it.
                    String memberTxt = tvMembers.getText().toString();
                    if (!memberTxt.equalsIgnoreCase("Select groups")) {
                        if (s.length() > 0 && !memberTxt.isEmpty()) {
                            tvSend.setTextColor(getResources().getColor(R.color.blue));
                            tvSend.setEnabled(true);
                        } else {
                            tvSend.setTextColor(getResources().getColor(R.color.group_textview_gray));
                            tvSend.setEnabled(false);
                        }
                    }
                }

                // Counts down from maxLength; INVISIBLE rather than GONE keeps the counter's
                // space, so the layout does not shift when it appears at 99 remaining.
                int length = maxLength - s.length();
                if (length <= 99) {
                    tvChars.setVisibility(View.VISIBLE);
                    tvChars.setText(String.valueOf(length));
                } else tvChars.setVisibility(View.INVISIBLE);

                // Runs last, so whitespace-only text disables Send in every mode and overrides the
                // branches above; e.g. three spaces have length 3 but trim to an empty string.
                if (TextUtils.isEmpty(s.toString().trim())) {
                    tvSend.setTextColor(getResources().getColor(R.color.group_textview_gray));
                    tvSend.setEnabled(false);
                }
            }
        });

        // Switches the reply control between the photo icon while the field is empty and a "Send"
        // label once anything is typed.
        memberReply.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 0) {
                    tvMemberReply.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_groupchat_messages_photo, 0, 0, 0);
                    tvMemberReply.setText("");
                } else {
                    tvMemberReply.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    tvMemberReply.setText("Send");
                }
            }
        });

        tvMemberReply.setOnClickListener(this);

        // Edit mode: hides group choice, loads the message text and rebuilds the existing
        // attachment from the message's attachment label.
        if (isMessageEdit) {
            layoutGroupName.setVisibility(View.GONE);
            etMessage.setText(messages.getMessage());
            tvSend.setText("Update");
            if (!TextUtils.isEmpty(etMessage.getText())) {
                tvSend.setEnabled(true);
                tvSend.setTextColor(getResources().getColor(R.color.blue));
            } else {
                tvSend.setEnabled(false);
                tvSend.setTextColor(getResources().getColor(R.color.group_textview_gray));
            }
            // The label picks which attachment to rebuild: photo, mcq, location or attachment, in
            // any case; a null or other label leaves the message with no attachment state.
            if (messages.getAttachmentTypeLabel() != null) {
                // Existing photos keep uph at "0", so unless new photos are picked, Send goes
                // through EdtMessageTask and only labels the message as a photo.
                if (messages.getAttachmentTypeLabel().equalsIgnoreCase("photo")) {
                    layoutPhotoAttachment.removeAllViews();
                    isPhoto = true;
                    isCamera = false;
                    pts = messages.getPhotoList();
                    if (pts != null && !pts.isEmpty()) {
                        imageCount = pts.size();
                        layoutPhotoAttachment.setVisibility(View.VISIBLE);
                        layoutPhotoAttachment.addView(getUpdateImageGrid());
                        layoutPhotoAttachment.invalidate();
                        ivCamera.setVisibility(View.VISIBLE);
                        ivLocation.setVisibility(View.GONE);
                        ivPolls.setVisibility(View.GONE);
                        ivAttachment.setVisibility(View.GONE);
                        isAttached = true;
                        attachmentType = 8;
                        String memberTxt = tvMembers.getText().toString();
                        if (memberTxt.equalsIgnoreCase("Select Groups")) {
                            tvSend.setEnabled(false);
                            tvSend.setTextColor(getResources().getColor(R.color.gray));
                        } else {
                            tvSend.setEnabled(true);
                            tvSend.setTextColor(getResources().getColor(R.color.blue));
                        }
                    }
                } else if (messages.getAttachmentTypeLabel().equalsIgnoreCase("mcq")) {
                    // A question with both option 1 and option 2 is rebuilt as "Multiple Choice",
                    // otherwise as "Comments"; the comments flag is passed as false.
                    String type = "Comments";
                    if (!TextUtils.isEmpty(messages.getOption1()) && !TextUtils.isEmpty(messages.getOption2()))
                        type = "Multiple Choice";


                    questions = new Questions(type, messages.getQuestion(), messages.getOption1(),
                            messages.getOption2(), messages.getOption3(), messages.getOption4(), false);
                    updateQuestionAttachment();
                    ivCamera.setVisibility(View.GONE);
                    ivLocation.setVisibility(View.GONE);
                    ivPolls.setVisibility(View.VISIBLE);
                    ivAttachment.setVisibility(View.GONE);
                    attachmentType = 10;
                    isAttached = true;
                } else if (messages.getAttachmentTypeLabel().equalsIgnoreCase("location")) {
                    // Coordinates stay 0 when the message has none, and the location is rebuilt
                    // only when both are non-zero; e.g. a stored latitude of 0 with any longitude
                    // leaves no location attachment.
                    location = messages.getLocation();
                    address = messages.getAddress();
                    if (!TextUtils.isEmpty(messages.getLatitude())) {
                        lat = Double.parseDouble(messages.getLatitude());
                    }
                    if (!TextUtils.isEmpty(messages.getLongitude())) {
                        lng = Double.parseDouble(messages.getLongitude());
                    }
                    mapType = messages.getMapType();
                    if (mapType == null || mapType.isEmpty()) {
                        mapType = "roadmap";
                    }
                    if (lat != 0 && lng != 0) {
                        attachLocation();
                        attachmentType = 9;
                        isAttached = true;
                        ivCamera.setVisibility(View.GONE);
                        ivLocation.setVisibility(View.VISIBLE);
                        ivPolls.setVisibility(View.GONE);
                        ivAttachment.setVisibility(View.GONE);
                    }
                } else if (messages.getAttachmentTypeLabel().equalsIgnoreCase("attachment")) {
                    attachmentType = 6;
                    isAttached = true;
                    ivCamera.setVisibility(View.GONE);
                    ivLocation.setVisibility(View.GONE);
                    ivPolls.setVisibility(View.GONE);
                    ivAttachment.setVisibility(View.VISIBLE);

                    // The stored attachment value is split on "_____" and its last piece is shown,
                    // so "x_____report.pdf" shows as report.pdf. split returns an empty array only
                    // when the value consists of separators alone, which takes the raw-text
                    // branch.
                    String[] split = messages.getAttachment().split("_____");
                    if (split.length > 0) {
                        fileName = split[split.length - 1];
                        if (!TextUtils.isEmpty(fileName)) {
                            try {
                                // If decoding throws, the undecoded name is kept.
                                fileName = URLDecoder.decode(fileName, "UTF-8");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            String type = FileUtils.getFileExtension(fileName);

                            StringBuilder fName = new StringBuilder();
                            // Names over 30 characters become the first 18, "...", and the last 7:
                            // a 40-character name shows as 28 characters and keeps an extension of
                            // up to six letters.
                            if (fileName.length() > 30) {
                                fName
                                        .append(fileName, 0, 18)
                                        .append("...")
                                        .append(fileName.substring(fileName.length() - 7));
                            } else {
                                fName.append(fileName);
                            }
                            tvFileAttachment.setText(fName.toString());
                            Drawable mipmap = ImageUtils.getFileAttachmentDrawable(attachmentLayout.getContext(), type);
                            tvFileAttachment.setCompoundDrawablesWithIntrinsicBounds(mipmap, null, null, null);
                        }
                    } else {
                        tvFileAttachment.setText(messages.getAttachment());
                        String type = FileUtils.getFileExtension("");
                        Drawable mipmap = ImageUtils.getFileAttachmentDrawable(attachmentLayout.getContext(), type);
                        tvFileAttachment.setCompoundDrawablesWithIntrinsicBounds(mipmap, null, null, null);
                    }
                    // attachFile repaints the label from fileName. mCurrentFilePath stays empty
                    // here, so an unchanged file is sent through EdtMessageTask with mat "file"
                    // rather than uploaded again.
                    attachFile();
                }
            }
            // Scheduling is not offered when editing.
            ivEvent.setVisibility(View.GONE);
            tvSchedule.setVisibility(View.GONE);
        } else {
            // New message: the group row opens the picker again, and Send waits for both a group
            // and text or an attachment.
            layoutGroupName.setVisibility(View.VISIBLE);
            layoutGroupName.setOnClickListener(this);
            // Runs before the label is reset below, so it compares against the layout's initial
            // label text.
            String memberTxt = tvMembers.getText().toString();
            if (etMessage.getText().length() > 0 && !memberTxt.isEmpty()) {
                tvSend.setEnabled(true);
                tvSend.setTextColor(getResources().getColor(R.color.blue));
            } else {
                tvSend.setEnabled(false);
                tvSend.setTextColor(getResources().getColor(R.color.group_textview_gray));
            }
            tvMembers.setText("Select groups");

            // With exactly one group passed in, groupId and the label are filled at once, even
            // though the picker still opens from onCreate.
            if (mGroups != null && mGroups.size() == 1) {
                groupId = mGroups.get(0).getGroupId();
                String name = mGroups.get(0).getName();
                tvMembers.setText(name);
            }
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(memberReply.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

    }

    /**
     * Dispatches taps by view id; the Send branch turns the attachment state collected in
     * onActivityResult into exactly one request.
     */
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.tv_send) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(etMessage.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            // Edit routing: a file with a new local copy is uploaded again by
            // updateAttachmentMessage; photos are uploaded again by updateNewMessage only when uph
            // is "1"; everything else, unchanged files and photos included, goes through
            // EdtMessageTask.
            if (isMessageEdit) {
                if (attachmentType == 6) {
                    if (!TextUtils.isEmpty(mCurrentFilePath)) {
                        updateAttachmentMessage();
                    } else {
                        new EdtMessageTask().execute();
                    }
                } else {
                    if (isPhoto) {
                        if (uph.equalsIgnoreCase("0")) new EdtMessageTask().execute();
                        else updateNewMessage();
                    } else new EdtMessageTask().execute();
                }
            } else {
                // New-message routing: files and photos need an upload through PhotoUploader;
                // text, location and question messages use NewMessageTask.
                if (attachmentType == 6) {
                    createAttachmentMessage();
                } else {
                    if (isPhoto) {
                        createNewMessage();
                    } else {
                        new NewMessageTask().execute();
                    }
                }
            }
        } else if (viewId == R.id.iv_camera) {
            // While an attachment exists, the attachment buttons only offer deletion, which keeps
            // a message to one attachment.
            if (isAttached)
                popUp();
            else {
                ((View) ivCamera.getParent()).setVisibility(View.VISIBLE);
                selectImage();
            }
        } else if (viewId == R.id.iv_location) {
            if (isAttached)
                popUp();
            else {
                // LocationActivity returns loc, address, latitude, longitude and map_type under
                // request code 9.
                Intent intent1 = new Intent(this, LocationActivity.class);
                intent1.putExtra("is_event", false);
                startActivityForResult(intent1, 9);
            }
        } else if (viewId == R.id.iv_polls) {
            if (isAttached)
                popUp();
            else {
                // AddQuestionActivity returns a Questions object under "question" with request
                // code 3.
                Intent i = new Intent(this, AddQuestionActivity.class);
                // selectedGroup is the group chosen in SelectGroupActivity; null when editing.
                i.putExtra("key_group_members", selectedGroup);

                startActivityForResult(i, 3);
            }
        } else if (viewId == R.id.iv_attachment) {
            if (isAttached)
                popUp();
            else {
                showFileOptions();
            }
        } else if (viewId == R.id.iv_events) {
            // Scheduling does not check isAttached, so it can be combined with any attachment; an
            // earlier date and time are passed back so the screen opens on them.
            Intent schedule = new Intent(this, AddScheduleActivity.class);
            if (date != null && !date.isEmpty())
                schedule.putExtra("selected_date", date);
            if (time != null && !time.isEmpty())
                schedule.putExtra("selected_time", time);
            startActivityForResult(schedule, 5);
        } else if (v.getId() == R.id.layout_group_name) {
            // Same launch as in onCreate; the previous ticks are sent along so the picker can be
            // used to adjust the choice.
            Intent selectGroup = new Intent(this, MemberSelectionActivity.class);
            selectGroup.putExtra("is_group", true);
            selectGroup.putParcelableArrayListExtra("groups", mGroups);
            if (selectedGroups != null && !selectedGroups.isEmpty()) {
                selectGroup.putExtra("edit_mode", true);
                selectGroup.putParcelableArrayListExtra("selected_groups", selectedGroups);
            }
            startActivityForResult(selectGroup, 13);
        } else if (viewId == R.id.iv_important) {
            // Toggles the flag together with its icon and the yellow background; the flag is only
            // sent when the message is submitted.
            if (!isImportant) {
                ivImportant.setImageResource(R.drawable.ic_important_active);
                etMessage.setBackgroundColor(ContextCompat.getColor(this, R.color.important_yellow));
                isImportant = true;
            } else {
                ivImportant.setImageResource(R.drawable.ic_important_inactive);
                etMessage.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
                isImportant = false;
            }
        }
    }

    /**
     * Offers three upload sources plus Cancel. The first two open VideoUploaderActivity and differ
     * only in the REQUEST extra; both return under REQUEST_VIDEO and are compressed in
     * onActivityResult. The third opens the system document picker under request code 6.
     */
    private void showFileOptions() {
        try {
            String[] items = {"Capture Video from Camera",
                    "Upload Video from Library",
                    "Upload a File", "Cancel"
            };
            AlertDialog.Builder alert = new AlertDialog.Builder(this);
            alert.setTitle("Upload File Options");
            alert.setItems(items, (dialog, which) -> {
                switch (which) {
                    case 0:
                        Intent intent = new Intent(this, VideoUploaderActivity.class);
                        intent.putExtra("REQUEST", 602);
                        startActivityForResult(intent, REQUEST_VIDEO);
                        break;
                    case 1:
                        Intent intent3 = new Intent(this, VideoUploaderActivity.class);
                        intent3.putExtra("REQUEST", 601);
                        startActivityForResult(intent3, REQUEST_VIDEO);
                        break;
                    case 2:
                        Intent intent1 = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                        intent1.setType("*/*");
                        String[] mimeTypes = {"video/*", "text/plain", "image/*", "application/*"};
                        intent1.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
                        intent1.addCategory(Intent.CATEGORY_OPENABLE);
                        intent1.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent1.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        startActivityForResult(intent1, 6);
                        break;
                    case 3:
                        dialog.dismiss();
                        break;
                }
            });
            alert.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies each launched screen's result by request code: 200 picked images, REQUEST_VIDEO
     * video, 2 camera photo, 3 question, 9 location, 6 document, 5 schedule, 13 groups. A
     * cancelled or failed result changes nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == RESULT_OK) {

            // Any successful attachment result enables Send up front, and the branches below may
            // disable it again; the group (13) and schedule (5) results decide the button
            // themselves.
            if (requestCode != 13 && requestCode != 5) {
                tvSend.setEnabled(true);
                tvSend.setTextColor(getResources().getColor(R.color.blue));
            }
            // Replaces any earlier photo preview; images feed the upload and imagesPath feeds the
            // grid.
            if (requestCode == 200 && intent != null) {
                layoutPhotoAttachment.removeAllViews();
                isPhoto = true;
                isCamera = false;
                images = intent.getStringArrayListExtra("images");
                imagesPath = intent.getStringArrayListExtra("images_path");
                if (images != null && !images.isEmpty()) {
                    // Picking new photos while editing marks them for upload, which routes Send to
                    // updateNewMessage.
                    if (isMessageEdit) {
                        uph = "1";
                    }
                    imageCount = images.size();
                    layoutPhotoAttachment.setVisibility(View.VISIBLE);
                    layoutPhotoAttachment.addView(getImageGrid());
                    layoutPhotoAttachment.invalidate();
                    ivCamera.setVisibility(View.VISIBLE);
                    ivLocation.setVisibility(View.GONE);
                    ivPolls.setVisibility(View.GONE);
                    ivAttachment.setVisibility(View.GONE);
                    isAttached = true;
                    attachmentType = 8;
                    String memberTxt = tvMembers.getText().toString();
                    if (memberTxt.equalsIgnoreCase("Select Groups")) {
                        tvSend.setEnabled(false);
                        tvSend.setTextColor(getResources().getColor(R.color.gray));
                    } else {
                        tvSend.setEnabled(true);
                        tvSend.setTextColor(getResources().getColor(R.color.blue));
                    }
                }
            } else if (requestCode == REQUEST_VIDEO) {
                // The chosen video is re-encoded to 360x640 AVC, fitted without cropping, into a
                // timestamped VID_ file in the external cache directory.
                Uri selectedVideoUri = intent.getData();

                if (selectedVideoUri != null) {
                    try {
                        String filePath = getExternalCacheDir().toString() + File.separator + "VID_"
                                + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US)
                                .format(new Date())
                                + ".mp4";

                        // A non-cancelable horizontal dialog covers the screen while compressing;
                        // progress arrives as a fraction, so 0.42 shows as 42.
                        ProgressDialog dialog = new ProgressDialog(this);
                        dialog.setMessage("Compressing file ...");
                        dialog.setIndeterminate(false);
                        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                        dialog.setProgressNumberFormat(null);
                        dialog.setCancelable(false);
                        dialog.show();

                        new Mp4Composer(String.valueOf(selectedVideoUri), filePath)
                                .size(360, 640)
                                .fillMode(FillMode.PRESERVE_ASPECT_FIT)
                                .videoFormatMimeType(VideoFormatMimeType.AVC)
                                .filter(glFilter)
                                .listener(new Mp4Composer.Listener() {
                                    @Override
                                    public void onProgress(double progress) {
                                        Timber.d("onProgress = %s", progress);
                                        runOnUiThread(() -> dialog.setProgress((int) (progress * 100)));
                                    }

                                    @Override
                                    public void onCompleted() {
                                        Timber.d("onCompleted()");
                                        // The attachment switches to a file (6) only after
                                        // compression completes; if it fails or is cancelled, only
                                        // the dialog closes and no attachment is recorded.
                                        runOnUiThread(() -> {
                                            dialog.setProgress(100);

                                            // Must be set before the send, which uploads whatever
                                            // path mCurrentFilePath holds at that moment.
                                            mCurrentFilePath = filePath;
                                            // The label shows the generated file name, not the
                                            // name of the chosen video.
                                            fileName = new File(filePath).getName();
                                            attachmentType = 6;
                                            isAttached = true;
                                            ivCamera.setVisibility(View.GONE);
                                            ivLocation.setVisibility(View.GONE);
                                            ivPolls.setVisibility(View.GONE);
                                            ivAttachment.setVisibility(View.VISIBLE);
                                            attachFile();
                                        });
                                        dialog.dismiss();
                                    }

                                    @Override
                                    public void onCanceled() {
                                        dialog.dismiss();
                                    }

                                    @Override
                                    public void onFailed(Exception exception) {
                                        Timber.e("onFailed() %s", exception.getMessage());
                                        dialog.dismiss();
                                    }
                                })
                                .start();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    Toast.makeText(this, "Cannot upload selected video", Toast.LENGTH_SHORT).show();

                }
            } else if (requestCode == 2) {
                // The captured image is read from mCurrentPhotoPath, where initCamera told the
                // camera app to write it.
                layoutPhotoAttachment.removeAllViews();
                isPhoto = true;
                isCamera = true;
                if (mCurrentPhotoPath != null) {
                    File imgFile = new File(mCurrentPhotoPath);
                    int fileSize = DataManager.getInstance().getInt("MAX_PHOTO_UPLOAD_SIZE");
                    // The size in MB is truncated to an int before the check: with a limit of 5, a
                    // 5.9 MB photo becomes 5 and is accepted, while 6.1 MB becomes 6 and is
                    // rejected.
                    if ((int) Constants.getFileSizeInMB(imgFile) > fileSize) {
                        // A rejected photo drops both flags so Send does not try a photo upload;
                        // the path is only cleared when the alert is acknowledged.
                        isPhoto = false;
                        isCamera = false;
                        try {
                            AlertDialog.Builder mBuilder = new AlertDialog.Builder(this);
                            String message = "Photos larger than " + fileSize + "MB are not supported.";
                            mBuilder.setMessage(message);
                            mBuilder.setPositiveButton("Ok", (dialog, which) -> {
                                mCurrentPhotoPath = null;
                                dialog.dismiss();
                            });
                            AlertDialog mDialog = mBuilder.create();
                            mDialog.show();
                        } catch (Exception e) {
                            Timber.e(e);
                        }
                    } else {
                        try {
                            // One ImageView holds the single photo, loaded by Glide at screen
                            // width by imageAttachmentHeight and fitted inside that box.
                            Uri imgUri = FileUtils.getFileUri(this, imgFile);
                            imageCount = 1;

                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT, 1);
                            ImageView iv = new ImageView(this);
                            iv.setLayoutParams(params);
                            iv.setPadding(0, 0, 0, Utils.dipConverter(this, 5));
                            iv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                            layoutPhotoAttachment.addView(iv);
                            Glide.with(this)
                                    .load(imgUri)
                                    .apply(new RequestOptions()
                                            .placeholder(R.drawable.imageprogress)
                                            .override((int) ApplicationController.screenWidth, imageAttachmentHeight)
                                            .fitCenter())
                                    .into(iv);
                            if (isMessageEdit) {
                                uph = "1";
                            }
                            layoutPhotoAttachment.setVisibility(View.VISIBLE);
                            ivCamera.setVisibility(View.VISIBLE);
                            ivLocation.setVisibility(View.GONE);
                            ivPolls.setVisibility(View.GONE);
                            ivAttachment.setVisibility(View.GONE);
                            isAttached = true;
                            attachmentType = 8;
                            String memberTxt = tvMembers.getText().toString();
                            if (memberTxt.equalsIgnoreCase("Select Groups")) {
                                tvSend.setEnabled(false);
                                tvSend.setTextColor(getResources().getColor(R.color.gray));
                            } else {
                                tvSend.setEnabled(true);
                                tvSend.setTextColor(getResources().getColor(R.color.blue));
                            }
                        } catch (Exception e) {
                            Timber.e(e);
                        }
                    }
                }
            } else if (requestCode == 3) {
                // The question arrives as a Serializable; a null extra leaves no question
                // attachment.
                questions = (Questions) intent.getSerializableExtra("question");
                if (questions != null) {
                    updateQuestionAttachment();
                    ivCamera.setVisibility(View.GONE);
                    ivLocation.setVisibility(View.GONE);
                    ivPolls.setVisibility(View.VISIBLE);
                    ivAttachment.setVisibility(View.GONE);
                    attachmentType = 10;
                    isAttached = true;
                }
            } else if (requestCode == 9) {
                // A missing coordinate extra yields 0.0, which leads to the toast below instead of
                // an attachment.
                location = intent.getStringExtra("loc");
                address = intent.getStringExtra("address");
                lat = intent.getDoubleExtra("latitude", 0.0);
                lng = intent.getDoubleExtra("longitude", 0.0);
                mapType = intent.getStringExtra("map_type");
                if (mapType == null || mapType.isEmpty()) {
                    mapType = "roadmap";
                }

                if (lat != 0 && lng != 0) {
                    attachLocation();
                    attachmentType = 9;
                    isAttached = true;
                    ivCamera.setVisibility(View.GONE);
                    ivLocation.setVisibility(View.VISIBLE);
                    ivPolls.setVisibility(View.GONE);
                    ivAttachment.setVisibility(View.GONE);
                } else {
                    Toast.makeText(this, "Please select proper location.", Toast.LENGTH_SHORT).show();
                }
            } else if (requestCode == 6) {
                // attachmentType and isAttached are set before the copy so the failure branch
                // below has state to reset.
                attachmentType = 6;
                isAttached = true;
                fileName = FileUtils.getFileName(this, intent.getData());
                // writeFile copies the document into app storage under the name from getFileName;
                // a negative size means the copy failed.
                double fileSize = writeFile(intent.getData());
                int postMaxSize = DataManager.getInstance().getInt("key_post_max_size", 8);
                // The size must be strictly below the limit, which defaults to 8 when none is
                // stored: 7.9 passes and 8.0 is rejected.
                if (fileSize >= 0 && fileSize < postMaxSize) {
                    ivCamera.setVisibility(View.GONE);
                    ivLocation.setVisibility(View.GONE);
                    ivPolls.setVisibility(View.GONE);
                    ivAttachment.setVisibility(View.VISIBLE);
                    attachFile();
                } else {
                    // Undoes the file attachment: toggleAttachment(true) runs while attachmentType
                    // is still 6, then the state drops to 0 and the local copy, if one was
                    // written, is deleted.
                    toggleAttachment(true);
                    isAttached = false;
                    attachmentType = 0;
                    tvFileAttachment.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(mCurrentFilePath)) {
                        File fileToDelete = new File(mCurrentFilePath);
                        if (fileToDelete.exists()) {
                            fileToDelete.delete();
                        }
                        mCurrentFilePath = null;
                    }
                    int poseMaxSize = DataManager.getInstance().getInt("key_post_max_size", 8);
                    // A negative size means the copy failed; any other value reaching this branch
                    // was too large.
                    String msg = fileSize < 0 ? "Unable to attach the selected file." : "Files larger than " + poseMaxSize + "MB are not supported";
                    showAlerts(msg);
                }
            } else if (requestCode == 5) {
                // Both date and time are required; if either is null or empty, the schedule is
                // cleared and iso returns to "0".
                date = intent.getStringExtra("date");
                time = intent.getStringExtra("time");
                if (date == null || date.isEmpty() || time == null || time.isEmpty()) {
                    date = null;
                    ivEvent.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_groupchat_messages_events));
                    tvSchedule.setVisibility(View.GONE);
                    tvSchedule.setText("");
                    isScheduleOn = "0";

                } else {
                    // dateTime is the date and time joined with a single space; the label shows
                    // formatDate's long form of the date followed by the time.
                    dateTime = date + " " + time;
                    ivEvent.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_groupchat_messages_events_sel));
                    tvSchedule.setVisibility(View.VISIBLE);
                    tvSchedule.setText("* Scheduled: " + formatDate(date) + " " + time);
                    tvSchedule.setTextSize(14.0f);
                    isScheduleOn = "1";

                    String memberTxt = tvMembers.getText().toString();
                    // Besides a group, a scheduled message also needs non-blank text before Send
                    // is enabled.
                    if (memberTxt.equalsIgnoreCase("Select Groups") || TextUtils.isEmpty(etMessage.getText().toString().trim())) {
                        tvSend.setEnabled(false);
                        tvSend.setTextColor(getResources().getColor(R.color.gray));
                    } else {
                        tvSend.setEnabled(true);
                        tvSend.setTextColor(getResources().getColor(R.color.blue));
                    }
                }

            } else if (requestCode == 13) {
                // The picker returns the ticked groups under "selected_group"; a null or empty
                // list leaves the earlier groupId and label unchanged.
                selectedGroups = intent.getParcelableArrayListExtra("selected_group");
                boolean resultHasEvent = false;
                if (selectedGroups != null && !selectedGroups.isEmpty()) {
                    // Joins the ids with commas, e.g. ids 4, 7 and 9 give "4,7,9". A group whose
                    // role label is "Member", in any case, marks the selection as one without
                    // scheduling.
                    for (int i = 0; i < selectedGroups.size(); i++) {
                        if (i == 0)
                            this.groupId = selectedGroups.get(i).getGroupId();
                        else this.groupId += "," + selectedGroups.get(i).getGroupId();

                        if (selectedGroups.get(i).getRoleLabel().equalsIgnoreCase("Member")) {
                            resultHasEvent = true;
                        }
                    }
                    // One group shows its name; two show "Name and 1 other"; three or more show
                    // "Name and N others", so four groups give "Name and 3 others".
                    if (selectedGroups.size() == 1) {
                        GroupMember groupMember = selectedGroups.get(0);
                        if (groupMember != null) {
                            String name = groupMember.getName();
                            tvMembers.setText(name);
                        }
                    } else if (selectedGroups.size() == 2) {
                        GroupMember groupMember = selectedGroups.get(0);
                        if (groupMember != null) {
                            String name = groupMember.getName();
                            tvMembers.setText(name + " and " + (selectedGroups.size() - 1) + " other");
                        }
                    } else if (selectedGroups.size() > 2) {
                        GroupMember groupMember = selectedGroups.get(0);
                        if (groupMember != null) {
                            String name = groupMember.getName();
                            tvMembers.setText(name + " and " + (selectedGroups.size() - 1) + " others");
                        }
                    }
                }
                // The schedule button is hidden when any chosen group has the Member role, and
                // shown again otherwise.
                if (resultHasEvent) {
                    ivEvent.setVisibility(View.GONE);
                } else {
                    ivEvent.setVisibility(View.VISIBLE);
                }
                // With an attachment and a group, Send is enabled even without text; otherwise it
                // follows whether any text is present.
                if (!isAttached || (groupId == null || groupId.isEmpty())) {
                    if (etMessage.getText().toString().isEmpty()) {
                        tvSend.setEnabled(false);
                        tvSend.setTextColor(getResources().getColor(R.color.gray));
                    } else {
                        tvSend.setEnabled(true);
                        tvSend.setTextColor(getResources().getColor(R.color.blue));
                    }
                } else {
                    tvSend.setEnabled(true);
                    tvSend.setTextColor(getResources().getColor(R.color.blue));
                }
            }
        }
    }

    /**
     * Builds and sends the create form for messages without an upload; it runs in NewMessageTask's
     * worker thread and returns the raw reply text for onPostExecute. Free-text values go through
     * Constants.getEncodedValue, and lat and lon default to "0" and are only replaced for a
     * location.
     */
    private String submitRequest() {
        Map<String, String> params = new HashMap<>();
        params.put("gid", groupId);
        params.put("uid", Constants.GroupUID);
        params.put("iso", isScheduleOn);
        params.put("tz", TimeZone.getDefault().getID());
        params.put("ms", Constants.getEncodedValue(etMessage.getText().toString().trim(), true));
        params.put("idm", "0");
        params.put("loca", Constants.getEncodedValue(location, true));
        params.put("addr", Constants.getEncodedValue(address, true));
        params.put("lat", "0");
        params.put("lon", "0");
        params.put("imp", (isImportant ? "1" : "0"));
        params.put("token", FeedSecurity.getToken());
        // Type 9 adds coordinates, the Onsite label and the map type; type 10 adds the question
        // and, for a multiple choice, all four options even when some are empty; any other type, 0
        // included, is sent as mat "a".
        switch (attachmentType) {
            case 9:
                params.put("mat", "location");
                params.put("lat", String.valueOf(lat));
                params.put("lon", String.valueOf(lng));
                params.put("osl", "Onsite");
                params.put("mapt", mapType);

                break;
            case 10:
                if (questions.getType().equalsIgnoreCase("Comments")) {
                    params.put("mat", "q");
                    params.put("q", Constants.getEncodedValue(questions.getQuestion(), true));
                } else {
                    params.put("mat", "mcq");
                    params.put("q", Constants.getEncodedValue(questions.getQuestion(), true));
                    params.put("op1", Constants.getEncodedValue(questions.getOption1(), true));
                    params.put("op2", Constants.getEncodedValue(questions.getOption2(), true));
                    params.put("op3", Constants.getEncodedValue(questions.getOption3(), true));
                    params.put("op4", Constants.getEncodedValue(questions.getOption4(), true));
                }
                if (questions.isCommentsOn()) {
                    params.put("ico", "1");
                } else {
                    params.put("ico", "0");
                }

                break;
            default:
                params.put("mat", "a");
                break;
        }
        // st goes out in every case, empty when no schedule was chosen, next to iso.
        params.put("st", dateTime);

        String url = Constants.buildFeedUrl(this, R.string.group_messages_create_feed);
        return NetworkUtils.getNetworkResponse(url, NetworkUtils.getEntity(params));
    }

    /**
     * Renders the question as a read-only preview by reusing the message-row poll layout with
     * counts, arrows and comment controls hidden, and sets Send for the current mode.
     */
    private void updateQuestionAttachment() {
        // Editing needs no group choice, so Send is enabled outright.
        if (isMessageEdit) {
            tvSend.setEnabled(true);
            tvSend.setTextColor(getResources().getColor(R.color.blue));
        } else {
            // A new message needs a chosen group, read from the label, before Send is enabled.
            String memberTxt = tvMembers.getText().toString();
            if (memberTxt.equalsIgnoreCase("Select Groups")) {
                tvSend.setEnabled(false);
                tvSend.setTextColor(getResources().getColor(R.color.gray));
            } else {
                tvSend.setEnabled(true);
                tvSend.setTextColor(getResources().getColor(R.color.blue));
            }
        }

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent; each call appends another preview to
        // layoutQuestionAttachment, and viewPolls keeps the latest one so popUp can hide it.
        viewPolls = inflater.inflate(R.layout.layout_message_row_mcq, null);

        TextView txtQuestion = viewPolls.findViewById(R.id.tv_question);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // These margins are raw pixels, not dp.
        params.setMargins(10, 0, 0, 0);
        txtQuestion.setLayoutParams(params);
        RelativeLayout layoutOptionOne = viewPolls.findViewById(R.id.layout_option_one),
                layoutOptionTwo = viewPolls.findViewById(R.id.layout_option_two),
                layoutOptionThree = viewPolls.findViewById(R.id.layout_option_three),
                layoutOptionFour = viewPolls.findViewById(R.id.layout_option_four);

        TextView tvOptionOne = viewPolls.findViewById(R.id.tv_option_one),
                tvOptionTwo = viewPolls.findViewById(R.id.tv_option_two),
                tvOptionThree = viewPolls.findViewById(R.id.tv_option_three),
                tvOptionFour = viewPolls.findViewById(R.id.tv_option_four),
                tvOptionOneCount = viewPolls.findViewById(R.id.tv_option_one_count),
                tvOptionTwoCount = viewPolls.findViewById(R.id.tv_option_two_count),
                tvOptionThreeCount = viewPolls.findViewById(R.id.tv_option_three_count),
                tvOptionFourCount = viewPolls.findViewById(R.id.tv_option_four_count);

        ImageView ivOptionOneArrow = viewPolls.findViewById(R.id.iv_option_one_arrow),
                ivOptionTwoArrow = viewPolls.findViewById(R.id.iv_option_two_arrow),
                ivOptionThreeArrow = viewPolls.findViewById(R.id.iv_option_three_arrow),
                ivOptionFourArrow = viewPolls.findViewById(R.id.iv_option_four_arrow);

        TextView tvAddComment = viewPolls.findViewById(R.id.tv_add_comment);
        tvAddComment.setVisibility(View.GONE);

        tvOptionOneCount.setVisibility(View.GONE);
        tvOptionTwoCount.setVisibility(View.GONE);
        tvOptionThreeCount.setVisibility(View.GONE);
        tvOptionFourCount.setVisibility(View.GONE);

        ivOptionOneArrow.setVisibility(View.GONE);
        ivOptionTwoArrow.setVisibility(View.GONE);
        ivOptionThreeArrow.setVisibility(View.GONE);
        ivOptionFourArrow.setVisibility(View.GONE);

        LinearLayout layoutComment = viewPolls.findViewById(R.id.layout_comment);
        // This local tvSend is the row layout's own send control, hidden in the preview; it
        // shadows the activity's Send button for the rest of this method.
        TextView tvSend = viewPolls.findViewById(R.id.tv_send);
        layoutComment.setVisibility(View.GONE);
        tvSend.setVisibility(View.GONE);

        if (questions.getQuestion() != null && !questions.getQuestion().isEmpty()) {
            txtQuestion.setText(questions.getQuestion());
        }

        // An option without text hides its whole row, so a two-option poll shows two rows.
        if (questions.getOption1() != null && !questions.getOption1().isEmpty()) {
            tvOptionOne.setVisibility(View.VISIBLE);
            tvOptionOne.setText(questions.getOption1());
        } else {
            layoutOptionOne.setVisibility(View.GONE);
        }

        if (questions.getOption2() != null && !questions.getOption2().isEmpty()) {
            tvOptionTwo.setVisibility(View.VISIBLE);
            tvOptionTwo.setText(questions.getOption2());
        } else {
            layoutOptionTwo.setVisibility(View.GONE);
        }

        if (questions.getOption3() != null && !questions.getOption3().isEmpty()) {
            tvOptionThree.setVisibility(View.VISIBLE);
            tvOptionThree.setText(questions.getOption3());
        } else {
            layoutOptionThree.setVisibility(View.GONE);
        }

        if (questions.getOption4() != null && !questions.getOption4().isEmpty()) {
            tvOptionFour.setVisibility(View.VISIBLE);
            tvOptionFour.setText(questions.getOption4());
        } else {
            layoutOptionFour.setVisibility(View.GONE);
        }

        // A comments question shows only the question text; option labels are hidden even when
        // set.
        if (questions.getType().equalsIgnoreCase("comments")) {
            tvOptionOne.setVisibility(View.GONE);
            tvOptionTwo.setVisibility(View.GONE);
            tvOptionThree.setVisibility(View.GONE);
            tvOptionFour.setVisibility(View.GONE);
        }


        layoutQuestionAttachment.addView(viewPolls);
    }

    /**
     * Shows the location card with its name and address lines, each hidden when empty, enables
     * Send once a group is chosen and asks for the map.
     */
    private void attachLocation() {
        layoutPhotoAttachment.setVisibility(View.GONE);
        layoutLocationAttachment.setVisibility(View.VISIBLE);
        String memberTxt = tvMembers.getText().toString();
        if (memberTxt.equalsIgnoreCase("Select Groups")) {
            tvSend.setEnabled(false);
            tvSend.setTextColor(getResources().getColor(R.color.gray));
        } else {
            tvSend.setEnabled(true);
            tvSend.setTextColor(getResources().getColor(R.color.blue));
        }

        if (location != null && !location.isEmpty()) {
            layoutLocation.setVisibility(View.VISIBLE);
            tvLocation.setText(location.trim());
        } else {
            layoutLocation.setVisibility(View.GONE);
        }
        if (address != null && !address.isEmpty()) {
            layoutAddress.setVisibility(View.VISIBLE);
            tvAddress.setText(address.trim());
        } else {
            layoutAddress.setVisibility(View.GONE);
        }
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.location_map);

        if (mapFragment != null) {
            // The map arrives asynchronously in onMapReady, which reads mapType, lat and lng at
            // that moment.
            mapFragment.getMapAsync(this);
        }
    }

    /**
     * Shows the file chip with a rounded background, a shortened name and an icon picked by
     * extension, and wires its delete controls. It serves picked documents, compressed videos and
     * the edited message's existing file.
     */
    private void attachFile() {
        layoutFileAttachmentBase.setVisibility(View.VISIBLE);
        layoutFileAttachment.setVisibility(View.VISIBLE);
        tvFileAttachment.setVisibility(View.VISIBLE);
        ivDeleteFile.setVisibility(View.VISIBLE);
        layoutFileAttachment.setBackgroundDrawable(CustomDrawable.getGradientRoundRect(CustomDrawable.RowType.SINGLEROW,
                ContextCompat.getColor(this, R.color.file_attachment),
                30, new int[]{ContextCompat.getColor(this, android.R.color.transparent),
                        ContextCompat.getColor(this, android.R.color.transparent),
                        ContextCompat.getColor(this, android.R.color.transparent)}, 3));

        String memberTxt = tvMembers.getText().toString();
        if (memberTxt.equalsIgnoreCase("Select Groups")) {
            tvSend.setEnabled(false);
            tvSend.setTextColor(getResources().getColor(R.color.gray));
        } else {
            tvSend.setEnabled(true);
            tvSend.setTextColor(getResources().getColor(R.color.blue));
        }

        if (!TextUtils.isEmpty(fileName)) {
            String type = FileUtils.getFileExtension(fileName);
            StringBuilder fName = new StringBuilder();
            if (fileName.length() > 30) {
                fName
                        .append(fileName, 0, 18)
                        .append("...")
                        .append(fileName.substring(fileName.length() - 7));
            } else {
                fName.append(fileName);
            }
            tvFileAttachment.setText(fName.toString());
            Drawable mipmap = ImageUtils.getFileAttachmentDrawable(this, type);
            tvFileAttachment.setCompoundDrawablesWithIntrinsicBounds(mipmap, null, null, null);
        }
        // Tapping the name offers deletion through popUp.
        tvFileAttachment.setOnClickListener(v -> {
            if (isAttached) {
                popUp();
            }
        });
        // The delete icon resets the file attachment at once, without the confirmation popup, and
        // shows the camera, location and poll buttons again.
        ivDeleteFile.setOnClickListener(v -> {
            if (isAttached) {
                mCurrentFilePath = null;
                layoutFileAttachment.setBackgroundDrawable(null);
                ivDeleteFile.setVisibility(View.GONE);
                tvFileAttachment.setText("");
                tvFileAttachment.setCompoundDrawables(null, null, null, null);
                tvFileAttachment.setBackgroundDrawable(null);
                attachmentType = 0;
                isAttached = false;
                ivCamera.setVisibility(View.VISIBLE);
                ivLocation.setVisibility(View.VISIBLE);
                ivPolls.setVisibility(View.VISIBLE);
                layoutFileAttachment.setVisibility(View.GONE);
                layoutFileAttachmentBase.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Offers camera or library; the choice is matched by label text, so any label change here must
     * be made in the comparisons as well.
     */
    public void selectImage() {
        try {
            final CharSequence[] items = {"Take Photo", "Choose from Library",
                    "Cancel"};

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Attach Photo!");
            builder.setItems(items, (dialog, item) -> {

                if (items[item].equals("Take Photo")) {
                    openCamera();
                } else if (items[item].equals("Choose from Library")) {
                    openMediaStore();
                } else if (items[item].equals("Cancel")) {
                    dialog.dismiss();
                }
            });
            builder.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * If camera permission is missing, the request is made here. The camera opens later from
     * onRequestPermissionsResult under request code REQUEST_CAMERA.
     */
    private void openCamera() {
        if (permissionViewModel.haveCameraPermission(this)) {
            initCamera();
        } else {
            permissionViewModel.requestCamera(this);
        }
    }

    /**
     * Requests the read permission set for the API level; the callback registered in onCreate
     * opens the picker on grant. On 34 and later both full and selected-photo access are
     * requested, and either grant is enough.
     */
    private void openMediaStore() {
        if (Build.VERSION.SDK_INT >= 34) {
            requestPermissions.launch(new String[]{
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED});
        } else if (Build.VERSION.SDK_INT == 33) {
            requestPermissions.launch(new String[]{Manifest.permission.READ_MEDIA_IMAGES});
        } else {
            requestPermissions.launch(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE});
        }
    }

    /**
     * Opens the in-app multi-image picker with KEY_UPLOAD set to false; its result comes back
     * under request code 200 with images and images_path.
     */
    private void showImagesPicker() {
        Intent localIntent = new Intent(this, MultipleImagePickerActivity.class);
        localIntent.putExtra(Constants.KEY_UPLOAD, false);
        localIntent.putExtra("key_group_members", selectedGroup);
        startActivityForResult(localIntent, 200);
    }

    /**
     * Starts the system camera with EXTRA_OUTPUT pointing at a new file, so the full-size image is
     * written there, and returns silently on devices without any camera. The path is stored before
     * launch so request code 2 can find the photo.
     */
    private void initCamera() {
        Intent mIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY))
            return;
        File photoFile = null;
        try {
            photoFile = Constants.createImageFile(this);
            mCurrentPhotoPath = photoFile.getAbsolutePath();
        } catch (IOException ex) {
            Timber.e(ex);
        }
        // Continue only if the File was successfully created
        if (photoFile != null) {
            mIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileUtils.getFileUri(getApplicationContext(), photoFile));
            startActivityForResult(mIntent, 2);
        }
    }

    /**
     * Confirms deletion of the current attachment. Delete clears the state tied to attachmentType,
     * shows all four attachment buttons and sets attachmentType back to 0; Send is disabled only
     * if the message text is empty.
     */
    private void popUp() {
        try {
            final CharSequence[] items = {"Delete", "Cancel"};
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Attachment");
            builder.setItems(items, (dialog, item) -> {

                if (items[item].equals("Delete")) {
                    if (etMessage.getText().toString().isEmpty()) {
                        tvSend.setEnabled(false);
                        tvSend.setTextColor(getResources().getColor(R.color.group_textview_gray));
                    }
                    isAttached = false;
                    ivCamera.setVisibility(View.VISIBLE);
                    ivLocation.setVisibility(View.VISIBLE);
                    ivPolls.setVisibility(View.VISIBLE);
                    ivAttachment.setVisibility(View.VISIBLE);
                    // Only the matching views and flags are reset; for photos, clearing isPhoto
                    // and isCamera stops Send from taking an upload path.
                    if (attachmentType == 8) {
                        layoutPhotoAttachment.setVisibility(View.GONE);
                        isPhoto = false;
                        isCamera = false;
                    } else if (attachmentType == 9) {
                        layoutLocationAttachment.setVisibility(View.GONE);
                    } else if (attachmentType == 10) {
                        if (viewPolls != null) {
                            viewPolls.setVisibility(View.GONE);
                        }
                    } else if (attachmentType == 5) {
                        dateTime = "";
                        tvSchedule.setText("");
                        tvSchedule.setVisibility(View.GONE);
                    } else if (attachmentType == 6) {
                        // Clearing mCurrentFilePath means an edit no longer uploads the file
                        // again.
                        mCurrentFilePath = null;
                        layoutFileAttachment.setBackgroundDrawable(null);
                        ivDeleteFile.setVisibility(View.GONE);
                        tvFileAttachment.setText("");
                        tvFileAttachment.setCompoundDrawables(null, null, null, null);
                        tvFileAttachment.setBackgroundDrawable(null);
                        tvFileAttachment.setVisibility(View.GONE);
                        layoutFileAttachmentBase.setVisibility(View.GONE);
                        layoutFileAttachment.setVisibility(View.GONE);
                    }
                    attachmentType = 0;
                    dialog.dismiss();

                } else if (items[item].equals("Cancel")) {
                    dialog.dismiss();

                }
            });
            builder.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns a "yyyy-MM-dd" date into a long form with an English ordinal after the day; if parsing
     * fails, the current date is formatted instead.
     */
    private String formatDate(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Date myDate = new Date();
        try {
            myDate = sdf.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String dayText;
        sdf = new SimpleDateFormat("d", Locale.getDefault());
        String dateFormat;
        if (myDate != null) {
            dayText = sdf.format(myDate);
            // The suffix follows the day's last digits: 1, 21 and 31 take "st", 2 and 22 "nd", 3
            // and 23 "rd", while 11, 12 and 13 and all other days take "th".
            if (dayText.endsWith("1") && !dayText.endsWith("11"))
                sdf = new SimpleDateFormat("EE, MMM, d'st' yyyy", Locale.getDefault());
            else if (dayText.endsWith("2") && !dayText.endsWith("12"))
                sdf = new SimpleDateFormat("EE, MMM, d'nd' yyyy", Locale.getDefault());
            else if (dayText.endsWith("3") && !dayText.endsWith("13"))
                sdf = new SimpleDateFormat("EE, MMM, d'rd' yyyy", Locale.getDefault());
            else
                sdf = new SimpleDateFormat("EE, MMM, d'th' yyyy", Locale.getDefault());
            dateFormat = sdf.format(myDate);
        } else dateFormat = null;
        return dateFormat;
    }

    /**
     * Keeps the "yyyy-MM-dd" part of a "yyyy-MM-dd HH:mm:ss" value; if parsing fails, the current
     * date is returned.
     */
    private String formatUpdateDate(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        Date myDate = new Date();
        try {
            myDate = sdf.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String dateFormat;
        if (myDate != null)
            dateFormat = sdf.format(myDate);
        else dateFormat = null;
        return dateFormat;
    }

    /**
     * Converts the same input to a 12-hour "hh:mm aa" time, e.g. 14:05:00 becomes 02:05 PM in an
     * English locale; if parsing fails, the current time is returned.
     */
    private String formatUpdateTime(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        Date myDate = new Date();
        try {
            myDate = sdf.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        sdf = new SimpleDateFormat("hh:mm aa", Locale.getDefault());
        String dateFormat;
        if (myDate != null)
            dateFormat = sdf.format(myDate);
        else dateFormat = null;
        return dateFormat;
    }

    /**
     * Builds the preview grid for picked images: the layout variant depends on the count, and at
     * most five images are shown; returns null when there are no paths.
     */
    private View getImageGrid() {
        if (imagesPath != null && imagesPath.size() != 0) {
            View gridView = LayoutInflater.from(this).inflate(R.layout.stagged_grid_image_layout, null);
            View layout;
            switch (imagesPath.size()) {
                // One image reuses the two-image layout with its second slot hidden; five or more
                // use the five-image layout, so seven paths fill five slots.
                case 1:
                    layout = gridView.findViewById(R.id.layout_two_images);
                    layout.findViewById(R.id.image_2).setVisibility(View.GONE);
                    break;
                case 2:
                    layout = gridView.findViewById(R.id.layout_two_images);
                    break;
                case 3:
                    layout = gridView.findViewById(R.id.layout_three_images);
                    break;
                case 4:
                    layout = gridView.findViewById(R.id.layout_four_images);
                    break;
                default:
                    layout = gridView.findViewById(R.id.layout_five_images);
                    break;
            }
            layout.setVisibility(View.VISIBLE);
            for (int i = 0; i < Math.min(imagesPath.size(), 5); i++) {
                Uri uri = Uri.parse(imagesPath.get(i));
                // Slots are looked up by resource name, image_1 to image_5, so each layout variant
                // must keep those ids.
                ImageView image = layout.findViewById(getResources().getIdentifier("image_" + (i + 1), "id", getPackageName()));
                Glide.with(this)
                        .load(uri)
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.default_image_landscape)
                                .fitCenter())
                        .into(image);
            }
            return gridView;
        } else {
            return null;
        }
    }

    /**
     * Same grid as getImageGrid, filled from the image URLs of the edited message's photos in pts.
     */
    private View getUpdateImageGrid() {
        if (pts != null && pts.size() != 0) {
            View gridView = LayoutInflater.from(this).inflate(R.layout.stagged_grid_image_layout, null);
            View layout;
            switch (pts.size()) {
                case 1:
                    layout = gridView.findViewById(R.id.layout_two_images);
                    layout.findViewById(R.id.image_2).setVisibility(View.GONE);
                    break;
                case 2:
                    layout = gridView.findViewById(R.id.layout_two_images);
                    break;
                case 3:
                    layout = gridView.findViewById(R.id.layout_three_images);
                    break;
                case 4:
                    layout = gridView.findViewById(R.id.layout_four_images);
                    break;
                default:
                    layout = gridView.findViewById(R.id.layout_five_images);
                    break;
            }
            layout.setVisibility(View.VISIBLE);
            for (int i = 0; i < Math.min(pts.size(), 5); i++) {
                Uri uri = Uri.parse(pts.get(i).getImage());
                int id = getResources().getIdentifier("image_" + (i + 1), "id", getPackageName());
                if (id > -1) {
                    ImageView image = layout.findViewById(id);
                    Glide.with(this)
                            .load(uri)
                            .apply(new RequestOptions()
                                    .placeholder(R.drawable.default_image_landscape)
                                    .fitCenter())
                            .into(image);
                }
            }
            return gridView;
        } else {
            return null;
        }
    }

    /**
     * Sends a new message without an upload: submitRequest runs on the worker thread, and
     * onPostExecute parses the reply and closes the screen.
     */
    class NewMessageTask extends AsyncTask<Void, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
            // Location and address are read from their labels on the UI thread, replacing whatever
            // the fields held, so the worker thread only reads the fields.
            location = tvLocation.getText().toString();
            address = tvAddress.getText().toString();
        }

        @Override
        protected String doInBackground(Void... voids) {
            return submitRequest();
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            progressBar.setVisibility(View.GONE);
            try {
                CreateMessageResponse response = new Gson().fromJson(result, CreateMessageResponse.class);
                if (response != null) {
                    // rc 0 means success: the stored sent-message counter goes up by one and both
                    // global flags are raised.
                    if (response.getRc() == 0) {
                        int messageSent = DataManager.getInstance().getInt("key_messages_sent", 0) + 1;
                        DataManager.getInstance().setInt("key_messages_sent", messageSent);
                        Constants.IS_GROUP_LIST_LOAD = true;
                        Constants.isMessageUpdate = true;

                        finish();
                    } else {
                        Toast.makeText(getApplicationContext(), response.getRm(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Unable to send new message. Please try after some time.", Toast.LENGTH_SHORT).show();
                }
                // finish() runs on every outcome, including after an error toast, so a failed send
                // also closes the screen; after success this is a second call.
                finish();
            } catch (Exception e) {
                e.printStackTrace();
                finish();
            }

        }
    }

    /**
     * Sends the edit form for the existing message; it covers text-only edits, unchanged photos or
     * files, locations and questions.
     */
    class EdtMessageTask extends AsyncTask<Void, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
            location = tvLocation.getText().toString();
            address = tvAddress.getText().toString();
        }

        @Override
        protected String doInBackground(Void... voids) {
            Map<String, String> params = new HashMap<>();
            // msid and gid come from the edited message, not from groupId.
            params.put("msid", messages.getMessageId());
            params.put("gid", messages.getGroupId());
            params.put("uid", Constants.GroupUID);
            params.put("iso", isScheduleOn);
            params.put("tz", TimeZone.getDefault().getID());
            params.put("ms", Constants.getEncodedValue(etMessage.getText().toString().trim(), true));
            params.put("idm", "0");
            params.put("loca", Constants.getEncodedValue(location, true));
            params.put("addr", Constants.getEncodedValue(address, true));
            params.put("lat", "0");
            params.put("lon", "0");
            params.put("imp", (isImportant ? "1" : "0"));
            params.put("token", FeedSecurity.getToken());

            switch (attachmentType) {
                // Photos and files are only labelled here; this task uploads no content, and uph
                // is sent along for the photo case.
                case 8:
                    params.put("mat", "photo");
                    params.put("uph", uph);
                    break;
                case 6:
                    params.put("mat", "file");
                    break;
                case 9:
                    params.put("mat", "location");
                    params.put("lat", String.valueOf(lat));
                    params.put("lon", String.valueOf(lng));
                    params.put("osl", "Onsite");
                    params.put("mapt", mapType);
                    break;
                case 10:
                    if (questions.getType().equalsIgnoreCase("Comments")) {
                        params.put("mat", "q");
                        params.put("q", Constants.getEncodedValue(questions.getQuestion(), true));
                    } else {
                        params.put("mat", "mcq");
                        params.put("q", Constants.getEncodedValue(questions.getQuestion(), true));
                        params.put("op1", Constants.getEncodedValue(questions.getOption1(), true));
                        params.put("op2", Constants.getEncodedValue(questions.getOption2(), true));
                        params.put("op3", Constants.getEncodedValue(questions.getOption3(), true));
                        params.put("op4", Constants.getEncodedValue(questions.getOption4(), true));
                    }
                    if (questions.isCommentsOn()) {
                        params.put("ico", "1");
                    } else {
                        params.put("ico", "0");
                    }
                    break;
                default:
                    params.put("mat", "a");
                    break;
            }


            params.put("st", dateTime);

            String url = Constants.buildFeedUrl(NewMessageActivity.this, R.string.group_messages_update_feed);
            return NetworkUtils.getNetworkResponse(url, NetworkUtils.getEntity(params));
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            progressBar.setVisibility(View.GONE);
            try {
                CreateMessageResponse response = new Gson().fromJson(result, CreateMessageResponse.class);
                if (response != null) {
                    if (response.getRc() == 0) {
                        Constants.IS_GROUP_LIST_LOAD = true;
                        Constants.isMessageUpdate = true;
                        Intent mIntent = new Intent();
                        // On success the calling screen receives RESULT_OK with an empty intent.
                        setResult(RESULT_OK, mIntent);
                        finish();

                    } else {
                        Toast.makeText(getApplicationContext(), response.getRm(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Unable to send new message. Please try after some time.", Toast.LENGTH_SHORT).show();
                }
                finish();
            } catch (Exception e) {
                e.printStackTrace();
                finish();
            }

        }
    }

    /**
     * Receives PhotoUploader's reply for every upload path. It parses the reply, deletes the local
     * file that was uploaded, reports the result, then finishes and resets the form.
     */
    @Override
    public void onPhotoUpload(String result) {
        progressBar.setVisibility(View.GONE);
        // Captured before the flags are reset, because the cleanup below must know which file was
        // uploaded.
        boolean wasCamera = isCamera;
        isPhoto = false;
        isCamera = false;
        try {
            CreateMessageResponse response = new Gson().fromJson(result, CreateMessageResponse.class);
            if (response != null) {
                if (response.getRc() == 0) {
                    Constants.isMessageUpdate = true;
                    Constants.IS_GROUP_LIST_LOAD = true;
                    toggleAttachment(true);
                    // A camera upload deletes the captured photo. Otherwise the copied file at
                    // mCurrentFilePath is deleted.
                    if (wasCamera) {
                        File fileToDelete = new File(mCurrentPhotoPath);
                        if (fileToDelete.exists()) {
                            fileToDelete.delete();
                        }
                        mCurrentPhotoPath = null;
                    } else if (!TextUtils.isEmpty(mCurrentFilePath)) {
                        File fileToDelete = new File(mCurrentFilePath);
                        if (fileToDelete.exists()) {
                            fileToDelete.delete();
                        }
                        mCurrentPhotoPath = null;
                    }
                    // Only new messages add to the sent counter; edits instead return RESULT_OK to
                    // the caller.
                    if (!isMessageEdit) {
                        int messageSent = DataManager.getInstance().getInt("key_messages_sent", 0) + 1;
                        DataManager.getInstance().setInt("key_messages_sent", messageSent);
                        Toast.makeText(this, "Message sent successfully.", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(this, "Message updated successfully.", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent();
                        setResult(RESULT_OK, intent);
                    }

                } else {
                    Toast.makeText(this, response.getRm(), Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, "Unable to send new message. Please try after some time.", Toast.LENGTH_SHORT).show();
            }
            // The screen closes after any parsed reply, success or not, and doCleanUp then clears
            // the fields and deletes temporary images.
            finish();
            doCleanUp();
        } catch (Exception e) {
            // A parse failure leaves the screen open with the form as it was.
            e.printStackTrace();
            Toast.makeText(this, "Unable to send new message. Please try after some time.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds the upload form for a new photo message and hands it to PhotoUploader with the file
     * or files; the reply arrives in onPhotoUpload. Unlike submitRequest, location and address are
     * sent unencoded and ms is encoded with the flag set to false.
     */
    private void createNewMessage() {
        HashMap<String, String> params = new HashMap<>();
        params.put("i", getResources().getString(R.string.instanceName));
        params.put("uid", Constants.GroupUID);
        params.put("gid", groupId);
        params.put("iso", isScheduleOn);
        params.put("tz", TimeZone.getDefault().getID());
        params.put("ms", Constants.getEncodedValue(etMessage.getText().toString().trim(), false));
        params.put("idm", "0");
        params.put("loca", location);
        params.put("addr", address);
        params.put("imp", (isImportant ? "1" : "0"));
        params.put("token", FeedSecurity.getToken());
        if (attachmentType == 8) {
            params.put("mat", "photo");
            params.put("Photo", "image");
            // phcount starts as a placeholder and is replaced below with a real count when isPhoto
            // is set.
            params.put("phcount", "image");
        }
        params.put("st", dateTime);
        params.put("msid", "0");
        params.put("islph", "0");
        String url = Constants.buildFeedUrl(this, R.string.group_messages_create_feed);
        // The camera branch passes mode 4 with the single capture path and count 1; the
        // picked-images branch passes mode 3 with the images list, so three images send phcount
        // "3"; without a photo, mode 6 sends the form alone.
        if (isPhoto) {
            if (isCamera) {
                params.put("phcount", "1");
                new PhotoUploader(this, this, 4, url,
                        params, mCurrentPhotoPath, "0").execute();
            } else {
                params.put("phcount", String.valueOf(images.size()));
                new PhotoUploader(this, this, 3, url,
                        params, images, "0", true).execute();
            }
        } else {
            progressBar.setVisibility(View.VISIBLE);
            new PhotoUploader(this, this, 6, url, params, "0").execute();
        }
    }

    /**
     * Builds the new-message form for a file attachment and uploads mCurrentFilePath with
     * PhotoUploader mode 5; the message text is not trimmed here.
     */
    private void createAttachmentMessage() {
        HashMap<String, String> params = new HashMap<>();
        params.put("i", getResources().getString(R.string.instanceName));
        params.put("uid", Constants.GroupUID);
        params.put("gid", groupId);
        params.put("iso", isScheduleOn);
        params.put("tz", TimeZone.getDefault().getID());
        params.put("ms", Constants.getEncodedValue(etMessage.getText().toString(), false));
        params.put("idm", "0");
        params.put("loca", location);
        params.put("addr", address);
        params.put("imp", (isImportant ? "1" : "0"));
        params.put("mat", "file");
        params.put("att", "image");
        params.put("phcount", "image");

        params.put("st", dateTime);
        params.put("msid", "0");
        params.put("islph", "0");
        params.put("token", FeedSecurity.getToken());

        String url = Constants.buildFeedUrl(this, R.string.group_messages_create_feed);
        new PhotoUploader(this, this, 5, url,
                params, mCurrentFilePath, "0").execute();
    }

    /**
     * Edit-mode counterpart of createNewMessage, sent to the update feed with uph and the edited
     * message's group id.
     */
    private void updateNewMessage() {
        HashMap<String, String> params = new HashMap<>();
        params.put("i", getResources().getString(R.string.instanceName));
        params.put("uid", Constants.GroupUID);
        params.put("msid", messages.getMessageId());
        params.put("gid", messages.getGroupId());
        params.put("iso", isScheduleOn);
        params.put("tz", TimeZone.getDefault().getID());
        params.put("ms", Constants.getEncodedValue(etMessage.getText().toString().trim()));
        params.put("idm", "0");
        params.put("loca", location);
        params.put("addr", address);
        params.put("imp", (isImportant ? "1" : "0"));
        params.put("token", FeedSecurity.getToken());
        params.put("uph", uph);
        if (attachmentType == 8) {
            params.put("mat", "photo");
            params.put("Photo", "image");
            params.put("phcount", "image");
        }
        params.put("st", dateTime);
        // This second put replaces the message id in the form with "0"; the id still reaches
        // PhotoUploader as its last argument.
        params.put("msid", "0");
        String url = Constants.buildFeedUrl(this, R.string.group_messages_update_feed);
        if (isPhoto) {
            if (isCamera) {
                params.put("phcount", "1");
                new PhotoUploader(this, this, 4, url,
                        params, mCurrentPhotoPath, messages.getMessageId()).execute();
            } else {
                params.put("phcount", String.valueOf(images.size()));
                new PhotoUploader(this, this, 3, url,
                        params, images, messages.getMessageId(), true).execute();
            }
        } else {
            progressBar.setVisibility(View.VISIBLE);
            new PhotoUploader(this, this, 6, url, params, messages.getMessageId()).execute();
        }
    }

    /**
     * Edit-mode counterpart of createAttachmentMessage; onClick only reaches it when a new local
     * file exists in mCurrentFilePath.
     */
    private void updateAttachmentMessage() {
        HashMap<String, String> params = new HashMap<>();
        params.put("i", getResources().getString(R.string.instanceName));
        params.put("uid", Constants.GroupUID);
        params.put("msid", messages.getMessageId());
        params.put("gid", messages.getGroupId());
        params.put("iso", isScheduleOn);
        params.put("tz", TimeZone.getDefault().getID());
        params.put("ms", Constants.getEncodedValue(etMessage.getText().toString()));
        params.put("idm", "0");
        params.put("loca", location);
        params.put("addr", address);
        params.put("imp", (isImportant ? "1" : "0"));
        params.put("mat", "file");
        params.put("att", "image");
        params.put("phcount", "image");

        params.put("st", dateTime);
        params.put("islph", "0");
        params.put("token", FeedSecurity.getToken());

        String url = Constants.buildFeedUrl(this, R.string.group_messages_update_feed);
        new PhotoUploader(this, this, 5, url,
                params, mCurrentFilePath, messages.getMessageId()).execute();
    }

    /**
     * With true, shows only the container matching attachmentType and hides the other three; with
     * false, hides all four. E.g. true with type 9 shows only the location card, and true with
     * type 0 hides everything.
     */
    private void toggleAttachment(boolean hide) {
        layoutPhotoAttachment.setVisibility(hide && attachmentType == 8 ? View.VISIBLE : View.GONE);
        layoutQuestionAttachment.setVisibility(hide && attachmentType == 10 ? View.VISIBLE : View.GONE);
        layoutLocationAttachment.setVisibility(hide && attachmentType == 9 ? View.VISIBLE : View.GONE);
        layoutFileAttachmentBase.setVisibility(hide && attachmentType == 6 ? View.VISIBLE : View.GONE);
    }

    /**
     * Resets the compose form after an upload reply: text, location, question, attachment and
     * schedule state, group choice and the important flag, then deletes the temporary image files.
     * onPhotoUpload calls it right after finish().
     */
    private void doCleanUp() {
        if (etMessage != null) {
            etMessage.setText("");
        }
        location = "";
        address = "";
        lat = 0;
        lng = 0;
        questions = null;

        attachmentType = 0;
        isAttached = false;

        mCurrentPhotoPath = null;
        date = "";
        time = "";
        dateTime = "";
        isScheduleOn = "0";


        tvMembers.setText("Select Groups");
        selectedGroups = null;

        if (layoutPhotoAttachment != null)
            layoutPhotoAttachment.setVisibility(View.GONE);
        if (layoutQuestionAttachment != null)
            layoutQuestionAttachment.setVisibility(View.GONE);
        if (layoutLocationAttachment != null)
            layoutLocationAttachment.setVisibility(View.GONE);
        if (ivCamera != null)
            ivCamera.setVisibility(View.VISIBLE);
        if (ivLocation != null)
            ivLocation.setVisibility(View.VISIBLE);
        if (ivPolls != null)
            ivPolls.setVisibility(View.VISIBLE);
        if (ivEvent != null) {
            ivEvent.setVisibility(View.VISIBLE);
            ivEvent.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_groupchat_messages_events));
        }
        if (isImportant) {
            ivImportant.setImageResource(R.drawable.ic_important_inactive);
            etMessage.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
            isImportant = false;
        }
        isPhoto = false;
        isCamera = false;

        if (tvFileAttachment != null)
            tvFileAttachment.setVisibility(View.GONE);

        if (tempImages != null && !tempImages.isEmpty()) {
            for (String filePath : tempImages) {
                File f = new File(filePath);
                Timber.e("Temp File deletion status: %s", f.delete());
            }
        }

    }

    /**
     * Deletes the temporary image files again when the activity is destroyed; a file doCleanUp
     * already removed just logs false.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (tempImages != null && !tempImages.isEmpty()) {
            for (String filePath : tempImages) {
                File f = new File(filePath);
                Timber.e("On Destroy Temp File deletion status: %s", f.delete());
            }
        }
    }

    /**
     * Sets up the preview map without zoom or my-location buttons, applies mapType and, when both
     * coordinates are non-zero, centres at zoom 14 on a custom pin.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        googleMap.getUiSettings().setZoomControlsEnabled(false);
        googleMap.getUiSettings().setMyLocationButtonEnabled(false);
        if (mapType.equalsIgnoreCase("hybrid"))
            googleMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
        else googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        if (lat != 0 && lng != 0) {
            LatLng latLng = new LatLng(lat, lng);
            final MarkerOptions marker = new MarkerOptions().position(latLng);
            marker.icon(BitmapDescriptorFactory
                    .fromResource(R.drawable.ic_marker_pin));
            googleMap.animateCamera(CameraUpdateFactory
                    .newCameraPosition(new CameraPosition.Builder().target(latLng)
                            .zoom(14).build()));
            googleMap.addMarker(marker);
        }
    }

    /**
     * Copies the content at uri into the app's external Downloads directory under fileName,
     * records the copy in mCurrentFilePath and returns its size from FileUtils.getFileSize. Any
     * failure along the way, such as an unreadable uri, clears mCurrentFilePath and returns -1.
     */
    private double writeFile(Uri uri) {
        // The MIME type is only logged.
        if (uri != null) {
            String fileType = getContentResolver().getType(uri);
            Timber.e("mimeType: %s", fileType);
        }

        byte[] bytesIn = new byte[1024];
        double fileSize = 0.0;
        try {
            int read;
            // Without a name from the provider, a timestamped name starting with file_ is used.
            if (TextUtils.isEmpty(fileName)) {
                SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault());
                Date now = new Date();
                fileName = "file_" + formatter.format(now);
            }
            File downloads = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            if (downloads != null) {
                if (!downloads.exists())
                    downloads.mkdir();
            } else {
                downloads = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            }
            // Only the last path segment of fileName is kept. The canonical check below then
            // requires the target to resolve directly inside the downloads directory. Any other
            // result throws IOException, which the catch absorbs: the method returns -1 and
            // mCurrentFilePath is cleared.
            File targetLocation = new File(downloads, new File(fileName).getName());
            if (downloads != null) {
                File parent = targetLocation.getCanonicalFile().getParentFile();
                if (parent == null || !parent.equals(downloads.getCanonicalFile())) {
                    throw new IOException("Invalid file name: " + fileName);
                }
            }
            // An existing file of the same name is reused, and FileOutputStream truncates it, so
            // the copy replaces its earlier content.
            if (!targetLocation.exists())
                targetLocation.createNewFile();
            try (InputStream is = getContentResolver().openInputStream(uri);
                 OutputStream outputStream = new FileOutputStream(targetLocation)) {
                // Reads in 1024-byte chunks until read returns 0 or -1, writing only the bytes
                // actually read in each pass.
                while ((read = is.read(bytesIn)) > 0) {
                    outputStream.write(Arrays.copyOfRange(bytesIn, 0, read));
                }
                // The size is measured on the written copy, not on the source.
                fileSize = FileUtils.getFileSize(targetLocation.length());
                mCurrentFilePath = targetLocation.getAbsolutePath();
            }
        } catch (Exception e) {
            Timber.e(e);
            e.printStackTrace();
            mCurrentFilePath = null;
            fileSize = -1;
        }
        return fileSize;
    }

    /**
     * Shows a single-button alert; a failure to show it is only printed.
     */
    private void showAlerts(String message) {
        try {
            AlertDialog.Builder alert = new AlertDialog.Builder(this);
            alert.setMessage(message);
            alert.setPositiveButton("OK", (dialog, which) -> dialog.dismiss());
            AlertDialog alertDialog = alert.create();
            alertDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only request code REQUEST_CAMERA continues to the camera. It has to match the code the camera
     * permission request is issued with, and a denial does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == Constants.REQUEST_CAMERA) {
            // An empty grantResults array, which the platform delivers when the request is
            // interrupted, counts as not granted.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                initCamera();
            }
        }
    }

}
