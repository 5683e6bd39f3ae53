/*
 * Shows a group's administrators, taken from the local GroupDB when it has any and otherwise
 * downloaded from the group members feed, and lets them be removed. Each onResume calls loadData.
 * With cached admins it renders them and starts BackgroundUpdateIntentService with update type 11;
 * with an empty cache it downloads the list through retrieveData. The service replies through
 * BackgroundUpdateResultReceiver and the download through onGsonReceived, and both re-read admins
 * from GroupDB before updateUI rebuilds the rows. The members list, the imgList icon map, editMode
 * and progressType are shared by all these paths.
 */
package com.mirivex.groupchat.ui.activities.setting;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.text.Html;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.mirivex.groupchat.dependency.FeedDownloader.BasicNameValuePair;
import com.mirivex.groupchat.dependency.FeedDownloader.DownloadOrRetreiveTask;
import com.mirivex.groupchat.dependency.FeedDownloader.NameValuePair;
import com.mirivex.groupchat.dependency.FeedDownloader.OnGsonRetreivedListener;
import com.mirivex.groupchat.mvp.data.Group;
import com.mirivex.groupchat.mvp.data.GroupConfig;
import com.mirivex.groupchat.mvp.data.GroupMember;
import com.mirivex.groupchat.mvp.data.Members;
import com.mirivex.groupchat.mvp.data.MembersList;
import com.mirivex.groupchat.mvp.database.GroupDB;
import com.mirivex.groupchat.services.BackgroundUpdateIntentService;
import com.mirivex.groupchat.ui.activities.member.MemberInfoActivity;
import com.mirivex.groupchat.ui.activities.member.RoleInfoActivity;
import com.mirivex.groupchat.utilities.Constants;
import com.mirivex.groupchat.utilities.ImageUtils;
import com.mirivex.groupchat.utilities.NetworkUtils;
import com.zalledor.app.R;
import com.talredex.Mirivex.Common.Activity.BaseFrameActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

public class AdministratorsActivity extends BaseFrameActivity implements View.OnClickListener, OnGsonRetreivedListener {

    private Context mContext;

    private View btnAddAdministartor;
    /**
     * Toggled by the top-bar Edit/Done text. While true, the remove icons of removable rows are
     * shown. DeleteAdminTask sets it back to false after every request.
     */
    boolean editMode = false;

    private GroupConfig groupConfig;
    private GroupMember groupMember;
    /**
     * The admins currently on screen. It is replaced by each GroupDB read or successful download,
     * and both onClick and updateUI iterate it.
     */
    private List<Members> members;
    private MembersList membersList;
    private BackgroundUpdateResultReceiver mResultReceiver;
    private GroupDB db;
    private TextView desLink;
    /**
     * Maps a member's user id, parsed with Integer.parseInt, to that row's remove icon. It is
     * filled by updateUI and read by the Edit toggle. It is never cleared, but re-adding a user id
     * replaces the earlier icon, so it follows the latest rows.
     */
    private final SparseArray<ImageView> imgList = new SparseArray<>();

    private SwipeRefreshLayout mSwipeRefreshLayout;
    // 0 shows the progress bar, 1 shows the swipe refresh indicator
    private int progressType = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentPane(R.layout.groupchat_group_settings_adminstrator);

        db = GroupDB.getInstance();
        mContext = AdministratorsActivity.this;
        // A Handler created on the main thread makes onReceiveResult run there, which lets it call
        // updateUI and touch views.
        mResultReceiver = new BackgroundUpdateResultReceiver(new Handler());

        Intent intent = getIntent();
        // groupMember supplies the gid for the download and is forwarded to MemberInfoActivity.
        // groupConfig supplies the group id for every GroupDB read, and onResume closes the screen
        // without it.
        groupMember = intent.getParcelableExtra("key_group_members");
        groupConfig = intent.getParcelableExtra("key_group_config");

        titleTextView.setText("Administrators");
        btnAddAdministartor = findViewById(R.id.btn_add_administartor);
        btnAddAdministartor.setOnClickListener(this);
        forwardTextView.setVisibility(View.VISIBLE);
        forwardTextView.setText("Edit");
        forwardTextView.setOnClickListener(this);

