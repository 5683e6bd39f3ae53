/*
 * Shows the members who picked one option of a poll message, using two requests in a row that both
 * reply to the same listener. Creation reads the group member, message and option number from the
 * intent; if either parcelable is missing, it shows a toast and closes. Otherwise the summary feed
 * for the message is fetched first. Its reply supplies the chosen option's text and count, and
 * then a second request for that option's member list is sent. The loadType field records which
 * request is in flight, so onGsonReceived can tell the two replies apart. The option text, count
 * and colour set between the two requests are read when the second reply arrives.
 */
package com.mirivex.groupchat.ui.activities.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.mirivex.groupchat.dependency.FeedDownloader.BasicNameValuePair;
import com.mirivex.groupchat.dependency.FeedDownloader.DownloadOrRetreiveTask;
import com.mirivex.groupchat.dependency.FeedDownloader.NameValuePair;
import com.mirivex.groupchat.dependency.FeedDownloader.OnGsonRetreivedListener;
import com.mirivex.groupchat.mvp.data.GroupMember;
import com.mirivex.groupchat.mvp.data.Messages;
import com.mirivex.groupchat.mvp.data.QuestionResults;
import com.mirivex.groupchat.ui.adapters.QuestionsSelectedAdapter;
import com.mirivex.groupchat.utilities.Constants;
import com.zalledor.app.R;
import com.talredex.Mirivex.Common.Activity.BaseFrameActivity;

import java.util.ArrayList;

