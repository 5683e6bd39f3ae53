/*
 * Shows and edits one group's settings. It loads the group's config from GroupDB, or from the
 * group config feed when nothing is cached, and setView fills the header, toggles and selection
 * labels from it. Most rows open a picker activity; onActivityResult stores the choice in a field
 * and calls updateGroupSettings, which posts the settings on a worker thread through submitRequest
 * and then asks BackgroundUpdateIntentService to refresh the cache, whose result runs setView
 * again. The fields messageResponse, silence, silenceUntil, directMessageResponse, privateGroup
 * and the pending images hold edits between these steps, so each request carries the current value
 * of every edited setting. Leaving, closing and reopening the group go through a confirmation
 * dialog and a feed call; close and reopen also post an announcement message.
 */
package com.mirivex.groupchat.ui.activities.setting;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.mirivex.groupchat.ApplicationController;
import com.mirivex.groupchat.dependency.FeedDownloader.BasicNameValuePair;
import com.mirivex.groupchat.dependency.FeedDownloader.DownloadOrRetreiveTask;
import com.mirivex.groupchat.dependency.FeedDownloader.NameValuePair;
import com.mirivex.groupchat.dependency.FeedDownloader.OnGsonRetreivedListener;
import com.mirivex.groupchat.mvp.DataManager;
import com.mirivex.groupchat.mvp.data.CreateMessageResponse;
import com.mirivex.groupchat.mvp.data.Group;
import com.mirivex.groupchat.mvp.data.GroupConfig;
import com.mirivex.groupchat.mvp.data.GroupMember;
import com.mirivex.groupchat.mvp.data.MessagesList;
import com.mirivex.groupchat.mvp.database.GroupDB;
import com.mirivex.groupchat.security.FeedSecurity;
import com.mirivex.groupchat.services.BackgroundUpdateIntentService;
import com.mirivex.groupchat.ui.activities.TabActivity;
import com.mirivex.groupchat.ui.activities.event.EventiCALActivity;
import com.mirivex.groupchat.ui.activities.group.GroupListActivity;
import com.mirivex.groupchat.ui.activities.group_duplicate.CreateDuplicateGroup;
import com.mirivex.groupchat.ui.activities.message.MessageResponsesActivity;
import com.mirivex.groupchat.ui.custom.CircleTransform;
import com.mirivex.groupchat.utilities.Constants;
import com.mirivex.groupchat.utilities.ImageUtils;
import com.mirivex.groupchat.utilities.NetworkUtils;
import com.mirivex.groupchat.utilities.Utils;
import com.mirivex.groupchat.utilities.Validation;
import com.zalledor.app.R;
import com.zalledor.app.databinding.GroupchatGroupSettingsBinding;
import com.zalledor.app.databinding.LayoutGroupCodeAlertBinding;
import com.talredex.Mirivex.Common.Activity.BaseFrameActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * Acts as its own click listener, feed listener and text watcher. onClick dispatches by view id,
 * and afterTextChanged serves the name, group code and role fields together.
 */
public class GroupSettingsActivity extends BaseFrameActivity implements View.OnClickListener, OnGsonRetreivedListener, TextWatcher {

    private GroupchatGroupSettingsBinding binding;
    public String mCurrentPhotoPath = null;
    /**
     * Pending group icon for the next submit: either a URL string from the icon picker or a base64
     * image built in showIcon. It is sent as "Photo" only when non-empty, and it is cleared after
     * a successful update so the same image is not sent again.
     */
    private String imgBase64String;
    /**
     * Working copy of the group's settings. The constructor's empty instance only marks it as not
     * loaded; loadData and setView replace it with the GroupDB row, and the advanced screen's
     * result may replace it too. Settings this screen does not edit, such as the hours and the
     * notification flags, are posted from here.
     */
    private GroupConfig mGroupConfig;
    private Context mContext;
    private GroupDB db;
    /**
     * Created on a Handler made in onCreate, so the service's results are delivered on the main
     * thread, where setView may touch views.
     */
    private BackgroundUpdateResultReceiver mResultReceiver;
    private GroupMember groupMember;
    /**
     * Code that submitRequest derives from messageResponse ("0", "1", "3" or "4"). It keeps its
     * previous value when the label matches none of the four, and it is returned to the caller as
     * "group_response".
     */
    private String directReplies;
    /**
     * Label of the message-response choice, mapped to and from the isDirectRepliesOn code. onClick
     * rebuilds it from config only when it is empty.
     */
    private String messageResponse = "Allow All to Message";
    /**
     * Label of the direct-message choice. getDirectMessageResponseType compares it, ignoring case,
     * against the off, leader and all string resources.
     */
    private String directMessageResponse = "Leader";
    /**
     * Silence choice held as a header label such as "1 Week"; getSilenceType turns it into the
     * "si" code.
     */
    private String silence = "Off";
    /**
     * Readable silence end in "MM/dd/yy hh:mm a" form. When it is empty no end date is shown, and
     * the label falls back to the silence header.
     */
    private String dateUntil = "";
    /**
     * Silence end time. setView and getSilenceUntil both leave it in seconds. It is sent as "sit"
     * exactly as held, and -1 until either of those runs.
     */
    private long silenceUntil = -1;
    /**
     * Which request is pending, "delete" for leaving or "groupclose". LeaveGroupTask reads this
     * field to choose its messages.
     */
    private String action;
    /**
     * Pending wallpaper, held as a URL string or a base64 image. It is sent as "wp" when non-empty
     * and cleared after a successful update. While it is set, setView does not reload the stored
     * wallpaper.
     */
    private String imgWallpaper;
    /**
     * Group type code "0", "1" or "2", shown through getGroupType and sent as "gt".
     */
    private String privateGroup;
    /**
     * True while the name, group code or role field differs from the stored config. A successful
     * update then also closes the screen.
     */
    private boolean enableSave=false;

