/*
 * Collects either an official email address or a free-text affiliation and submits it to the group
 * member approval feed, then moves on to activation-code entry when the server accepts it.
 * onCreate reads the join-group extras and the stored user id, and initUI wires the two buttons.
 * onClick checks the field for the pressed button, sets isAffiliation and calls submitRequest.
 * submitRequest shows a blocking progress dialog and starts a DownloadOrRetreiveTask whose parsed
 * reply returns to onGsonReceived, which dismisses that dialog and either forwards the extras to
 * ActivationCodeActivity or shows the server message.
 */
package com.mirivex.groupchat.ui.activities.user;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.mirivex.groupchat.ApplicationController;
import com.mirivex.groupchat.dependency.FeedDownloader.BasicNameValuePair;
import com.mirivex.groupchat.dependency.FeedDownloader.DownloadOrRetreiveTask;
import com.mirivex.groupchat.dependency.FeedDownloader.NameValuePair;
import com.mirivex.groupchat.dependency.FeedDownloader.OnGsonRetreivedListener;
import com.mirivex.groupchat.mvp.DataManager;
import com.mirivex.groupchat.mvp.data.Members;
import com.mirivex.groupchat.mvp.data.UserData;
import com.mirivex.groupchat.utilities.Constants;
import com.zalledor.app.R;
import com.talredex.Mirivex.Common.Activity.BaseFrameActivity;

import java.util.ArrayList;
import java.util.List;

