/*
 * Collects an email and a matching password pair and posts them, with stored profile values, to
 * the login-settings feed. It saves the email locally when the server accepts it. onCreate wires
 * the submit view to submitRequest, which validates the input and starts the request.
 * onGsonReceived, called with this activity as listener, hides the progress bar and reacts to the
 * Group reply. No request state is kept between the two methods, so the reply handler reads the
 * email field again when the reply arrives.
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

public class EmailSinginActivity extends BaseFrameActivity implements OnGsonRetreivedListener{

	/*Widgets*/
	private EditText etEmail,etPassword,etConfirmPassword;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentPane(R.layout.groupchat_email_signin_layout);
		setActivityTitle("Login Settings");
		
		etEmail = findViewById(R.id.et_email_id);
		etPassword = findViewById(R.id.et_new_password);
		etConfirmPassword = findViewById(R.id.et_verify_password);
		
		TextView tvSubmit = findViewById(R.id.tv_submit);
		// Progress is shown before validation, so every rejected input in submitRequest must hide
		// it again.
		tvSubmit.setOnClickListener(view -> {
			progressBar.setVisibility(View.VISIBLE);
			submitRequest();
		});
		//google analytic
		ApplicationController.sendTrackerAppScreen(this, this.getClass().getSimpleName());
	}
	
	
	
	private void submitRequest(){
		progressBar.setVisibility(View.VISIBLE);
		// Missing profile values fall back to empty strings and are still sent as parameters.
		String uId = DataManager.getInstance().getString("key_uid", "");
		String fName = DataManager.getInstance().getString("key_first_name", "");
		String last_name = DataManager.getInstance().getString("key_last_name", "");
		
		String lfTEXT = "0";
		
		String email = etEmail.getText().toString();
		String password = etPassword.getText().toString();
		String confirmPassword = etConfirmPassword.getText().toString();

		// The email format is checked before the fields are tested for emptiness or for matching.
		if(!Validation.isEmailAddress(etEmail, true)){
			progressBar.setVisibility(View.GONE);
			Toast.makeText(this, "Invalid email Id", Toast.LENGTH_SHORT).show();
			return;
		}
		
		// Both failure branches show the same message and fall through to the end of the method
		// without sending; only the else branch builds a request.
		if(password.length() == 0 || confirmPassword.length() == 0 || email.length() == 0){
			progressBar.setVisibility(View.GONE);
			Toast.makeText(this, "Password doesn't match", Toast.LENGTH_SHORT).show();
		}else if(!password.equals(confirmPassword)){
			progressBar.setVisibility(View.GONE);
			Toast.makeText(this, "Password doesn't match", Toast.LENGTH_SHORT).show();
		}else{
			ArrayList<NameValuePair> paramsList = new ArrayList<>();

			DeviceUuidFactory deviceUuidFactory = new DeviceUuidFactory(this);
			String deviceUuid = deviceUuidFactory.getDeviceUuid();
			// A null device id is sent as an empty d parameter rather than being left out.
			if(deviceUuid==null){
				deviceUuid = "";
			}

			paramsList.add(new BasicNameValuePair("i", getResources().getString(R.string.instanceName)));
			paramsList.add(new BasicNameValuePair("uid",uId));
			paramsList.add(new BasicNameValuePair("d",deviceUuid));
			// lf is fixed at "0" for every request from this screen.
			paramsList.add(new BasicNameValuePair("lf",lfTEXT));
			paramsList.add(new BasicNameValuePair("fn",fName));
			paramsList.add(new BasicNameValuePair("e",email));
			paramsList.add(new BasicNameValuePair("ln",last_name));
			// The password goes in the POST body, not in the URL.
			ArrayList<NameValuePair> bodyList = new ArrayList<>();
			bodyList.add(new BasicNameValuePair("pw",  password));

			// The query pairs go into the feed URL; bodyList, holding pw, is handed to the task
			// together with the POST method.
			String feedUrl = Constants.buildFeedUrl(this,R.string.group_member_login_settings,paramsList);
			new DownloadOrRetreiveTask(this, "forgot_password", null, "forgot_password", feedUrl, new Group(), Group.class, bodyList, "POST", true, this).execute();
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
		// Replies with any other status only hide the progress bar and leave the screen as it is.
		if(requestCode == HttpURLConnection.HTTP_OK){
			Group group = (Group) gsonObj;
			if(group!=null){
				if(group.getRc()==0){
					// The email field is read again at reply time; no copy is kept from
					// submitRequest.
					DataManager.getInstance().setString("key_email",etEmail.getText().toString());
					setResult(Activity.RESULT_OK);
					finish();
				}
				// rm is shown whether rc was zero or not, so the success path both finishes and
				// shows a toast.
				Toast.makeText(this, group!=null?group.getRm():"", Toast.LENGTH_SHORT).show();
			} else {
				// An HTTP_OK reply with a null parsed body gets a generic retry message.
				Toast.makeText(this, "Please try again.", Toast.LENGTH_SHORT).show();
			}
			
		}
	}
	
}
