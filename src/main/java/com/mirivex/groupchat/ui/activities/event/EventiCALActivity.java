/*
 * Lets the user save or delete an iCal feed URL for a group. The group id comes from a GroupMember
 * passed as the "key_group_members" extra. Submit sends gid, uid and icalurl to a URL built from
 * group_save_ical_feed; delete sends only gid and uid to one built from group_update_ical_feed.
 * Both start a DownloadOrRetreiveTask that parses the reply as a Group and calls back
 * onGsonReceived. The callback uses isSave to pick the message, and the screen finishes only after
 * a successful reply.
 */
package com.mirivex.groupchat.ui.activities.event;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.mirivex.groupchat.dependency.FeedDownloader.BasicNameValuePair;
import com.mirivex.groupchat.dependency.FeedDownloader.DownloadOrRetreiveTask;
import com.mirivex.groupchat.dependency.FeedDownloader.NameValuePair;
import com.mirivex.groupchat.dependency.FeedDownloader.OnGsonRetreivedListener;
import com.mirivex.groupchat.mvp.data.Group;
import com.mirivex.groupchat.mvp.data.GroupMember;
import com.mirivex.groupchat.utilities.Constants;
import com.zalledor.app.R;
import com.talredex.Mirivex.Common.Activity.BaseFrameActivity;

import java.util.ArrayList;

public class EventiCALActivity extends BaseFrameActivity implements OnGsonRetreivedListener {

    private EditText editTextUrl;
    private GroupMember groupMember;
    /**
     * Set just before each request and read in the callback, so the message matches the button
     * tapped most recently.
     */
    private boolean isSave = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentPane(R.layout.activity_event_ical);
        setActivityTitle("Event iCal");

        Intent intent = getIntent();
        if (intent != null)
            groupMember = intent.getParcelableExtra("key_group_members");

        TextView txtSubmit = findViewById(R.id.tv_submit_iCal);
        TextView txtDelete = findViewById(R.id.tv_delete_iCal);
        editTextUrl = findViewById(R.id.edit_iCal_feed_url);

        txtSubmit.setOnClickListener(v -> {
            String iCalURL = editTextUrl.getText().toString();
            // An empty URL sends no request and shows no message. No other check is made on the
            // text.
            if(TextUtils.isEmpty(iCalURL))
                return;
            isSave = true;
            ArrayList<NameValuePair> pairs = new ArrayList<>();
            pairs.add(new BasicNameValuePair("gid", groupMember.getGroupId()));
            pairs.add(new BasicNameValuePair("uid", Constants.GroupUID));
            pairs.add(new BasicNameValuePair("icalurl", iCalURL));

            String iCalFeedUrl = Constants.buildFeedUrl(EventiCALActivity.this,
                    R.string.group_save_ical_feed, pairs);
            // The task is given Group.class and this activity as listener, so its parsed result
            // arrives in onGsonReceived below.
            DownloadOrRetreiveTask downloadOrRetreiveTask = new DownloadOrRetreiveTask(EventiCALActivity.this,
                    "group_chats", null, "group_chats", iCalFeedUrl,
                    new Group(), Group.class, true, EventiCALActivity.this);
            downloadOrRetreiveTask.execute();
        });

        txtDelete.setOnClickListener(v -> {
            isSave = false;
            ArrayList<NameValuePair> pairs = new ArrayList<>();
            pairs.add(new BasicNameValuePair("gid", groupMember.getGroupId()));
            pairs.add(new BasicNameValuePair("uid", Constants.GroupUID));

            String iCalFeedUrl = Constants.buildFeedUrl(EventiCALActivity.this,
                    R.string.group_update_ical_feed, pairs);
            DownloadOrRetreiveTask downloadOrRetreiveTask = new DownloadOrRetreiveTask(EventiCALActivity.this,
                    "group_chats", null, "group_chats", iCalFeedUrl,
                    new Group(), Group.class, true, EventiCALActivity.this);
            downloadOrRetreiveTask.execute();
        });

    }

    @Override
    public void onGsonReceived(Object obj, int statusCode) {

        // A non-200 status shows a generic message. A 200 status with a non-zero rc shows the
        // server's rm text, and the screen stays open either way so the user can retry.
        if(statusCode == 200){
            // The cast relies on the task having been created with Group.class.
            Group group = (Group) obj;
            if(group.getRc() == 0){
                if (isSave)
                    Toast.makeText(EventiCALActivity.this, "Event iCal saved.", Toast.LENGTH_SHORT).show();
                else
                    Toast.makeText(EventiCALActivity.this, "Event iCal deleted.", Toast.LENGTH_SHORT).show();
                // Only the success path, HTTP 200 with rc 0, closes the screen, after the toast
                // that matches isSave.
                finish();
            } else{
                Toast.makeText(EventiCALActivity.this, group.getRm(), Toast.LENGTH_SHORT).show();
            }
        } else{
            Toast.makeText(EventiCALActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
        }
    }
}
