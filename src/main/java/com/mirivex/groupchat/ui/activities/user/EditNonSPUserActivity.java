/*
 * Edits a group member's name, email, phone and alias, removes or blocks the member, or opens an
 * email to them, using the Members and GroupMember passed in the intent. onCreate sets up the top
 * bar with a Save button, and initView fills the fields from the member. Save validates the input,
 * copies the fields into the String fields and runs AddUserTask, which posts them in the
 * background and reads a Group reply. Remove either deletes at once or, for a member with join
 * status 1, opens a popup offering remove or block. deleteUser then starts a
 * DownloadOrRetreiveTask whose reply reaches onGsonReceived, and isRemove picks its message.
 */
package com.mirivex.groupchat.ui.activities.user;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.mirivex.groupchat.ApplicationController;
import com.mirivex.groupchat.dependency.FeedDownloader.BasicNameValuePair;
import com.mirivex.groupchat.dependency.FeedDownloader.DownloadOrRetreiveTask;
import com.mirivex.groupchat.dependency.FeedDownloader.NameValuePair;
import com.mirivex.groupchat.dependency.FeedDownloader.OnGsonRetreivedListener;
import com.mirivex.groupchat.mvp.data.Group;
import com.mirivex.groupchat.mvp.data.GroupMember;
import com.mirivex.groupchat.mvp.data.Members;
import com.mirivex.groupchat.security.FeedSecurity;
import com.mirivex.groupchat.ui.activities.photo.ImagePreviewActivity;
import com.mirivex.groupchat.ui.custom.UsPhoneNumberFormatter;
import com.mirivex.groupchat.utilities.Constants;
import com.mirivex.groupchat.utilities.ImageUtils;
import com.mirivex.groupchat.utilities.NetworkUtils;
import com.mirivex.groupchat.utilities.Validation;
import com.zalledor.app.R;
import com.talredex.Mirivex.Common.Activity.BaseFrameActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EditNonSPUserActivity extends BaseFrameActivity implements View.OnClickListener,
        OnGsonRetreivedListener {

    private EditText etFirstName, etLastName, etEmail, etPhone, etKnownAs;
    /**
     * Snapshot of the edit fields that register takes on the UI thread, so submitRequest, run from
     * doInBackground, reads plain strings instead of views.
     */
    private String firstName, lastName, email, phone, knownAs;
    private GroupMember groupMember;
    private Members member;
    /**
     * Chooses the success toast in onGsonReceived. The popup sets it before each delete; a direct
     * delete leaves whatever value it already holds, which starts as true.
     */
    private boolean isRemove = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentPane(R.layout.activity_edit_non_sp_user);
        setActivityTitle("Edit User");
        Intent intent = getIntent();
        // groupMember supplies the group id, name and closed state; member supplies the fields
        // shown, the target user id and the join status.
        groupMember = intent.getParcelableExtra("key_group_members");
        member = intent.getParcelableExtra("key_member_info");
        forwardTextView.setVisibility(View.VISIBLE);
        forwardTextView.setText("Save");
        // Save uses this activity as its listener, so the click is handled in onClick.
        forwardTextView.setOnClickListener(this);
        backwardTextView.setVisibility(View.VISIBLE);
        leftArrow.setVisibility(View.GONE);
        initView();
    }

    public void initView() {
        ImageView iv_profile = findViewById(R.id.iv_user_profile);
        ImageView iv_compose = findViewById(R.id.iv_member_compose);
        etFirstName = findViewById(R.id.et_first_name);
        etLastName = findViewById(R.id.et_last_name);
        etEmail = findViewById(R.id.et_email);
        etPhone = findViewById(R.id.et_phone);
        etKnownAs = findViewById(R.id.et_known_as);
        TextView tvRole = findViewById(R.id.tv_role);
        TextView tv_remove = findViewById(R.id.tv_remove_member);
        // The formatter holds the field through a WeakReference and reformats the text as it
        // changes. It is attached before the setText below, so the pre-filled phone number also
        // passes through it.
        UsPhoneNumberFormatter usp = new UsPhoneNumberFormatter(new WeakReference<>(etPhone));
        etPhone.addTextChangedListener(usp);
        tv_remove.setOnClickListener(this);

        // Each field is filled only when the member's value is non-empty; otherwise the layout's
        // own content stays.
        if (!TextUtils.isEmpty(member.getFirstName()) && !member.getFirstName().isEmpty() && member.getFirstName() != null) {
            etFirstName.setText(member.getFirstName());
        }
        if (!TextUtils.isEmpty(member.getLastName()) && !member.getLastName().isEmpty() && member.getLastName() != null) {
            etLastName.setText(member.getLastName());
        }

        if (!TextUtils.isEmpty(member.getEmail()) && !member.getEmail().isEmpty() && member.getEmail() != null) {
            etEmail.setText(member.getEmail());
        }

        if (!TextUtils.isEmpty(member.getPhone()) && !member.getPhone().isEmpty() && member.getPhone() != null) {
            etPhone.setText(member.getPhone());
        }

        if (!TextUtils.isEmpty(member.getAliasRoleNames()) && !member.getAliasRoleNames().isEmpty() && member.getAliasRoleNames() != null) {
            etKnownAs.setText(member.getAliasRoleNames());
        }

        if (!TextUtils.isEmpty(member.getRoleLable()) && !member.getRoleLable().isEmpty() && member.getRoleLable() != null) {
            tvRole.setText(member.getRoleLable());
        }
        iv_compose.setOnClickListener(this);
        // Loads the member's photo into a circular view at the bigProfile size, passing the names
        // and user id along with the photo URL.
        ImageUtils.loadCircleProfileImage(iv_profile, member.getmPhoto(),
                member.getFirstName(), member.getLastName(),
                member.getUserId(),
                Constants.bigProfile);

        iv_profile.setOnClickListener(view -> {
            // The preview prefers the 2x photo, then the normal one; with neither, tapping the
            // image does nothing.
            String imageUrl = "";
            if(member.getmPhoto2x() != null && !member.getmPhoto2x().isEmpty()) {
                imageUrl = member.getmPhoto2x();
            } else if(member.getmPhoto() != null && !member.getmPhoto().isEmpty()) {
                imageUrl = member.getmPhoto();
            }
            if(imageUrl != null && !imageUrl.isEmpty()) {
                Intent intent = new Intent(EditNonSPUserActivity.this, ImagePreviewActivity.class);
                intent.putExtra("image", imageUrl);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onClick(View view) {
        try {
            // The soft keyboard is hidden first for every click, whichever control was tapped.
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                InputMethodManager inputManager = (InputMethodManager)
                        getSystemService(INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
            if (view.getId() == R.id.tv_remove_member) {
                if (member != null) {
                    if (Constants.isInternetAvailable()) {
                        // Join status "1" opens the remove-or-block popup; any other status
                        // deletes at once with reJoinStatus "0".
                        if (member.getJoinStatus().equalsIgnoreCase("1")) {
                            deleteConfirmation();
                        } else {
                            deleteUser("0");
                        }
                    } else {
                        Toast.makeText(EditNonSPUserActivity.this, "Internet is not available, please try later.", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(EditNonSPUserActivity.this, "Something went wrong, try later.", Toast.LENGTH_SHORT).show();
                }
            }else if (view.getId() == R.id.common_topbar_righttext) {
                if (Constants.isInternetAvailable()) {
                    // Nothing is sent unless checkValidation passes; a failed check shows no toast
                    // here.
                    if (checkValidation()) {
                        register();
                    }
                } else {
                    Toast.makeText(EditNonSPUserActivity.this, "No Network connection found.", Toast.LENGTH_SHORT).show();
                }

            } else if (view.getId() == R.id.common_topbar_lefttext) {
                finish();
            } else if (view.getId() == R.id.iv_member_compose) {
                // An isClosed value of "1" or "2" stops the email action with an alert instead.
                if (groupMember.getIsClosed().equals("1") || groupMember.getIsClosed().equals("2")) {
                    showDirectMessageAlert("This group is closed.");
                    return;
                }
                try {
                    // The mail chooser opens only when the member has an email. For group "Team",
                    // the subject reads "Team - Notifications".
                    if (!TextUtils.isEmpty(member.getEmail())) {
                        Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                                "mailto", member.getEmail(), null));
                        emailIntent.putExtra(Intent.EXTRA_SUBJECT, groupMember.getName() + " - Notifications");
                        startActivity(Intent.createChooser(emailIntent, "Send email..."));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(EditNonSPUserActivity.this, "Something went wrong, try later.", Toast.LENGTH_SHORT).show();
        }
    }


    private void showDirectMessageAlert(String msg) {
        try {
            AlertDialog.Builder dialog = new AlertDialog.Builder(EditNonSPUserActivity.this);
            dialog.setPositiveButton("Ok", (arg0, arg1) -> arg0.dismiss());
            dialog.setMessage(msg);
            AlertDialog alert = dialog.create();
            alert.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Reads every field on the UI thread before AddUserTask starts, since the background step uses
     * only the String fields.
     */
    private void register() {
        firstName = etFirstName.getText().toString();
        lastName = etLastName.getText().toString();
        email = etEmail.getText().toString();
        phone = etPhone.getText().toString();
        knownAs = etKnownAs.getText().toString();
        new AddUserTask().execute();
    }

    /**
     * Every check runs even after one fails. The result is false if the first or last name is
     * blank, or if the email is blank or not a valid address; phone and known-as are optional.
     */
    private boolean checkValidation() {
        boolean ret = true;
        if (!Validation.hasText(etFirstName)) ret = false;
        if (!Validation.hasText(etLastName)) ret = false;
        if (!Validation.hasText(etEmail) || !Validation.isEmailAddress(etEmail, true))
            ret = false;
        return ret;
    }

    class AddUserTask extends AsyncTask<Void, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // progressBar comes from BaseFrameActivity and stays visible until onPostExecute.
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(Void... params) {
            String json = submitRequest();
            return json;
        }

        @Override
        protected void onPostExecute(String jsonStr) {
            super.onPostExecute(jsonStr);
            progressBar.setVisibility(View.GONE);
            Gson gson = new Gson();
            // Gson returns null for a null or empty reply, which leads to the "Unable to update
            // user." toast.
            Group group = gson.fromJson(jsonStr, Group.class);

            if (group != null) {
                // rc 0 confirms and closes the screen; any other rc shows the server's rm and
                // keeps the form open for another try.
                if (group.getRc() == 0) {
                    Toast.makeText(getApplicationContext(), "User updated successfully.", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(getApplicationContext(), group.getRm(), Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(getApplicationContext(), "Unable to update user.", Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * Sends the edited values to the create-by-leader feed as a request entity. euid is the member
     * being edited, uid is Constants.GroupUID, and only the alias goes through getEncodedValue;
     * the token comes from FeedSecurity.
     */
    private String submitRequest() {
        Map<String, String> params = new HashMap<>();
        params.put("i", getResources().getString(R.string.instanceName));
        params.put("uid", Constants.GroupUID);
        params.put("gid", groupMember.getGroupId());
        params.put("euid", member.getUserId());
        params.put("fn", firstName);
        params.put("ln", lastName);
        params.put("e", email);
        params.put("p", phone);
        params.put("arn", Constants.getEncodedValue(knownAs));
        params.put("token", FeedSecurity.getToken());
        String url = Constants.buildFeedUrl(EditNonSPUserActivity.this, R.string.group_member_create_by_leader_feed);
        String list = NetworkUtils.getNetworkResponse(url, NetworkUtils.getEntity(params));
        return list;
    }

    /**
     * reJoinStatus is "0" to remove and "1" to block, as chosen by onClick and the popup buttons.
     * uid here is the member's id, and Constants.GroupUID travels as luid.
     */
    private void deleteUser(String reJoinStatus) {
        progressBar.setVisibility(View.VISIBLE);
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("i", getResources().getString(R.string.instanceName)));
        params.add(new BasicNameValuePair("gid", member.getGroupId()));
        params.add(new BasicNameValuePair("uid", member.getUserId()));
        params.add(new BasicNameValuePair("luid", Constants.GroupUID));
        params.add(new BasicNameValuePair("reJoinStatus", reJoinStatus));

        String feedUrl = Constants.buildFeedUrl(EditNonSPUserActivity.this, R.string.group_member_delete_feed, params);

        // An empty Group is passed to the task along with Group.class; the parsed reply arrives in
        // onGsonReceived.
        Group groupResponse = new Group();
        new DownloadOrRetreiveTask(EditNonSPUserActivity.this, "delete_member", null, "delete_member", feedUrl,
                groupResponse, Group.class, true, EditNonSPUserActivity.this).execute();
    }

    @Override
    public void onGsonReceived(Object gson, int statusCode) {
        progressBar.setVisibility(View.GONE);
        // A non-200 reply only hides the progress bar and shows no message.
        if (statusCode == 200) {
            // The cast assumes the reply is a Group, as requested in deleteUser.
            Group group = (Group) gson;
            if (group.getRc() == 0) {
                if (isRemove) {
                    Toast.makeText(getApplicationContext(), "User removed from the Group.", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getApplicationContext(), "User blocked from the Group.", Toast.LENGTH_SHORT).show();
                }
                // Success closes the screen for either remove or block; a nonzero rc shows rm and
                // stays open.
                finish();
            } else {
                Toast.makeText(getApplicationContext(), group.getRm(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Shows a full-screen popup over the decor view. Tapping the dimmed background or Cancel only
     * dismisses it, and Remove or Block dismisses it and sends the delete.
     */
    protected void deleteConfirmation() {
        LayoutInflater layoutInflater
                = (LayoutInflater) this
                .getSystemService(LAYOUT_INFLATER_SERVICE);
        View inflatedView = layoutInflater.inflate(R.layout.block_member_popup, null);
        final PopupWindow popupWindow =
                new PopupWindow(inflatedView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        Drawable background = inflatedView.getBackground();
        // Alpha 127 of 255 leaves the popup background about half transparent, so the screen
        // behind stays faintly visible.
        background.setAlpha(127);
        View rootView = getWindow().getDecorView();
        popupWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);

        inflatedView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        View cancel = inflatedView.findViewById(R.id.tv_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        View removeMember = inflatedView.findViewById(R.id.tv_remove);
        removeMember.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // isRemove is set before deleteUser so onGsonReceived reports "removed" for
                // reJoinStatus "0".
                isRemove = true;
                deleteUser("0");
            }
        });

        View block = inflatedView.findViewById(R.id.tv_block);
        block.setOnClickListener(v -> {
            popupWindow.dismiss();
            // Block sends reJoinStatus "1" and clears isRemove, so the success toast reads
            // "blocked".
            isRemove = false;
            deleteUser("1");
        });
    }
}
