/*
 * Shows the entry screen for groups, where a user types a group code to join, signs in, or starts
 * creating a group. Typing a code reveals the join button, and submitting it sends a feed request.
 * The reply comes back through onGsonReceived, which routes to signup, to the group list, or to an
 * error dialog. A stored user id decides which feed is used: with one the app joins directly, and
 * without one it first fetches the group's details for signup. Signup and create flows return
 * through onActivityResult, which refreshes Constants.GroupUID and replaces the task with the
 * group list.
 */
package com.mirivex.groupchat.ui.activities.group;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.mirivex.groupchat.ApplicationController;
import com.mirivex.groupchat.dependency.FeedDownloader.BasicNameValuePair;
import com.mirivex.groupchat.dependency.FeedDownloader.DownloadOrRetreiveTask;
import com.mirivex.groupchat.dependency.FeedDownloader.NameValuePair;
import com.mirivex.groupchat.dependency.FeedDownloader.OnGsonRetreivedListener;
import com.mirivex.groupchat.mvp.DataManager;
import com.mirivex.groupchat.mvp.data.Group;
import com.mirivex.groupchat.mvp.data.GroupsList;
import com.mirivex.groupchat.ui.activities.user.GroupLoginActivity;
import com.mirivex.groupchat.ui.activities.user.GroupSignupActivity;
import com.mirivex.groupchat.utilities.Constants;
import com.zalledor.app.R;
import com.talredex.Mirivex.Common.Activity.BaseFrameActivity;

import java.util.ArrayList;

public class GroupWelcome extends BaseFrameActivity implements OnGsonRetreivedListener, View.OnClickListener{
	
