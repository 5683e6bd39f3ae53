/*
 * Takes a four-character code typed one character per box, sends it with the user's email and id
 * to the URL built from the group_password_reset_code_validate string, and on success opens
 * UpdatePasswordActivity. onCreate reads the email and id from intent extras, and initListeners
 * wires the focus-advancing watchers and the submit button. onClick checks that every box has text
 * before building the request. activateUserOrResendCode shows a blocking progress dialog and
 * starts a DownloadOrRetreiveTask with this activity as listener, so the reply comes back through
 * onGsonReceived, which closes the dialog first. serverRequest must be set before a request is
 * built, because it decides both which parameters are sent and whether the reply is acted on.
 */
package com.mirivex.groupchat.ui.activities.user;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.mirivex.groupchat.dependency.FeedDownloader.BasicNameValuePair;
import com.mirivex.groupchat.dependency.FeedDownloader.DownloadOrRetreiveTask;
import com.mirivex.groupchat.dependency.FeedDownloader.NameValuePair;
import com.mirivex.groupchat.dependency.FeedDownloader.OnGsonRetreivedListener;
import com.mirivex.groupchat.mvp.data.UserData;
import com.mirivex.groupchat.utilities.Constants;
import com.mirivex.groupchat.utilities.Validation;
import com.zalledor.app.R;
import com.zalledor.app.databinding.GroupchatUserActivationBinding;
import com.talredex.Mirivex.Common.Activity.BaseFrameActivity;

import java.util.ArrayList;

public class PasswordActivationCodeActivity extends BaseFrameActivity implements View.OnClickListener, OnGsonRetreivedListener {
    private GroupchatUserActivationBinding binding;

    /**
     * The two request kinds held in serverRequest: activation sends the code with action 1, and
     * resend sends action 2 with no code.
     */
    private static final int REQUEST_ACTIVATION = 0;
    private static final int REQUEST_RESEND_CODE = 1;
    /**
     * onCreate replaces these defaults with the user_id and user_email extras, which become null
     * if the launching intent omits them; both are sent with every request.
     */
    String userID = "", userEmail = "";
    /**
     * Holds the parsed reply of the last activation request and is handed to each new
     * DownloadOrRetreiveTask, so it is null on the first submit.
     */
    private UserData userData;
    private ProgressDialog mProgressDialog;
    private int serverRequest = REQUEST_ACTIVATION;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = GroupchatUserActivationBinding.inflate(getLayoutInflater());
        binding.getRoot().setBackgroundColor(ContextCompat.getColor(this, R.color.black));
        Window window = getWindow();
        WindowInsetsControllerCompat insetsController = WindowCompat.getInsetsController(window, window.getDecorView());
        insetsController.setAppearanceLightStatusBars(false);
        insetsController.setAppearanceLightNavigationBars(false);

