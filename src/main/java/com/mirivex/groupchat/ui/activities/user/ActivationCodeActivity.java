/*
 * Collects a four-box activation code and either submits it for checking or asks the server to
 * resend it. A flag resource, is_zalledor, chooses the layout, the endpoint and parameter names,
 * and the screen shown after success. The serverRequest field records which request is in flight,
 * because one callback, onGsonReceived, handles every reply. In the non-zalledor flow, a
 * successful activation also registers the push token through FcmPresenter. It then joins the
 * given group, opens group creation, or returns to the group list. Email and user id come from
 * DataManager and are read before the views are set up.
 */
package com.mirivex.groupchat.ui.activities.user;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.mirivex.groupchat.ApplicationController;
import com.mirivex.groupchat.dependency.FeedDownloader.BasicNameValuePair;
import com.mirivex.groupchat.dependency.FeedDownloader.DownloadOrRetreiveTask;
import com.mirivex.groupchat.dependency.FeedDownloader.NameValuePair;
import com.mirivex.groupchat.dependency.FeedDownloader.OnGsonRetreivedListener;
import com.mirivex.groupchat.mvp.DataManager;
import com.mirivex.groupchat.mvp.data.Group;
import com.mirivex.groupchat.mvp.data.Members;
import com.mirivex.groupchat.mvp.data.UserData;
import com.mirivex.groupchat.mvp.presenter.FcmPresenter;
import com.mirivex.groupchat.mvp.view.IFcmView;
import com.mirivex.groupchat.ui.activities.base.BaseActivity;
import com.mirivex.groupchat.ui.activities.group.CreateGroupActivity;
import com.mirivex.groupchat.ui.activities.group.GroupListActivity;
import com.mirivex.groupchat.utilities.Constants;
import com.mirivex.groupchat.utilities.Validation;
import com.zalledor.app.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import javax.inject.Inject;

import timber.log.Timber;

