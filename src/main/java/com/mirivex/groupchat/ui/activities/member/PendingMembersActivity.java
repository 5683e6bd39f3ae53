/*
 * Shows the members waiting to join a group and lets the viewer accept or decline each one. Every
 * server call goes through MemberApprovalTask, which posts the group id, a member id and an action
 * code to one status-change feed. The action is 0 to fetch the list (sent with member id "0"), 1
 * for accept and 2 for reject. A successful accept or reject starts a fresh fetch, and each
 * fetched list replaces membersList, which the adapter reads for its rows. When opened from a
 * notification, the activity cancels that notification and runs the action from the extras at
 * once, and an empty fetched list closes the screen.
 */
package com.mirivex.groupchat.ui.activities.member;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.mirivex.groupchat.mvp.data.GroupMember;
import com.mirivex.groupchat.mvp.data.Members;
import com.mirivex.groupchat.mvp.data.MembersList;
import com.mirivex.groupchat.ui.activities.group.GroupListActivity;
import com.mirivex.groupchat.ui.activities.photo.ImagePreviewActivity;
import com.mirivex.groupchat.utilities.Constants;
import com.mirivex.groupchat.utilities.ImageUtils;
import com.mirivex.groupchat.utilities.NetworkUtils;
import com.zalledor.app.R;
import com.talredex.Mirivex.Common.Activity.BaseFrameActivity;

import java.util.HashMap;
import java.util.List;

public class PendingMembersActivity extends BaseFrameActivity implements View.OnClickListener {
    private PendingApprovalAdapter adapter;
    /**
     * Group whose pending members are shown, read from the extras. When it or its group id is
     * missing, every request returns an empty string and ends in the error toast.
     */
    private GroupMember groupMember;
    /**
     * Latest list from a successful fetch, assigned only in onPostExecute and never edited in
     * place. It stays null until the first fetch succeeds, so the list shows no rows until then.
     */
    private List<Members> membersList;

    /**
     * These action codes are sent as the act parameter. The notification's key_approval_status
     * extra is used as the same kind of code.
     */
    private final short REQUEST_GET_MEMBERS             = 0;
    private final short REQUEST_ACCEPT_MEMBER           = 1;
    private final short REQUEST_REJECT_MEMBER           = 2;
    /**
     * This records the kind of the most recently started request. Each caller sets it just
     * before starting a task, and onPostExecute reads the task's own _action rather than this
     * field.
     */
    private int         requestType;
    /**
     * When true, accept and reject results show a toast, and an empty list leaves through
     * onBackPressed rather than finish, so a task-root screen opens the group list.
     */
    private boolean     isNotification = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no extras, groupMember stays null and isNotification stays false, so the plain
        // fetch below runs and fails with the error toast.
        Bundle bundle = getIntent().getExtras();
        if(bundle != null) {
            groupMember = bundle.getParcelable("key_group_members");
            isNotification = bundle.getBoolean("key_is_notification", false);
        }
        setContentPane(R.layout.activity_pending_member_approval);

        setActivityTitle("Members Approval");

        RecyclerView rvMembers = (RecyclerView) findViewById(R.id.rv_members_pending_approval);

        LinearLayoutManager itemLayoutManager = new LinearLayoutManager(this);
        rvMembers.setLayoutManager(itemLayoutManager);
        rvMembers.setHasFixedSize(true);

        adapter = new PendingApprovalAdapter();
        rvMembers.setAdapter(adapter);
        if (isNotification) {
            // Opened from a notification: dismiss it and apply the requested action directly
            if (bundle != null) {
                int notificationId = bundle.getInt("key_notification_id");
                NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                notificationManager.cancel(notificationId);
                // The status extra becomes the action code directly. If the key is missing, getInt
                // yields 0, so the member id is sent with the fetch action.
                requestType = bundle.getInt("key_approval_status");
                new MemberApprovalTask(requestType).execute(bundle.getString("key_member_id"));
            }
        } else {
            requestType = REQUEST_GET_MEMBERS;
            // Normal launch: fetch the pending list, sending "0" as the member id.
            new MemberApprovalTask(REQUEST_GET_MEMBERS).execute("0");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_topbar_leftarrow:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        try {
            // As the only activity in its task, going back starts the group list first, so the
            // user lands there rather than leaving the task. Otherwise RESULT_OK is set before
            // finishing. Any exception falls back to the default back handling.
            if(isTaskRoot()) {
                Intent intent2 = new Intent(PendingMembersActivity.this, GroupListActivity.class);
                startActivity(intent2);
                super.onBackPressed();
                return;
            }

            Intent intent = new Intent();
            setResult(Activity.RESULT_OK, intent);
            finish();
            super.onBackPressed();
        } catch (Exception e) {
            super.onBackPressed();
        }
    }

