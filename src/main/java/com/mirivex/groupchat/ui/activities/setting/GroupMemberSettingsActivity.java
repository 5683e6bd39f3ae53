/*
 * Shows one member's settings for a group and sends changes back to the group settings feed. On
 * the first resume it fetches the group config, saves it in GroupDB and fills the views from the
 * saved copy. After that, mGroupConfig is the shared state that the settings and leave requests
 * read. Toggling a notification box, returning OK from the reply, silence or advanced screens, or
 * saving an edited role alias posts the whole settings set through UpdateGroupSettingsTask. The
 * silence choice is held as a label and becomes a code and an end time just before sending.
 * Leaving goes through a confirmation dialog and LeaveGroupTask, which removes the group locally
 * and returns to the group list.
 */
package com.mirivex.groupchat.ui.activities.setting;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.squareup.picasso.Picasso;
import com.mirivex.groupchat.ApplicationController;
import com.mirivex.groupchat.dependency.FeedDownloader.BasicNameValuePair;
import com.mirivex.groupchat.dependency.FeedDownloader.DownloadOrRetreiveTask;
import com.mirivex.groupchat.dependency.FeedDownloader.NameValuePair;
import com.mirivex.groupchat.dependency.FeedDownloader.OnGsonRetreivedListener;
import com.mirivex.groupchat.mvp.data.Group;
import com.mirivex.groupchat.mvp.data.GroupConfig;
import com.mirivex.groupchat.mvp.data.GroupMember;
import com.mirivex.groupchat.mvp.database.GroupDB;
import com.mirivex.groupchat.security.FeedSecurity;
import com.mirivex.groupchat.services.BackgroundUpdateIntentService;
import com.mirivex.groupchat.ui.activities.group.GroupListActivity;
import com.mirivex.groupchat.ui.activities.message.MessageResponsesActivity;
import com.mirivex.groupchat.ui.custom.CircleTransform;
import com.mirivex.groupchat.utilities.Constants;
import com.mirivex.groupchat.utilities.NetworkUtils;
import com.zalledor.app.R;
import com.talredex.Mirivex.Common.Activity.BaseFrameActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

/**
 * Acts as its own click, feed-result and text-change listener, so onClick, onGsonReceived and
 * onTextChanged all work on the same fields below.
 */
public class GroupMemberSettingsActivity extends BaseFrameActivity implements View.OnClickListener, OnGsonRetreivedListener, TextWatcher {

    /**
     * Comes from the launching intent. retrieveData and setView read its group id without a null
     * check, so the extra must be present.
     */
    private GroupMember groupMember;

    /**
     * Starts as an empty instance so onResume can test its group id. It is later replaced by the
     * fetched config, the DB copy in setView, or the config returned by the advanced screen.
     */
    private GroupConfig mGroupConfig = new GroupConfig();
    private GroupDB db;

    private ImageView ivImage;
    private TextView tvEdit, tvSilence;
    private EditText etName, etGroupCode, etUserRole;
    private CheckBox chkPushNotification;

    private CheckBox chkEmailNotification;

    private Context mContext;

    private LinearLayout layoutSilence, layoutGeneral, layoutGroupsCompliance;
    private TextView tvAdvanced;
    private View btnLeaveGroup;

    private ImageButton commonTopbarLeftarrow;
    private View layoutAvailableHours;

    /**
     * messageResponse keeps its default whenever setView meets a reply code it does not map.
     * silence holds a display label such as "1 Week", not a code; submitRequest converts it with
     * getSilenceType.
     */
    private String messageResponse = "Allow All to Message", silence = "Off", notifications;
    private String imgBase64String;
    private String action;
    public String mCurrentPhotoPath = null;
    private BackgroundUpdateResultReceiver mResultReceiver;

    TextView tvMemberADFree, tvTo, tvFrom;
    /**
     * Both are written only by getSilenceUntil. A silenceUntil of -1 and an empty dateUntil
     * together mean there is no end time to show or send.
     */
    private String dateUntil = "";
    private long silenceUntil = -1;

