/*
 * Lets a signed-in user manage how they log in. It shows one of two panels, chosen from the
 * "user_data" and "is_from_login" extras. The social panel shows the account email and a
 * disconnect action. The email panel shows a change-password form that posts the old and new
 * passwords to the server. Both disconnect actions open GroupSignupActivity for a result, and a
 * successful sign-up or password change ends this screen with RESULT_OK. The same instance serves
 * as click listener, text watcher and feed callback, so the views it reads must be set up by the
 * matching init method first.
 */
package com.mirivex.groupchat.ui.activities.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.mirivex.groupchat.ApplicationController;
import com.mirivex.groupchat.dependency.FeedDownloader.BasicNameValuePair;
import com.mirivex.groupchat.dependency.FeedDownloader.DownloadOrRetreiveTask;
import com.mirivex.groupchat.dependency.FeedDownloader.NameValuePair;
import com.mirivex.groupchat.dependency.FeedDownloader.OnGsonRetreivedListener;
import com.mirivex.groupchat.mvp.data.Group;
import com.mirivex.groupchat.mvp.data.UserData;
import com.mirivex.groupchat.ui.activities.user.GroupSignupActivity;
import com.mirivex.groupchat.utilities.Constants;
import com.zalledor.app.R;
import com.talredex.Mirivex.Common.Activity.BaseFrameActivity;

import java.util.ArrayList;

public class LoginSettingsActivity extends BaseFrameActivity implements OnGsonRetreivedListener, View.OnClickListener, TextWatcher {

    /**
     * Request code for the GroupSignupActivity launch; onActivityResult reacts only to results
     * carrying this code.
     */
    final int RE_CONNECT = 102;
    UserData data = null;
    ImageView socialIcon;
    TextView socialEmailId;
    View disConnect;
    View disEmailConnect;

    View social_layout;
    View email_layout;

    TextView loginMessage;
    EditText etOldPass, etNewPass, etVerifyPass;
    View tvSubmit;
    /**
     * Chooses the panel in onCreate: true only when the screen was not opened from login and the
     * login type is "1", "2" or "3".
     */
    boolean isSocialLogin = false;
    /**
     * Set from the "is_from_login" extra; when true the user-data check is skipped, the email
     * panel is used and the old-password field is hidden.
     */
    private boolean isFromLogin = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentPane(R.layout.groupchat_login_settings);

        setActivityTitle("Login Settings");


        social_layout = findViewById(R.id.layout_social_login);
        email_layout = findViewById(R.id.layout_email_login);