public class ActivationCodeActivity extends BaseActivity implements View.OnClickListener, OnGsonRetreivedListener,
        IFcmView {

    /**
     * The values for serverRequest. activateUserOrResendCode reads it to build its parameters and
     * onGsonReceived reads it to interpret the reply, so it must be set before each request is
     * sent.
     */
    private static final int REQUEST_ACTIVATION = 0;
    private static final int REQUEST_RESEND_CODE = 1;
    private static final int REQUEST_JOIN_FRAGMENT = 2;
    private TextView tvSubmit;
    private EditText etCode1, etCode2, etCode3, etCode4;
    private ProgressDialog mProgressDialog;
    private String userId = "";
    private String userEmail = "";
    private boolean isJoinGroup;
    private boolean isUpdate;
    private Members joinGroup;
    private UserData userData = null;
    /**
     * Starts as REQUEST_ACTIVATION and is changed by onClick and by the join step in
     * onGsonReceived.
     */
    private int serverRequest = REQUEST_ACTIVATION;

    @Inject
    FcmPresenter fcmPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The zalledor build uses the layout as the whole content view, while others place it
        // inside the base frame and hide that frame's header.
        if (getResources().getBoolean(R.bool.is_zalledor))
            setContentView(R.layout.groupchat_user_activation);
        else {
            setContentPane(R.layout.groupchat_user_activation);
            View header = findViewById(R.id.header_layout);
            header.setVisibility(View.GONE);
        }

        Intent intent = getIntent();
        isJoinGroup = intent.getBooleanExtra("isJoinGroup", false);
        isUpdate = intent.getBooleanExtra("is_update", false);
        joinGroup = (Members) intent.getParcelableExtra("group");
        userData = (UserData) intent.getParcelableExtra("userData");
        // The title depends on the mode: "Groups" when updating, otherwise "Join Group" or "Create
        // Group" depending on the isJoinGroup extra.
        if (!isUpdate) {
            if (isJoinGroup) {
                ((TextView) findViewById(R.id.common_topbar_title)).setText("Join Group");
            } else {
                ((TextView) findViewById(R.id.common_topbar_title)).setText("Create Group");
            }
        } else {
            ((TextView) findViewById(R.id.common_topbar_title)).setText("Groups");
        }
        RelativeLayout bgLayout = findViewById(R.id.groupchat_login_layout);
        ImageView iconImage = findViewById(R.id.iv_group_welcome);
        if (getResources().getBoolean(R.bool.is_zalledor)) {
            View toolbar = findViewById(R.id.common_topbar_layout);
            toolbar.setBackground(null);
            bgLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.zalledor_groups_background));
            iconImage.setImageResource(R.drawable.group_icon);
        } else {
            bgLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
            bgLayout.setVisibility(View.GONE);
            iconImage.setVisibility(View.GONE);
            findViewById(R.id.layout_enter_activation).setVisibility(View.VISIBLE);
        }

        // These are read before initView, which shows userEmail, and the requests send userId; an
        // empty string is used when nothing was stored.
        userEmail = DataManager.getInstance().getString("key_email", "");
        userId = DataManager.getInstance().getString("key_uid", "");
        initView();
    }

    public void initView() {
        etCode1 = (EditText) findViewById(R.id.et_code_1);
        etCode2 = (EditText) findViewById(R.id.et_code_2);
        etCode3 = (EditText) findViewById(R.id.et_code_3);
        etCode4 = (EditText) findViewById(R.id.et_code_4);
        tvSubmit = (TextView) findViewById(R.id.tv_submit);
        TextView tvResendCode = findViewById(R.id.tv_resend);
        TextView tvMessage = (TextView) findViewById(R.id.tv_message);
        tvMessage.setText(userEmail);

        // changes for non zalledor projects.
        TextView tvEmailHeader = findViewById(R.id.tv_email_header);
        // Only non-zalledor builds show and wire the resend link, so REQUEST_RESEND_CODE can only
        // be triggered there.
        if (!getResources().getBoolean(R.bool.is_zalledor)) {
            tvEmailHeader.setTextColor(ContextCompat.getColor(this, R.color.black));
            tvMessage.setTextColor(ContextCompat.getColor(this, R.color.black));
            tvEmailHeader.setText("We emailed your code to:");
            tvEmailHeader.setGravity(Gravity.START);
            tvMessage.setGravity(Gravity.START);
            tvResendCode.setVisibility(View.VISIBLE);
            tvResendCode.setOnClickListener(this);
        }
        tvSubmit.setOnClickListener(this);
        etCode1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // When a box reaches one character, focus moves to the next box, so the code can
                // be typed without tapping each box; the fourth box has no such watcher.
                if (s.length() == 1)
                    etCode2.requestFocus();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etCode2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 1)
                    etCode3.requestFocus();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etCode3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 1)
                    etCode4.requestFocus();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The submit action or a plain Enter key (IME_NULL) on the last box runs the same path as
        // tapping submit.
        etCode4.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == R.id.submit || actionId == EditorInfo.IME_NULL) {
                tvSubmit.performClick();
                return true;
            }
            return false;
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_submit) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

            // The boxes are joined in order, so "1", "2", "3", "4" become "1234". serverRequest is
            // set first so the parameters and the reply match the activation request.
            if (checkValidation()) {
                String hexCode1 = etCode1.getText().toString();
                String hexCode2 = etCode2.getText().toString();
                String hexCode3 = etCode3.getText().toString();
                String hexCode4 = etCode4.getText().toString();
                String hexCode = hexCode1 + hexCode2 + hexCode3 + hexCode4;
                serverRequest = REQUEST_ACTIVATION;
                activateUserOrResendCode(hexCode);
            }
        } else if (v.getId() == R.id.tv_resend) {
            // Resend sends a null code; activateUserOrResendCode adds no code parameter in the
            // resend case, only action "2".
            serverRequest = REQUEST_RESEND_CODE;
            activateUserOrResendCode(null);
        }
    }

    @Override
    public void onGsonReceived(Object result, int httpStatusCode) {
        // Closes the dialog from showProgress before the reply is handled; a non-200 status then
        // does nothing more.
        dismissProgress();
        if (httpStatusCode == 200) {

            switch (serverRequest) {
                case REQUEST_ACTIVATION:
                    // The zalledor flow treats a valid code as permission to set a new password:
                    // it marks the account active and hands email and user data to
                    // UpdatePasswordActivity.
                    if (getResources().getBoolean(R.bool.is_zalledor)) {
                        userData = (UserData) result;

                        if (userData != null && userData.getRc() == 0) {
                            DataManager.getInstance().setBoolean("key_active", true);
                            // Next screen.
                            Intent intent = new Intent(this, UpdatePasswordActivity.class);
                            intent.putExtra("user_email", userEmail);
                            intent.putExtra("user_data", userData);
                            startActivity(intent);
                            finish();
                        } else {
                            Toast.makeText(this, userData != null ? userData.getRm() : "Activation failed",
                                    Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        userData = (UserData) result;

                        if (userData != null && userData.getRc() == 0) {
                            // The push-check flag is cleared before registration, and the
                            // live_user_test flag skips token registration entirely. FcmPresenter
                            // reports back through bindData, showLoading, hideLoading and
                            // showError below.
                            ApplicationController.isPushCheckDone = false;
                            // FCM Registration to our server.
                            if(!getResources().getBoolean(R.bool.live_user_test)) {
                                HashMap<String, String> registrationParams = getFcmTokenParams();
                                String fullUrl = Constants.buildFeedUrlForRetrofit(this, R.string.baseGroupsPushRegistrationUrl, false);
                                fcmPresenter.init(this);
                                fcmPresenter.sendTokenToServer(fullUrl, registrationParams);
                            }
                            DataManager.getInstance().setBoolean("key_active", true);
                            // Next screen.
                            if (!isUpdate) {
                                if (isJoinGroup) {
                                    // serverRequest is switched before the join request so that
                                    // its reply is handled by the REQUEST_JOIN_FRAGMENT case and
                                    // not treated as another activation.
                                    serverRequest = REQUEST_JOIN_FRAGMENT;
                                    ArrayList<NameValuePair> nameValues = new ArrayList<>();
                                    nameValues.add(new BasicNameValuePair("uid", userId));
                                    nameValues.add(new BasicNameValuePair("gi", joinGroup.getGroupIdentifier()));
                                    String fullUrl = Constants.buildFeedUrl(this, R.string.group_join_feed, nameValues);
                                    new DownloadOrRetreiveTask(this, "join_group", null, "group_members",
                                            fullUrl, new Group(), Group.class, true, this).execute();
                                    // The earlier dialog was dismissed at the top of this method,
                                    // so a fresh one is shown for the join call and dismissed when
                                    // its reply arrives.
                                    showProgress();
                                } else {
                                    Intent intent = new Intent(this, CreateGroupActivity.class);
                                    // RESULT_OK is set for the caller before this screen finishes
                                    // and the next one opens.
                                    setResult(Activity.RESULT_OK);
                                    startActivity(intent);
                                    finish();
                                }
                            } else {
                                Intent intent = new Intent(this, GroupListActivity.class);
                                setResult(Activity.RESULT_OK);
                                startActivity(intent);
                                finish();
                            }
                        } else {
                            Toast.makeText(this, userData != null ? userData.getRm() : "Activation failed",
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
                // A resend reply changes nothing on screen beyond closing the progress dialog.
                case REQUEST_RESEND_CODE:
                    break;
                case REQUEST_JOIN_FRAGMENT:
                    // Only a Group reply with rc 0 closes the screen with RESULT_OK; any other
                    // reply leaves the user here with no message.
                    if (result instanceof Group) {
                        Group userdata = (Group) result;
                        if (userdata.getRc() == 0) {
                            setResult(Activity.RESULT_OK);
                            finish();
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Builds the query from the instance name and uid. For zalledor it adds the email and uses the
     * reset-code validation feed, with the code under "c". Otherwise it uses the member activation
     * feed, with the code under "ac". Action "1" means validate and "2" means resend. For example,
     * a zalledor submit of 1234 sends i, uid, e, c=1234 and action=1.
     */
    private void activateUserOrResendCode(String hexCode) {
        showProgress();
        ArrayList<NameValuePair> nameValues = new ArrayList<>();
        nameValues.add(new BasicNameValuePair("i", getResources().getString(R.string.instanceName)));
        nameValues.add(new BasicNameValuePair("uid", userId));
        String fullUrl;
        if (getResources().getBoolean(R.bool.is_zalledor)) {
            nameValues.add(new BasicNameValuePair("e", userEmail));
            if (serverRequest == REQUEST_ACTIVATION) {
                nameValues.add(new BasicNameValuePair("c", hexCode));
                nameValues.add(new BasicNameValuePair("action", "1"));
            } else if (serverRequest == REQUEST_RESEND_CODE) {
                nameValues.add(new BasicNameValuePair("action", "2"));
            }
            fullUrl = Constants.buildFeedUrl(this, R.string.group_password_reset_code_validate, nameValues);
        } else {
            if (serverRequest == REQUEST_ACTIVATION) {
                nameValues.add(new BasicNameValuePair("ac", hexCode));
                nameValues.add(new BasicNameValuePair("action", "1"));
            } else if (serverRequest == REQUEST_RESEND_CODE) {
                nameValues.add(new BasicNameValuePair("action", "2"));
            }
            fullUrl = Constants.buildFeedUrl(this, R.string.group_member_activation, nameValues);
        }
        // The reply is parsed as UserData using the current userData as the target object and is
        // delivered to onGsonReceived.
        new DownloadOrRetreiveTask(this, "group_member_activation", null, "group_member_activation"
                , fullUrl, userData, UserData.class, true, this).execute();
    }

    /**
     * Each call creates a new dialog and replaces the field. A BadTokenException, thrown when the
     * window can no longer host a dialog, is caught so the call does not crash.
     */
    private void showProgress() {
        // Create Custom Progress dialog
        mProgressDialog = new ProgressDialog(ActivationCodeActivity.this);
        try {
            mProgressDialog.show();
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }

        // The content view is set after show, and the window background is made transparent so
        // only the layout_progress view is visible. setCancelable(false) stops the user from
        // dismissing it while a request runs.
        mProgressDialog.setCancelable(false);
        Objects.requireNonNull(mProgressDialog.getWindow()).setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
        mProgressDialog.setContentView(R.layout.layout_progress);
    }

    protected void dismissProgress() {
        // Needs showProgress to have run first; the request paths in this class call it before
        // their replies arrive.
        mProgressDialog.dismiss();
    }

    private boolean checkValidation() {
        // Each box is checked with Validation.hasText, and any empty box makes the whole code
        // invalid.
        boolean isValid = Validation.hasText(etCode1);
        if (!Validation.hasText(etCode2)) isValid = false;
        if (!Validation.hasText(etCode3)) isValid = false;
        if (!Validation.hasText(etCode4)) isValid = false;

        return isValid;
    }

    @Override
    public void bindData() {
        Timber.d("FCM Registration to our server done.");
    }

    @Override
    public void showLoading() {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void showError(String message) {
        Timber.e(message);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void onDestroy() {
        // A dialog still showing when the activity is destroyed would leak its window, so it is
        // dismissed here.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        super.onDestroy();
    }
}
