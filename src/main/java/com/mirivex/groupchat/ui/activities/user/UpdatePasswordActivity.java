/*
 * Lets a user set a new password for the email passed in, checks the two fields locally, posts the
 * new password to the server, and on success saves the returned profile, registers the push token
 * and opens the group list. The email and UserData arrive as intent extras; the user id from
 * UserData goes into the request URL. The result comes back through onGsonReceived as the
 * OnGsonRetreivedListener, while the IFcmView methods receive callbacks from FcmPresenter during
 * token registration.
 */
package com.mirivex.groupchat.ui.activities.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.mirivex.groupchat.ApplicationController;
import com.mirivex.groupchat.dependency.FeedDownloader.BasicNameValuePair;
import com.mirivex.groupchat.dependency.FeedDownloader.DownloadOrRetreiveTask;
import com.mirivex.groupchat.dependency.FeedDownloader.NameValuePair;
import com.mirivex.groupchat.dependency.FeedDownloader.OnGsonRetreivedListener;
import com.mirivex.groupchat.mvp.DataManager;
import com.mirivex.groupchat.mvp.data.UserData;
import com.mirivex.groupchat.mvp.presenter.FcmPresenter;
import com.mirivex.groupchat.mvp.view.IFcmView;
import com.mirivex.groupchat.ui.activities.base.BaseActivity;
import com.mirivex.groupchat.ui.activities.group.GroupListActivity;
import com.mirivex.groupchat.utilities.Constants;
import com.zalledor.app.databinding.GroupchatUpdatePasswordBinding;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

import timber.log.Timber;

