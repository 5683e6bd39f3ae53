/*
 * Asks for the account email, sends it to the forgot-password feed and, on success, opens
 * PasswordActivationCodeActivity with the returned user id and the email. A click on the reset
 * image (onClick) or the keyboard's reset or Enter action validates the address, stores it in
 * email and calls resetPassword. resetPassword shows a blocking progress dialog and starts the
 * request with this activity as listener. onGsonReceived dismisses the dialog first and then
 * branches on the reply's rc. The is_zalledor resource flag changes only the header, artwork and
 * background.
 */
package com.mirivex.groupchat.ui.activities.user;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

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
import com.mirivex.groupchat.mvp.data.Group;
import com.mirivex.groupchat.utilities.Constants;
import com.mirivex.groupchat.utilities.Validation;
import com.zalledor.app.R;
import com.zalledor.app.databinding.GroupchatResetPasswordBinding;
import com.talredex.Mirivex.Common.Activity.BaseFrameActivity;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Objects;

/**
 * This screen forgot password screen and checks validation and sends request to server
 * for sending OTP for resting new password.
 */

public class ForgotPasswordActivity extends BaseFrameActivity implements View.OnClickListener, OnGsonRetreivedListener {

	/*Class Members*/
	private GroupchatResetPasswordBinding binding;
	/**
	 * Copied from the field just before each request and sent as the e parameter.
	 */
	private String email;
	/**
	 * Only one dialog is tracked at a time. showProgress dismisses the old one before replacing
	 * it, and onDestroy dismisses a visible one.
	 */
	private ProgressDialog mProgressDialog;


	/**
	 * Holds the empty Group handed to the task while a request runs, then the parsed reply once
	 * onGsonReceived fires.
	 */
	private Group group;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = GroupchatResetPasswordBinding.inflate(getLayoutInflater());
		binding.getRoot().setBackgroundColor(ContextCompat.getColor(this, R.color.black));

		Window window = getWindow();
		// Light status and navigation bar appearance is turned off so the system icons stay light
		// against the black root background.
		WindowInsetsControllerCompat insetsController = WindowCompat.getInsetsController(window, window.getDecorView());
		insetsController.setAppearanceLightStatusBars(false);
		insetsController.setAppearanceLightNavigationBars(false);

		ViewCompat.setOnApplyWindowInsetsListener(binding.getRoot(), (v, insets) -> {
			Insets systemBars = insets.getInsets(
					WindowInsetsCompat.Type.systemBars() |
							WindowInsetsCompat.Type.displayCutout() |
							WindowInsetsCompat.Type.ime()
			);
			// The insets of system bars, display cutout and keyboard are applied as left, top and
			// right padding, while bottom padding is always 0.
			v.setPadding(systemBars.left, systemBars.top, systemBars.right, 0);
			// The insets are returned unchanged, so child views still receive them.
			return insets;
		});
		setContentView(binding.getRoot());
		// The is_zalledor flag picks the header artwork and background. Outside that flag the top
		// bar is hidden, but its title and back arrow are still set below.
		if (getResources().getBoolean(R.bool.is_zalledor)) {
			if (binding.headerLayout.commonTopbarLayout != null) {
				binding.headerLayout.commonTopbarLayout.setBackground(null);
			}
			binding.ivGroupWelcome.setImageResource(R.drawable.group_icon);
			binding.forgotPassBackground.setBackground(ContextCompat.getDrawable(this, R.drawable.zalledor_groups_background));
		} else {
			if (binding.headerLayout != null) {
				binding.headerLayout.getRoot().setVisibility(View.GONE);
			}
			binding.ivGroupWelcome.setImageResource(R.drawable.denali_groupchat_header);
			binding.forgotPassBackground.setBackground(ContextCompat.getDrawable(this, R.drawable.groups_background));
		}

		binding.headerLayout.commonTopbarTitle.setText("Forgot Password");

		binding.headerLayout.commonTopbarLeftarrow.setOnClickListener(v -> finish());

		binding.ivResetPassword.setOnClickListener(this);