public class AffiliationActivity extends BaseFrameActivity implements View.OnClickListener, OnGsonRetreivedListener {
    private EditText etEmail, etAffiliationText;
    private UserData userData;
    /**
     * isJoinGroup and isUpdate come from the launching intent and are passed unchanged to
     * ActivationCodeActivity; isAffiliation is set by onClick just before each request and decides
     * which parameters submitRequest sends.
     */
    private boolean isJoinGroup, isAffiliation, isUpdate;
    /**
     * Group from the "group" extra, carried through to the next screen; it is null when the caller
     * supplied none.
     */
    private Members joinGroup;
    private ProgressDialog mProgressDialog;
    private String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // is_zalledor picks the layout path: a plain content view with the top bar background
        // cleared, or the framed pane with its header hidden.
        boolean isTR = getResources().getBoolean(R.bool.is_zalledor);
        if (isTR) {
            setContentView(R.layout.activity_affiliation);
            findViewById(R.id.common_topbar_layout).setBackground(null);
        } else {
            setContentPane(R.layout.activity_affiliation);
            findViewById(R.id.header_layout).setVisibility(View.GONE);
        }
        Intent intent = getIntent();
        isJoinGroup = intent.getBooleanExtra("isJoinGroup", false);
        // is_update defaults to true when the caller omits it, while isJoinGroup defaults to
        // false.
        isUpdate = intent.getBooleanExtra("is_update", true);
        joinGroup = intent.getParcelableExtra("group");
        TextView backButton = (TextView)findViewById(R.id.common_topbar_title);
        backButton.setText("Confirmation");
        ApplicationController.sendTrackerAppScreen(this, getClass().getSimpleName());
        // Empty string when no user id has been stored; submitRequest sends it as uid either way.
        userId = DataManager.getInstance().getString("key_uid", "");
        initUI();
    }

    private void initUI() {
        TextView tvEmailHeader = findViewById(R.id.tv_email_header);
        String domain = DataManager.getInstance().getString("AutoApprovalText", "");
        // When AutoApprovalText is stored, it is appended after the prompt; otherwise the prompt
        // ends at "address".
        if (!TextUtils.isEmpty(domain)) {
            tvEmailHeader.setText("To create new Group instantly, please resubmit with your official domain email address " + DataManager.getInstance().getString("AutoApprovalText", ""));
        } else {
            tvEmailHeader.setText("To create new Group instantly, please resubmit with your official domain email address");
        }

        etEmail = findViewById(R.id.et_email);
        etAffiliationText = findViewById(R.id.et_affiliation_text);
        TextView tv_submit = findViewById(R.id.tv_submit);
        TextView tv_continue = findViewById(R.id.tv_continue);

        tv_submit.setOnClickListener(this);
        tv_continue.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // tv_submit takes the email path and also saves the typed email under key_email before
        // sending; tv_continue takes the affiliation path. Either way a blank field only shows a
        // toast and sends nothing.
        if (id == R.id.tv_submit) {
            if (!TextUtils.isEmpty(etEmail.getText().toString())) {
                DataManager.getInstance().setString("key_email", etEmail.getText().toString());
                isAffiliation = false;
                submitRequest();
            } else {
                Toast.makeText(AffiliationActivity.this, "Field can not be blank.", Toast.LENGTH_SHORT).show();
            }

        } else if (id == R.id.tv_continue) {
            if (!TextUtils.isEmpty(etAffiliationText.getText().toString())) {
                isAffiliation = true;
                submitRequest();
            } else {
                Toast.makeText(AffiliationActivity.this, "Field can not be blank.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onGsonReceived(Object gson, int statusCode) {
        // Dismissed before any checks, so the dialog closes for every reply, including non-200
        // status codes and unexpected types.
        dismissProgress();

        // Any reply other than status 200 carrying a UserData does nothing beyond closing the
        // dialog.
        if (statusCode == 200 && gson instanceof UserData) {
            userData = ((UserData) gson);
            if (userData.getRc() == 0) {
                // isAutoApproval 0 moves on at once; any other value first shows rm in a
                // non-cancelable dialog and moves on only when Ok is tapped.
                if (userData.getIsAutoApproval() == 0){
                    // The email field's current text is copied into the reply before it is passed
                    // on, even on the affiliation path, where that field may be empty.
                    userData.setEmail(etEmail.getText().toString());
                    DataManager.getInstance().setBoolean("key_affiliation", true);
                    Intent intent = new Intent(AffiliationActivity.this, ActivationCodeActivity.class);
                    intent.putExtra("group", joinGroup);
                    intent.putExtra("isJoinGroup", isJoinGroup);
                    intent.putExtra("is_update", isUpdate);
                    intent.putExtra("userData", userData);
                    startActivityForResult(intent, 0);
                    // RESULT_OK is set and this screen finishes right after the next one starts,
                    // so the caller gets its result as soon as the user reaches activation-code
                    // entry.
                    setResult(RESULT_OK);
                    finish();
                } else {
                    try {
                        AlertDialog.Builder dialog = new AlertDialog.Builder(AffiliationActivity.this);
                        dialog.setMessage(userData.getRm());
                        dialog.setCancelable(false);
                        dialog.setPositiveButton("Ok", (dialog1, id) -> {
                            dialog1.dismiss();
                            userData.setEmail(etEmail.getText().toString());
                            DataManager.getInstance().setBoolean("key_affiliation", true);
                            Intent intent = new Intent(AffiliationActivity.this, ActivationCodeActivity.class);
                            intent.putExtra("group", joinGroup);
                            intent.putExtra("isJoinGroup", isJoinGroup);
                            intent.putExtra("is_update", isUpdate);
                            intent.putExtra("userData", userData);
                            startActivityForResult(intent, 0);
                            setResult(RESULT_OK);
                            finish();
                        });
                        AlertDialog alert = dialog.create();
                        alert.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                try {
                    // A nonzero rc shows rm only when rm is non-empty; otherwise the failure is
                    // silent.
                    if (userData != null && !TextUtils.isEmpty(userData.getRm())) {
                        AlertDialog.Builder dialog = new AlertDialog.Builder(AffiliationActivity.this);
                        dialog.setMessage(userData.getRm());
                        dialog.setCancelable(false);
                        dialog.setPositiveButton("Ok", (dialog1, id) -> dialog1.dismiss());
                        AlertDialog alert = dialog.create();
                        alert.show();
                    }
                } catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
    }

    private void submitRequest() {
        showProgress();
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("uid", userId));
        if (isAffiliation) {
            params.add(new BasicNameValuePair("af", etAffiliationText.getText().toString()));
            params.add(new BasicNameValuePair("act", "1"));
        } else {
            params.add(new BasicNameValuePair("e", etEmail.getText().toString()));
            params.add(new BasicNameValuePair("act", "0"));
        }
        String feedUrl = Constants.buildFeedUrl(AffiliationActivity.this, R.string.group_member_approval_type_feed, params);
        // This activity is the listener, so the reply arrives in onGsonReceived. userData is the
        // field's current value, which stays null until a first reply has been stored.
        new DownloadOrRetreiveTask(AffiliationActivity.this, "affiliation", null, "affiliation", feedUrl, userData,
                UserData.class, true, AffiliationActivity.this).execute();
    }

    private void showProgress() {
        // A new dialog is created for every request, replacing the reference to any earlier one.
        mProgressDialog = new ProgressDialog(AffiliationActivity.this);
        // show can throw BadTokenException when the window token is no longer valid; catching it
        // lets the rest of the setup run.
        try {
            mProgressDialog.show();
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
        mProgressDialog.setCancelable(false);
        // The window background and content view are set after show, swapping the default look for
        // layout_progress on a transparent background.
        mProgressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        mProgressDialog.setContentView(R.layout.layout_progress);
    }

    /**
     * Called from onGsonReceived; it relies on showProgress having created mProgressDialog first.
     */
    protected void dismissProgress() {
        mProgressDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        // A dialog still showing when the activity is destroyed is dismissed first, so its window
        // is not leaked.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        super.onDestroy();
    }
}
