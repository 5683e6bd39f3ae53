/*
 * Lets the user pick one member of a group to open a direct message with. Members come from the
 * local group database first, and only when none are stored from the members feed via
 * DownloadOrRetreiveTask, which calls back into onGsonReceived. updateUI filters the list and
 * either opens the chat at once when one member remains or shows a list filtered by the text typed
 * in the To field. The chosen member goes to DirectMessageActivity, and this screen finishes.
 */
package com.mirivex.groupchat.ui.activities.member;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.mirivex.groupchat.dependency.FeedDownloader.BasicNameValuePair;
import com.mirivex.groupchat.dependency.FeedDownloader.DownloadOrRetreiveTask;
import com.mirivex.groupchat.dependency.FeedDownloader.NameValuePair;
import com.mirivex.groupchat.dependency.FeedDownloader.OnGsonRetreivedListener;
import com.mirivex.groupchat.listeners.IMemberSelectListener;
import com.mirivex.groupchat.mvp.DataManager;
import com.mirivex.groupchat.mvp.data.GroupMember;
import com.mirivex.groupchat.mvp.data.Members;
import com.mirivex.groupchat.mvp.data.MembersList;
import com.mirivex.groupchat.mvp.database.GroupDB;
import com.mirivex.groupchat.ui.activities.message.DirectMessageActivity;
import com.mirivex.groupchat.ui.adapters.SelectMembersAdapter;
import com.mirivex.groupchat.utilities.Constants;
import com.zalledor.app.R;
import com.talredex.Mirivex.Common.Activity.BaseFrameActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;

public class SelectMemberActivity extends BaseFrameActivity implements IMemberSelectListener, OnGsonRetreivedListener {

    private SelectMembersAdapter adapter;
    private GroupMember groupMember;
    /**
     * Points at this activity; it is handed to the adapter so row taps arrive at itemSelected.
     */
    private IMemberSelectListener iMemberSelectListener;
    private ListView lvGroups;
    private List<Members> members;
    private MembersList membersList = new MembersList();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentPane(R.layout.groupchat_select_group);
        iMemberSelectListener = this;
        titleTextView.setText("Select Member");
        groupMember = getIntent().getParcelableExtra("key_group_members");
        forwardTextView.setVisibility(View.GONE);
        initView();
        // Without a group or group id only a toast is shown, and the list stays empty.
        if(groupMember != null) {
            if (groupMember.getGroupId() != null && !groupMember.getGroupId().isEmpty()) {
                members = GroupDB.getInstance().getMembers(groupMember.getGroupId());
                if (members != null && !members.isEmpty()) {
                    updateUI();
                } else {
                    getGroupMembers();
                }
            } else {
                Toast.makeText(getApplicationContext(),"Something is wrong", Toast.LENGTH_SHORT).show();
            }

        } else {
            Toast.makeText(getApplicationContext(),"Something is wrong", Toast.LENGTH_SHORT).show();
        }
    }

    public void initView(){
        EditText edtTo = (EditText) findViewById(R.id.et_to);
        lvGroups = (ListView) findViewById(R.id.lv_groups);
        edtTo.setHint("Select a Member");
        edtTo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int st, int before, int count) {

                // The adapter is null until updateUI builds it, so text typed before the list
                // loads filters nothing.
                if (adapter != null) {
                    adapter.getFilter().filter(s);
                }
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void itemSelected(Members members) {
        Intent intent = new Intent(SelectMemberActivity.this, DirectMessageActivity.class);
        intent.putExtra("key_direct_msg_to", false);
        intent.putExtra("key_group_members", groupMember);
        intent.putExtra("selected_member", members);
        startActivity(intent);
        finish();
    }

    private void getGroupMembers() {
        progressBar.setVisibility(View.VISIBLE);
        List<NameValuePair> list = new ArrayList<>();
        list.add(new BasicNameValuePair("i", getResources().getString(R.string.instanceName)));
        list.add(new BasicNameValuePair("uid", Constants.GroupUID));
        list.add(new BasicNameValuePair("gid", groupMember.getGroupId()));
        list.add(new BasicNameValuePair("t", "0"));
        list.add(new BasicNameValuePair("tz", TimeZone.getDefault().getID()));
        // ts is the server timestamp saved for this group by the last successful fetch, or "0" if
        // none has been saved.
        list.add(new BasicNameValuePair("ts", DataManager.getInstance().getString("key_members_server_timestamp-" + groupMember.getGroupId(), "0")));
        String memberUrl = Constants.buildFeedUrl(this, R.string.group_members_feed,list);
        membersList = new MembersList();
        new DownloadOrRetreiveTask(SelectMemberActivity.this, "group_members", null, "group_members", memberUrl, membersList, MembersList.class, true, this).execute();
    }

    @Override
    public void onGsonReceived(Object object, int totalFileList) {
        membersList = (MembersList) object;
        // On rc 0 the timestamp is saved before the list is checked, so a reply with no members
        // still advances it, and the screen is left as is.
        if (membersList.getRc() == 0) {
            if (membersList != null) {
                DataManager.getInstance().setString("key_members_server_timestamp-" + groupMember.getGroupId(), String.valueOf(membersList.getServer_timestamp()));
                members = membersList.getMembers();
                if (members != null && !members.isEmpty()) {
                    updateUI();
                }
            }
        }
    }

    /**
     * Needs groupMember and members to be non-null. A Leader sees everyone except themselves, and
     * anyone else sees only leaders other than themselves. With [self, leader A, member B], a
     * Leader gets [A, B] and a plain member gets [A], which opens the chat with A directly.
     */
    private void updateUI() {
        if(groupMember.getRoleLabel().equalsIgnoreCase("Leader")) {
            for(Members member: members) {
                if(member.getUserId().equalsIgnoreCase(Constants.GroupUID)) {
                    // The break comes right after the removal so the for-each iterator is never
                    // advanced over the changed list.
                    members.remove(member);
                    break;
                }
            }
        } else {
            for (Iterator<Members> iterator = members.iterator(); iterator.hasNext();) {
                Members member = iterator.next();
                if (member.getUserId().equalsIgnoreCase(Constants.GroupUID)) {
                    // Removing through the iterator keeps the walk valid while several entries are
                    // dropped.
                    iterator.remove();
                } else if (member.getIsLeader() == 0) {
                    iterator.remove();
                }
            }
        }
        progressBar.setVisibility(View.GONE);
        // If no members remain, the else branch shows an empty list.
        if(members.size() == 1) {
            itemSelected(members.get(0));
        } else {
            adapter = new SelectMembersAdapter(this, members, iMemberSelectListener);
            lvGroups.setAdapter(adapter);
        }
    }
}