    /**
     * Recomputed in onTextChanged. It decides whether the Save action replaces the back arrow.
     */
    private boolean enableSave = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentPane(R.layout.groupchat_member_group_settings);

        // The Handler is created on the main thread here, so onReceiveResult runs there and may
        // touch views directly.
        mResultReceiver = new BackgroundUpdateResultReceiver(new Handler());
        db = GroupDB.getInstance();
        mContext = this;

        titleTextView.setText("Group Settings");

        leftArrow.setVisibility(View.VISIBLE);
        backwardTextView.setVisibility(View.GONE);
        forwardTextView.setVisibility(View.GONE);
        leftArrow.setOnClickListener(this);
        titleTextView.setGravity(Gravity.CENTER);

        groupMember = getIntent().getParcelableExtra("key_group_members");

        commonTopbarLeftarrow = (ImageButton) findViewById(R.id.common_topbar_leftarrow);
        layoutAvailableHours = findViewById(R.id.layout_available_hours);
        layoutSilence = (LinearLayout) findViewById(R.id.layout_silence);
        ivImage = (ImageView) findViewById(R.id.iv_image);
        etName = (EditText) findViewById(R.id.tv_name);
        etGroupCode = (EditText) findViewById(R.id.et_group_code);
        etUserRole = (EditText) findViewById(R.id.et_user_role);
        tvEdit = (TextView) findViewById(R.id.tv_edit);
        tvSilence = findViewById(R.id.tv_silence);


        tvAdvanced = findViewById(R.id.tv_advanced);
        btnLeaveGroup = findViewById(R.id.btn_leave_group);
        chkPushNotification = findViewById(R.id.chk_push_notification);
        chkEmailNotification = findViewById(R.id.chk_email_notification);
        tvMemberADFree = findViewById(R.id.tv_member_ad_free);
        tvTo = findViewById(R.id.tv_to);
        tvFrom = findViewById(R.id.tv_from);
        findViewById(R.id.tv_faqs).setOnClickListener(this);
        layoutGeneral = findViewById(R.id.layout_general);
        layoutGroupsCompliance = findViewById(R.id.layout_groups_compliance);

        // A resource integer of 1 shows the general and compliance sections; any other value hides
        // both.
        int afe = getResources().getInteger(R.integer.afe);
        if (afe == 1) {
            layoutGeneral.setVisibility(View.VISIBLE);
            layoutGroupsCompliance.setVisibility(View.VISIBLE);
            layoutGroupsCompliance.setOnClickListener(this);
        } else {
            layoutGeneral.setVisibility(View.GONE);
            layoutGroupsCompliance.setVisibility(View.GONE);
        }


        // Name and group code are shown read-only; the role alias is the only editable text field.
        tvEdit.setVisibility(View.GONE);
        etName.setEnabled(false);
        etGroupCode.setEnabled(false);


        layoutSilence.setOnClickListener(this);
        btnLeaveGroup.setOnClickListener(this);
        tvAdvanced.setOnClickListener(this);

        // header text
        titleTextView.setText("Group Settings");
        commonTopbarLeftarrow.setOnClickListener(this);

        // Screen tracking is sent only when the member carries both a name and a group id, because
        // both are formatted into the screen name.
        if (groupMember != null && !TextUtils.isEmpty(groupMember.getName()) && !TextUtils.isEmpty(groupMember.getGroupId())) {
            ApplicationController.sendTrackerAppScreen(this, String.format(Constants.GA_GROUP_SETTINGS_SCREEN, groupMember.getGroupId(), groupMember.getName()));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches only while the config has no group id. Once a loaded config is held, later
        // resumes keep the current state and do not refetch.
        if (TextUtils.isEmpty(mGroupConfig.getGroupId())) loadData();
    }

    private void loadData() {
        // Without a connection no fetch is made, so the views stay empty until a later resume
        // finds one.
        if (Constants.isInternetAvailable())
            retrieveData();
        else
            showToast("No internet Connection.");
    }