        mSwipeRefreshLayout = findViewById(R.id.layout_swipe_refresh);
        mSwipeRefreshLayout.setColorSchemeColors(
                ContextCompat.getColor(this, R.color.orange),
                ContextCompat.getColor(this, R.color.green),
                ContextCompat.getColor(this, R.color.blue));
        // Pull-to-refresh sets progressType to 1 so that showProgress and hideProgress drive the
        // swipe spinner instead of progressBar, then forces a fresh download.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            progressType = 1;
            retrieveData(true);
        });
        desLink = findViewById(R.id.view_role_descriptions_link);
        desLink.setVisibility(View.VISIBLE);
        desLink.setText(Html.fromHtml(getResources().getString(R.string.view_role_descriptions),
                Html.FROM_HTML_MODE_COMPACT));
        desLink.setOnClickListener(view -> {
            startActivity(new Intent(AdministratorsActivity.this, RoleInfoActivity.class));
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        titleTextView.setText("Administrators");
        // Runs on every return to this screen, for example after AddAdministratorsActivity, so the
        // list is reloaded each time.
        if (groupConfig != null) {
            loadData();
        } else {
            Toast.makeText(AdministratorsActivity.this, "Something went wrong try later.", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    private void loadData() {
        members = GroupDB.getInstance().getAdmins(groupConfig.getGroupId());
        // Only an empty cache triggers a forced download. When offline, the toast is shown and the
        // current rows stay as they are.
        if (members == null || members.isEmpty()) {
            if (Constants.isInternetAvailable()) {
                retrieveData(true);
            } else {
                Toast.makeText(AdministratorsActivity.this, "No internet Connection.", Toast.LENGTH_SHORT).show();
            }
        } else {
            // With cached admins, the rows are drawn at once and the service is asked to refresh
            // them in the background. Type 11 is the value the result receiver checks for.
            hideProgress();
            updateUI();
            startBackgroundUpdateService(11);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_add_administartor) {
            if (Constants.isInternetAvailable()) {
                Intent intent = new Intent(AdministratorsActivity.this, AddAdministratorsActivity.class);
                intent.putExtra("key_group_config", groupConfig);
                startActivity(intent);
            } else {
                Toast.makeText(AdministratorsActivity.this, "Internet connection is not available.",
                        Toast.LENGTH_SHORT).show();
            }
        } else if (view.getId() == R.id.common_topbar_righttext) {
            if (Constants.isInternetAvailable()) {
                // Edit only toggles when there are at least two admins, which matches updateUI
                // hiding the Edit text for a single admin.
                if (members != null && !members.isEmpty() && members.size() > 1) {
                    editMode = !editMode;
                    forwardTextView.setText(editMode ? "Done" : "Edit");
                    int visibility = editMode ? View.VISIBLE : View.GONE;
                    // Status-0 rows whose isLeader is 1 keep their icon hidden in both modes.
                    // Other status-0 rows and status-1 (pending) rows follow the mode, and rows
                    // with any other status are left untouched.
                    for (int i = 0; i < members.size(); i++) {
                        if (members.get(i).getMemberStatus() == 0) {
                            ImageView view1 = imgList.get(Integer.parseInt(members.get(i).getUserId()));
                            if (members.get(i).getIsLeader() == 1) {
                                view1.setVisibility(View.GONE);
                            } else {
                                view1.setVisibility(visibility);
                            }
                        } else if (members.get(i).getMemberStatus() == 1) {
                            ImageView view1 = imgList.get(Integer.parseInt(members.get(i).getUserId()));
                            view1.setVisibility(visibility);
                        }
                    }
                }
            } else {
                Toast.makeText(AdministratorsActivity.this, "Internet connection is not available.",
                        Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Builds the members feed query from the instance name, current user id, group id, t,
     * addAdmin=1 and the device time zone id. byForce picks t=1, otherwise t=2.
     */
    private void retrieveData(boolean byForce) {
        showProgress();

        final ArrayList<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("i", getResources().getString(
                R.string.instanceName)));
        params.add(new BasicNameValuePair("uid", Constants.GroupUID));
        params.add(new BasicNameValuePair("gid", groupMember.getGroupId()));
        if (byForce)
            params.add(new BasicNameValuePair("t", "1"));
        else
            params.add(new BasicNameValuePair("t", "2"));
        params.add(new BasicNameValuePair("addAdmin", "1"));

        params.add(new BasicNameValuePair("tz", TimeZone.getDefault().getID()));

        String url = Constants.buildFeedUrl(mContext,
                R.string.group_members_feed, params);

        // A fresh MembersList is passed as the target object; the parsed result arrives through
        // onGsonReceived because this activity is the listener.
        membersList = new MembersList();

        new DownloadOrRetreiveTask(mContext, "administrators", null,
                "administrators", url, membersList,
                MembersList.class, true, this).execute();

    }

    @Override
    public void onGsonReceived(Object gSonClassObject, int mRequestCode) {
        // Hides the spinner first so it stops even when the result is null or reports an error.
        hideProgress();
        membersList = (MembersList) gSonClassObject;
        if (membersList != null) {
            // An rc of 0 means success. Anything else shows the server's rm message and keeps the
            // current rows. With rc 0 but no members, nothing changes on screen.
            if (membersList.getRc() == 0) {

                members = membersList.getMembers();
                if (members != null && !members.isEmpty()) {
                    // All received members are stored, then admins are re-read through
                    // GroupDB.getAdmins. The rows therefore come from the database, not directly
                    // from the feed list.
                    db.addMembers(membersList.getMembers());
                    btnAddAdministartor.setVisibility(View.VISIBLE);
                    members = GroupDB.getInstance().getAdmins(groupConfig.getGroupId());
                    updateUI();
                }

            } else {
                Toast.makeText(mContext, membersList.getRm(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Rebuilds the whole list on every call: it removes all rows and inflates one row per admin.
     * An empty list hides the add button and leaves the layout empty.
     */
    private void updateUI() {
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout layout = findViewById(R.id.layout_admin_list);
        layout.removeAllViews();
        if (members != null && !members.isEmpty()) {
            btnAddAdministartor.setVisibility(View.VISIBLE);
            if (members.size() > 1) {
                forwardTextView.setVisibility(View.VISIBLE);
            } else {
                forwardTextView.setVisibility(View.GONE);
            }
            for (Members item : members) {
                View view = layoutInflater.inflate(R.layout.groupchat_group_settings_adminstrator_item, null);
                ImageView imageView = view.findViewById(R.id.iv_image);
                ImageView ivReject = view.findViewById(R.id.iv_reject);
                TextView tvName = view.findViewById(R.id.tv_name);
                TextView tvRole = view.findViewById(R.id.tv_status);

                // Registers this row's remove icon under the user id so the Edit toggle can find
                // it. A non-numeric user id makes parseInt throw here.
                imgList.append(Integer.parseInt(item.getUserId()), ivReject);

                // The && binds tighter than ||, so the name is used when the first name is
                // non-empty or the last name is non-empty. For example, first "Ana" and last null
                // gives "Ana " trimmed to "Ana". With neither name, the role label is shown.
                if ((item.getFirstName() != null && !item.getFirstName().isEmpty()) ||
                        (item.getLastName() != null) && !item.getLastName().isEmpty())
                    tvName.setText(((item.getFirstName() != null ? item.getFirstName() : "") + " "
                            + (item.getLastName() != null ? item.getLastName() : "")).trim());
                else
                    tvName.setText(item.getRoleLable());
                // A pending member (status 1) shows "Pending" instead of a role. Other rows show
                // the role label only when it is non-empty.
                if (item.getMemberStatus() == 1) {
                    tvRole.setVisibility(View.VISIBLE);
                    tvRole.setText("Pending");
                } else {
                    if (!item.getRoleLable().isEmpty()) {
                        tvRole.setVisibility(View.VISIBLE);
                        tvRole.setText(item.getRoleLable());
                    } else {
                        tvRole.setVisibility(View.GONE);
                    }
                }
                ImageUtils.loadCircleProfileImage(imageView, item.getmPhoto(), item.getFirstName(), item.getLastName(), item.getUserId(), Constants.minProfile);

                // Tapping the icon starts removal of this row's member at once, with no
                // confirmation step.
                ivReject.setOnClickListener(view1 -> {
                    new DeleteAdminTask().execute(item);
                });

                View divider = view.findViewById(R.id.view_divider);
                divider.setVisibility(View.VISIBLE);

                layout.addView(view);

                // Tapping anywhere else on the row opens MemberInfoActivity with this member and
                // the group member.
                view.setOnClickListener(view2 -> {
                    Intent intent = new Intent(AdministratorsActivity.this, MemberInfoActivity.class);
                    intent.putExtra("key_member_info", item);
                    intent.putExtra("key_group_members", groupMember);
                    startActivity(intent);
                });
            }
            layout.setVisibility(View.VISIBLE);
        } else {
            btnAddAdministartor.setVisibility(View.GONE);
        }
    }

    /**
     * Sends the removal request through submitRequest on a background thread. The progress bar and
     * result handling run on the main thread in onPreExecute and onPostExecute.
     */
    class DeleteAdminTask extends AsyncTask<Members, Members, String> {

        @Override
        protected void onPreExecute() {
            progressBar.setVisibility(View.VISIBLE);
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Members... params) {
            return submitRequest(params[0]);
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            progressBar.setVisibility(View.GONE);
            // Whatever the outcome, edit mode ends and the top-bar text returns to Edit.
            editMode = false;
            forwardTextView.setText("Edit");
            Gson gson = new Gson();
            Group group;
            try {
                // The reply is read only for rc and rm. A null reply (for which Gson returns null)
                // or unparsable JSON falls through to the generic failure toast.
                group = gson.fromJson(s, Group.class);
            } catch (JsonParseException e) {
                group = null;
            }
            if (group != null) {
                if (group.getRc() == 0) {
                    // On success the list is downloaded again with t=2, which stores the new
                    // members and rebuilds the rows through onGsonReceived.
                    retrieveData(false);
                    Toast.makeText(mContext, "Administrator removed.", Toast.LENGTH_SHORT).show();

                } else {
                    Toast.makeText(mContext, group.getRm(), Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(mContext, "Unable to remove as administrator", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Called from doInBackground, so the blocking network call stays off the main thread. It sends
     * the target member's uid, the group id, rt "m" and the current user as glid, and returns the
     * raw response text.
     */
    private String submitRequest(Members item) {
        HashMap<String, String> params = new HashMap<>();
        params.put("uid", item.getUserId());
        params.put("gid", groupConfig.getGroupId());
        params.put("rt", "m");
        params.put("glid", Constants.GroupUID);
        String replyUrl = Constants.buildFeedUrl(mContext,
                R.string.group_member_role_update_feed);
        return NetworkUtils.getNetworkResponse(replyUrl, NetworkUtils.getEntity(params));
    }

    private void showProgress() {
        if (progressType == 0)
            progressBar.setVisibility(View.VISIBLE);
        else
            mSwipeRefreshLayout.setRefreshing(true);
    }

    /**
     * After a swipe refresh, progressType is reset to 0, so later loads fall back to the progress
     * bar.
     */
    private void hideProgress() {
        if (progressType == 0) {
            progressBar.setVisibility(View.GONE);
        } else {
            progressType = 0;
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    class BackgroundUpdateResultReceiver extends ResultReceiver {
        public BackgroundUpdateResultReceiver(Handler handler) {
            super(handler);
        }

        @Override
        protected void onReceiveResult(int resultCode, Bundle resultData) {
            // Acts only on a successful result of type 11, the type loadData requests. A missing
            // key reads as -1 and is ignored. An empty admin list from the database keeps the
            // current rows.
            if (resultCode == 0) {
                int updateType = resultData.getInt("key_update_type", -1);
                if (11 == updateType) {
                    members = GroupDB.getInstance().getAdmins(groupConfig.getGroupId());
                    if (members != null && !members.isEmpty()) {
                        updateUI();
                    }
                }
            }
        }
    }

    private void startBackgroundUpdateService(int serviceUpdateType) {
        try {
            Intent backGroundUpdateIntent = new Intent(AdministratorsActivity.this, BackgroundUpdateIntentService.class);
            backGroundUpdateIntent.putExtra("key_update_type", serviceUpdateType);
            // The receiver, update type and group config are passed as extras for the service to
            // use. Any exception from starting the service is printed and swallowed, so the screen
            // keeps its cached rows.
            backGroundUpdateIntent.putExtra("androidx.multidex.RECEIVER", mResultReceiver);
            backGroundUpdateIntent.putExtra("key_group_config", groupConfig);
            startService(backGroundUpdateIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
