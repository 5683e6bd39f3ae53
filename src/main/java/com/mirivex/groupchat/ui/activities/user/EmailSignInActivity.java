/*
 * Lets a signed-in user set an email and password for login. onCreate binds the three input fields
 * and routes taps on the submit view to submitRequest. submitRequest validates the input and sends
 * a POST built from stored profile values. onGsonReceived then handles the parsed Group reply. The
 * accepted email is kept in submittedEmail so the reply handler can save it. The inherited
 * progressBar is shown on tap and hidden again on every early return and when the reply arrives.
 */
package com.mirivex.groupchat.ui.activities.user;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.mirivex.groupchat.ApplicationController;
import com.mirivex.groupchat.dependency.FeedDownloader.BasicNameValuePair;
import com.mirivex.groupchat.dependency.FeedDownloader.DownloadOrRetreiveTask;
import com.mirivex.groupchat.dependency.FeedDownloader.NameValuePair;
import com.mirivex.groupchat.dependency.FeedDownloader.OnGsonRetreivedListener;
import com.mirivex.groupchat.mvp.DataManager;
import com.mirivex.groupchat.mvp.data.Group;
import com.mirivex.groupchat.utilities.Constants;
import com.mirivex.groupchat.utilities.DeviceUuidFactory;
import com.mirivex.groupchat.utilities.Validation;
import com.zalledor.app.R;
import com.talredex.Mirivex.Common.Activity.BaseFrameActivity;

import java.net.HttpURLConnection;
import java.util.ArrayList;

public class EmailSignInActivity extends BaseFrameActivity implements OnGsonRetreivedListener{

	/*Widgets*/
	private EditText etEmail,etPassword,etConfirmPassword;
	/**
	 * Set only after validation passes and just before the request starts; it stays null until a
	 * request has been sent.
	 */
	private String submittedEmail;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentPane(R.layout.groupchat_email_signin_layout);
		setActivityTitle("Login Settings");
		
		etEmail = (EditText) findViewById(R.id.et_email_id);
		etPassword = (EditText) findViewById(R.id.et_new_password);
		etConfirmPassword = (EditText) findViewById(R.id.et_verify_password);
		
		TextView tvSubmit = (TextView) findViewById(R.id.tv_submit);
		// The tap shows the progress bar before validation runs, so each failure branch in
		// submitRequest has to hide it again.
		tvSubmit.setOnClickListener(view -> {
			progressBar.setVisibility(View.VISIBLE);
			submitRequest();
		});
		//google analytic
		ApplicationController.sendTrackerAppScreen(this, this.getClass().getSimpleName());
	}
	
	
	
	private void submitRequest(){
		progressBar.setVisibility(View.VISIBLE);
		// Profile values come from DataManager with empty-string defaults, so a missing uid or
		// name is sent as an empty parameter instead of stopping the request.
		String uId = DataManager.getInstance().getString("key_uid", "");
		String fName = DataManager.getInstance().getString("key_first_name", "");
		String last_name = DataManager.getInstance().getString("key_last_name", "");
		
		String lfTEXT = "0";
		
		String email = etEmail.getText().toString();
		String password = etPassword.getText().toString();
		String confirmPass = etConfirmPassword.getText().toString();
		
		// The email format check comes first; only input that passes it reaches the password
		// checks.
		if(!Validation.isEmailAddress(etEmail, true)){
			progressBar.setVisibility(View.GONE);
			Toast.makeText(this, "Invalid email Id", Toast.LENGTH_SHORT).show();
			return;
		}
		
		// Empty fields and mismatched passwords get the same message; for example password "abc"
		// with confirmation "abd" passes the length test and is stopped by the equals test.
		if(password.length() == 0 || confirmPass.length() == 0 || email.length() == 0){
			progressBar.setVisibility(View.GONE);
			Toast.makeText(this, "Password doesn't match", Toast.LENGTH_SHORT).show();
			return;
		}else if(!password.equals(confirmPass)){
			progressBar.setVisibility(View.GONE);
			Toast.makeText(this, "Password doesn't match", Toast.LENGTH_SHORT).show();
			return;
		}else{
			ArrayList<NameValuePair> paramsList = new ArrayList<NameValuePair>();

			DeviceUuidFactory deviceUuidFactory = new DeviceUuidFactory(this);
			String deviceUuid = deviceUuidFactory.getDeviceUuid();
			// A null device id becomes an empty string, so the d parameter is always present.
			if(deviceUuid==null){
				deviceUuid = "";
			}

			paramsList.add(new BasicNameValuePair("i", getResources().getString(R.string.instanceName)));
			paramsList.add(new BasicNameValuePair("uid",uId));
			paramsList.add(new BasicNameValuePair("d",deviceUuid));
			// This screen always sends lf as "0".
			paramsList.add(new BasicNameValuePair("lf",lfTEXT));
			paramsList.add(new BasicNameValuePair("fn",fName));
			paramsList.add(new BasicNameValuePair("e",email));
			paramsList.add(new BasicNameValuePair("ln",last_name));
			// The password goes in the POST body, not in the URL.
			ArrayList<NameValuePair> bodyList = new ArrayList<NameValuePair>();
			bodyList.add(new BasicNameValuePair("pw",  password));

			// The URL is built from the login-settings resource and the query pairs. The activity
			// is passed as the listener, so the reply comes back through onGsonReceived.
			String feedUrl = Constants.buildFeedUrl(this,R.string.group_member_login_settings,paramsList);
			submittedEmail = email;
			new DownloadOrRetreiveTask(this, "forgot_password", null, "forgot_password", feedUrl, new Group(), Group.class, bodyList, "POST", true, this).execute();
			return;
		}
	}



	/**
	 * onGsonReceived.
	 * 
	 * @param gsonObj the gson obj
	 * @param requestCode the request code
	 */
	@Override
	public void onGsonReceived(Object gsonObj, int requestCode) {
		progressBar.setVisibility(View.GONE);
		// Any status other than HTTP_OK only hides the progress bar; no message is shown and the
		// screen stays open.
		if(requestCode == HttpURLConnection.HTTP_OK){
			Group group = (Group) gsonObj;
			if(group!=null){
				// rc 0 counts as success. The email saved is the value that was sent.
				if(group.getRc()==0){
					DataManager.getInstance().setString("key_email",submittedEmail);
					// RESULT_OK tells the calling screen that the login details were accepted and
					// saved.
					setResult(Activity.RESULT_OK);
					finish();
				}
				// The server message rm is shown for both success and failure, after finish has
				// already been requested on success.
				Toast.makeText(this, group!=null?group.getRm():"", Toast.LENGTH_SHORT).show();
				return;
			}
			// Reached only for an HTTP_OK reply whose parsed body is null.
			Toast.makeText(this, "Please try again.", Toast.LENGTH_SHORT).show();
		}
	}
	
}