public class SelectedOptionActivity extends BaseFrameActivity
        implements OnGsonRetreivedListener {
    private GroupMember groupMember;
    private LinearLayout layoutQuestionsSelected;
    private TextView tvTotalSelected;
    private TextView tvOption;
    private ListView lvOptions;
    /**
     * Option number as text; only "1" to "4" are mapped. The count and answer are copied from the
     * summary reply and used when the member list arrives.
     */
    private String option, optionCount, optionAnswer;
    private QuestionResults questionResults;
    private Messages messages;
    /**
     * Holds 0 while the summary request is pending and 1 while the member-list request is pending.
     * Both replies come through the same callback, so this must be set before each execute().
     */
    private int loadType = 0;
    /**
     * The option's colour, resolved in updateUI but applied to the header only after the second
     * reply.
     */
    private int bgColor;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentPane(R.layout.groupchat_questions_selected);
        Intent in = getIntent();
        groupMember = in.getParcelableExtra("key_group_members");
        messages = getIntent().getParcelableExtra("key_message");
        option = in.getStringExtra("key_options_selected");
        // Both parcelables are needed to build the request URLs, so without them the screen cannot
        // load anything.
        if (groupMember != null && messages != null) {
            initView();
        } else {
            Toast.makeText(this, "Something went wrong.", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    public void initView() {
        layoutQuestionsSelected = findViewById(R.id.layout_questions_selected);
        tvTotalSelected = findViewById(R.id.tv_total_selected);
        tvOption = findViewById(R.id.tv_option);
        lvOptions = findViewById(R.id.lv_options);
        // Starts the first of the two requests; the views above must be bound before any reply can
        // arrive.
        getQuestionResults();
    }

    /**
     * Runs after a successful summary reply. It compares option against "1" to "4" ignoring case;
     * for "2" it stores getOption2Count(), getOption2() and the blue colour. A value that matches
     * no branch leaves the three fields unchanged (null, null and 0 on first use), and the member
     * request still goes out.
     */
    private void updateUI() {
        if (option.equalsIgnoreCase("1")) {
            optionCount = questionResults.getOption1Count();
            optionAnswer = questionResults.getOption1();
            bgColor = getResources().getColor(R.color.mcq_orange);
        } else if (option.equalsIgnoreCase("2")) {
            optionCount = questionResults.getOption2Count();
            optionAnswer = questionResults.getOption2();
            bgColor = getResources().getColor(R.color.mcq_blue);
        } else if (option.equalsIgnoreCase("3")) {
            optionCount = questionResults.getOption3Count();
            optionAnswer = questionResults.getOption3();
            bgColor = getResources().getColor(R.color.mcq_yellow);
        } else if (option.equalsIgnoreCase("4")) {
            optionCount = questionResults.getOption4Count();
            optionAnswer = questionResults.getOption4();
            bgColor = getResources().getColor(R.color.mcq_green);
        }
        forwardTextView.setVisibility(View.GONE);
        getOptionMembers();
    }

    @Override
    public void onResume() {
        super.onResume();
        titleTextView.setText("Question Results");
    }

    @Override
    public void onGsonReceived(Object gsonRetreived, int requestCode) {
        // A cast of null is allowed, so the null test below still guards the reads of the fields.
        QuestionResults questionResults = (QuestionResults) gsonRetreived;
        progressBar.setVisibility(View.GONE);
        // A status other than 200, or a null body, gives the same "No data found" toast for either
        // request.
        if (requestCode == 200 && questionResults != null) {
            // loadType 0 marks the summary reply. It is kept in the field because updateUI and
            // getOptionMembers read it.
            if (loadType == 0) {
                if (questionResults.getRc() == 0) {
                    this.questionResults = questionResults;
                    updateUI();
                } else {
                    Toast.makeText(this, "Error:" + questionResults.getRm(), Toast.LENGTH_SHORT).show();
                }
            } else {
                if (questionResults.getRc() == 0) {
                    // Header text, answer and colour are set in both branches; only a non-empty
                    // member list gets an adapter. An option nobody picked shows just the header,
                    // for example "0 selected:" when the count is 0.
                    if (questionResults.getOptionsList() != null && !questionResults.getOptionsList().isEmpty()) {
                        tvTotalSelected.setText(optionCount + " selected:");
                        tvOption.setText(optionAnswer);
                        layoutQuestionsSelected.setBackgroundColor(bgColor);
                        QuestionsSelectedAdapter adapter = new QuestionsSelectedAdapter(getApplicationContext(), questionResults.getOptionsList());
                        lvOptions.setAdapter(adapter);
                    } else {
                        tvTotalSelected.setText(optionCount + " selected:");
                        tvOption.setText(optionAnswer);
                        layoutQuestionsSelected.setBackgroundColor(bgColor);
                    }
                } else {
                    Toast.makeText(this, "Error:" + questionResults.getRm(), Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            Toast.makeText(this, "No data found", Toast.LENGTH_SHORT).show();
        }
    }

    private void getQuestionResults() {
        // Set before execute so the reply is routed to the summary branch.
        loadType = 0;
        progressBar.setVisibility(View.VISIBLE);
        ArrayList<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("i", getResources().getString(R.string.instanceName)));
        params.add(new BasicNameValuePair("uid", Constants.GroupUID));
        params.add(new BasicNameValuePair("gid", groupMember.getGroupId()));
        params.add(new BasicNameValuePair("msid", messages.getMessageId()));
        String finalUrl = Constants.buildFeedUrl(SelectedOptionActivity.this, R.string.group_message_poll_results_feed, params);
        // The reply is parsed as QuestionResults and delivered to onGsonReceived on this activity.
        DownloadOrRetreiveTask downloadOrRetreiveTask = new DownloadOrRetreiveTask(SelectedOptionActivity.this, "question_results",
                null, "question_results", finalUrl, new QuestionResults(), QuestionResults.class, true, SelectedOptionActivity.this);
        downloadOrRetreiveTask.execute();
    }

    private void getOptionMembers() {
        // Switches the routing to the member-list branch before this request goes out.
        loadType = 1;
        progressBar.setVisibility(View.VISIBLE);
        ArrayList<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("i", getResources().getString(R.string.instanceName)));
        params.add(new BasicNameValuePair("uid", Constants.GroupUID));
        params.add(new BasicNameValuePair("gid", groupMember.getGroupId()));
        // The message id comes from the summary reply, not the intent, so this can only run after
        // questionResults is set. optno carries the raw option string, for example "2".
        params.add(new BasicNameValuePair("msid", questionResults.getMessageId()));
        params.add(new BasicNameValuePair("optno", option));
        String finalUrl = Constants.buildFeedUrl(SelectedOptionActivity.this, R.string.group_messages_polls_results_option_feed, params);
        DownloadOrRetreiveTask downloadOrRetreiveTask = new DownloadOrRetreiveTask(SelectedOptionActivity.this, "results_option",
                null, "results_option", finalUrl, new QuestionResults(), QuestionResults.class, true, SelectedOptionActivity.this);
        downloadOrRetreiveTask.execute();
    }
}
