/*
 * Shows a poll's question with up to five answer rows, each with its vote count, and opens a
 * per-option member screen when a row is tapped. onCreate reads the message and group member from
 * the intent and calls initView. initView binds the views, makes this activity the click listener
 * for all five rows and then requests the poll results. The reply arrives in onGsonReceived, which
 * fills in the question and shows only the rows whose option text is non-empty; an error code
 * closes the screen. The last parsed result is kept in questionResults and passed, with the member
 * and message, to each launch of SelectedOptionActivity.
 */
package com.mirivex.groupchat.ui.activities.message;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mirivex.groupchat.dependency.FeedDownloader.BasicNameValuePair;
import com.mirivex.groupchat.dependency.FeedDownloader.DownloadOrRetreiveTask;
import com.mirivex.groupchat.dependency.FeedDownloader.NameValuePair;
import com.mirivex.groupchat.dependency.FeedDownloader.OnGsonRetreivedListener;
import com.mirivex.groupchat.mvp.data.GroupMember;
import com.mirivex.groupchat.mvp.data.Messages;
import com.mirivex.groupchat.mvp.data.QuestionResults;
import com.mirivex.groupchat.utilities.Constants;
import com.zalledor.app.R;
import com.talredex.Mirivex.Common.Activity.BaseFrameActivity;

import java.util.ArrayList;