public class UpdatePasswordActivity extends BaseActivity implements OnGsonRetreivedListener, IFcmView {
    @Inject
    FcmPresenter fcmPresenter;
    private GroupchatUpdatePasswordBinding binding;
    private String email;
    private UserData userData = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = GroupchatUpdatePasswordBinding.inflate(getLayoutInflater());
        binding.getRoot().setBackgroundColor(ContextCompat.getColor(this, com.zalledor.app.R.color.black));
        Window window = getWindow();
        WindowInsetsControllerCompat windowInsetsController = WindowCompat.getInsetsController(window, window.getDecorView());
        windowInsetsController.setAppearanceLightStatusBars(false);
        windowInsetsController.setAppearanceLightNavigationBars(false);
        // Pads the root on the left, top and right for system bars, display cutout and keyboard,
        // but keeps the bottom at 0; the insets are returned unconsumed, so child views still
        // receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.getRoot(), (view, windowInsets) -> {
            Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars()
                    | WindowInsetsCompat.Type.displayCutout()
                    | WindowInsetsCompat.Type.ime());
            view.setPadding(insets.left, insets.top, insets.right, 0);
            return windowInsets;
        });
        // is_zalledor selects both the content method and the graphics: setContentView with the
        // header kept, or setContentPane with the header hidden.
        if (getResources().getBoolean(com.zalledor.app.R.bool.is_zalledor)) {
            setContentView(binding.getRoot());
            binding.headerLayout.commonTopbarLayout.setBackground(null);
            binding.updatePassBackground.setBackground(ContextCompat.getDrawable(this, com.zalledor.app.R.drawable.zalledor_groups_background));
            binding.ivGroupWelcome.setImageResource(com.zalledor.app.R.drawable.group_icon);
        } else {
            setContentPane(binding.getRoot());
            binding.headerLayout.getRoot().setVisibility(View.GONE);
            binding.updatePassBackground.setBackground(ContextCompat.getDrawable(this, com.zalledor.app.R.drawable.groups_background));
            binding.ivGroupWelcome.setImageResource(com.zalledor.app.R.drawable.denali_groupchat_header);
        }
        binding.headerLayout.commonTopbarTitle.setText("Login");
        // Without extras, email and userData stay null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            email = bundle.getString("user_email");
            userData = bundle.getParcelable("user_data");
        }
        initEmailLayout();
        ApplicationController.sendTrackerAppScreen(this, getClass().getSimpleName());
    }

    private void initEmailLayout() {
        binding.layoutEmailLogin.setVisibility(View.VISIBLE);
        binding.tvLoginMessage.setText("Set Password for\n" + email);
        binding.tvSubmit.setOnClickListener(view -> {
            // Hides the soft keyboard of whichever view has focus before any check runs.
            if (getCurrentFocus() != null) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                View v = getCurrentFocus();
                imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }

            // When offline, a toast is shown and no request is made.
            if (Constants.isInternetAvailable()) {
                submitResetRequest();
            } else {
                Toast.makeText(UpdatePasswordActivity.this, "Please connect to Internet.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void submitResetRequest() {
        String newPass = binding.etNewPassword.getText().toString();
        String vrfPass = binding.etVerifyPassword.getText().toString();
        // Checks run in order (both fields filled, at most 65 characters, at least 8, then both
        // fields equal), and only the first failure is reported; e.g. a 70-character password gets
        // the "below 65" dialog even if the verify field differs.
        if (!newPass.isEmpty() && !vrfPass.isEmpty()) {
            if (newPass.length() > 65) {
                setErrorMessage("Your Password must be below 65 characters");
            } else if (newPass.length() < 8) {
                setErrorMessage("Your Password must be a minimum of 8 characters");
            } else if (!newPass.equals(vrfPass)) {
                Toast.makeText(this, "Password does not match", Toast.LENGTH_SHORT).show();
            } else {
                ArrayList<NameValuePair> nameValuePairs = new ArrayList<>();
                // The user id is passed to buildFeedUrl and becomes part of the request URL,
                // separate from the body pairs.
                nameValuePairs.add(new BasicNameValuePair("uid", userData.getUserId()));
                // The password goes in the POST body, not in the URL.
                ArrayList<NameValuePair> bodyPairs = new ArrayList<>();
                bodyPairs.add(new BasicNameValuePair("p", newPass));
                String subUrl = Constants.buildFeedUrl(this, com.zalledor.app.R.string.group_member_update_password, nameValuePairs);
                // The task sends bodyPairs with method "POST" and passes this activity as the
                // listener, so the parsed UserData arrives in onGsonReceived, which also hides the
                // progress bar shown just below.
                DownloadOrRetreiveTask task = new DownloadOrRetreiveTask(this, "group_chats", null, "group_chats", subUrl, new UserData(), UserData.class, bodyPairs, "POST", true, this);
                progressBar.setVisibility(View.VISIBLE);
                task.execute();
            }
        } else {
            Toast.makeText(this, "Please fill all fields.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The dialog cannot be dismissed by tapping outside; only the Ok button closes it.
     */
    private void setErrorMessage(String message) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(UpdatePasswordActivity.this);
            builder.setMessage(message);
            builder.setCancelable(false);
            builder.setPositiveButton("Ok", (dialog, which) -> dialog.cancel());
            AlertDialog alert = builder.create();
            alert.show();
        } catch (RuntimeException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onGsonReceived(Object result, int statusCode) {
        // Progress is hidden for every status, but only a 200 response is processed further.
        progressBar.setVisibility(View.GONE);
        if (statusCode == 200) {
            UserData data = (UserData) result;
            // An rc of 0 counts as success; any other rc, or a null result, shows the failure
            // toast and keeps the user on this screen.
            if (data != null && data.getRc() == 0) {
                DataManager.getInstance().setString("key_uid", data.getUserId());
                DataManager.getInstance().setString("key_user_role", data.getRoleLabel());
                DataManager.getInstance().setString("key_first_name", data.getFirstName());
                DataManager.getInstance().setString("key_last_name", data.getLastName());
                // The email is saved only when the server returns a non-empty one, so otherwise
                // any stored value is left as it was.
                if (data.getEmail() != null && !TextUtils.isEmpty(data.getEmail())) {
                    DataManager.getInstance().setString("key_email", data.getEmail());
                }
                DataManager.getInstance().setBoolean("key_first_visit", true);
                // GroupUID is read back from the just-stored uid rather than taken from data.
                Constants.GroupUID = DataManager.getInstance().getString("key_uid", null);

                //Register FCM Here
                ApplicationController.isPushCheckDone = false;
                // When live_user_test is true, push token registration is skipped entirely, but
                // navigation still happens.
                boolean isTestingP = getResources().getBoolean(com.zalledor.app.R.bool.live_user_test);
                if (!isTestingP) {
                    HashMap<String, String> finalRequestData = getFcmTokenParams();
                    String baseUrlP = Constants.buildFeedUrlForRetrofit(this, com.zalledor.app.R.string.baseGroupsPushRegistrationUrl, false);
                    // init attaches this activity as the view before the token is sent, so the
                    // presenter's callbacks reach bindData, showLoading, hideLoading and
                    // showError.
                    fcmPresenter.init(this);
                    fcmPresenter.sendTokenToServer(baseUrlP, finalRequestData);
                }

                Intent intent = new Intent(UpdatePasswordActivity.this, GroupListActivity.class);
                // CLEAR_TOP removes any activities above an existing GroupListActivity, and finish
                // removes this screen, so Back does not return here.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            } else {
                Toast.makeText(this, "Update password failed, Please try again", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void bindData() {
        // Called when token registration succeeds; it only logs.
        Timber.d("FCM Registration to our server done.");
    }

    @Override
    public void showLoading() {
        if (progressBar != null)
            progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        if (progressBar != null)
            progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showError(String error) {
        // Registration errors are only logged; nothing is shown to the user.
        Timber.e(error);
    }

    @Override
    public Context getContext() {
        return this;
    }
}