    class PendingApprovalAdapter extends RecyclerView.Adapter<MyViewHolder> {
        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            return new MyViewHolder(inflater.inflate(R.layout.layout_pending_members_row, null));
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, final int position) {
            Members members = membersList.get(position);
            holder.tvMemberName.setText(members.getFirstName() + " " + members.getLastName());
            ImageUtils.loadCircleProfileImage(holder.ivProfile, members.getPhoto(), members.getFirstName(), members.getLastName(), members.getUserId(), Constants.bigProfile);
            // Only members with a photo URL get a tappable preview. It passes getmPhoto as the
            // thumbnail and getmPhoto2x as the full image. The else clears a listener left on a
            // recycled holder.
            if(members.getmPhoto() != null && !members.getmPhoto().isEmpty()) {
                holder.ivProfile.setOnClickListener(new ImageClickListener(members.getmPhoto(), members.getmPhoto2x()));
            } else {
                holder.ivProfile.setOnClickListener(null);
            }
            holder.ivApprove.setOnClickListener(view -> {
                // Taps are ignored until the group is known and a non-empty list has loaded.
                if (groupMember != null && membersList != null && !membersList.isEmpty()) {
                    // This is set before the task starts. The task's own action decides whether
                    // the response is handled as an action result or as a list.
                    requestType = REQUEST_ACCEPT_MEMBER;
                    new MemberApprovalTask(REQUEST_ACCEPT_MEMBER).execute(membersList.get(position).getUserId());
                }
            });
            holder.ivDecline.setOnClickListener(view -> {
                if (groupMember != null && membersList != null && !membersList.isEmpty()) {
                    requestType = REQUEST_REJECT_MEMBER;
                    new MemberApprovalTask(REQUEST_REJECT_MEMBER).execute(membersList.get(position).getUserId());
                }
            });
        }

        @Override
        public int getItemCount() {
            if(membersList == null) {
                return 0;
            }
            return membersList.size();
        }

        private class ImageClickListener implements View.OnClickListener {
            private String imageThumbUrl;
            private String imageUrl;
            public ImageClickListener(String imageThumbUrl, String imageUrl) {
                this.imageThumbUrl = imageThumbUrl;
                this.imageUrl = imageUrl;
            }
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), ImagePreviewActivity.class);
                intent.putExtra("image", imageUrl);
                intent.putExtra("imageThumb", imageThumbUrl);
                v.getContext().startActivity(intent);
            }
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView ivProfile;
        ImageView ivApprove;
        ImageView ivDecline;
        TextView tvMemberName;
        public MyViewHolder(View itemView) {
            super(itemView);
            ivProfile = (ImageView)itemView.findViewById(R.id.iv_member_profile);
            ivApprove = (ImageView)itemView.findViewById(R.id.iv_member_approve);
            ivDecline = (ImageView)itemView.findViewById(R.id.iv_member_decline);
            tvMemberName = (TextView)itemView.findViewById(R.id.tv_member_name);
        }
    }

    /**
     * Runs one status-change request off the main thread. _action is fixed per task, so each
     * response is handled by the kind of request that produced it, even if requestType has since
     * changed.
     */
    private class MemberApprovalTask extends AsyncTask<String, Void, String> {

        private int _action;

        public MemberApprovalTask(int type) {
            _action = type;
        }

        @Override
        protected void onPreExecute() {
            // Shown here and hidden at the start of onPostExecute, whatever the outcome.
            progressBar.setVisibility(View.VISIBLE);
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {

            return getMemberRequest(params[0]);
        }

        /**
         * uid is the current user, gid the group, auid the member acted on and act the action
         * code. Without a group id it returns "" and makes no network call.
         */
        private String getMemberRequest(String member) {
            if(groupMember == null || TextUtils.isEmpty(groupMember.getGroupId())) {
                return "";
            }

            HashMap<String, String> param = new HashMap<>();
            param.put("uid", Constants.GroupUID);
            param.put("gid", groupMember.getGroupId());
            param.put("auid", member);
            param.put("act", "" + _action);
            String url = Constants.buildFeedUrl(PendingMembersActivity.this, R.string.group_member_status_change);
            return NetworkUtils.getNetworkResponse(url, NetworkUtils.getEntity(param));
        }

        @Override
        protected void onPostExecute(String response) {
            super.onPostExecute(response);
            progressBar.setVisibility(View.GONE);
            try {
                // An empty response, including the one returned above for a missing group, shows
                // the toast and leaves the current rows untouched.
                if(TextUtils.isEmpty(response)) {
                    Toast.makeText(PendingMembersActivity.this, "Oops! something went wrong.", Toast.LENGTH_SHORT).show();
                    return;
                }

                Gson gson = new Gson();
                // This local shadows the field, so the field is reached through
                // PendingMembersActivity.this below. Any rc other than 0 counts as failure.
                MembersList membersList = gson.fromJson(response, MembersList.class);
                if(membersList == null || membersList.getRc() != 0) {
                    Toast.makeText(PendingMembersActivity.this, "Oops! something went wrong.", Toast.LENGTH_SHORT).show();
                    return;
                }

                // A fetch replaces the whole list. A null or empty list means nobody is left to
                // approve, so the screen closes instead of showing an empty list.
                if (_action == REQUEST_GET_MEMBERS) {
                    PendingMembersActivity.this.membersList = membersList.getMembers();
                    if (PendingMembersActivity.this.membersList == null || PendingMembersActivity.this.membersList.isEmpty()) {
                        if (isNotification) {
                            onBackPressed();
                        } else {
                            finish();
                        }
                        return;
                    }
                    adapter.notifyDataSetChanged();

                } else {
                    // An accept or reject is only checked for rc 0. The refetch then redraws the
                    // rows with whatever the server now lists: for example, three pending rows
                    // become two once the fetch returns.
                    if (isNotification) {
                        Toast.makeText(PendingMembersActivity.this, _action == REQUEST_ACCEPT_MEMBER ? "Group membership approved." : "Group membership declined.", Toast.LENGTH_SHORT).show();
                    }
                    requestType = REQUEST_GET_MEMBERS;
                    new MemberApprovalTask(REQUEST_GET_MEMBERS).execute("0");
                }

            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(PendingMembersActivity.this, "Oops! something went wrong.", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