public class ViewPollsResultsActivity extends BaseFrameActivity
        implements View.OnClickListener, OnGsonRetreivedListener {
    private GroupMember groupMember;
    private Messages messages;
    /**
     * Replaced by the parsed reply in onGsonReceived; until then it holds the empty instance
     * created in getQuestionResults.
     */
    private QuestionResults questionResults;
    private LinearLayout layoutQuestionResults;
    private LinearLayout layoutOptionOne;
    private LinearLayout layoutOptionTwo;
    private LinearLayout layoutOptionThree;
    private LinearLayout layoutOptionFour;
    private LinearLayout layoutOptionFive;
    private TextView tvQuestion;
    private TextView tvOptionOne;
    private TextView tvOptionTwo;
    private TextView tvOptionThree;
    private TextView tvOptionFour;
    private TextView tvOptionFive;
    private TextView tvOptionOneCount;
    private TextView tvOptionTwoCount;
    private TextView tvOptionThreeCount;
    private TextView tvOptionFourCount;
    private TextView tvOptionFiveCount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentPane(R.layout.groupchat_polls_results);
        // The extras are read only when an intent exists. getQuestionResults calls methods on both
        // objects, so both must be present.
        if (getIntent() != null) {
            messages = getIntent().getParcelableExtra("key_message");
            groupMember = getIntent().getParcelableExtra("key_group_members");
        }
        forwardTextView.setVisibility(View.GONE);
        initView();
    }

    public void initView() {
        layoutQuestionResults = findViewById(R.id.layout_question_results);
        layoutOptionOne = findViewById(R.id.layout_option_one);
        layoutOptionTwo = findViewById(R.id.layout_option_two);
        layoutOptionThree = findViewById(R.id.layout_option_three);
        layoutOptionFour = findViewById(R.id.layout_option_four);
        layoutOptionFive = findViewById(R.id.layout_option_five);
        tvQuestion = findViewById(R.id.tv_question);
        tvOptionOne = findViewById(R.id.tv_option_one);
        tvOptionTwo = findViewById(R.id.tv_option_two);
        tvOptionThree = findViewById(R.id.tv_option_three);
        tvOptionFour = findViewById(R.id.tv_option_four);
        tvOptionFive = findViewById(R.id.tv_option_five);
        tvOptionOneCount = findViewById(R.id.tv_option_one_count);
        tvOptionTwoCount = findViewById(R.id.tv_option_two_count);
        tvOptionThreeCount = findViewById(R.id.tv_option_three_count);
        tvOptionFourCount = findViewById(R.id.tv_option_four_count);
        tvOptionFiveCount = findViewById(R.id.tv_option_five_count);

        // All five rows share onClick, which tells them apart by view id.
        layoutOptionOne.setOnClickListener(this);
        layoutOptionTwo.setOnClickListener(this);
        layoutOptionThree.setOnClickListener(this);
        layoutOptionFour.setOnClickListener(this);
        layoutOptionFive.setOnClickListener(this);
        // Fetched only at creation. onResume resets the title but does not reload the counts.
        getQuestionResults();
    }

    @Override
    public void onResume() {
        super.onResume();
        titleTextView.setText("Question Results");
    }

    @Override
    public void onClick(View v) {
        // Each tap starts a new SelectedOptionActivity with the group member, the message, the
        // current results and the option number as a string.
        Intent in = new Intent(ViewPollsResultsActivity.this, SelectedOptionActivity.class);
        in.putExtra("key_group_members", groupMember);
        in.putExtra("key_message", messages);
        in.putExtra("key_question_results", questionResults);
        if (v.getId() == R.id.layout_option_one) {
            // Option numbers are the strings "1" to "5", which the next screen sends as its optno
            // parameter.
            in.putExtra("key_options_selected", "1");
        } else if (v.getId() == R.id.layout_option_two) {
            in.putExtra("key_options_selected", "2");
        } else if (v.getId() == R.id.layout_option_three) {
            in.putExtra("key_options_selected", "3");
        } else if (v.getId() == R.id.layout_option_four) {
            in.putExtra("key_options_selected", "4");
        } else if (v.getId() == R.id.layout_option_five) {
            in.putExtra("key_options_selected", "5");
        }
        startActivity(in);
    }

    private void getQuestionResults() {
        progressBar.setVisibility(View.VISIBLE);
        ArrayList<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("i", getResources().getString(R.string.instanceName)));
        params.add(new BasicNameValuePair("uid", Constants.GroupUID));
        // gid and msid are added only when non-empty, so a blank id gives a URL without that
        // parameter rather than one with an empty value.
        if (groupMember.getGroupId() != null && !TextUtils.isEmpty(groupMember.getGroupId())) {
            params.add(new BasicNameValuePair("gid", groupMember.getGroupId()));
        }
        if (messages.getMessageId() != null && !TextUtils.isEmpty(messages.getMessageId())) {
            params.add(new BasicNameValuePair("msid", messages.getMessageId()));
        }
        String finalUrl = Constants.buildFeedUrl(ViewPollsResultsActivity.this, R.string.group_message_poll_results_feed, params);
        // A fresh instance is handed to the task, and the object delivered to onGsonReceived then
        // replaces this field.
        questionResults = new QuestionResults();
        DownloadOrRetreiveTask downloadOrRetreiveTask = new DownloadOrRetreiveTask(ViewPollsResultsActivity.this, "question_results",
                null, "question_results", finalUrl, questionResults, QuestionResults.class, true, ViewPollsResultsActivity.this);
        downloadOrRetreiveTask.execute();
    }

    @Override
    public void onGsonReceived(Object gsonRetreived, int requestCode) {
        // rc 0 marks a successful reply; any other value hides the results and closes the screen.
        questionResults = (QuestionResults) gsonRetreived;
        progressBar.setVisibility(View.GONE);
        if (questionResults.getRc() == 0) {
            layoutQuestionResults.setVisibility(View.VISIBLE);
            tvQuestion.setText(questionResults.getQuestion());
            // Each row is shown only when its option text is non-empty. For example, option1 "Yes"
            // with count 3 shows "Yes" and "(3)", while an empty option5 hides the fifth row so it
            // cannot be tapped.
            if (questionResults.getOption1() != null && !questionResults.getOption1().isEmpty()) {
                layoutOptionOne.setVisibility(View.VISIBLE);
                tvOptionOne.setText(questionResults.getOption1());
                tvOptionOneCount.setText("(" + questionResults.getOption1Count() + ")");
            } else {
                layoutOptionOne.setVisibility(View.GONE);
            }

            if (questionResults.getOption2() != null && !questionResults.getOption2().isEmpty()) {
                layoutOptionTwo.setVisibility(View.VISIBLE);
                tvOptionTwo.setText(questionResults.getOption2());
                tvOptionTwoCount.setText("(" + questionResults.getOption2Count() + ")");
            } else {
                layoutOptionTwo.setVisibility(View.GONE);
            }

            if (questionResults.getOption3() != null && !questionResults.getOption3().isEmpty()) {
                layoutOptionThree.setVisibility(View.VISIBLE);
                tvOptionThree.setText(questionResults.getOption3());
                tvOptionThreeCount.setText("(" + questionResults.getOption3Count() + ")");
            } else {
                layoutOptionThree.setVisibility(View.GONE);
            }

            if (questionResults.getOption4() != null && !questionResults.getOption4().isEmpty()) {
                layoutOptionFour.setVisibility(View.VISIBLE);
                tvOptionFour.setText(questionResults.getOption4());
                tvOptionFourCount.setText("(" + questionResults.getOption4Count() + ")");
            } else {
                layoutOptionFour.setVisibility(View.GONE);
            }

            if (questionResults.getOption5() != null && !questionResults.getOption5().isEmpty()) {
                layoutOptionFive.setVisibility(View.VISIBLE);
                tvOptionFive.setText(questionResults.getOption5());
                tvOptionFiveCount.setText("(" + questionResults.getOption5Count() + ")");
            } else {
                layoutOptionFive.setVisibility(View.GONE);
            }
        } else {
            // The server message in rm is shown. The "" prefix turns a null value into the text
            // "null".
            layoutQuestionResults.setVisibility(View.GONE);
            Toast.makeText(this, "" + questionResults.getRm(), Toast.LENGTH_SHORT).show();
            finish();
        }
    }
}