        // Left, top and right padding follow the system bars, display cutout and keyboard, while
        // the bottom stays at zero so this padding never pushes the content up from below; the
        // insets are returned unchanged.
        ViewCompat.setOnApplyWindowInsetsListener(binding.getRoot(), (view, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout() | WindowInsetsCompat.Type.ime());
            view.setPadding(systemBars.left, systemBars.top, systemBars.right, 0);
            return insets;
        });
        setContentView(binding.getRoot());
        // The is_zalledor boolean resource picks one of two pairs of background and header image.
        if (getResources().getBoolean(R.bool.is_zalledor)) {
            binding.otpBackground.setBackground(ContextCompat.getDrawable(this, R.drawable.zalledor_groups_background));
            binding.ivGroupWelcome.setImageResource(R.drawable.group_icon);
        } else {
            binding.otpBackground.setBackground(ContextCompat.getDrawable(this, R.drawable.groups_background));
            binding.ivGroupWelcome.setImageResource(R.drawable.denali_groupchat_header);
        }
        binding.headerLayout.commonTopbarTitle.setText("Login");
        Intent intent = getIntent();
        userID = intent.getStringExtra("user_id");
        userEmail = intent.getStringExtra("user_email");
        binding.headerLayout.commonTopbarLayout.setBackground(null);
        // The back arrow only closes the screen; no request is sent.
        binding.headerLayout.commonTopbarLeftarrow.setOnClickListener(view -> {
            finish();
        });

        initListeners();

    }

    public void initListeners() {
        binding.tvMessage.setText(userEmail);
        binding.tvSubmit.setOnClickListener(this);
        // Each of the first three boxes moves focus to the next once it holds exactly one
        // character; typing 7 into etCode1 makes its length 1 and focus jumps to etCode2. Clearing
        // a box does not move focus back.
        binding.etCode1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 1) binding.etCode2.requestFocus();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.etCode2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 1) binding.etCode3.requestFocus();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.etCode3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 1) binding.etCode4.requestFocus();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The last box has no watcher; its editor action, or IME_NULL from an enter key, goes down
        // the same path as tapping submit.
        binding.etCode4.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == R.id.submit || actionId == EditorInfo.IME_NULL) {
                binding.tvSubmit.performClick();
                return true;
            }
            return false;
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_submit) {
            // The keyboard is hidden before validation, so it closes whether or not the code is
            // sent.
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(binding.etCode1.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

            // Nothing is sent unless all four boxes have text.
            if (checkValidation()) {
                String s1 = binding.etCode1.getText().toString();
                String s2 = binding.etCode2.getText().toString();
                String s3 = binding.etCode3.getText().toString();
                String s4 = binding.etCode4.getText().toString();

                // calling server to validate OTP
                serverRequest = REQUEST_ACTIVATION;
                // The boxes are joined in order, so 1, 2, 3 and 4 give the code 1234;
                // serverRequest is set just above because activateUserOrResendCode reads it to
                // choose the parameters.
                activateUserOrResendCode(s1 + s2 + s3 + s4);
            }
        }
    }

    @Override
    public void onGsonReceived(Object obj, int retcode) {
        // The dialog is closed before the switch, so it goes away for every return code, not only
        // 200.
        dismissProgress();
        switch (retcode) {
            case 200: // User Activation
                // Only a 200 reply to an activation request is acted on; any other code is ignored
                // once the dialog is closed.
                if (serverRequest == REQUEST_ACTIVATION) {
                    userData = (UserData) obj;

                    // An rc of 0 means success: the email and the whole UserData object are passed
                    // on, and this screen finishes so back does not return here. Otherwise the
                    // server message rm is shown, or a fixed text when nothing was parsed.
                    if (userData != null && userData.getRc() == 0) {
                        Intent intent = new Intent(PasswordActivationCodeActivity.this, UpdatePasswordActivity.class);
                        intent.putExtra("user_email", userEmail);
                        intent.putExtra("user_data", userData);
                        startActivity(intent);
                        finish();

                    } else {
                        Toast.makeText(PasswordActivationCodeActivity.this, (userData != null) ? userData.getRm() : "Activation failed", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }

    /**
     * Calling User activation API
     *
     * @param code OTP
     */
    private void activateUserOrResendCode(String code) {
        // Shown before the request starts and closed in onGsonReceived or onDestroy.
        showProgress();

        String activationUrl;
        ArrayList<NameValuePair> params = new ArrayList<>();
        // Every request carries the instance name from resources, the email and the user id; only
        // the code and action parameters depend on serverRequest.
        params.add(new BasicNameValuePair("i", getResources().getString(R.string.instanceName)));
        params.add(new BasicNameValuePair("e", userEmail));
        params.add(new BasicNameValuePair("uid", userID));

        if (serverRequest == REQUEST_ACTIVATION) {
            params.add(new BasicNameValuePair("c", code));
            params.add(new BasicNameValuePair("action", "1"));
        } else if (serverRequest == REQUEST_RESEND_CODE) {
            params.add(new BasicNameValuePair("action", "2"));
        }

        activationUrl = Constants.buildFeedUrl(this, R.string.group_password_reset_code_validate, params);

        // This activity is passed as the listener, so the reply arrives later in onGsonReceived,
        // which casts it to UserData.
        new DownloadOrRetreiveTask(this, "group_member_activation", null, "group_member_activation", activationUrl, userData, UserData.class, true, this).execute();
    }

    /**
     * Show a progress dialog while performing api call
     */
    private void showProgress() {
        // A new dialog is built on every call.
        mProgressDialog = new ProgressDialog(this);

        // show can throw BadTokenException when the activity window is no longer valid; the error
        // is logged and setup continues.
        try {
            mProgressDialog.show();
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }

        // The custom layout is set after show because the dialog installs its own layout when
        // first shown, which would overwrite an earlier setContentView. The transparent window
        // background leaves only layout_progress visible, and back or outside taps cannot cancel
        // it.
        mProgressDialog.setCancelable(false);
        mProgressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mProgressDialog.setContentView(R.layout.layout_progress);
    }

    /**
     * Hide the progress dialog
     */
    protected void dismissProgress() {
        // Does nothing when no dialog was created or it is already hidden.
        if (mProgressDialog != null && mProgressDialog.isShowing())
            mProgressDialog.dismiss();
    }

    private boolean checkValidation() {
        // All four boxes are checked even after one fails, so Validation.hasText runs once for
        // each box.
        boolean ret = true;

        if (!Validation.hasText(binding.etCode1)) ret = false;
        if (!Validation.hasText(binding.etCode2)) ret = false;
        if (!Validation.hasText(binding.etCode3)) ret = false;
        if (!Validation.hasText(binding.etCode4)) ret = false;

        return ret;
    }

    @Override
    protected void onDestroy() {
        // A dialog still showing when the activity is destroyed is dismissed so its window does
        // not outlive the activity.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        super.onDestroy();
    }
}