		binding.etEmail.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> {
			// Besides the R.id.reset action, IME_NULL covers the Enter key, whose press and
			// release both arrive here. Requiring a null event or ACTION_DOWN sends one request
			// per press.
			if (actionId == R.id.reset || actionId == EditorInfo.IME_NULL) {
				if ((event == null || event.getAction() == KeyEvent.ACTION_DOWN) && checkValidation()) {
					email = binding.etEmail.getText().toString();
					resetPassword();
				}
				// Both matched actions return true even when validation fails, so the keyboard's
				// default handling does not run for them.
				return true;
			}
			return false;
		});

		//google analytic
		ApplicationController.sendTrackerAppScreen(this, this.getClass().getSimpleName());
	}
	
	

	@Override
	public void onClick(View v) {
		// The keyboard is hidden before validating, whether or not the input then passes.
		if (v.getId() == R.id.iv_reset_password) {
			InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			inputManager.hideSoftInputFromWindow(binding.etEmail.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			if(checkValidation()){
				email = binding.etEmail.getText().toString();
				resetPassword();
			}
		}
	}

	

	
	
	/**
	 * Check validation.
	 * 
	 * @return true, if successful
	 */
	private boolean checkValidation(){
		// Only the email format is checked; Validation.isEmailAddress receives the view itself
		// rather than its text.
		boolean isValid = Validation.isEmailAddress(binding.etEmail, true);
		return  isValid;
		
	}

	@Override
	public void onGsonReceived(Object gsonObj, int requestCode) {
		// The dialog is dismissed for every reply. Non-200 statuses and null bodies produce
		// nothing visible beyond that.
		dismissProgress();
		if (requestCode == HttpURLConnection.HTTP_OK) {
			group = (Group) gsonObj;
			if (group != null && group.getRc() == 0) {
				Intent resetPasswordIntent = new Intent(ForgotPasswordActivity.this,
						PasswordActivationCodeActivity.class);
				// user_id comes from the reply and user_email is read from the field at reply
				// time. This screen is not finished, so going back from the next screen returns
				// here.
				resetPasswordIntent.putExtra("user_id", group.getUid());
				resetPasswordIntent.putExtra("user_email","" + binding.etEmail.getText().toString());
				startActivity(resetPasswordIntent);
			}else if(group != null){
				try{
					// A non-zero rc shows rm in a dialog. Confirming it opens GroupLoginActivity
					// with the clear-top and clear-task flags and closes this screen. Exceptions
					// from building or showing the dialog are caught and printed.
					new AlertDialog.Builder(ForgotPasswordActivity.this)
					.setTitle("")
					.setMessage(group.getRm())
					.setPositiveButton("Ok", (dialog, which) -> {
						Intent loginActivityIntent = new Intent(ForgotPasswordActivity.this, GroupLoginActivity.class);
						loginActivityIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
								| Intent.FLAG_ACTIVITY_CLEAR_TASK);
						startActivity(loginActivityIntent);
						finish();
					})
					.create()
					.show();
				}catch(Exception e){
					e.printStackTrace();
				}
			}
			
		}
	}
	
	
	private void resetPassword(){
		showProgress();
		String instanceName = getResources().getString(R.string.instanceName);
		ArrayList<NameValuePair> paramsList = new ArrayList<>();
		paramsList.add(new BasicNameValuePair("i", instanceName));
		paramsList.add(new BasicNameValuePair("e", email));
		// Only the instance name and the email are sent, as query pairs on the forgot-password
		// feed URL. This request uses the task constructor without a body or method argument.
		String url = Constants.buildFeedUrl(this, R.string.group_member_forgot_password, paramsList);
		group = new Group();
		new DownloadOrRetreiveTask(this, "forgot_password", null, "forgot_password", url, group, Group.class, true, this).execute();
	}
	
	/**
	 * Show progress.
	 */
	private void showProgress() {
		// Dismissing first means repeated calls never stack dialogs.
		dismissProgress();
		mProgressDialog = new ProgressDialog(this);
		try {
			// show can throw BadTokenException when the activity window is no longer valid; the
			// error is printed and setup continues.
			mProgressDialog.show();
		} catch (WindowManager.BadTokenException e) {
			e.printStackTrace();
		}
		mProgressDialog.setCancelable(false);
		// A ColorDrawable of 0 is fully transparent, so only layout_progress is visible.
		// requireNonNull throws if the dialog has no window.
		Objects.requireNonNull(mProgressDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(0));
		// The custom layout replaces the dialog's default content after show.
		mProgressDialog.setContentView(R.layout.layout_progress);
	}
	
	/**
	 * Dismiss progress.
	 */
	protected void dismissProgress() {
		// Does nothing when no dialog exists or it is already hidden.
		if(mProgressDialog != null && mProgressDialog.isShowing()){
			mProgressDialog.dismiss();
		}
	}

	@Override
	protected void onDestroy() {
		// A still-visible dialog is dismissed before super.onDestroy so it does not outlive its
		// activity window.
		if (mProgressDialog != null && mProgressDialog.isShowing()) {
			mProgressDialog.dismiss();
		}
		super.onDestroy();
	}
}