	private EditText etGroupId;
	private TextView tvJoin, tvLogin;
	/**
	 * Request codes that onActivityResult accepts; a RESULT_OK from either one leads to the group
	 * list.
	 */
	private final int SELECT_GROUP = 102;
	private  final int SIGNUP = 103;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // The zalledor build sets the layout as the whole content view, while other builds go
        // through the base activity's setContentPane.
        if(getResources().getBoolean(R.bool.is_zalledor)) {
            setContentView(R.layout.groupchat_welcome_layout);
        }else {
            setContentPane(R.layout.groupchat_welcome_layout);
        }
		initWelcomeLayout();
		ApplicationController.sendTrackerAppScreen(GroupWelcome.this, Constants.GA_GROUP_HOME_SCREEN);
	}

	private void initWelcomeLayout() {
		RelativeLayout layoutWelcome;
		ImageView ivWelcome ;
		TextView tvWelcome, tvCreate;

		layoutWelcome = findViewById(R.id.layout_welcome);
		ivWelcome = findViewById(R.id.iv_group_welcome);
		tvWelcome = findViewById(R.id.tv_group_welcome);
		tvCreate = findViewById(R.id.tv_group_create);

		// Picks the background, header image and welcome text per build. The zalledor build hides
		// the create link with INVISIBLE, so the link still keeps its space in the layout.
		if (getResources().getBoolean(R.bool.is_zalledor)) {
			layoutWelcome.setBackground(ContextCompat.getDrawable(this,
					R.drawable.zalledor_groups_background));
			ivWelcome.setImageResource(R.drawable.group_icon);
			tvCreate.setVisibility(View.INVISIBLE);
			tvWelcome.setText("Welcome to ZalleDor!\nStay up to date by joining your\nteam, group or club.");
		} else {
			layoutWelcome.setBackground(ContextCompat.getDrawable(this,
					R.drawable.groups_background));
			ivWelcome.setImageResource(R.drawable.denali_groupchat_header);
			tvCreate.setVisibility(View.VISIBLE);

			// When the group flag is on, the welcome text is only a title followed by blank lines.
			// Otherwise the afe integer resource chooses between the organization text with a
			// moderation note and the generic team text.
			if (ApplicationController.isGroupFlagOn) {
				tvWelcome.setText("Welcome to Groups!\n\n");
			} else {
				if (getResources().getInteger(R.integer.afe) == 1) {
					tvWelcome.setText("Welcome to Groups!\nStay up to date by joining your\norganization.");
					tvCreate.setText("Groups are monitored & moderated by the local USAF Connect Manager.");
				}else{
					tvWelcome.setText("Welcome to Groups!\nStay up to date by joining your\nteam, group or club.");
				}
			}
		}
		// titleTextView and progressBar are inherited from the base activity.
		titleTextView.setText("Groups");

		etGroupId =  findViewById(R.id.et_group_id);
		View btnCreateGroup = findViewById(R.id.btn_create_group);
		tvJoin =  findViewById(R.id.tv_join_group);
		tvLogin =  findViewById(R.id.tv_login);
		

		etGroupId.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {	}
			
			// Shows the join button only while the field holds at least one character, spaces
			// included; the keyboard action below checks the trimmed text instead.
			@Override
			public void afterTextChanged(Editable s) {
				if(s.length() > 0)
					tvJoin.setVisibility(View.VISIBLE);
				else
					tvJoin.setVisibility(View.GONE);
				
			}
		});
		etGroupId.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// On the keyboard's Go action with non-blank text, reuses the join click path and
				// consumes the event. Any other action, or blank text, returns false so the
				// default handling runs.
				if (actionId == EditorInfo.IME_ACTION_GO) {
					if(!etGroupId.getText().toString().trim().isEmpty()){
						tvJoin.performClick();
						return true;
					}
				}
				return false;
			}
		});

		// Hidden until the text watcher sees input.
		tvJoin.setVisibility(View.GONE);
		tvJoin.setOnClickListener(this);

		tvLogin.setOnClickListener(this);
		btnCreateGroup.setOnClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Checked on every resume, so the login link disappears once a sign-in has set
		// Constants.GroupUID.
		tvLogin.setVisibility(Constants.GroupUID != null ? View.GONE : View.VISIBLE);
	}

	@Override
	public void onClick(View v) {
		 Bundle extra = new Bundle();
		 extra.putBoolean("is_search", true);
		 // Join shows the progress bar and hides the keyboard before sending the request;
		 // onGsonReceived hides the bar again.
		 if(v.getId() == R.id.tv_join_group){
			 progressBar.setVisibility(View.VISIBLE);
	         InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
		     imm.hideSoftInputFromWindow(etGroupId.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		     ArrayList<NameValuePair> params = new ArrayList<>();
			 params.add(new BasicNameValuePair("action", "join"));
			 // The code is sent exactly as typed, without trimming.
			 params.add(new BasicNameValuePair("gi", etGroupId.getText().toString()));
			 String uidNew=DataManager.getInstance().getString("key_uid", null);
			 // An empty stored uid counts the same as no uid. With a uid, the join feed is called
			 // and parsed as Group; without one, the details feed is called and parsed as
			 // GroupsList. onGsonReceived tells the two replies apart by their result type.
			 if(uidNew!=null && !uidNew.isEmpty()){
				 params.add(new BasicNameValuePair("uid", uidNew));

				 String url= Constants.buildFeedUrl(this, R.string.group_join_feed, params);
					DownloadOrRetreiveTask task = new DownloadOrRetreiveTask(GroupWelcome.this,
							"join_group", null, "join_group",
							url, new Group(), Group.class, true,
							GroupWelcome.this);

					task.execute();
			 }else {
				 String url= Constants.buildFeedUrl(this, R.string.group_details_feed, params);
				 DownloadOrRetreiveTask task = new DownloadOrRetreiveTask(GroupWelcome.this,
						 "group_details", null, "group_details",
						 url, new GroupsList(), GroupsList.class, true,
						 GroupWelcome.this);

				 task.execute();
			 }
		 }else if(v.getId() == R.id.btn_create_group){
			 // A null GroupUID means nobody is signed in, so signup runs first with isJoinGroup
			 // false; otherwise the create screen opens directly. Both return through
			 // onActivityResult.
			 if(Constants.GroupUID == null){
				 Intent intent = new Intent(GroupWelcome.this, GroupSignupActivity.class);
				 intent.putExtra("signin", true);
				 intent.putExtra("isJoinGroup", false);
				 startActivityForResult(intent, SIGNUP);
			 }else{
				Intent intent = new Intent(GroupWelcome.this, CreateGroupActivity.class);
				intent.putExtra("is_from_list", false);
				startActivityForResult(intent, SELECT_GROUP);
			 }

		} else if(v.getId() == R.id.tv_login){
			 Intent signInIntent = new Intent(this, GroupLoginActivity.class);
			 signInIntent.putExtra("signin", true);
			 startActivity(signInIntent);
		 }
	}

	/**
	 * Builds and shows the error dialog inside a try block, so any exception while showing it only
	 * prints the stack trace.
	 */
	private void noGroupAlert() {
		try{
        AlertDialog.Builder builder = new AlertDialog.Builder(GroupWelcome.this);
        builder.setMessage("Please try entering the Group Code again or contact a group member for the code.");
        // OK clears the code field, which also hides the join button through the text watcher.
        builder.setPositiveButton("OK", (dialog, which) -> {
            dialog.dismiss();
            etGroupId.setText("");
        });
        // Create the alert dialog
        AlertDialog alertDialog = builder.create();
            alertDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
	}

	@Override
	public void onGsonReceived(Object result, int feedId) {
		progressBar.setVisibility(View.GONE);
		// Only feed id 200 with a non-null result is handled. Any other reply just hides the
		// progress bar and leaves the screen as it was.
		if(feedId == 200 && result != null){
			 if(result instanceof GroupsList){
	        	  GroupsList group = (GroupsList) result;
	          		// An rc of 0 passes the group details to signup with isJoinGroup true; any
	          		// other rc shows the error dialog.
	          		if(group.getRc() == 0){
						Intent intent = new Intent(GroupWelcome.this, GroupSignupActivity.class);
						intent.putExtra("group", group.getGroupDetail());
						intent.putExtra("isJoinGroup", true);
						startActivityForResult(intent, SIGNUP);
	          		}else{
						noGroupAlert();
	          		}
	        }else if(result instanceof Group){
	        	Group group = (Group) result;
	      		// An rc of 0 stores key_first_visit as true before opening the group list and
	      		// closing this screen.
	      		if(group.getRc() == 0){
	      			DataManager.getInstance().setBoolean("key_first_visit", true);
					Intent intent = new Intent(GroupWelcome.this, GroupListActivity.class);
					startActivity(intent);
					finish();
	      		}else{
	      			noGroupAlert();

	      		}
			}else{
				// A result of any other type also gets the error dialog.
				noGroupAlert();
			}
      	}
		
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		 // Reloads GroupUID from the stored uid and opens the group list. finishAffinity then
		 // closes this activity and those below it in the task that share its affinity, so the
		 // user can't go back to this screen.
		 if(resultCode == RESULT_OK && (requestCode == SIGNUP || requestCode == SELECT_GROUP)){
			 Constants.GroupUID=DataManager.getInstance().getString("key_uid", null);
			 startActivity(new Intent(GroupWelcome.this, GroupListActivity.class));
		 		finishAffinity();
		}
	}
	
}
