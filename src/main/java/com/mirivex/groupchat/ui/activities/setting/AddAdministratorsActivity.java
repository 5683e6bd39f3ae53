/*
 * Lists the members of a group who are not yet administrators and lets the user promote them.
 * Every onResume and every swipe-to-refresh requests the group's member feed. The parsed
 * MembersList arrives in onGsonReceived, which stores the members in GroupDB, reads back the
 * group's non-admins, filters them in updateUI and binds them to an AdministratorsAdapter.
 * Promotion runs for one member through onAddClick, or for the checked members through the top-bar
 * onClick. Both put user ids in adminMembers and start AddAdminTask, which sends the role change
 * and closes the activity.
 */
package com.mirivex.groupchat.ui.activities.setting;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.mirivex.groupchat.ApplicationController;
import com.mirivex.groupchat.dependency.FeedDownloader.BasicNameValuePair;
import com.mirivex.groupchat.dependency.FeedDownloader.DownloadOrRetreiveTask;
import com.mirivex.groupchat.dependency.FeedDownloader.NameValuePair;
import com.mirivex.groupchat.dependency.FeedDownloader.OnGsonRetreivedListener;
import com.mirivex.groupchat.listeners.OnAdminAddListener;
import com.mirivex.groupchat.mvp.data.Group;
import com.mirivex.groupchat.mvp.data.GroupConfig;
import com.mirivex.groupchat.mvp.data.Members;
import com.mirivex.groupchat.mvp.data.MembersList;
import com.mirivex.groupchat.mvp.database.GroupDB;
import com.mirivex.groupchat.ui.adapters.AdministratorsAdapter;
import com.mirivex.groupchat.utilities.Constants;
import com.mirivex.groupchat.utilities.NetworkUtils;
import com.zalledor.app.R;
import com.talredex.Mirivex.Common.Activity.BaseFrameActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

