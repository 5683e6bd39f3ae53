/*
 * Shows a searchable list of members who can be invited to a group and sends the selected ones to
 * the server. onCreate reads the GroupMember extra, builds the views and starts a
 * DownloadOrRetreiveTask, whose onGsonReceived callback stores the MembersList and creates the
 * MemberInviteAdapter. Typing in the search box filters the adapter, and checking rows recolours
 * the send button. Tapping send joins the selected ids into euid and runs InviteMemberTask, which
 * posts them through submitRequest and closes the screen when the reply's rc is 0.
 */
package com.mirivex.groupchat.ui.activities.member;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.mirivex.groupchat.dependency.FeedDownloader.BasicNameValuePair;
import com.mirivex.groupchat.dependency.FeedDownloader.DownloadOrRetreiveTask;
import com.mirivex.groupchat.dependency.FeedDownloader.NameValuePair;
import com.mirivex.groupchat.dependency.FeedDownloader.OnGsonRetreivedListener;
import com.mirivex.groupchat.mvp.data.Group;
import com.mirivex.groupchat.mvp.data.GroupMember;
import com.mirivex.groupchat.mvp.data.Members;
import com.mirivex.groupchat.mvp.data.MembersList;
import com.mirivex.groupchat.ui.adapters.MemberInviteAdapter;
import com.mirivex.groupchat.utilities.Constants;
import com.mirivex.groupchat.utilities.NetworkUtils;
import com.zalledor.app.R;
import com.talredex.Mirivex.Common.Activity.BaseFrameActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MembersInviteActivity extends BaseFrameActivity implements OnGsonRetreivedListener,
        View.OnClickListener, MemberInviteAdapter.OnMemberSelectedListener {

    private RecyclerView mRecyclerView;
    private MemberInviteAdapter adapter;
    private EditText etSearch;
    private TextView tvClear, tvSendInvite;
    private GroupMember groupMember;
    private ProgressBar progressBar;
    /**
     * Comma-joined ids of the selected members, set in onClick right before InviteMemberTask reads
     * it in submitRequest.
     */
    private String euid;
    private List<Members> mMembersList;
    /**
     * Passed to the adapter; false when the intent has no such extra.
     */
    private boolean toMemberInvite=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentPane(R.layout.activity_members_invite);
        setActivityTitle("Invite");

        Intent input = getIntent();
        if (input != null) {
            groupMember = input.getParcelableExtra("key_group_members");
            if (groupMember == null) {
                Toast.makeText(this, "Something went wrong, please try later.", Toast.LENGTH_SHORT).show();
                finish();
            }
            toMemberInvite = input.getBooleanExtra("toMemberInvite",false);
        }
        initView();
        getMembers();
    }

    @Override
    public void onGsonReceived(Object destination, int requestId) {
        hideProgress();
        try {
            MembersList membersList = (MembersList) destination;
            if (membersList != null) {
                if (membersList.getRc() == 0) {
                    if (membersList.getMembers() != null && !membersList.getMembers().isEmpty()) {
                        mMembersList = membersList.getMembers();
                        updateUI();
                    }
                } else {
                    Toast.makeText(this, membersList.getRm(), Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, "Something went wrong, try later.", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Something went wrong, try later.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_clear) {
            etSearch.setText("");
        } else if (v.getId() == R.id.tv_send_invite) {

            // The keyboard is dismissed before the selection is read.
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(etSearch.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);


            if (adapter != null) {
                // Nothing is sent when no member is selected or the list has not loaded yet.
                // Example: ids "12" and "40" become euid "12,40", with no space.
                List<String> mIdList = adapter.getSelectedMembersIds();
                if (mIdList != null && !mIdList.isEmpty()) {
                    euid = TextUtils.join(",", mIdList);
                    new InviteMemberTask().execute();
                }
            }
        }
    }

    @Override
    public void onMemberSelected(int position, boolean checked) {
        List<Members> mMembers = adapter.getSelectedMembers();
        if (mMembers != null && !mMembers.isEmpty()) {
            tvSendInvite.setBackground(ContextCompat.getDrawable(MembersInviteActivity.this, R.drawable.rectangle_blue_no_stroke));
        } else {
            tvSendInvite.setBackground(ContextCompat.getDrawable(MembersInviteActivity.this, R.drawable.rectangle_light_gray));
        }
    }

    private void initView() {
        mRecyclerView = findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);

        etSearch = findViewById(R.id.et_search);
        tvClear = findViewById(R.id.tv_clear);
        tvSendInvite = findViewById(R.id.tv_send_invite);

        progressBar = findViewById(R.id.common_baseframe_Progress);
        progressBar.setVisibility(View.GONE);

        tvClear.setOnClickListener(this);
        tvSendInvite.setOnClickListener(this);

        // Filtering happens after each change, and the adapter is null until the list loads, so
        // text typed earlier filters nothing.
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // The clear link and the cursor are shown only while the search box has text.
                if (editable.length() > 0) {
                    tvClear.setVisibility(View.VISIBLE);
                    etSearch.setCursorVisible(true);
                } else {
                    tvClear.setVisibility(View.GONE);
                    etSearch.setCursorVisible(false);
                }
                if (adapter != null) {
                    adapter.getFilter().filter(editable.toString());
                }
            }
        });
    }

    private void updateUI() {
        // A new adapter is created on each successful load, so selections held by the old adapter
        // are discarded and the current search text is not applied to it.
        adapter = new MemberInviteAdapter(this, mMembersList, toMemberInvite);
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * The progress bar is shown here and hidden in onGsonReceived, or in the catch below if
     * building the request throws.
     */
    private void getMembers() {
        showProgress();
        try {

            ArrayList<NameValuePair> nameValuePairs = new ArrayList<>();
            nameValuePairs.add(new BasicNameValuePair("uid", Constants.GroupUID));
            nameValuePairs.add(new BasicNameValuePair("gid", groupMember.getGroupId()));

            String feedUrl = Constants.buildFeedUrl(this, R.string.group_easyjoin_memberslist_feed, nameValuePairs);
            MembersList members = new MembersList();
            // This activity implements OnGsonRetreivedListener, so the parsed MembersList comes
            // back through onGsonReceived.
            DownloadOrRetreiveTask downloadOrRetreiveTask = new DownloadOrRetreiveTask(this, "zalledor_members", null,
                    "zalledor_members", feedUrl, members, MembersList.class, true, this);
            downloadOrRetreiveTask.execute();

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Something went wrong, please try later", Toast.LENGTH_SHORT).show();
            hideProgress();
        }
    }

    private void showProgress() {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    private void hideProgress() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Posts the group id and euid synchronously; it is called only from
     * InviteMemberTask.doInBackground, which keeps it off the main thread.
     */
    private String submitRequest() {
        Map<String, String> params = new HashMap<>();
        params.put("uid", Constants.GroupUID);
        params.put("gid", groupMember.getGroupId());
        params.put("euid", euid);

        String feedUrl = Constants.buildFeedUrl(this, R.string.group_easy_join_feed);
        return NetworkUtils.getNetworkResponse(feedUrl, NetworkUtils.getEntity(params));
    }


    private class InviteMemberTask extends AsyncTask<Void, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(Void... voids) {
            return submitRequest();
        }

        /**
         * The progress bar is hidden before parsing. rc 0 closes the screen with a success toast,
         * any other code shows the server's rm text, and a null or unparsable reply shows the
         * generic failure toast.
         */
        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            try {
                progressBar.setVisibility(View.GONE);

                Group group = new Gson().fromJson(result, Group.class);
                if (group != null) {
                    if (group.getRc() == 0) {
                        finish();
                        Toast.makeText(getApplicationContext(), "Member(s) invited successfully.", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getApplicationContext(), group.getRm(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Unable to invite members, please try later.", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(getApplicationContext(), "Unable to invite members, please try later.", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