        // The extras are optional, so without them both flags stay false and data stays null,
        // which the check below turns into an early finish.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            isFromLogin = extras.getBoolean("is_from_login");
            data = extras.getParcelable("user_data");
        }

        // Outside the login flow a missing UserData makes the screen unusable, so it shows a toast
        // and returns before any panel is set up.
        if (!isFromLogin) {
            if (data == null) {
                Toast.makeText(this, "Invalid user details!", Toast.LENGTH_SHORT).show();
                finish();
                return;
            }
            // The three social login types share one panel; any other type, such as an email
            // account, falls through to the password form.
            if (data.getLoginType().equalsIgnoreCase("1") || data.getLoginType().equalsIgnoreCase("2") || data.getLoginType().equalsIgnoreCase("3"))
                isSocialLogin = true;
        }
        if (isSocialLogin)
            initSocialLayout();
        else
            initEmailLayout();

        ApplicationController.sendTrackerAppScreen(this, this.getClass().getSimpleName());
    }

    private void initSocialLayout() {

        social_layout.setVisibility(View.VISIBLE);
        socialIcon = (ImageView) findViewById(R.id.iv_social_icon);
        disConnect = findViewById(R.id.tv_disconnect);
        socialEmailId = (TextView) findViewById(R.id.tv_social_email);
        // Picks the icon from the login type: "1" and "2" each have their own drawable, and any
        // other value (here only "3" reaches this point) gets the third.
        socialIcon.setImageResource(data.getLoginType().equalsIgnoreCase("1") ? R.drawable.ic_fb : data.getLoginType().equalsIgnoreCase("2") ? R.drawable.ic_google : R.drawable.ic_apple);
        socialEmailId.setText(data.getEmail());
        disConnect.setOnClickListener(this);
    }

    private void initEmailLayout() {
        email_layout.setVisibility(View.VISIBLE);

        loginMessage = (TextView) findViewById(R.id.tv_login_mail);
        etOldPass = (EditText) findViewById(R.id.et_old_password);
        etNewPass = (EditText) findViewById(R.id.et_new_password);
        etVerifyPass = (EditText) findViewById(R.id.et_verify_password);
        tvSubmit = findViewById(R.id.tv_submit);
        // When coming from login the user has no old password to confirm, so that field is hidden.
        if (isFromLogin) {
            etOldPass.setVisibility(View.GONE);
        } else {
            etOldPass.setVisibility(View.VISIBLE);
        }

        // Every field reports to onTextChanged, which recolours the submit view as soon as any
        // field changes.
        etOldPass.addTextChangedListener(this);
        etNewPass.addTextChangedListener(this);
        etVerifyPass.addTextChangedListener(this);
        loginMessage.setText(data.getEmail());
        tvSubmit.setOnClickListener(this);

        // The email-disconnect view gets the shared click handler but is hidden at once, so in
        // this panel it cannot be tapped.
        disEmailConnect = findViewById(R.id.tv_email_disconnect);
        disEmailConnect.setOnClickListener(this);
        disEmailConnect.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Hides the soft keyboard before either action so toasts and dialogs are not covered by
        // it.
        if (getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        if (v.getId() == R.id.tv_submit) {
            if (Constants.isInternetAvailable()) {
                submitResetRequest();
            } else
                Toast.makeText(this, "Please connect to Internet.", Toast.LENGTH_SHORT).show();
        } else if (v.getId() == R.id.tv_disconnect || v.getId() == R.id.tv_email_disconnect) {
            if (Constants.isInternetAvailable()) {
                Intent intent = new Intent(this, GroupSignupActivity.class);
                intent.putExtra("loginInfo", data);
                startActivityForResult(intent, RE_CONNECT);
            } else
                Toast.makeText(this, "Please connect to Internet.", Toast.LENGTH_SHORT).show();
        }
    }

    private void submitResetRequest() {
        String sOldPass = etOldPass.getText().toString();
        String sNewPass = etNewPass.getText().toString();
        String sVerifyPass = etVerifyPass.getText().toString();
        // Checks run in order and stop at the first failure. For example, a 7-character new
        // password is rejected for length before the match with the verify field is ever checked.
        // A 65-character password passes the length checks, and a 66-character one does not.
        if (sOldPass.isEmpty() || sNewPass.isEmpty() || sVerifyPass.isEmpty()) {
            Toast.makeText(this, "Please fill all fields.", Toast.LENGTH_SHORT).show();
        } else if (sNewPass.length() > 65) {
            setErrorMessage("Your Password must be below 65 characters");
        } else if (sNewPass.length() < 8) {
            setErrorMessage("Your Password must be a minimum of 8 characters");
        } else if (!sNewPass.equals(sVerifyPass)) {
            Toast.makeText(this, "New password and verify password doesn't match", Toast.LENGTH_SHORT).show();
        } else {
            // The uid and email go in the query string built by buildFeedUrl, while the two
            // passwords travel separately as bodyValues.
            ArrayList<NameValuePair> nameValues = new ArrayList<>();
            nameValues.add(new BasicNameValuePair("uid", Constants.GroupUID));
            nameValues.add(new BasicNameValuePair("e", data.getEmail()));
            // The passwords go in the POST body, not in the URL.
            ArrayList<NameValuePair> bodyValues = new ArrayList<>();
            bodyValues.add(new BasicNameValuePair("p", sNewPass));
            bodyValues.add(new BasicNameValuePair("op", sOldPass));

            String url = Constants.buildFeedUrl(this, R.string.group_member_password_update, nameValues);
            // Sends a POST whose reply is parsed into a Group and delivered to onGsonReceived on
            // this activity; the progress bar shown next is hidden there.
            DownloadOrRetreiveTask task = new DownloadOrRetreiveTask(this, "group_chats", null, "group_chats", url,
                    new Group(), Group.class, bodyValues, "POST", true, this);
            progressBar.setVisibility(View.VISIBLE);
            task.execute();
        }
    }

    /**
     * Shows a modal dialog that only its Ok button closes, used for the length errors, while the
     * other validation errors use toasts.
     */
    private void setErrorMessage(String msg) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(msg)
                    .setCancelable(false)
                    .setPositiveButton("Ok", (dialog, id) -> dialog.cancel());
            AlertDialog alert = builder.create();
            alert.show();
        } catch (RuntimeException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful reconnect in GroupSignupActivity is passed on to this screen's caller as
        // RESULT_OK and this screen closes.
        if (resultCode == RESULT_OK && requestCode == RE_CONNECT) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    public void onGsonReceived(Object result, int httpStatusCode) {
        progressBar.setVisibility(View.GONE);
        // A non-200 status or a null result only hides the progress bar, with no message shown.
        if (httpStatusCode == 200 && result != null) {
            Group resultGroup = (Group) result;
            // An rc of 0 means the password changed: the server message is shown and the screen
            // finishes with RESULT_OK; any other rc shows the message and keeps the form open.
            if (resultGroup.getRc() == 0) {
                Toast.makeText(this, resultGroup.getRm(), Toast.LENGTH_SHORT).show();
                setResult(RESULT_OK);
                finish();
            } else
                Toast.makeText(this, resultGroup.getRm(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String sOldPass = etOldPass.getText().toString();
        String sNewPass = etNewPass.getText().toString();
        String sVerifyPass = etVerifyPass.getText().toString();
        // This changes only the submit background to signal readiness: gray while any field is
        // empty, blue once all three have text. Taps still reach submitResetRequest either way.
        if (sOldPass.isEmpty() || sNewPass.isEmpty() || sVerifyPass.isEmpty()) {
            tvSubmit.setBackgroundResource(R.drawable.rectangle_dark_gray);
        } else
            tvSubmit.setBackgroundResource(R.drawable.rectangle_blue);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
