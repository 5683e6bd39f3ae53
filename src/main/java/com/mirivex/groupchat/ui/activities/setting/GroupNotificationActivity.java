/*
 * Lists the user's groups and opens the settings screen that fits the user's role in the tapped
 * group. Each onResume reads the groups stored in GroupDB for the saved "key_uid". Only when none
 * are stored does it download the group list, whose leaders and members onGsonReceived writes into
 * GroupDB before updateView reads them back. Pull-to-refresh always downloads. progressType
 * decides whether the progress bar or the swipe spinner shows the load, and hideProgress resets it
 * to the bar.
 */
package com.mirivex.groupchat.ui.activities.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.mirivex.groupchat.dependency.FeedDownloader.BasicNameValuePair;
import com.mirivex.groupchat.dependency.FeedDownloader.DownloadOrRetreiveTask;
import com.mirivex.groupchat.dependency.FeedDownloader.NameValuePair;
import com.mirivex.groupchat.dependency.FeedDownloader.OnGsonRetreivedListener;
import com.mirivex.groupchat.mvp.DataManager;
import com.mirivex.groupchat.mvp.data.Group;
import com.mirivex.groupchat.mvp.data.GroupMember;
import com.mirivex.groupchat.mvp.database.GroupDB;
import com.mirivex.groupchat.ui.adapters.GroupNotificationAdapter;
import com.mirivex.groupchat.ui.custom.RecycleViewItemClickListener;
import com.mirivex.groupchat.utilities.Constants;
import com.zalledor.app.R;
import com.talredex.Mirivex.Common.Activity.BaseFrameActivity;

import java.util.ArrayList;
import java.util.List;

public class GroupNotificationActivity extends BaseFrameActivity implements OnGsonRetreivedListener, SwipeRefreshLayout.OnRefreshListener {

    private Group group;
    /**
     * Rebuilt from GroupDB by loadData and updateView; the click handler indexes into it, so it
     * must match the adapter on screen.
     */
    private List<GroupMember> groups = new ArrayList<>();
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private ProgressBar progressBar;
    /**
     * 0 shows the progress bar and 1 the swipe spinner; only onRefresh sets it to 1.
     */
    private int progressType = 0;
    private RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentPane(R.layout.activity_group_notification);
        setActivityTitle("Notifications");
        initUI();
    }

    private void initUI() {
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.layout_swipe_refresh);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseContext());
        recyclerView.setLayoutManager(layoutManager);
        progressBar = findViewById(R.id.common_baseframe_Progress);
        progressBar.setVisibility(View.GONE);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        recyclerView.addOnItemTouchListener
                (new RecycleViewItemClickListener(this, (v, position) -> {
                    Intent intent;
                    // A role of "Leader", in any letter case, opens the full group settings, and
                    // any other role opens the member settings; each screen is given the tapped
                    // GroupMember.
                    if (groups.get(position).getRoleLabel().equalsIgnoreCase("Leader")) {
                        intent = new Intent(GroupNotificationActivity.this, GroupSettingsActivity.class);
                    } else {
                        intent = new Intent(GroupNotificationActivity.this, GroupMemberSettingsActivity.class);
                    }
                    intent.putExtra("key_group_members", groups.get(position));
                    startActivity(intent);
                }));
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadData();
    }

    @Override
    public void onGsonReceived(Object result, int rc) {
        hideProgress();
        if (rc == 200) {
            if (result != null) {
                group = (Group) result;
                // As well as the HTTP 200, the body's own rc must be 0 before anything is stored.
                if (group.getRc() == 0) {
                    DataManager.getInstance().setString("server_timestamp", group.getServer_timestamp());
                    if (group.getLeaders() != null && !group.getLeaders().isEmpty()) {
                        for (GroupMember member : group.getLeaders()) {
                            // Leaders and members are stored under Constants.GroupUID, while
                            // updateView reads by the "key_uid" preference; the list refreshes
                            // only when that read returns entries.
                            GroupDB.getInstance().addGroup(Constants.GroupUID, member);
                        }
                    }
                    if (group.getMembers() != null && !group.getMembers().isEmpty()) {
                        for (GroupMember member : group.getMembers()) {
                            GroupDB.getInstance().addGroup(Constants.GroupUID, member);
                        }
                    }
                    updateView();
                }
            }
        }
    }

    private void retrieveFeed() {
        // group is reset even when no request is sent.
        group = new Group();
        // With an empty Constants.GroupUID nothing is requested and progress is hidden at once, so
        // a pull-to-refresh spinner stops and progressType goes back to 0.
        if (!TextUtils.isEmpty(Constants.GroupUID)) {
            showProgress();

            ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
            params.add(new BasicNameValuePair("i", getResources().getString(R.string.instanceName)));
            params.add(new BasicNameValuePair("uid", Constants.GroupUID));
            // The feed URL carries the instance name as "i" and the user id as "uid".
            String url = Constants.buildFeedUrl(this, R.string.group_list_user_feed, params);

            DownloadOrRetreiveTask dlTask = new DownloadOrRetreiveTask(this, "group_user_ist", null, "group_user_list",
                    url, group, Group.class, true, this);
            dlTask.execute();
        } else {
            hideProgress();
        }
    }

    private void showProgress() {
        if (progressType == 0) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            mSwipeRefreshLayout.setRefreshing(true);
        }
    }

    private void hideProgress() {
        if (progressType == 0) {
            progressBar.setVisibility(View.GONE);
        } else {
            progressType = 0;
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onRefresh() {
        progressType = 1;
        retrieveFeed();
    }

    private void loadData() {
        // The uid "-1" is used when none is stored.
        groups = GroupDB.getInstance().getAllGroups(DataManager.getInstance().getString("key_uid", "-1"));
        if (groups != null && !groups.isEmpty()) {
            GroupNotificationAdapter notificationAdapter = new GroupNotificationAdapter(GroupNotificationActivity.this, groups);
            recyclerView.setAdapter(notificationAdapter);
            hideProgress();
        } else
            retrieveFeed();
    }

    private void updateView() {
        groups = GroupDB.getInstance().getAllGroups(DataManager.getInstance().getString("key_uid", "-1"));
        // When the read comes back empty, the old adapter stays and the progress was already
        // hidden by onGsonReceived.
        if (groups != null && !groups.isEmpty()) {
            GroupNotificationAdapter notificationAdapter = new GroupNotificationAdapter(GroupNotificationActivity.this, groups);
            recyclerView.setAdapter(notificationAdapter);
            hideProgress();
        }
    }
}