    public GroupSettingsActivity() {
        // Starts with an empty config; onResume treats it as not loaded while its group id is null
        // or empty.
        this.mGroupConfig = new GroupConfig();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= GroupchatGroupSettingsBinding.inflate(getLayoutInflater());
        setContentPane(binding.getRoot());
        // The Handler binds to the main looper because onCreate runs on the main thread.
        mResultReceiver = new BackgroundUpdateResultReceiver(new Handler());
        db = GroupDB.getInstance();
        mContext = this;

        // The shared top bar starts with only the back arrow. afterTextChanged swaps in the Save
        // and backward texts while there are unsaved header edits.
        titleTextView.setText("Group Settings");
        leftArrow.setVisibility(View.VISIBLE);
        backwardTextView.setVisibility(View.GONE);
        forwardTextView.setVisibility(View.GONE);

        leftArrow.setOnClickListener(this);
        titleTextView.setGravity(Gravity.CENTER);
        // Each request later reads its group id from this member parcel.
        groupMember = getIntent().getParcelableExtra("key_group_members");
        binding.tvAdFree.setOnClickListener(this);
        binding.layoutResponses.setOnClickListener(this);
        binding.layoutSilence.setOnClickListener(this);
        binding.layoutWallpaper.setOnClickListener(this);
        binding.layoutDirectMessages.setOnClickListener(this);
        binding.tvFaqs.setOnClickListener(this);
        binding.settingHeader.tvEdit.setOnClickListener(this);
        binding.btnLeaveGroup.setOnClickListener(this);
        binding.btnDuplicateGroup.setOnClickListener(this);
        binding.layoutAvailableHours.setOnClickListener(this);
        binding.tvAdministrators.setOnClickListener(this);
        binding.tvAdvanced.setOnClickListener(this);
        binding.settingHeader.ivImage.setOnClickListener(this);
        binding.layoutGroupType.setOnClickListener(this);

        // The iCal row and its divider are shown and wired only when the is_iCal resource flag is
        // set.
        if(getResources().getBoolean(R.bool.is_iCal)) {
            binding.tvIcal.setVisibility(View.VISIBLE);
            binding.viewIcalTop.setVisibility(View.VISIBLE);
            binding.tvIcal.setOnClickListener(this);
        } else {
            binding.tvIcal.setVisibility(View.GONE);
            binding.viewIcalTop.setVisibility(View.GONE);
        }

        // When the afe integer is 1, the role field gets a nickname hint and the posting-policy
        // row is shown and clickable; otherwise that row stays hidden and has no listener.
        if(getResources().getInteger(R.integer.afe)==1){
            binding.settingHeader.etUserRole.setHint("Nickname");
            binding.layoutGroupsCompliance.setVisibility(View.VISIBLE);
            binding.layoutGroupsCompliance.setOnClickListener(this);
        }else {
            binding.settingHeader.etUserRole.setHint("Coach, Ben's Mom, ...");
            binding.layoutGroupsCompliance.setVisibility(View.GONE);
        }

        // Only a member whose role label is Leader, in any case, can rename the group and is
        // offered close or reopen. An isClosed of "1" or "2" counts as closed and offers reopen;
        // any other value offers close.
        if(groupMember!=null && !TextUtils.isEmpty(groupMember.getRoleLabel())
                && groupMember.getRoleLabel().equalsIgnoreCase("Leader")) {
            binding.settingHeader.tvName.setEnabled(true);
            if (groupMember.getIsClosed().equals("2")||groupMember.getIsClosed().equals("1")) {
                binding.btnCloseGroup.setVisibility(View.GONE);
                binding.btnReopenGroup.setVisibility(View.VISIBLE);
                binding.btnReopenGroup.setOnClickListener(this);
            } else {
                binding.btnReopenGroup.setVisibility(View.GONE);
                binding.btnCloseGroup.setVisibility(View.VISIBLE);
                binding.btnCloseGroup.setOnClickListener(this);
            }
        } else {
            binding.btnCloseGroup.setVisibility(View.GONE);
        }

        // Screen tracking needs the group id and name, so it is skipped when there is no member.
        if(groupMember!=null) {
            ApplicationController.sendTrackerAppScreen(GroupSettingsActivity.this,
                    String.format(Constants.GA_GROUP_SETTINGS_SCREEN,
                            groupMember.getGroupId(), groupMember.getName()));
        }
        // The group code watcher is attached here. setView removes it and adds it again together
        // with the other two, so it stays registered once.
        binding.settingHeader.etGroupCode.addTextChangedListener(this);
    }

