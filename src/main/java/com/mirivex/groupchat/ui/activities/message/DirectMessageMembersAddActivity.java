/*
 * Shows the members of a group so the user can tick some and add them as direct-message members.
 * Each onResume and each swipe-to-refresh requests the member feed through DownloadOrRetreiveTask,
 * which reports back to onGsonReceived. That callback drops the current user and inactive members
 * and builds a fresh MemberSelectionAdapter. The Add button joins the ticked user ids into one
 * comma list and posts it on UpdateMemberTask, which finishes the screen once the reply is shown.
 * progressType is shared state that chooses between the progress bar and the swipe spinner for the
 * current load.
 */
package com.mirivex.groupchat.ui.activities.message;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.mirivex.groupchat.dependency.FeedDownloader.BasicNameValuePair;
import com.mirivex.groupchat.dependency.FeedDownloader.DownloadOrRetreiveTask;
import com.mirivex.groupchat.dependency.FeedDownloader.NameValuePair;
import com.mirivex.groupchat.dependency.FeedDownloader.OnGsonRetreivedListener;
import com.mirivex.groupchat.mvp.data.Group;
import com.mirivex.groupchat.mvp.data.GroupMember;
import com.mirivex.groupchat.mvp.data.Members;
import com.mirivex.groupchat.mvp.data.MembersList;
import com.mirivex.groupchat.ui.adapters.MemberSelectionAdapter;
import com.mirivex.groupchat.utilities.Constants;
import com.mirivex.groupchat.utilities.NetworkUtils;
import com.zalledor.app.R;
import com.talredex.Mirivex.Common.Activity.BaseFrameActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DirectMessageMembersAddActivity extends BaseFrameActivity implements OnGsonRetreivedListener, View.OnClickListener {

	private MembersList membersList;
	/**
	 * This holds the filtered feed list, and after Add it holds the adapter's selection when there
	 * is one.
	 */
	private List<Members> members;
	private RecyclerView rvMembers;
	/**
	 * dmMember is the comma-joined id list. onClick sets it before UpdateMemberTask reads it off
	 * the main thread.
	 */
	private String groupId, prId, dmMember;
	private MemberSelectionAdapter adapter;
	private SwipeRefreshLayout mSwipeRefreshLayout;
	private GroupMember groupMember;
	/**
	 * 0 selects the top progress bar and 1 selects the swipe spinner, and hideProgress resets it
	 * to 0 after a refresh.
	 */
	private int progressType = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentPane(R.layout.groupchat_direct_message_members);
		setActivityTitle("Members");
		Intent intent = getIntent();
		groupId = intent.getStringExtra("group_id");
		prId = intent.getStringExtra("pr_id");

		TextView tvAddMember = (TextView) findViewById(R.id.tv_add_member);
		tvAddMember.setVisibility(View.GONE);

		forwardTextView.setVisibility(View.VISIBLE);
		forwardTextView.setText("Add");
		forwardTextView.setOnClickListener(this);

		rvMembers = (RecyclerView) findViewById(R.id.rv_members);
		LinearLayoutManager llm = new LinearLayoutManager(getBaseContext());
		rvMembers.setLayoutManager(llm);

		mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.layout_swipe_refresh);
		mSwipeRefreshLayout.setOnRefreshListener(() -> {
			// This is set before loading so that showProgress and hideProgress drive the swipe
			// spinner instead of the bar.
			progressType = 1;
			getGroupMembers();
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (groupMember != null) {
			titleTextView.setText(groupMember.getName());
		}
		// The list reloads on every resume, and a new adapter replaces the old one with its ticks.
		getGroupMembers();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.common_topbar_righttext) {
			if (adapter != null) {
				// The adapter's selection is used when non-empty; otherwise this falls back to the
				// last fetched list, where only entries flagged as selected count.
				if (adapter.getSelectedMembers() != null && !adapter.getSelectedMembers().isEmpty()) {
					members = null;
					members = adapter.getSelectedMembers();
				}
				if (members != null && !members.isEmpty()) {
					ArrayList<String> memberIds = new ArrayList<>();
					for (int i = 0; i < members.size(); i++) {
						// Only entries with getSelected() == 1 contribute. For example, selected
						// ids "12" and "40" join to "12,40".
						if (members.get(i).getSelected() == 1) {
							memberIds.add(members.get(i).getUserId());
						}
					}
					dmMember = TextUtils.join(",", memberIds);
					if (!TextUtils.isEmpty(dmMember)) {
						new UpdateMemberTask().execute();
					} else {
						Toast.makeText(DirectMessageMembersAddActivity.this, "Please select a member.", Toast.LENGTH_SHORT).show();
					}
				} else {
					Toast.makeText(DirectMessageMembersAddActivity.this, "Please select a member.", Toast.LENGTH_SHORT).show();
				}
			}
		}
	}

	private void getGroupMembers() {
		showProgress();
		ArrayList<NameValuePair> paramsMap = new ArrayList<>();

		paramsMap.add(new BasicNameValuePair("i", getResources().getString(R.string.instanceName)));
		paramsMap.add(new BasicNameValuePair("uid", Constants.GroupUID));
		paramsMap.add(new BasicNameValuePair("gid", groupId));
		// idmm is "0" here for the list fetch and "1" in updateMemberRequest.
		paramsMap.add(new BasicNameValuePair("idmm", "0"));
		paramsMap.add(new BasicNameValuePair("prid", prId));

		String networkURL = Constants.buildFeedUrl(this, R.string.group_direct_message_memberlist_feed, paramsMap);

		membersList = new MembersList();
		// The activity is passed as the listener, so the parsed MembersList arrives in
		// onGsonReceived, with the fresh membersList instance given as the target.
		DownloadOrRetreiveTask downloadTask = new DownloadOrRetreiveTask(this, "group_members", null, "group_members",
				networkURL, membersList, MembersList.class, true, this);
		downloadTask.execute();
	}

	@Override
	public void onGsonReceived(Object gsonReceived, int typeRequested) {
		this.membersList = (MembersList) gsonReceived;
		hideProgress();
		if (membersList != null) {
			// rc 0 means success. rc 1 or the "No members found." message opens an alert that
			// closes the screen, and any other code only hides the progress and leaves the current
			// list showing.
			if (membersList.getRc() == 0) {
				members = membersList.getMembers();
				if (members != null && !members.isEmpty()) {
					// Removal goes through the iterator, so the list can shrink while it is walked
					// without a ConcurrentModificationException. Both the current user
					// (Constants.GroupUID) and members whose inactive flag is "1" are dropped.
					Iterator<Members> itr = members.iterator();
					while (itr.hasNext()) {
						Members member = itr.next();
						if (member.getUserId().equalsIgnoreCase(Constants.GroupUID)) {
							itr.remove();
						} else {
							if (member.getInactive().equalsIgnoreCase("1")) {
								itr.remove();
							}
						}
					}
				}
				// Clearing the pool keeps views recycled for the old adapter out of the new one.
				rvMembers.getRecycledViewPool().clear();
				adapter = new MemberSelectionAdapter(this, groupMember, members);
				rvMembers.setAdapter(adapter);
			} else if ("No members found.".equalsIgnoreCase(membersList.getRm())
					|| membersList.getRc() == 1) {
				noGroupAlert();
			}
		} else {
			Toast.makeText(DirectMessageMembersAddActivity.this, "Something went wrong, please try later.",
					Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * This runs inside doInBackground, off the main thread. It posts gid, the comma list as uid,
	 * idmm "1" and the pr id under "pmi", and returns the raw response text.
	 */
	private String updateMemberRequest() {
		String response = "";
		Map<String, String> params = new HashMap<>();
		params.put("gid", groupId);
		params.put("uid", dmMember);
		params.put("idmm", "1");
		params.put("pmi", prId);
		String url = Constants.buildFeedUrl(this, R.string.group_directmsg_member_update_feed);
		response = NetworkUtils.getNetworkResponse(url, NetworkUtils.getEntity(params));
		return response;
	}

	class UpdateMemberTask extends AsyncTask<Void, Void, String> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showProgress();
		}

		@Override
		protected String doInBackground(Void... params) {
			return updateMemberRequest();
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			hideProgress();
			// A null or empty response parses to a null Group, which shows the fallback message.
			Group group = new Gson().fromJson(result, Group.class);
			if (group != null) {
				if (group.getRc() == 0) {
					Toast.makeText(DirectMessageMembersAddActivity.this, "Record updated!",
							Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(DirectMessageMembersAddActivity.this, group.getRm(), Toast.LENGTH_SHORT).show();
				}
			} else {
				Toast.makeText(DirectMessageMembersAddActivity.this, "Unable to create user profile.",
						Toast.LENGTH_SHORT).show();
			}
			// The screen closes on success and on failure alike.
			finish();
		}
	}

	/**
	 * Pressing OK also finishes the activity, since there is nothing left to select.
	 */
	private void noGroupAlert() {

		AlertDialog.Builder builder = new AlertDialog.Builder(DirectMessageMembersAddActivity.this);
		builder.setMessage("No Members found.");
		builder.setPositiveButton("OK",
				(dialog, which) -> {

			dialog.dismiss();
			finish();

		});

		AlertDialog alert11 = builder.create();
		alert11.show();
	}

	private void showProgress() {
		if (progressType == 0) {
			progressBar.setVisibility(View.VISIBLE);
		} else {
			mSwipeRefreshLayout.setRefreshing(true);
		}
	}

	/**
	 * Resetting progressType here means the next load, such as the one on resume, uses the bar
	 * again.
	 */
	private void hideProgress() {
		if (progressType == 0) {
			progressBar.setVisibility(View.GONE);
		} else {
			progressType = 0;
			mSwipeRefreshLayout.setRefreshing(false);
		}
	}

}