public class AddAdministratorsActivity extends BaseFrameActivity implements OnGsonRetreivedListener,
        View.OnClickListener, OnAdminAddListener {
    private RecyclerView rvData;
    private MembersList membersList;
    private List<Members> members;
    private AdministratorsAdapter adapter;
    private Context mContext;
    /**
     * 0 shows the page progressBar. 1, set by swipe-to-refresh, uses the refresh spinner instead.
     * hideProgress resets 1 back to 0, so the next onResume load uses the progressBar again.
     */
    private int progressType = 0;
    private GroupConfig groupConfig;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private OnAdminAddListener mAddAdministratorListener;
    /**
     * Comma-separated user ids to promote. It is set just before each AddAdminTask starts and read
     * by submitRequest on the background thread.
     */
    private String adminMembers;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentPane(R.layout.groupchat_group_settings_admin_member);
        mContext = this;
        mAddAdministratorListener = this;
        // Every request reads the group id from groupConfig, so the launching intent is expected
        // to carry "key_group_config".
        groupConfig = getIntent().getParcelableExtra("key_group_config");
        rvData = (RecyclerView) findViewById(R.id.rv_data);
        LinearLayoutManager linearLayoutManager =
                new LinearLayoutManager(getBaseContext());
        rvData.setLayoutManager(linearLayoutManager);
        forwardTextView.setVisibility(View.GONE);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.layout_swipe_refresh);
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            progressType = 1;
            retrieveData();
        });
        ApplicationController.sendTrackerAppScreen(this, this.getClass().getSimpleName());
    }

    @Override
    public void onResume() {
        super.onResume();
        titleTextView.setText("Group Members");

        loadData();

    }

    /**
     * With no connection only a toast appears and the current list stays as it is. Any exception
     * raised while checking or starting the request is printed and swallowed.
     */
    private void loadData() {
        try {
            if (Constants.isInternetAvailable()) {
                retrieveData();
            } else {
                Toast.makeText(this, "No internet Connection.", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void retrieveData() {
        showProgress();
        // The query carries the instance name, the current user's GroupUID, the group id and the
        // device time zone id, together with fixed values.
        ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("i", getResources().getString(R.string.instanceName)));
        params.add(new BasicNameValuePair("uid", Constants.GroupUID));
        params.add(new BasicNameValuePair("gid", groupConfig.getGroupId()));
        params.add(new BasicNameValuePair("t", "2"));
        params.add(new BasicNameValuePair("addAdmin", "1"));
        params.add(new BasicNameValuePair("tz", TimeZone.getDefault().getID()));
        String feeUrl = Constants.buildFeedUrl(this, R.string.group_members_feed, params);
        membersList = new MembersList();
        DownloadOrRetreiveTask task = new DownloadOrRetreiveTask(this, "members", null, "members",
                feeUrl, membersList, MembersList.class, true, this);
        task.execute();
    }

    @Override
    public void onGsonReceived(Object object, int requestId) {
        hideProgress();
        membersList = (MembersList) object;
        if (membersList != null) {
            // rc 0 means success. Any other code shows the server's rm message and closes the
            // screen; a null result closes it without a message.
            if (membersList.getRc() == 0) {
                if (membersList.getMembers() != null && !membersList.getMembers().isEmpty()) {
                    // The fetched members are saved first, so the non-admin list is read back from
                    // GroupDB rather than taken from the response. If every member is already an
                    // admin, the list is empty, updateUI is skipped and the adapter stays as it
                    // was.
                    GroupDB.getInstance().addMembers(membersList.getMembers());
                    members = GroupDB.getInstance().getNonAdmins(groupConfig.getGroupId());
                    if(!members.isEmpty()){
                        updateUI();
                    }
                } else {
                    Toast.makeText(mContext, "Something went wrong.", Toast.LENGTH_SHORT).show();
                    finish();
                }
            } else {
                Toast.makeText(mContext, membersList.getRm(), Toast.LENGTH_SHORT).show();
                finish();
            }
        } else {
            finish();
        }
    }

    /**
     * Sends the role update off the main thread. When done it reports the result with a toast and
     * always finishes the activity, whether the request succeeded, was refused or returned text
     * that could not be parsed.
     */
    class AddAdminTask extends AsyncTask<Void, Void, String> {

        @Override
        protected void onPreExecute() {
            progressBar.setVisibility(View.VISIBLE);
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Void... params) {
            return submitRequest();
        }

        @Override
        protected void onPostExecute(String jsonString) {
            super.onPostExecute(jsonString);
            progressBar.setVisibility(View.GONE);
            try {
                Gson gson = new Gson();
                // A null or empty response makes fromJson return null, which leads to the "Unable
                // to add" toast. Malformed JSON throws and reaches the same message through the
                // catch.
                Group group = gson.fromJson(jsonString, Group.class);
                if (group != null) {
                    if (group.getRc() == 0) {
                        Toast.makeText(mContext, "Administrator added!.", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(mContext, group.getRm(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(mContext, "Unable to add as administrator", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                Toast.makeText(mContext, "Unable to add as administrator", Toast.LENGTH_SHORT).show();
            }
            finish();
        }
    }

    /**
     * Runs on the background thread. "uid" carries adminMembers, for example "17,42" for two
     * selected members; "glid" carries the current user's GroupUID and "rt" the fixed value "l".
     */
    private String submitRequest() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", adminMembers);
        map.put("gid", groupConfig.getGroupId());
        map.put("rt", "l");
        map.put("glid", Constants.GroupUID);
        String url = Constants.buildFeedUrl(mContext, R.string.group_member_role_update_feed);
        return NetworkUtils.getNetworkResponse(url, NetworkUtils.getEntity(map));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.common_topbar_righttext) {
            if (adapter != null) {
                // When the adapter reports selected members, they replace members; otherwise the
                // list from the last load is scanned. Only entries whose getSelected() is 1 are
                // collected.
                if (adapter.getSelectedMembers() != null && !adapter.getSelectedMembers().isEmpty()) {
                    members = null;
                    members = adapter.getSelectedMembers();
                }
                ArrayList<String> admins = new ArrayList<String>();
                for (int i = 0; i < members.size(); i++) {
                    if (members.get(i).getSelected() == 1) {
                        admins.add(members.get(i).getUserId());
                    }
                }
                // Ids are joined with commas, so the selections "17" and "42" give "17,42". With
                // nothing selected the string is empty and the task still runs.
                adminMembers = TextUtils.join(",", admins);
                new AddAdminTask().execute();
            }
        }
    }

    @Override
    public void onAddClick(Members member) {
        adminMembers = member.getUserId();
        new AddAdminTask().execute();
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

    /**
     * Keeps only members whose getIsUpdateRole() equals "0", ignoring case, and builds a new
     * adapter each time, which drops earlier selections. Exceptions are printed and the previous
     * adapter stays in place.
     */
    private void updateUI() {
        try {
            members.removeIf(member -> !member.getIsUpdateRole().equalsIgnoreCase("0"));
            adapter = new AdministratorsAdapter(this, members, mAddAdministratorListener);
            rvData.setAdapter(adapter);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