    /**
     * With a cached config it shows it at once and asks the background service (update type 7) for
     * a fresh copy; that copy comes back through BackgroundUpdateResultReceiver and calls setView
     * again. With no cached row it fetches from the feed when online, and the result arrives in
     * onGsonReceived. Offline it only shows a toast.
     */
    private void loadData() {
        try {
            // A null row means nothing is cached for this group.
            mGroupConfig =db.getGroupSettings(groupMember.getGroupId());
            if (mGroupConfig != null) {
                progressBar.setVisibility(View.GONE);
                setView();
                startBackgroundUpdateService(7);
            } else {
                if (Constants.isInternetAvailable()) {
                    retrieveData();
                } else {
                    Toast.makeText(GroupSettingsActivity.this, "No internet Connection.", Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Loads only while the config has no group id, so returning from a child screen does
            // not read GroupDB again.
            if (mGroupConfig == null|| mGroupConfig.getGroupId() == null|| mGroupConfig.getGroupId().isEmpty()) {
                loadData();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dispatches by view id. Rows that edit a value start a child activity with a request code
     * that onActivityResult matches: 15 icon, 17 responses, 18 silence, 22 wallpaper, 23 advanced,
     * 25 group type, 26 direct messages, 101 hours and 701 duplicate.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_duplicate_group) {
            Intent intent = new Intent(this, CreateDuplicateGroup.class);
            intent.putExtra("key_group_members", groupMember);
            startActivityForResult(intent, 701);
        } else if (id == R.id.btn_leave_group) {
            // Leaving and closing share LeaveGroupTask. The action field is set before the dialog
            // so the task's result handling can tell which one ran.
            if (Constants.isInternetAvailable()) {
                action = "delete";
                leaveDeleteConfirmation(false,"delete");
            } else {
                Toast.makeText(GroupSettingsActivity.this, "Internet connection is not available.", Toast.LENGTH_SHORT).show();
            }
        } else if (id == R.id.btn_close_group) {
            if (Constants.isInternetAvailable()) {
                action = "groupclose";
                leaveDeleteConfirmation(true,"groupclose");
            } else {
                Toast.makeText(GroupSettingsActivity.this, "Internet connection not available.", Toast.LENGTH_SHORT).show();
            }
        } else if (id == R.id.btn_reopen_group) {
            if (Constants.isInternetAvailable()) {
                ReOpenConfirmation();
            } else {
                Toast.makeText(GroupSettingsActivity.this, "Internet connection not available.", Toast.LENGTH_SHORT).show();
            }
        } else if (id == R.id.layout_available_hours) {
            Intent intent = new Intent(GroupSettingsActivity.this, AdminHoursActivity.class);
            intent.putExtra("key_group_config",mGroupConfig);
            intent.putExtra("key_group_members",groupMember);
            startActivityForResult(intent, 101);
        } else if (id == R.id.tv_administrators) {
            // Nothing happens until a role id is known. Role "5" may not manage members; setView
            // also hides this row for that role.
            if (mGroupConfig != null && !TextUtils.isEmpty(mGroupConfig.getRoleId())) {
                if (mGroupConfig.getRoleId().equals("5")) {
                    Toast.makeText(mContext, "You don't have authority to add new members or edit any members.", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(this, AdministratorsActivity.class);
                    intent.putExtra("key_group_config",mGroupConfig);
                    intent.putExtra("key_group_members",groupMember);
                    startActivity(intent);
                }
            }
        } else if (id == R.id.tv_edit || id == R.id.iv_image) {
            // Icon picker mode 0. Its result arrives as request 15, either as a URL or as an image
            // Uri.
            Intent intent = new Intent(this, GroupIconsPickerActivity.class);
            intent.putExtra("key_group_members",groupMember);
            intent.putExtra("key_icon_picker", 0);
            startActivityForResult(intent, 15);
        } else if (id == R.id.common_topbar_leftarrow) {
            finish();
        } else if (id == R.id.layout_responses) {
            // Fills the label from the stored code only when it is empty. For example "3" gives
            // "Allow All to Comment", while "4" and any unknown code give "Allow All to Message".
            if (TextUtils.isEmpty(messageResponse)) {
                switch (mGroupConfig.getIsDirectRepliesOn()) {
                    case "0":
                        messageResponse = "None";
                        break;
                    case "1":
                        messageResponse = "Allow Direct Replies";
                        break;
                    case "3":
                        messageResponse = "Allow All to Comment";
                        break;
                    case "4":
                    default:
                        messageResponse = "Allow All to Message";
                        break;
                }
            }

            Intent intent = new Intent(GroupSettingsActivity.this, MessageResponsesActivity.class);
            intent.putExtra("type", 0);
            intent.putExtra("selected_value", messageResponse);
            startActivityForResult(intent, 17);
        } else if (id == R.id.layout_silence) {
            // Whenever a config is held, the label is rebuilt from its stored silence type; for
            // example "3" gives "1 Week". With no config the label is "Off".
            if (TextUtils.isEmpty(silence) && mGroupConfig != null && !TextUtils.isEmpty(mGroupConfig.getSilenceType())) {
                silence = getSilenceHeader(mGroupConfig.getSilenceType());
            } else if (mGroupConfig != null) {
                silence = getSilenceHeader(mGroupConfig.getSilenceType());
            } else {
                silence = "Off";
            }

            Intent intent = new Intent(GroupSettingsActivity.this, MessageResponsesActivity.class);
            intent.putExtra("type", 1);
            intent.putExtra("selected_value", silence);
            startActivityForResult(intent, 18);
        } else if (id == R.id.tv_advanced) {
            Intent intent = new Intent(GroupSettingsActivity.this, AdvancedActivity.class);
            intent.putExtra("key_group_members",groupMember);
            intent.putExtra("key_group_config",mGroupConfig);
            startActivityForResult(intent, 23);
        } else if (id == R.id.common_topbar_righttext) {
            // Hides the keyboard only when a focused view with a window token exists, then submits
            // the settings. A successful reply closes the screen while enableSave is true.
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if(imm!=null&&getCurrentFocus()!=null&&getCurrentFocus().getWindowToken()!=null){
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
            updateGroupSettings();
        } else if (id == R.id.layout_wallpaper) {
            // Icon picker mode 2 selects a wallpaper; the result comes back as request 22.
            Intent intent = new Intent(GroupSettingsActivity.this, GroupIconsPickerActivity.class);
            intent.putExtra("key_group_members",groupMember);
            intent.putExtra("key_icon_picker", 2);
            startActivityForResult(intent, 22);
        } else if (id == R.id.layout_group_type) {
            // Passes the current type code to the picker; the new code comes back as request 25.
            Intent intent = new Intent(GroupSettingsActivity.this,GroupTypeActivity.class);
            intent.putExtra("group_type", privateGroup);
            startActivityForResult(intent, 25);
        } else if (id == R.id.tv_ical) {
            Intent intent = new Intent(GroupSettingsActivity.this, EventiCALActivity.class);
            intent.putExtra("key_group_members", groupMember);
            startActivity(intent);
        } else if (id == R.id.layout_direct_messages) {
            // getDirectMessageResponse rebuilds the label from config when one is held, so the
            // picker starts on the stored direct-message setting.
            Intent intent = new Intent(GroupSettingsActivity.this, MessageResponsesActivity.class);
            intent.putExtra("type", 2);
            intent.putExtra("selected_value", getDirectMessageResponse());
            startActivityForResult(intent, 26);
        } else if (id == R.id.tv_faqs) {
            Intent intent = new Intent(this, PrivacyPolicyActivity.class);
            intent.putExtra("title","FAQs");
            intent.putExtra("url", getResources().getString(R.string.Group_Legalsupport_Faq));
            startActivity(intent);
        } else if (id == R.id.layout_groups_compliance) {
            // Opens the posting policy only when the config carries a URL for it; otherwise the
            // tap does nothing.
            if(mGroupConfig != null && !TextUtils.isEmpty(mGroupConfig.getPostingPolicy())) {
                Intent intent = new Intent(this, PrivacyPolicyActivity.class);
                intent.putExtra("title", "Posting Policy");
                intent.putExtra("url", mGroupConfig.getPostingPolicy());
                startActivity(intent);
            }
        } else if (id == R.id.tv_ad_free) {
            startActivity(new Intent(this,AdFreePurchaseActivity.class));
        }
    }
    
    /**
     * Runs the reopen request. The "reopened" message is posted only after the reopen call
     * succeeds.
     */
    private void ReOpenConfirmation(){
        try {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(GroupSettingsActivity.this);
            dialogBuilder.setMessage("Are you sure you want to reopen the group?");
            dialogBuilder.setPositiveButton("Yes", (dialog, id1) -> {
                dialog.dismiss();
                new ReOpenGroupTask().execute();
            });
            dialogBuilder.setNegativeButton("No", (dialog, id12) -> {
                dialog.dismiss();
            });

            AlertDialog alertDialog = dialogBuilder.create();
            alertDialog.show();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Runs on the worker thread of ReOpenGroupTask. Posts the user id, group id and token to the
     * reopen feed and returns the raw response body.
     */
    private  String ReOpenGroupRequest(){
        Map<String, String> postParams = new HashMap<>();
        postParams.put("uid", Constants.GroupUID);
        postParams.put("gid", groupMember.getGroupId());
        postParams.put("token", FeedSecurity.getToken());
        return NetworkUtils.getNetworkResponse(Constants.buildFeedUrl(GroupSettingsActivity.this,R.string.group_reopen_archived_feed),NetworkUtils.getEntity(postParams));
    }


    /**
     * Builds the announcement posted to the group after a reopen. It differs from CloseMessage
     * only in the "mat" and "imp" values. Any exception leaves an empty string, which Gson parses
     * to null, and the task reports that as a failed send.
     */
    private  String ReopenMessage(){
        try {
            String encodedMessage =  Constants.getEncodedValue("This group has been reopened.");

            Map<String, String> postParams = new HashMap<>();
            postParams.put("i", getResources().getString(R.string.instanceName));
            postParams.put("uid", Constants.GroupUID);
            postParams.put("gid", groupMember.getGroupId());
            postParams.put("tz", TimeZone.getDefault().getID());
            postParams.put("iso", "0");
            postParams.put("idm", "0");
            postParams.put("mat", "a");
            postParams.put("ms", encodedMessage);
            postParams.put("st", "");
            postParams.put("imp", "0");
            postParams.put("mute", "1");
            postParams.put("token", FeedSecurity.getToken());
            return NetworkUtils.getNetworkResponse(Constants.buildFeedUrl(GroupSettingsActivity.this, R.string.group_messages_create_feed), NetworkUtils.getEntity(postParams));
        }catch (Exception e){
            e.printStackTrace();
        }
        return  "";
    }

    /**
     * Sends the reopen announcement off the main thread. On rc 0 it adds one to the sent-message
     * count in DataManager and flags the group list and messages for reload. It finishes this
     * activity whatever the outcome.
     */
    class ReopenMessageTask extends AsyncTask<Void, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Void... params) {
            return ReopenMessage();
        }

        @Override
        protected void onPostExecute(String response) {
            super.onPostExecute(response);
            try {
                CreateMessageResponse createResponse = (new Gson()).fromJson(response, CreateMessageResponse.class);
                if (createResponse != null) {
                    if (createResponse.getRc() == 0) {
                        int messageSent = DataManager.getInstance().getInt("key_messages_sent", 0);
                        messageSent++;
                        DataManager.getInstance().setInt("key_messages_sent", messageSent);
                        Constants.IS_GROUP_LIST_LOAD = true;
                        Constants.isMessageUpdate = true;
                        finish();
                    } else {
                        Toast.makeText(GroupSettingsActivity.this, createResponse.getRm(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(GroupSettingsActivity.this, "Unable to send new message. Please try after some time.", Toast.LENGTH_SHORT).show();
                }
                finish();
            } catch (Exception e) {
                e.printStackTrace();
                finish();
            }
        }
    }

    /**
     * Posts the reopen request. Only a reply with rc 0 starts the announcement task and returns to
     * the group list with FLAG_ACTIVITY_CLEAR_TOP; any other rc shows the server's message.
     */
    class ReOpenGroupTask extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... args) {
            return ReOpenGroupRequest();
        }

        @Override
        protected void onPostExecute(String jsonResponse) {
            try {
                super.onPostExecute(jsonResponse);
                // A reply that is not valid JSON throws here and is only logged, so no message
                // appears.
                Group group = (new Gson()).fromJson(jsonResponse, Group.class);
                if (group != null) {
                    if (group.getRc() == 0) {
                        new ReopenMessageTask().execute();
                        Intent intent = new Intent(GroupSettingsActivity.this,GroupListActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                        Toast.makeText(GroupSettingsActivity.this, "Group reopen successfully.", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(GroupSettingsActivity.this, group.getRm(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(GroupSettingsActivity.this, "Unable to the reopen the group.", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fetches the config through DownloadOrRetreiveTask with the instance name, user id and group
     * id in the feed URL. This activity is the listener, so the task reports back to
     * onGsonReceived.
     */
    private void retrieveData() {
        progressBar.setVisibility(View.VISIBLE);
        ArrayList<NameValuePair> postParams = new ArrayList<>();
        postParams.add(new BasicNameValuePair("i", getResources().getString(R.string.instanceName)));
        postParams.add(new BasicNameValuePair("uid", Constants.GroupUID));
        postParams.add(new BasicNameValuePair("gid", groupMember.getGroupId()));

        String feedURL = Constants.buildFeedUrl(mContext, R.string.group_config_feed, postParams);
        new DownloadOrRetreiveTask(mContext, "group_config", null,
                "group_config", feedURL,
                new GroupConfig(), GroupConfig.class,
                true, this).execute();
    }


    /**
     * A config reply with rc 0 is stored in GroupDB, and setView reads it back from there. Any
     * other rc shows the server's message and closes the screen.
     */
    @Override
    public void onGsonReceived(Object returnObject, int progressType) {
        progressBar.setVisibility(View.GONE);
        if (returnObject instanceof GroupConfig) {
            GroupConfig response = (GroupConfig)returnObject;
            if (response.getRc() == 0) {
                db.addGroupSettings(response);
                setView();
            } else {
                Toast.makeText(mContext, response.getRm(), Toast.LENGTH_SHORT).show();
                finish();
            }
        } else if (returnObject instanceof CreateMessageResponse) {
            MessagesList messagesList = (MessagesList)returnObject;
            if(messagesList != null) {
                TabActivity.BadgeCount badgeCount=new TabActivity.BadgeCount();
                badgeCount.eventCount=messagesList.getEventsCount();
                badgeCount.messageCount=messagesList.getMessagesCount();
                badgeCount.photosCount=messagesList.getPhotosCount();
                badgeCount.membersCount=messagesList.getMembersCount();
                TabActivity.updateBadgeCounts(this,badgeCount,R.id.tv_message_badge_count);

                if(messagesList.getMessages()!=null&&!messagesList.getMessages().isEmpty()){
                    Observable.create((ObservableOnSubscribe<Boolean>) e -> {
                        db.addMessages(messagesList.getMessages());
                        e.onNext(true);
                        e.onComplete();
                    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(aBoolean -> {

                            });
                }
            }
        }
    }

    /**
     * Rebuilds the views from the GroupDB row rather than from the held config, so it also picks
     * up whatever the background service just stored. With no row it only reattaches the
     * listeners. It runs after loadData, after the feed reply and after each service result, which
     * is why each listener is removed or cleared before being set.
     */
    private void setView() {
        GroupConfig groupConfig = db.getGroupSettings(groupMember.getGroupId());

        if (groupConfig != null) {
            mGroupConfig = groupConfig;
            // Role "5" loses the administrators row.
            if (mGroupConfig.getRoleId().equals("5")) {
                binding.tvAdministrators.setVisibility(View.GONE);
            } else {
                binding.tvAdministrators.setVisibility(View.VISIBLE);
            }

            binding.settingHeader.tvName.setText(mGroupConfig.getName());
            binding.settingHeader.etGroupCode.setText(mGroupConfig.getGroupIdentifier());
            if(!TextUtils.isEmpty(mGroupConfig.getAliasRoleNames())){
                binding.settingHeader.etUserRole.setText(mGroupConfig.getAliasRoleNames());
            }

            Picasso.with(mContext)
                    .load(mGroupConfig.getIcon())
                    .placeholder(R.drawable.ic_cirlce_placeholder)
                    .resize(Constants.bigProfile, Constants.bigProfile)
                    .centerInside()
                    .transform(new CircleTransform())
                    .into(binding.settingHeader.ivImage);

            // The stored wallpaper is loaded only when no wallpaper is pending in imgWallpaper.
            if(TextUtils.isEmpty(imgWallpaper) && !TextUtils.isEmpty(mGroupConfig.getWallpaper())){
                ImageUtils.loadImageAsBitmap(binding.ivWallpaper,mGroupConfig.getWallpaper());
            }

            try {
                // A window of 12:00 AM to 11:59 PM covers the whole day, so both available-hours
                // views are hidden.
                if (mGroupConfig.getStartTime() != null && !mGroupConfig.getStartTime().isEmpty()) {
                    if (mGroupConfig.getStartTime().equalsIgnoreCase("12:00 AM")
                            && mGroupConfig.getEndTime().equalsIgnoreCase("11:59 PM")) {
                        binding.adminHourView.setVisibility(View.GONE);
                        binding.layoutAvailableHours.setVisibility(View.GONE);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Unknown codes keep the current label, which starts as "Allow All to Message".
            switch (mGroupConfig.getIsDirectRepliesOn()) {
                case "0":
                    messageResponse = "None";
                    break;
                case "1":
                    messageResponse = "Allow Direct Replies";
                    break;
                case "3":
                    messageResponse = "Allow All to Comment";
                    break;
                case "4":
                    messageResponse = "Allow All to Message";
                    break;
                default:
                    break;
            }

            binding.tvResponsesSel.setText(messageResponse);
            // The check listeners are detached here and attached again further down, so setting
            // these states does not submit anything.
            binding.chkPushNotification.setOnCheckedChangeListener(null);
            binding.chkEmailNotification.setOnCheckedChangeListener(null);
            binding.chkPhotoAutoApprove.setOnCheckedChangeListener(null);
            // Each flag counts as on only when it is "1"; any other value leaves the box
            // unchecked.
            binding.chkPushNotification.setChecked(mGroupConfig.getIsNotificationsOn().equals("1"));
            binding.chkEmailNotification.setChecked(mGroupConfig.getIsGroupUserEmailNotificationsOn().equals("1"));
            privateGroup = mGroupConfig.getGroupType();
            binding.tvGroupTypeSel.setText(getGroupType(privateGroup));
            binding.chkPhotoAutoApprove.setChecked(mGroupConfig.getIsPhotoAutoApprovalOn().equals("1"));
            binding.chkAgeCheck.setChecked(mGroupConfig.getIsMemberAgeLimitOn().equals("1"));

            // An empty or "Off" type hides the silence line. Otherwise the stored end is in
            // seconds and is multiplied by 1000 for Calendar. A parse failure is logged and leaves
            // dateUntil as it was.
            if (TextUtils.isEmpty(mGroupConfig.getSilenceType()) ||
                    mGroupConfig.getSilenceType().equalsIgnoreCase("Off")) {
                binding.tvSilence.setVisibility(View.GONE);
            } else {
                try {
                    if (!TextUtils.isEmpty(mGroupConfig.getSilenceUntilTimeStamp())) {
                        Calendar calendar = Calendar.getInstance();
                        silenceUntil = Long.parseLong(mGroupConfig.getSilenceUntilTimeStamp());
                        calendar.setTimeInMillis(silenceUntil*1000);
                        dateUntil = new SimpleDateFormat("MM/dd/yy hh:mm a", Locale.getDefault()).format(calendar.getTime());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                silence = getSilenceHeader(mGroupConfig.getSilenceType());
                binding.tvSilence.setVisibility(View.VISIBLE);
                // Every type except "0" shows "until" plus the formatted end, which is empty when
                // no timestamp was stored. Type "0" shows the header text.
                if (!mGroupConfig.getSilenceType().equals("0")) {
                    binding.tvSilence.setText("until " + dateUntil);
                } else {
                    silence = getSilenceHeader(mGroupConfig.getSilenceType());
                    binding.tvSilence.setText(silence);
                }
            }
            binding.tvDirectMessagesResponse.setText(getDirectMessageResponse());
        }

        // Removing before adding keeps exactly one watcher on each field across repeated setView
        // calls.
        binding.settingHeader.tvName.removeTextChangedListener(this);
        binding.settingHeader.etGroupCode.removeTextChangedListener(this);
        binding.settingHeader.etUserRole.removeTextChangedListener(this);
        binding.settingHeader.tvName.addTextChangedListener(this);
        binding.settingHeader.etGroupCode.addTextChangedListener(this);
        binding.settingHeader.etUserRole.addTextChangedListener(this);
        // The age warning is visible only while the age check is off. This box submits nothing by
        // itself; its state goes out with the next update.
        binding.chkAgeCheck.setOnCheckedChangeListener((buttonView, isChecked) -> binding.tvAgeCheckMsg.setVisibility(isChecked?View.INVISIBLE:View.VISIBLE));

        // Turning notifications off first shows a warning and submits only when Ok is pressed. The
        // dialog has no cancel button, so dismissing it leaves the box unchecked without saving.
        // Turning notifications on submits at once.
        binding.chkPushNotification.setOnCheckedChangeListener((buttonView, isChecked) -> {
            try {
                if (!isChecked) {
                    androidx.appcompat.app.AlertDialog.Builder builder=new androidx.appcompat.app.AlertDialog.Builder(mContext);
                    builder.setPositiveButton("Ok", (dialog, which) -> {
                        updateGroupSettings();
                    });
                    builder.setMessage("You will no longer be able to receive notifications for this group while Notifications is turned off");
                    builder.create().show();
                } else {
                    updateGroupSettings();
                }
            } catch (Exception  e) {
                e.printStackTrace();
            }

        });
        binding.chkEmailNotification.setOnCheckedChangeListener((buttonView, isChecked) -> {
            try {
                if (!isChecked) {
                    androidx.appcompat.app.AlertDialog.Builder builder=new androidx.appcompat.app.AlertDialog.Builder(mContext);
                    builder.setPositiveButton("Ok", (dialog, which) -> {
                        updateGroupSettings();
                    });
                    builder.setMessage("You will no longer be able to receive notification for this group while email notification is turned off.");
                    builder.create().show();
                } else {
                    updateGroupSettings();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        });

        // Each change of auto-approval submits the settings immediately.
        binding.chkPhotoAutoApprove.setOnCheckedChangeListener((buttonView, isChecked) -> updateGroupSettings());
    }

    /**
     * Only RESULT_OK is handled. Each branch that does not return reaches the updateGroupSettings
     * call at the bottom, so a picked value is submitted at once. Request 701 only confirms the
     * duplicate, and 101 only stores the hours in the config, where the next update sends them.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 701) {
                showSnackBar("Duplicate Group created.");
                return;
            }
            // A URL from the picker is shown directly and submitted. Without a URL, the picked
            // image Uri goes through showIcon, which submits after encoding, so this branch
            // returns early.
            if (requestCode == 15) {
                imgBase64String = null;
                imgBase64String = data.getStringExtra("url");
                if (TextUtils.isEmpty(imgBase64String)) {
                    Uri imageFileUri = data.getData();
                    if (imageFileUri != null) {
                        showIcon(imageFileUri);
                    }
                    return;
                }
                // Loads the URL as a circular image at the large profile size.
                ImageUtils.loadCircleProfileImage(binding.settingHeader.ivImage,imgBase64String,"",
                        "","", Constants.bigProfile);
                updateGroupSettings();
            } else if (requestCode == 17) {
                // An empty picker result falls back to "Allow Direct Replies".
                messageResponse = data.getStringExtra("selected_value");
                if (messageResponse == null || messageResponse.isEmpty()) {
                    messageResponse = "Allow Direct Replies";
                }
                binding.tvResponsesSel.setText(messageResponse);
            } else if (requestCode == 25) {
                privateGroup = data.getStringExtra("group_type");
                binding.tvGroupTypeSel.setText(getGroupType(privateGroup));
            } else if (requestCode == 101) {
                String active = data.getStringExtra("AvailableHoursOn");
                String startTime = data.getStringExtra("from_date");
                String endTime = data.getStringExtra("to_date");
                if(mGroupConfig != null) {
                    mGroupConfig.setIsAvailableHoursOn(active);
                    mGroupConfig.setStartTime(startTime);
                    mGroupConfig.setEndTime(endTime);
                }
                return;
            } else if (requestCode == 18) {
                // For any choice other than Off, getSilenceUntil sets both silenceUntil and
                // dateUntil. "Always" yields an empty dateUntil, so the line shows the header
                // itself instead of an end date.
                silence = data.getStringExtra("selected_value");
                if(TextUtils.isEmpty(silence)||silence.equalsIgnoreCase("Off")){
                    binding.tvSilence.setVisibility(View.GONE);
                }else{
                    getSilenceUntil(getSilenceType(silence));
                    binding.tvSilence.setVisibility(View.VISIBLE);
                    if(dateUntil==null||dateUntil.isEmpty()){
                        binding.tvSilence.setText(silence);
                    }else{
                        binding.tvSilence.setText("until "+dateUntil);
                    }
                }
            } else if (requestCode == 23) {
                // The advanced screen may hand back an edited config; when it returns none, the
                // current config is kept.
                if (data.getParcelableExtra("key_group_config")!=null){
                    mGroupConfig = data.getParcelableExtra("key_group_config");
                }
            } else if (requestCode == 22) {
                // The wallpaper arrives either as a URL or as encoded image bytes. Bytes are
                // decoded and re-encoded as a base64 string from a mutable copy of the bitmap.
                if(data.getExtras()!=null){
                    imgWallpaper=null;
                    imgWallpaper = data.getStringExtra("url");
                    if(TextUtils.isEmpty(imgWallpaper)){
                        byte[] byteArray = data.getByteArrayExtra("image");
                        Bitmap wallpaperbitmap =
                                BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
                        imgWallpaper = Constants.getBase64Image(wallpaperbitmap.copy(wallpaperbitmap.getConfig() ,true));
                    }
                }
            } else if (requestCode == 26) {
                // An empty result falls back to the label derived from config.
                directMessageResponse = data.getStringExtra("selected_value");
                if(TextUtils.isEmpty(directMessageResponse)){
                    directMessageResponse=getDirectMessageResponse();
                }
                binding.tvDirectMessagesResponse.setText(directMessageResponse);
            }
            updateGroupSettings();
        }
    }

    /**
     * Only checks connectivity here; validation and the request itself happen inside the task.
     */
    private void updateGroupSettings() {
        if (Constants.isInternetAvailable()) {
            new UpdateGroupSettingsTask().execute();
        } else {
            Toast.makeText(GroupSettingsActivity.this, "Internet connection not available.", Toast.LENGTH_SHORT).show();
        }
    }

    // Loads the picked group icon and submits it as a base64 image
    private void showIcon(final Uri uri) {
        progressBar.setVisibility(View.VISIBLE);
        // The first load bypasses Picasso's memory cache in both directions, so the image is read
        // from the Uri. The retry uses the default policy. If that also fails, an avatar generated
        // from the group name is shown and nothing is submitted.
        Picasso.with(binding.settingHeader.ivImage.getContext()).load(uri).resize(Constants.bigProfile, Constants.bigProfile).memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).transform(new CircleTransform()).into(binding.settingHeader.ivImage, new Callback() {
            @Override
            public void onSuccess() {
                try {
                    // The bitmap is read back from the view after the resize and circle transform,
                    // then copied before encoding.
                    Bitmap selectedImage = Bitmap.createBitmap(((BitmapDrawable) binding.settingHeader.ivImage.getDrawable()).getBitmap());
                    if (selectedImage != null && !selectedImage.isRecycled()) {
                        imgBase64String = Constants.getBase64Image(selectedImage);
                    }
                    updateGroupSettings();
                } catch (Exception exception) {
                }
            }

            @Override
            public void onError() {
                Picasso.with(binding.settingHeader.ivImage.getContext()).load(uri)
                        .resize(Constants.bigProfile, Constants.bigProfile)
                        .transform(new CircleTransform())
                        .into(binding.settingHeader.ivImage, new Callback() {
                            @Override
                            public void onSuccess() {
                                try {
                                    Bitmap selectedImage = Bitmap.createBitmap(((BitmapDrawable) binding.settingHeader.ivImage.getDrawable()).getBitmap());
                                    if (selectedImage != null && !selectedImage.isRecycled()) {
                                        imgBase64String = Constants.getBase64Image(selectedImage);
                                    }
                                    updateGroupSettings();
                                } catch (Exception exception) {
                                }
                            }

                            @Override
                            public void onError() {
                                binding.settingHeader.ivImage.setImageBitmap(Constants.getAvatarBitmap(mGroupConfig.getName(),
                                        mGroupConfig.getName(), mGroupConfig.getGroupId(), Constants.bigProfile));
                            }
                        });
            }
        });
    }

    /**
     * Runs on the AsyncTask worker thread. It returns null when there is no config, validation
     * fails or any exception occurs; onPostExecute then only hides the progress bar. An exception
     * also shows an error message.
     */
    private String submitRequest() {
        try {
            if (mGroupConfig != null) {
                if (checkValidation()) {
                    boolean isSoundOn = binding.chkPushNotification.isChecked();
                    boolean isPhotoAutoApprovalOn = binding.chkPhotoAutoApprove.isChecked();
                    boolean isAgeChecked = binding.chkAgeCheck.isChecked();

                    // Maps the label back to its code; for example "Allow All to Comment" becomes
                    // "3".
                    if (messageResponse.equalsIgnoreCase("None")) {
                        directReplies = "0";
                    } else if (messageResponse.equalsIgnoreCase("Allow Direct Replies")) {
                        directReplies = "1";
                    } else if (messageResponse.equalsIgnoreCase("Allow All to Comment")) {
                        directReplies = "3";
                    } else if (messageResponse.equalsIgnoreCase("Allow All to Message")) {
                        directReplies = "4";
                    }

                    // The member parcel is updated in place with the same code.
                    groupMember.setIsDirectRepliesOn(directReplies);

                    String pushOn = isSoundOn ? "1" : "0";
                    String isPhotoOn = isPhotoAutoApprovalOn ? "1" : "0";
                    String isAgeCheck = isAgeChecked ? "1" : "0";
                    String groupCode = binding.settingHeader.etGroupCode.getText().toString();

                    Map<String, String> postParams = new HashMap<>();
                    postParams.put("uid", Constants.GroupUID);
                    postParams.put("gid", mGroupConfig.getGroupId());
                    // The name and role text go through getEncodedValue with the true flag; the
                    // group code is sent as typed.
                    postParams.put("gn", Constants.getEncodedValue(binding.settingHeader.tvName.getText().toString(),true));
                    postParams.put("gi", groupCode);
                    postParams.put("ah", mGroupConfig.getIsAvailableHoursOn());
                    postParams.put("dr", directReplies);
                    postParams.put("n", pushOn);
                    postParams.put("ag", isAgeCheck);
                    postParams.put("st", mGroupConfig.getStartTime());
                    postParams.put("et", mGroupConfig.getEndTime());
                    postParams.put("gt", privateGroup);
                    postParams.put("paon", isPhotoOn);
                    postParams.put("en", binding.chkEmailNotification.isChecked()?"1":"0");
                    // Silence is sent as its type code plus the end time in seconds taken from
                    // silenceUntil.
                    postParams.put("si", getSilenceType(silence));
                    postParams.put("sit", String.valueOf(silenceUntil));
                    // The notification flags from "lnt" to "mont" are not edited on this screen.
                    // They pass through from the config, including any config returned by the
                    // advanced screen.
                    postParams.put("lnt", mGroupConfig.getIsLeaderOnlyNOn());
                    postParams.put("mnt", mGroupConfig.getIsMNOn());
                    postParams.put("ent", mGroupConfig.getIsENOn());
                    postParams.put("cnt", mGroupConfig.getIsCNOn());
                    postParams.put("pnt", mGroupConfig.getIsPNOn());
                    postParams.put("lint", mGroupConfig.getIsLNOn());
                    postParams.put("mont", mGroupConfig.getIsMemberOnlyNOn());
                    postParams.put("tz", TimeZone.getDefault().getID());
                    postParams.put("token", FeedSecurity.getToken());
                    // "idmo" sends 2 for the all label, while the result intent receives 1 for the
                    // same label.
                    postParams.put("idmo",String.valueOf(getDirectMessageResponseType(true)));
                    postParams.put("action", "settings");
                    if (!TextUtils.isEmpty(imgBase64String)) {
                        postParams.put("Photo", imgBase64String);
                    }
                    if (!TextUtils.isEmpty(imgWallpaper)) {
                        postParams.put("wp", imgWallpaper);
                    }
                    postParams.put("arn", Constants.getEncodedValue(binding.settingHeader.etUserRole.getText().toString(), true));
                    return NetworkUtils.getNetworkResponse(Constants.buildFeedUrl(mContext, R.string.group_settings_feed), NetworkUtils.getEntity(postParams));
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            runOnUiThread(() -> showSnackBar("Unable to update group settings"));
        }
        return null;
    }

    /**
     * Posts the given action with the user id, group id and token to the settings feed. With no
     * config it returns an empty string, which LeaveGroupTask reports as a generic failure.
     */
    private String leaveGroupRequest(final String action) {
        if (mGroupConfig == null) {
            return "";
        }
        Map<String, String> postParams = new HashMap<>();
        postParams.put("uid", Constants.GroupUID);
        postParams.put("gid", groupMember.getGroupId());
        postParams.put("action", action);
        postParams.put("token", FeedSecurity.getToken());
        return NetworkUtils.getNetworkResponse(Constants.buildFeedUrl(mContext, R.string.group_settings_feed), NetworkUtils.getEntity(postParams));
    }

    /**
     * For a close, the "closed" message is posted only after the close request succeeds.
     */
    private void leaveDeleteConfirmation(boolean isClose,String action) {
        try {
            String message;

            // Close uses "Yes" and a warning about members; leave uses "Leave".
            androidx.appcompat.app.AlertDialog.Builder dialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(GroupSettingsActivity.this);
            String positive;
            if(isClose){
                message = "Members will no longer be able to communicate with each other. Are you sure you want to close the group?";
                positive = "Yes";
            }else{
                message = "Are you sure you want to leave this group?";
                positive = "Leave";
            }

            dialogBuilder.setMessage(message);
            dialogBuilder.setPositiveButton(positive, (dialog, id1) -> {
                dialog.dismiss();
                new LeaveGroupTask().execute(action);
            });
            dialogBuilder.setNegativeButton("No", (dialog, id12) -> dialog.dismiss());

            androidx.appcompat.app.AlertDialog alertDialog = dialogBuilder.create();
            alertDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps a silence type code to its label. Empty or unknown codes, and "0", give "Off". It is
     * the inverse of getSilenceType, so "2" round-trips through "3 Days".
     */
    private String getSilenceHeader(String titleIndex){
        if (TextUtils.isEmpty(titleIndex)) {
            return "Off";
        }
        switch (titleIndex) {
            case "0":
            default:
                return "Off";
            case "1":
                return "End of Day";
            case "2":
                return "3 Days";
            case "3":
                return "1 Week";
            case "4":
                return "1 Month";
            case "5":
                return "3 Months";
            case "6":
                return "Always";
        }
    }

    /**
     * Maps a label back to its code; an empty or unknown label counts as "0".
     */
    private String getSilenceType(String headerMessage){
        if (TextUtils.isEmpty(headerMessage)) {
            return "0";
        }
        switch (headerMessage) {
            case "Off":
            default:
                return "0";
            case "End of Day":
                return "1";
            case "3 Days":
                return "2";
            case "1 Week":
                return "3";
            case "1 Month":
                return "4";
            case "3 Months":
                return "5";
            case "Always":
                return "6";
        }
    }

    private long getStartOfDayInMillis() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        return calendar.getTimeInMillis();
    }

    /**
     * Computes the silence end from the current local time and stores it in both silenceUntil and
     * dateUntil. For type "2" the calendar moves three days ahead and dateUntil is formatted from
     * it. Only after that is silenceUntil divided down to seconds, so 1,000,000,000,000 ms becomes
     * 1,000,000,000 s. Types "0" and "6" clear the date text.
     */
    private long getSilenceUntil(String type) {
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yy hh:mm a", Locale.getDefault());
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        if (type.equals("0")) {
            silenceUntil = -1;
            dateUntil = "";
        } else if (type.equals("1")) {
            // End of Day is 23:59:59.999 today.
            calendar.set(Calendar.HOUR_OF_DAY, 23);
            calendar.set(Calendar.MINUTE, 59);
            calendar.set(Calendar.SECOND, 59);
            calendar.set(Calendar.MILLISECOND, 999);
            silenceUntil = calendar.getTimeInMillis();
            dateUntil = sdf.format(calendar.getTime());
        } else if (type.equals("2")) {
            calendar.add(Calendar.DAY_OF_MONTH, 3);
            silenceUntil = calendar.getTimeInMillis();
            dateUntil = sdf.format(calendar.getTime());
        } else if (type.equals("3")) {
            calendar.add(Calendar.WEEK_OF_MONTH, 1);
            silenceUntil = calendar.getTimeInMillis();
            dateUntil = sdf.format(calendar.getTime());
        } else if (type.equals("4")) {
            calendar.add(Calendar.MONTH, 1);
            silenceUntil = calendar.getTimeInMillis();
            dateUntil = sdf.format(calendar.getTime());
        } else if (type.equals("5")) {
            calendar.add(Calendar.MONTH, 3);
            silenceUntil = calendar.getTimeInMillis();
            dateUntil = sdf.format(calendar.getTime());
        } else if (type.equals("6")) {
            silenceUntil = -1;
            dateUntil = "";
        }
        return silenceUntil = TimeUnit.MILLISECONDS.toSeconds(silenceUntil);
    }

    /**
     * Asks BackgroundUpdateIntentService to refresh the group, passing the receiver under the
     * "androidx.multidex.RECEIVER" key. Update type 7 is the one BackgroundUpdateResultReceiver
     * answers by calling setView.
     */
    private void startBackgroundUpdateService(int key){
        Intent intent = new Intent(GroupSettingsActivity.this, BackgroundUpdateIntentService.class);
        intent.putExtra("key_update_type", key);
        intent.putExtra("androidx.multidex.RECEIVER", mResultReceiver);
        intent.putExtra("key_group_members",groupMember);
        startService(intent);
    }

    /**
     * Submits the settings. The forward button is disabled while the request runs and is enabled
     * again whatever the outcome.
     */
    class UpdateGroupSettingsTask extends AsyncTask<Void, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            forwardButton.setEnabled(false);
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(Void... params) {
            return submitRequest();
        }

        @Override
        protected void onPostExecute(String response) {
            super.onPostExecute(response);
            progressBar.setVisibility(View.GONE);
            try {
                if (!TextUtils.isEmpty(response)) {
                    Group param = (new Gson()).fromJson(response, Group.class);
                    if (param != null) {
                        // On rc 0 it flags the group as updated and refreshes the cache. It also
                        // sets a result for the caller holding the name, code, response code and
                        // direct-message type, where the all label maps to 1.
                        if (param.getRc() == 0) {
                            Constants.isGroupUpdate=true;
                            startBackgroundUpdateService(7);
                            Toast.makeText(mContext, "Group settings updated successfully.", Toast.LENGTH_SHORT).show();
                            Intent intent=new Intent();
                            intent.putExtra("group_name",binding.settingHeader.tvName.getText().toString());
                            intent.putExtra("group_code",binding.settingHeader.etGroupCode.getText().toString());
                            intent.putExtra("group_response",directReplies);
                            intent.putExtra("IsDirectMessagingOn",getDirectMessageResponseType(false));
                            setResult(RESULT_OK,intent);
                           // The screen closes only after a header edit was saved; toggle and
                           // picker changes keep it open.
                           if (enableSave){
                               finish();
                           }
                            // Clearing the pending images keeps later submits from sending them
                            // again.
                            enableSave=false;
                            imgWallpaper=null;
                            imgBase64String=null;
                        } else {
                            showSnackBar(param.getRm());
                        }
                    } else {
                        showSnackBar("Unable to update group settings");
                    }
                }
            } catch (Exception e) {
                showSnackBar("Unable to update group settings");
                e.printStackTrace();
            }

            forwardButton.setEnabled(true);
        }
    }

    /**
     * Runs the leave or close request. On rc 0 it records the member with GroupDB and shows a
     * message for the action; for a close it also starts the announcement task. It then returns to
     * the group list with FLAG_ACTIVITY_CLEAR_TOP.
     */
    class LeaveGroupTask extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... args) {
            // args[0] is the same action string that onClick stored in the action field.
            return leaveGroupRequest(args[0]);
        }

        @Override
        protected void onPostExecute(String jsonResponse) {
            super.onPostExecute(jsonResponse);
            progressBar.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(jsonResponse)) {
                Group group;
                try {
                    group = (new Gson()).fromJson(jsonResponse, Group.class);
                } catch (JsonParseException e) {
                    group = null;
                }
                if (group != null) {
                    if (group.getRc() == 0) {
                        GroupDB.getInstance().addGroup(Constants.GroupUID,groupMember);

                        if(action.equalsIgnoreCase("delete")){
                            Toast.makeText(mContext, "You have left the group.", Toast.LENGTH_SHORT).show();
                        }else if(action.equalsIgnoreCase("groupclose")){
                            Toast.makeText(mContext, "You have closed the Group.", Toast.LENGTH_SHORT).show();
                            new CloseMessageTask().execute();
                        }

                        Intent intent= new Intent(GroupSettingsActivity.this,GroupListActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                    } else {
                        Toast.makeText(mContext, group.getRm(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if(action.equalsIgnoreCase("delete")){
                        Toast.makeText(mContext, "Unable to the leave the group.", Toast.LENGTH_SHORT).show();
                    }else if(action.equalsIgnoreCase("groupclose")){
                        Toast.makeText(mContext, "Unable to the close the group.", Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                Toast.makeText(mContext, "Something went wrong try later.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Builds the announcement posted after a close. Its parameters match ReopenMessage except for
     * "mat" and "imp". Any exception yields an empty string.
     */
    private String CloseMessage(){

        try {
            String encodedMessage =  Constants.getEncodedValue("This group has been closed.");

            Map<String, String> postParams = new HashMap<>();
            postParams.put("i", getResources().getString(R.string.instanceName));
            postParams.put("uid", Constants.GroupUID);
            postParams.put("gid", groupMember.getGroupId());
            postParams.put("tz", TimeZone.getDefault().getID());
            postParams.put("iso", "0");
            postParams.put("mat", "close");
            postParams.put("ms", encodedMessage);
            postParams.put("st", "");
            postParams.put("imp", "1");
            postParams.put("idm", "0");
            postParams.put("mute", "1");
            postParams.put("token", FeedSecurity.getToken());
            return NetworkUtils.getNetworkResponse(Constants.buildFeedUrl(GroupSettingsActivity.this, R.string.group_messages_create_feed), NetworkUtils.getEntity(postParams));
        }catch (Exception e){
            e.printStackTrace();
        }
        return  "";
    }


    /**
     * Handles the reply like ReopenMessageTask but uses the application context for toasts. This
     * task starts just before LeaveGroupTask finishes the activity.
     */
    class CloseMessageTask extends AsyncTask<Void, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Void... params) {
            return CloseMessage();
        }

        @Override
        protected void onPostExecute(String response) {
            super.onPostExecute(response);
            try {
                CreateMessageResponse createResponse = (new Gson()).fromJson(response, CreateMessageResponse.class);
                if (createResponse != null) {
                    if (createResponse.getRc() == 0) {
                        int messageSent = DataManager.getInstance().getInt("key_messages_sent", 0);
                        messageSent++;
                        DataManager.getInstance().setInt("key_messages_sent", messageSent);
                        Constants.IS_GROUP_LIST_LOAD = true;
                        Constants.isMessageUpdate=true;
                        finish();
                    } else {
                        Toast.makeText(getApplicationContext(), createResponse.getRm(), Toast.LENGTH_SHORT).show();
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
     * Receives results from BackgroundUpdateIntentService on the main-thread Handler. Only
     * resultCode 0 with update type 7 triggers setView; other codes and types are ignored.
     */
    class BackgroundUpdateResultReceiver extends ResultReceiver {
        public BackgroundUpdateResultReceiver(Handler handler) {
            super(handler);
        }

        @Override
        protected void onReceiveResult(int resultCode, Bundle resultData) {
            if (resultCode == 0) {
                int key = resultData.getInt("key_update_type", -1);
                if((7 == key)){
                    setView();
                }
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Shared by the name, group code and role fields. Save appears in place of the back arrow only
     * when the name and code are non-empty and at least one of the three fields differs from the
     * stored config. For example, renaming "Team A" to "Team B" shows Save, and changing it back
     * hides it again.
     */
    @Override
    public void afterTextChanged(Editable s) {
        String name = binding.settingHeader.tvName.getText().toString();
        String groupCode = binding.settingHeader.etGroupCode.getText().toString();
        String userRoleName = binding.settingHeader.etUserRole.getText().toString();
        if(mGroupConfig != null && !TextUtils.isEmpty(name)&&!TextUtils.isEmpty(groupCode)) {
            enableSave = !name.equals(mGroupConfig.getName()) || !groupCode.equals(mGroupConfig.getGroupIdentifier())||!userRoleName.equals(mGroupConfig.getAliasRoleNames());
        } else{
            enableSave=false;
        }
        if(enableSave){
            forwardTextView.setVisibility(View.VISIBLE);
            forwardTextView.setText("Save");
            // The Save view has this activity as its click listener only while it is shown, so a
            // hidden Save cannot submit.
            forwardTextView.setOnClickListener(this);
            backwardTextView.setVisibility(View.VISIBLE);
            leftArrow.setVisibility(View.GONE);
        }else{
            forwardTextView.setVisibility(View.GONE);
            forwardTextView.setOnClickListener(null);
            backwardTextView.setVisibility(View.GONE);
            leftArrow.setVisibility(View.VISIBLE);
        }
        // Spaces are stripped from the group code, so "ab 12" becomes "ab12", and the cursor moves
        // to the end. The setText call runs this method again once; that second pass finds no
        // space and stops.
        if (mGroupConfig != null && binding.settingHeader.etGroupCode.getText().toString().contains(" ")&&checkValidation()) {
            binding.settingHeader.etGroupCode.setText(binding.settingHeader.etGroupCode.getText().toString().replaceAll(" ", ""));
            binding.settingHeader.etGroupCode.setSelection(binding.settingHeader.etGroupCode.getText().length());
        }
    }

    /**
     * Requires text in both the code and the name, and a code that Validation.isGroupId accepts. A
     * code equal to the stored identifier skips the length and pattern rules. A changed code
     * shorter than 8 characters, or one of 8 or more that Utils.containsDashNumberAndAlphabet
     * rejects, shows the code alert and fails; a changed "abc123" (6 characters) fails on length.
     * mGroupConfig is read without a null check, so both callers check it first.
     */
    private boolean checkValidation() {
        boolean ret = Validation.hasText(binding.settingHeader.etGroupCode) && Validation.hasText(binding.settingHeader.tvName);
        if (!Validation.isGroupId(binding.settingHeader.etGroupCode, true)) {
            ret = false;
        }

        if (binding.settingHeader.etGroupCode.getText().length() < 8
                && !binding.settingHeader.etGroupCode.getText().toString().equals(mGroupConfig.getGroupIdentifier())) {
            showCodeAlert();
            ret = false;
        } else if (binding.settingHeader.etGroupCode.getText().length() > 7
                 && !binding.settingHeader.etGroupCode.getText().toString().equals(mGroupConfig.getGroupIdentifier())) {
            if(!Utils.containsDashNumberAndAlphabet(binding.settingHeader.etGroupCode.getText().toString())){
                showCodeAlert();
                ret = false;
            }
        }
        return ret;
    }

    /**
     * Posts to the UI thread because checkValidation may run on the AsyncTask worker thread.
     * Outside touches are disabled, so the full-screen popup closes only through its Ok view.
     */
    private void showCodeAlert() {
        runOnUiThread(() -> {
            LayoutInflater mLayoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            LayoutGroupCodeAlertBinding layoutBinding = LayoutGroupCodeAlertBinding.inflate(mLayoutInflater);
            PopupWindow mWindow = new PopupWindow(layoutBinding.getRoot(),LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
            layoutBinding.tvAlertOk.setOnClickListener(v -> mWindow.dismiss());
            mWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mWindow.setOutsideTouchable(false);
            mWindow.showAtLocation(binding.settingHeader.etGroupCode, Gravity.CENTER,0,0);
        });
    }

    /**
     * Maps "0", "1" and "2" to Public, Private and Private & Approval; any other value, or an
     * empty one, gives a blank label.
     */
    private String getGroupType(String grupType){
        if(!TextUtils.isEmpty(grupType)){
            if(grupType.equalsIgnoreCase("0")){
                return "Public";
            }else if(grupType.equalsIgnoreCase("1")){
                return "Private";
            }else if(grupType.equalsIgnoreCase("2")){
                return "Private & Approval";
            }
        }
        return "";
    }

    /**
     * Whenever a config is held, the field is overwritten from its isDirectMessagingOn value: 2
     * gives the all string, 0 the off string, and anything else the leader string. Without a
     * config the last stored label, initially "Leader", is returned.
     */
    private String getDirectMessageResponse(){
        if (mGroupConfig != null) {
            switch (mGroupConfig.getIsDirectMessagingOn()) {
                case 2:
                    directMessageResponse = getResources().getString(R.string.all);
                    break;
                case 0:
                    directMessageResponse=getResources().getString(R.string.off);
                    break;
                default:
                    directMessageResponse = getResources().getString(R.string.leader);
                    break;
            }
        }
        return directMessageResponse;
    }

    /**
     * Maps the label back by comparing it, ignoring case, with the same string resources. Off is 0
     * and leader is 1; all is 2 when isAll is true and 1 otherwise. An empty or unmatched label
     * also gives 1.
     */
    private int getDirectMessageResponseType(boolean isAll){
        if(!TextUtils.isEmpty(directMessageResponse)) {
            if (directMessageResponse.equalsIgnoreCase(getResources().getString(R.string.off))) {
                return 0;
            } else if (directMessageResponse.equalsIgnoreCase(getResources().getString(R.string.leader))) {
                return 1;
            } else if (directMessageResponse.equalsIgnoreCase(getResources().getString(R.string.all))) {
                return isAll?2:1;
            }
        }
        return 1;
    }
}