    @Override
    public void onClick(View v) {
        // Any exception in a branch, such as a null role id or silence type, is printed and the
        // click is ignored.
        try {
            if (v.getId() == R.id.btn_leave_group) {
                if (Constants.isInternetAvailable()) {
                    // The action field is set here because LeaveGroupTask.onPostExecute reads this
                    // field, not its task argument, to choose its toast text.
                    action = "delete";
                    leaveDeleteConfirmation("delete");
                } else showToast("Internet connection is not available.");
            } else if (v.getId() == R.id.tv_administrators) {
                // A role id of "5" gets a refusal toast, and the administrators screen is not
                // opened.
                if (mGroupConfig.getRoleId().equals("5")) {
                    showToast("You don't have authority to add new members or edit any members.");
                    return;
                }
                Intent intent = new Intent(this, AdministratorsActivity.class);
                intent.putExtra("key_group_config", mGroupConfig);
                intent.putExtra("key_group_members", groupMember);
                startActivity(intent);
            } else if (v.getId() == R.id.common_topbar_righttext) {
                // The save path runs only when the connection check passes. Otherwise the screen
                // closes and the edited role alias is dropped.
                if (Constants.isInternetAvailable())
                    new UpdateGroupSettingsTask().execute();
                else {
                    showToast("Internet connection not available.");
                    finish();
                }
            } else if (v.getId() == R.id.common_topbar_leftarrow) {
                finish();
            } else if (v.getId() == R.id.layout_silence) {

                if (mGroupConfig != null) {
                    String silence = "Off";
                    // Maps the stored silence code to the label the picker preselects, the same
                    // mapping getSilenceLabel gives. Any unmatched code keeps "Off".
                    switch (mGroupConfig.getSilenceType()) {
                        case "0":
                            silence = "Off";
                            break;
                        case "1":
                            silence = "End of Day";
                            break;
                        case "2":
                            silence = "3 Days";
                            break;
                        case "3":
                            silence = "1 Week";
                            break;
                        case "4":
                            silence = "1 Month";
                            break;
                        case "5":
                            silence = "3 Months";
                            break;
                        case "6":
                            silence = "Always";
                            break;
                    }

                    Intent intent = new Intent(this, MessageResponsesActivity.class);
                    intent.putExtra("type", 1);
                    intent.putExtra("selected_value", silence);
                    // The result comes back to onActivityResult under request 18.
                    startActivityForResult(intent, 18);
                } else {
                    showSnackBar("Something went wrong, try later.");
                }
            } else if (v.getId() == R.id.tv_advanced) {
                Intent intent = new Intent(this, AdvancedActivity.class);
                intent.putExtra("key_group_members", groupMember);
                intent.putExtra("key_group_config", mGroupConfig);
                // Request 23 may return an edited config, which replaces mGroupConfig before the
                // update is sent.
                startActivityForResult(intent, 23);
            } else if (v.getId() == R.id.tv_faqs) {
                Intent intent = new Intent(this,
                        PrivacyPolicyActivity.class);
                intent.putExtra("title", "FAQs");
                intent.putExtra("url",
                        getResources().getString(R.string.Group_Legalsupport_Faq));
                startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the config feed URL from the instance name, the user id and the member's group id.
     * The progress bar stays visible until onGsonReceived hides it.
     */
    private void retrieveData() {
        progressBar.setVisibility(View.VISIBLE);
        ArrayList<NameValuePair> feedParams = new ArrayList<NameValuePair>();
        feedParams.add(new BasicNameValuePair("i", getResources().getString(R.string.instanceName)));
        feedParams.add(new BasicNameValuePair("uid", Constants.GroupUID));
        feedParams.add(new BasicNameValuePair("gid", groupMember.getGroupId()));
        String query = Constants.buildFeedUrl(mContext, R.string.group_config_feed, feedParams);

        // The result is delivered to this activity's onGsonReceived, because the activity is
        // passed as the listener.
        new DownloadOrRetreiveTask(mContext, "group_config",
                null, "group_config", query, mGroupConfig, GroupConfig.class, true, this).execute();

    }

    /**
     * A null result only hides the progress bar. A non-null result replaces mGroupConfig before
     * its return code is checked.
     */
    @Override
    public void onGsonReceived(Object obj, int id) {
        progressBar.setVisibility(View.GONE);
        if (obj != null) {
            mGroupConfig = (GroupConfig) obj;
            // A return code of 0 means success. The config is saved and then re-read by setView.
            // Any other code shows the server message and closes the screen.
            if (mGroupConfig.getRc() == 0) {
                db.addGroupSettings(mGroupConfig);
                setView();
            } else {
                showToast(mGroupConfig.getRm());
                finish();
            }
        }
    }

    /**
     * Reads the config back from GroupDB by the member's group id, not from the fetched object. It
     * is also called from the result receiver after a background update. If the DB has no row,
     * only the listeners are attached.
     */
    private void setView() {
        final GroupConfig groupConfig = db.getGroupSettings(groupMember.getGroupId());
        if (groupConfig != null) {
            mGroupConfig = groupConfig;
            etName.setText(groupConfig.getName());
            etGroupCode.setText(mGroupConfig.getGroupIdentifier());
            if (!TextUtils.isEmpty(mGroupConfig.getAliasRoleNames()))
                etUserRole.setText(mGroupConfig.getAliasRoleNames());

            Picasso.with(mContext).load(mGroupConfig.getIcon()).placeholder(R.drawable.imageprogress)
                    .resize(Constants.bigProfile, Constants.bigProfile).centerInside().transform(new CircleTransform()).into(ivImage);

            // Reply codes 0, 1, 3 and 4 map to labels. An empty code gives "None". Any other code,
            // such as "2", leaves messageResponse unchanged.
            if (!TextUtils.isEmpty(mGroupConfig.getIsDirectRepliesOn())) {
                if (mGroupConfig.getIsDirectRepliesOn().equals("0"))
                    messageResponse = "None";
                else if (mGroupConfig.getIsDirectRepliesOn().equals("1"))
                    messageResponse = "Allow Direct Replies";
                else if (mGroupConfig.getIsDirectRepliesOn().equals("3"))
                    messageResponse = "Allow All to Comment";
                else if (mGroupConfig.getIsDirectRepliesOn().equals("4"))
                    messageResponse = "Allow All to Message";
            } else messageResponse = "None";

            tvMemberADFree.setOnClickListener(view -> {
                startActivity(new Intent(GroupMemberSettingsActivity.this, AdFreePurchaseActivity.class));
            });

            try {
                // A full-day window, from "12:00 AM" to "11:59 PM", hides the from and to rows.
                // Otherwise both times are shown in upper case. A null end time is thrown and
                // printed by the catch below.
                if (mGroupConfig.getStartTime() != null && !mGroupConfig.getStartTime().isEmpty()
                        && mGroupConfig.getStartTime().equalsIgnoreCase("12:00 AM")
                        && mGroupConfig.getEndTime().equalsIgnoreCase("11:59 PM")) {
                    findViewById(R.id.layout_from).setVisibility(View.GONE);
                    findViewById(R.id.layout_to).setVisibility(View.GONE);
                    findViewById(R.id.hour_divider).setVisibility(View.GONE);
                } else {
                    tvTo.setText(groupConfig.getEndTime().toUpperCase());
                    tvFrom.setText(groupConfig.getStartTime().toUpperCase());
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            // Each flag is checked only when it equals "1". These calls come before the change
            // listeners are attached further down, so on the first fill they do not send an
            // update.
            chkPushNotification.setChecked(mGroupConfig.getIsNotificationsOn().equals("1"));

            chkEmailNotification.setChecked(mGroupConfig.getIsGroupUserEmailNotificationsOn().equals("1"));

            // Converts the stored code to a label for submitRequest. getSilenceUntil then works
            // out a new end time counted from now. Example: code "2" gives the label "3 Days" and
            // a dateUntil three days from the current moment.
            silence = getSilenceLabel(mGroupConfig.getSilenceType());
            getSilenceUntil(mGroupConfig.getSilenceType());
            tvSilence.setVisibility(View.VISIBLE);
            if (dateUntil != null && !dateUntil.isEmpty())
                tvSilence.setText("until " + dateUntil);
            else
                tvSilence.setText(silence);
        }

        etUserRole.addTextChangedListener(this);

        // Turning push off sends the update only when Ok is pressed in the warning dialog. Turning
        // it on sends at once.
        chkPushNotification.setOnCheckedChangeListener((buttonView, isChecked) -> {
            try {
                if (!isChecked) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                    builder.setPositiveButton("Ok", (dialog, which) -> updateGroupSettings());
                    builder.setMessage("You will no longer be able to receive notifications for this group while Notifications is turned off.");
                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();
                } else {
                    updateGroupSettings();
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        });

        // Works like the push listener: unchecking asks first, and checking sends immediately.
        chkEmailNotification.setOnCheckedChangeListener((buttonView, isChecked) -> {
            try {
                if (!isChecked) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                    builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            updateGroupSettings();
                        }
                    });
                    builder.setMessage("You will no longer be able to receive notification for this group while email notification is turned off.");
                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();
                } else {
                    updateGroupSettings();
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        });
    }

    /**
     * Compares the current alias with the loaded one. Example: with a loaded alias "Coach", typing
     * "Coach2" sets enableSave to true, and going back to "Coach" sets it to false.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String userRole = etUserRole.getText().toString();
        if (!TextUtils.isEmpty(userRole)) {
            // An empty field skips this comparison, so clearing the text keeps whatever enableSave
            // was before.
            enableSave = !userRole.equals(mGroupConfig.getAliasRoleNames());
        }
        // When a save is pending, the forward text becomes "Save", wired to onClick, and the back
        // arrow is hidden. Otherwise the arrow returns and the click wiring is removed.
        if (enableSave) {
            forwardTextView.setVisibility(View.VISIBLE);
            forwardTextView.setText("Save");
            forwardTextView.setOnClickListener(this);

            backwardTextView.setVisibility(View.VISIBLE);
            leftArrow.setVisibility(View.GONE);
        } else {
            forwardTextView.setVisibility(View.GONE);
            forwardTextView.setOnClickListener(null);

            backwardTextView.setVisibility(View.GONE);
            leftArrow.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled. Every request code other than 101 ends by posting
        // the settings.
        switch (resultCode) {
            case RESULT_OK:
                if (requestCode == 17 && resultCode == RESULT_OK) {
                    // Request 17 returns a reply-mode label. A missing or empty label falls back
                    // to "Allow Direct Replies".
                    messageResponse = data.getStringExtra("selected_value");

                    if (messageResponse == null || messageResponse.isEmpty())
                        messageResponse = "Allow Direct Replies";
                } else if (requestCode == 101 && resultCode == RESULT_OK) {
                    // Request 101 only stores the new hours in mGroupConfig and returns before
                    // posting. The hours go out with the next update.
                    String from = data.getStringExtra("from_date");
                    String to = data.getStringExtra("to_date");
                    if (mGroupConfig != null) {
                        mGroupConfig.setStartTime(from);
                        mGroupConfig.setEndTime(to);
                    }
                    return;
                } else if (requestCode == 18 && resultCode == RESULT_OK) {
                    // Request 18 returns a silence label. "Off", empty or missing hides the until
                    // text. Any other label recomputes the end time through its code.
                    silence = data.getStringExtra("selected_value");
                    if (silence != null && !silence.isEmpty()) {
                        if (silence.equals("Off")) {
                            tvSilence.setVisibility(View.GONE);
                        } else {
                            getSilenceUntil(getSilenceType(silence));
                            tvSilence.setVisibility(View.VISIBLE);
                            if (dateUntil != null && !dateUntil.isEmpty())
                                tvSilence.setText("until " + dateUntil);
                            else
                                tvSilence.setText(silence);
                        }
                    } else tvSilence.setVisibility(View.GONE);
                } else if (requestCode == 23 && resultCode == RESULT_OK) {
                    // The advanced screen's config replaces the local one only when it returns
                    // one.
                    if (data.getParcelableExtra("key_group_config") != null)
                        mGroupConfig = data.getParcelableExtra("key_group_config");
                }
                // Reached by requests 17, 18, 23 and any other OK request code, but not by 101.
                updateGroupSettings();
                break;
        }

    }


    /**
     * Each call starts a new task, so several quick toggles send several separate posts.
     */
    private void updateGroupSettings() {
        if (Constants.isInternetAvailable())
            new UpdateGroupSettingsTask().execute();
        else showToast("Internet connection not available.");

    }

    /**
     * Runs submitRequest on a background thread and reports the result in a toast on the main
     * thread.
     */
    class UpdateGroupSettingsTask extends AsyncTask<Void, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(Void... voids) {
            return submitRequest();
        }

        @Override
        protected void onPostExecute(String s) {
            // Gson returns null for a null response, and a JsonParseException is turned into null
            // as well. Both cases end in the generic failure toast.
            super.onPostExecute(s);
            progressBar.setVisibility(View.GONE);
            Group groupResponse;
            try {
                groupResponse = new Gson().fromJson(s, Group.class);
            } catch (JsonParseException e) {
                groupResponse = null;
            }
            if (groupResponse != null) {
                if (groupResponse.getRc() == 0) {
                    // Sets the shared update flag in Constants only on a return code of 0.
                    Constants.isGroupUpdate = true;
                    showToast("Group settings updated successfully.");
                } else showToast(groupResponse.getRm());
            } else showToast("Unable to update group settings");

        }
    }

    /**
     * Sends every setting in each post, not only the changed one, so each value comes from the
     * views or from mGroupConfig as they are now.
     */
    private String submitRequest() {

        // Push maps to "1" or "0" from the checkbox state at send time.
        if (chkPushNotification.isChecked())
            notifications = "1";
        else
            notifications = "0";

        String gi = etGroupCode.getText().toString();

        Map<String, String> params = new HashMap<>();
        params.put("uid", Constants.GroupUID);
        params.put("gid", mGroupConfig.getGroupId());
        params.put("gn", etName.getText().toString());
        params.put("gi", gi);
        params.put("ah", mGroupConfig.getIsAvailableHoursOn());
        params.put("n", notifications);
        params.put("st", mGroupConfig.getStartTime());
        params.put("et", mGroupConfig.getEndTime());


        // Email notification goes as "1" or "0" from its checkbox.
        params.put("en", chkEmailNotification.isChecked() ? "1" : "0");

        // si comes from the silence label, set from the loaded silence type in setView and from a
        // choice returned by request 18; sit is whatever getSilenceUntil last stored.
        params.put("si", getSilenceType(silence));
        params.put("sit", String.valueOf(silenceUntil));

        // These notification flags are passed through unchanged from mGroupConfig, as loaded or as
        // returned by the advanced screen.
        params.put("lnt", mGroupConfig.getIsLeaderOnlyNOn());
        params.put("mont", mGroupConfig.getIsMemberOnlyNOn());
        params.put("mnt", mGroupConfig.getIsMNOn());
        params.put("ent", mGroupConfig.getIsENOn());
        params.put("cnt", mGroupConfig.getIsCNOn());
        params.put("pnt", mGroupConfig.getIsPNOn());
        params.put("lint", mGroupConfig.getIsLNOn());


        // The device's time zone id goes with the request alongside the start and end times.
        params.put("tz", TimeZone.getDefault().getID());
        params.put("token", FeedSecurity.getToken());
        params.put("action", "settings");

        // A non-empty alias is sent encoded. An empty field sends an empty string, so the key is
        // always present.
        if (!TextUtils.isEmpty(etUserRole.getText().toString()))
            params.put("arn", Constants.getEncodedValue(etUserRole.getText().toString(), true));
        else
            params.put("arn", "");

        // The map is posted to the settings feed URL, and the raw response text is returned for
        // onPostExecute to parse.
        String response = NetworkUtils.getNetworkResponse(Constants.buildFeedUrl(mContext, R.string.group_settings_feed), NetworkUtils.getEntity(params));
        return response;
    }

    /**
     * Dismissing or choosing No does nothing. Only Leave starts LeaveGroupTask with the given
     * action.
     */
    private void leaveDeleteConfirmation(final String action) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("Are you sure you want to leave this group?");
            builder.setPositiveButton("Leave", (dialog, which) -> {
                dialog.dismiss();
                new LeaveGroupTask().execute(action);
            });
            builder.setNegativeButton("No", (dialog, which) -> dialog.dismiss());
            builder.create().show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts a leave or delete request in the background. On success it clears the group locally
     * and leaves the screen.
     */
    class LeaveGroupTask extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... params) {
            return leaveGroupRequest(params[0]);
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            progressBar.setVisibility(View.GONE);
            Group groupResponse;
            try {
                groupResponse = new Gson().fromJson(s, Group.class);
            } catch (JsonParseException e) {
                groupResponse = null;
            }
            if (groupResponse != null) {
                if (groupResponse.getRc() == 0) {
                    // The local group row is removed only after a return code of 0, using the
                    // shared user id and the config's group id.
                    GroupDB.getInstance().deleteGroup(Constants.GroupUID, mGroupConfig.getGroupId());
                    // The toast text depends on the action field. "delete" reports leaving, and
                    // "groupdelete" reports deleting.
                    if (action.equalsIgnoreCase("delete"))
                        showToast("You have left the group.");
                    else if (action.equalsIgnoreCase("groupdelete"))
                        showToast("You have deleted the group.");
                    Intent intent = new Intent(GroupMemberSettingsActivity.this, GroupListActivity.class);
                    // CLEAR_TOP brings back an existing group list, which removes the activities
                    // above it. finish also closes this screen.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                } else
                    showToast(groupResponse.getRm());

            } else {
                if (action.equalsIgnoreCase("delete"))
                    showToast("Unable to the leave the group.");
                else if (action.equalsIgnoreCase("groupdelete"))
                    showToast("Unable to the delete the group.");
            }

        }
    }

    /**
     * The action string sent to the feed is the one passed through the task, "delete" from the
     * leave button.
     */
    private String leaveGroupRequest(String action) {

        Map<String, String> params = new HashMap<>();
        params.put("uid", Constants.GroupUID);
        params.put("gid", mGroupConfig.getGroupId());
        params.put("action", action);
        params.put("token", FeedSecurity.getToken());
        String response = NetworkUtils.getNetworkResponse(Constants.buildFeedUrl(mContext, R.string.group_settings_feed), NetworkUtils.getEntity(params));
        return response;
    }

    // Silence codes: 0 - Off, 1 - End of Day, 2 - 3 Days, 3 - 1 Week,
    // 4 - 1 Month, 5 - 3 Months, 6 - Always

    private String getSilenceType(String silence) {
        // Labels are matched exactly. Example: "1 Week" gives "3". Any label not listed falls back
        // to "0", the same code as Off.
        if (silence.equals("Off")) {
            return "0";
        } else if (silence.equals("End of Day")) {
            return "1";
        } else if (silence.equals("3 Days")) {
            return "2";
        } else if (silence.equals("1 Week")) {
            return "3";
        } else if (silence.equals("1 Month")) {
            return "4";
        } else if (silence.equals("3 Months")) {
            return "5";
        } else if (silence.equals("Always")) {
            return "6";
        }
        return "0";
    }

    /**
     * Runs each label other than "Off" through getSilenceType and returns the one whose code
     * matches. Example: "4" gives "1 Month", while "0" or an unknown code finds no match and gives
     * "Off".
     */
    private String getSilenceLabel(String type) {
        for (String label : new String[]{"End of Day", "3 Days", "1 Week", "1 Month", "3 Months", "Always"})
            if (getSilenceType(label).equals(type)) return label;
        return "Off";
    }

    /**
     * Takes a silence code, not a label. Its result is written into silenceUntil and dateUntil,
     * and the callers read those fields rather than the return value.
     */
    private long getSilenceUntil(String silence) {
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yy hh:mm a");
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        // Codes "0" and "6" both clear the end time, so the label itself is shown. An unknown code
        // leaves both fields as they were.
        if (silence.equals("0")) {
            silenceUntil = -1;
            dateUntil = "";
        } else if (silence.equals("1")) {
            // "End of Day" moves today's date to 23:59:59.999 local time, rather than adding a
            // span.
            calendar.set(Calendar.HOUR_OF_DAY, 23);
            calendar.set(Calendar.MINUTE, 59);
            calendar.set(Calendar.SECOND, 59);
            calendar.set(Calendar.MILLISECOND, 999);
            silenceUntil = calendar.getTimeInMillis();
            dateUntil = sdf.format(calendar.getTime());

        } else if (silence.equals("2")) {
            // Spans are added to the current moment with calendar arithmetic. Example: code "2" on
            // 03/10 at 14:05 gives dateUntil "03/13/yy 02:05 PM", with silenceUntil that instant
            // in milliseconds.
            calendar.add(Calendar.DATE, 3);
            silenceUntil = calendar.getTimeInMillis();
            dateUntil = sdf.format(calendar.getTime());
        } else if (silence.equals("3")) {
            // Adding one WEEK_OF_MONTH moves the date forward seven days.
            calendar.add(Calendar.WEEK_OF_MONTH, 1);
            silenceUntil = calendar.getTimeInMillis();
            dateUntil = sdf.format(calendar.getTime());
        } else if (silence.equals("4")) {
            // Month addition clamps to the end of the target month. Example: January 31 plus one
            // month lands on the last day of February.
            calendar.add(Calendar.MONTH, 1);
            silenceUntil = calendar.getTimeInMillis();
            dateUntil = sdf.format(calendar.getTime());
        } else if (silence.equals("5")) {
            calendar.add(Calendar.MONTH, 3);
            silenceUntil = calendar.getTimeInMillis();
            dateUntil = sdf.format(calendar.getTime());
        } else if (silence.equals("6")) {
            silenceUntil = -1;
            dateUntil = "";
        }
        return silenceUntil;
    }

    /**
     * Receives results sent back through the receiver passed in startBackgroundUpdateService.
     */
    class BackgroundUpdateResultReceiver extends ResultReceiver {
        /**
         * Create a new ResultReceive to receive results.  Your
         * {@link #onReceiveResult} method will be called from the thread
         * running <var>handler</var> if given, or from an arbitrary thread if
         * null.
         *
         * @param handler
         */
        public BackgroundUpdateResultReceiver(Handler handler) {
            super(handler);
        }

        @Override
        protected void onReceiveResult(int resultCode, Bundle resultData) {
            // Only result code 0 with update type 7, the type startBackgroundUpdateService sends,
            // refreshes the views from the DB. A missing type reads as -1 and is ignored.
            if (resultCode == 0) {
                int updateType = resultData.getInt("key_update_type", -1);
                if (7 == updateType) {
                    setView();
                }
            }
        }
    }

    /**
     * Starts the background update service with type 7, this activity's receiver and the current
     * member. A matching result then re-runs setView through the receiver.
     */
    private void startBackgroundUpdateService() {
        Intent cacheUpdateServiceIntent = new Intent(this, BackgroundUpdateIntentService.class);
        cacheUpdateServiceIntent.putExtra("key_update_type", 7);
        // The receiver is passed under this exact extra key.
        cacheUpdateServiceIntent.putExtra("androidx.multidex.RECEIVER", mResultReceiver);
        cacheUpdateServiceIntent.putExtra("key_group_members", groupMember);

        startService(cacheUpdateServiceIntent);
    }
}
