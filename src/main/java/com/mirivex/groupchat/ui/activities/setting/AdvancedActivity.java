/*
 * Lets the user edit seven on/off flags of a group's config as checkboxes and hands the edited
 * config back to the caller. onCreate takes the GroupConfig from the intent, and initUI sets each
 * box from its "1"/"0" string. The back arrow and the system back button both go through
 * closeScreen, which writes each box back as "1" or "0", returns the config with RESULT_OK and
 * finishes. Nothing is sent to a server here; the caller gets the changes only through the result
 * intent.
 */
package com.mirivex.groupchat.ui.activities.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.Toast;

import com.mirivex.groupchat.mvp.data.GroupConfig;
import com.mirivex.groupchat.mvp.data.GroupMember;
import com.zalledor.app.R;
import com.talredex.Mirivex.Common.Activity.BaseFrameActivity;

public class AdvancedActivity extends BaseFrameActivity implements View.OnClickListener {
	
	private CheckBox chkLeaders, chkMembers, chkMessages, chkComments, chkEvents, chkPhotos, chkResponses;
	
	private ImageButton commonTopbarLeftarrow;

	private GroupMember groupMember;

	private GroupConfig mGroupConfig;
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentPane(R.layout.activity_advanced);
		setActivityTitle("Advanced");

		Intent intent = getIntent();
		groupMember = intent.getParcelableExtra("key_group_members");
		mGroupConfig = intent.getParcelableExtra("key_group_config");

		initUI();
	}

	private void initUI() {
		// A missing config makes the first flag getter throw. The toast is then shown, and the
		// later steps are skipped, including wiring the back-arrow listener.
		try {
			commonTopbarLeftarrow = findViewById(R.id.common_topbar_leftarrow);
			chkLeaders = findViewById(R.id.chk_leaders);
			chkMembers = findViewById(R.id.chk_members);
			chkMessages = findViewById(R.id.chk_messages_notifications);
			chkComments = findViewById(R.id.chk_comments_notifications);
			chkEvents = findViewById(R.id.chk_events_notifications);
			chkPhotos = findViewById(R.id.chk_photos_notifications);
			chkResponses = findViewById(R.id.chk_responses_notifications);

			// Flags are "1"/"0" strings. Anything other than "1" (ignoring case) shows unchecked.
			// A null flag also shows unchecked.
			chkLeaders.setChecked("1".equalsIgnoreCase(mGroupConfig.getIsLeaderOnlyNOn()));
			chkMembers.setChecked("1".equalsIgnoreCase(mGroupConfig.getIsMemberOnlyNOn()));
			chkMessages.setChecked("1".equalsIgnoreCase(mGroupConfig.getIsMNOn()));
			chkComments.setChecked("1".equalsIgnoreCase(mGroupConfig.getIsCNOn()));
			chkEvents.setChecked("1".equalsIgnoreCase(mGroupConfig.getIsENOn()));
			chkPhotos.setChecked("1".equalsIgnoreCase(mGroupConfig.getIsPNOn()));
			chkResponses.setChecked("1".equalsIgnoreCase(mGroupConfig.getIsLNOn()));

			if (commonTopbarLeftarrow != null) {
				commonTopbarLeftarrow.setOnClickListener(this);
			}

		} catch (Exception e) {
			Toast.makeText(this, "Something went wrong, try later.", Toast.LENGTH_SHORT).show();
		}
	}
	
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.common_topbar_leftarrow) {
			closeScreen();
		}
	}

	@Override
	public void onBackPressed() {
		// The result has to be set before the default back handling finishes the activity
		closeScreen();
		super.onBackPressed();
	}

	/**
	 * Maps each checkbox back to its flag: checked gives "1", unchecked gives "0". When the config
	 * is null, the flags are skipped and a null config is still returned with RESULT_OK.
	 */
	private void closeScreen() {
		if (mGroupConfig != null) {
			mGroupConfig.setIsLeaderOnlyNOn(chkLeaders.isChecked() ? "1" : "0");
			mGroupConfig.setIsMemberOnlyNOn(chkMembers.isChecked() ? "1" : "0");
			mGroupConfig.setIsMNOn(chkMessages.isChecked() ? "1" : "0");
			mGroupConfig.setIsCNOn(chkComments.isChecked() ? "1" : "0");
			mGroupConfig.setIsENOn(chkEvents.isChecked() ? "1" : "0");
			mGroupConfig.setIsPNOn(chkPhotos.isChecked() ? "1" : "0");
			mGroupConfig.setIsLNOn(chkResponses.isChecked() ? "1" : "0");
		}
		Intent returnIntent = new Intent();
		returnIntent.putExtra("key_group_config", mGroupConfig);
		setResult(RESULT_OK, returnIntent);
		finish();
	}

}
