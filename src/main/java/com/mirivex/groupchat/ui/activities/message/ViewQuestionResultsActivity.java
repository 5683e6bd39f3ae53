/*
 * Lists the entries of a question's results in a ListView. onCreate reads the message and group
 * member from the intent, hides the forward control and calls initView. initView binds the list
 * and sends one poll-results request, whose reply comes back through onGsonReceived. A successful
 * reply with a non-empty options list is handed to QuestionResultsAdapter. An error code, an empty
 * list or a missing body shows a toast and closes the screen.
 */
package com.mirivex.groupchat.ui.activities.message;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.mirivex.groupchat.dependency.FeedDownloader.BasicNameValuePair;
import com.mirivex.groupchat.dependency.FeedDownloader.DownloadOrRetreiveTask;
import com.mirivex.groupchat.dependency.FeedDownloader.NameValuePair;
import com.mirivex.groupchat.dependency.FeedDownloader.OnGsonRetreivedListener;
import com.mirivex.groupchat.mvp.data.GroupMember;
import com.mirivex.groupchat.mvp.data.Messages;
import com.mirivex.groupchat.mvp.data.QuestionResults;
import com.mirivex.groupchat.ui.adapters.QuestionResultsAdapter;
import com.mirivex.groupchat.utilities.Constants;
import com.zalledor.app.R;
import com.talredex.Mirivex.Common.Activity.BaseFrameActivity;

import java.util.ArrayList;

public class ViewQuestionResultsActivity extends BaseFrameActivity
        implements OnGsonRetreivedListener {
    private GroupMember groupMember;
    private Messages messages;
    /**
     * Replaced by the parsed reply; the instance built in getQuestionResults is only given to the
     * download task.
     */
    private QuestionResults questionResults;
    private ListView lvMembers;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentPane(R.layout.groupchat_question_results);
        if (getIntent() != null) {
            messages = getIntent().getParcelableExtra("key_message");
            groupMember = getIntent().getParcelableExtra("key_group_members");
        }
        forwardTextView.setVisibility(View.GONE);
        initView();
    }

    public void initView() {
        lvMembers = findViewById(R.id.lv_members);
        getQuestionResults();
    }

    @Override
    public void onResume() {
        super.onResume();
        titleTextView.setText("Question Results");
    }

    private void getQuestionResults() {
        progressBar.setVisibility(View.VISIBLE);
        ArrayList<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("i", getResources().getString(R.string.instanceName)));
        params.add(new BasicNameValuePair("uid", Constants.GroupUID));
        // Both ids are always sent, so groupMember and messages must have been supplied in the
        // intent.
        params.add(new BasicNameValuePair("gid", groupMember.getGroupId()));
        params.add(new BasicNameValuePair("msid", messages.getMessageId()));
        String finalUrl = Constants.buildFeedUrl(ViewQuestionResultsActivity.this, R.string.group_message_poll_results_feed, params);
        questionResults = new QuestionResults();
        DownloadOrRetreiveTask downloadOrRetreiveTask = new DownloadOrRetreiveTask(ViewQuestionResultsActivity.this, "question_results",
                null, "question_results", finalUrl, questionResults, QuestionResults.class, true, ViewQuestionResultsActivity.this);
        downloadOrRetreiveTask.execute();
    }

    @Override
    public void onGsonReceived(Object gsonRetreived, int requestCode) {
        questionResults = (QuestionResults) gsonRetreived;
        progressBar.setVisibility(View.GONE);
        // Only status 200 is handled. For any other code the progress bar is hidden and nothing
        // else changes.
        if (requestCode == 200) {
            if (questionResults != null) {
                // Success needs rc 0 and at least one entry. A reply with rc 0 but an empty list
                // is handled like an error and shows rm.
                if (questionResults.getRc() == 0 && questionResults.getOptionsList() != null && !questionResults.getOptionsList().isEmpty()) {
                    lvMembers.setVisibility(View.VISIBLE);
                    QuestionResultsAdapter adapter = new QuestionResultsAdapter(this, questionResults.getOptionsList());
                    lvMembers.setAdapter(adapter);
                } else {
                    lvMembers.setVisibility(View.GONE);
                    Toast.makeText(this, ""+questionResults.getRm(), Toast.LENGTH_SHORT).show();
                    finish();
                }
            } else {
                // A null body with status 200 gets a fixed message instead of rm, since there is
                // no object to read rm from.
                lvMembers.setVisibility(View.GONE);
                Toast.makeText(this, "No data found", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }
}
