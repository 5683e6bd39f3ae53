/*
 * Collects one poll question from the user and hands it back to the calling screen as a Questions
 * extra named "question" with RESULT_OK. The group member passed in decides at start-up whether
 * the allow-comments checkbox is shown and pre-checked. Tapping the type label opens
 * SelectQuestionTypeActivity under request code 4, and its answer relabels the screen and toggles
 * the option rows. On Done, the label text picks the path: "Multiple Choice" needs a question and
 * at least two options, and any other type needs only the question text.
 */
package com.mirivex.groupchat.ui.activities.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mirivex.groupchat.mvp.data.GroupMember;
import com.mirivex.groupchat.mvp.data.Questions;
import com.mirivex.groupchat.utilities.Validation;
import com.zalledor.app.R;
import com.talredex.Mirivex.Common.Activity.BaseFrameActivity;

public class AddQuestionActivity extends BaseFrameActivity implements View.OnClickListener {

    private EditText etQuestion, etOptionOne, etOptionTwo, etOptionThree, etOptionFour;
    private CheckBox chkComments;

    private LinearLayout layoutOptionOne, layoutOptionTwo, layoutOptionThree, layoutOptionFour, layoutChkComments;
    private TextView tvQuestionType;
    private GroupMember groupMember;

    /**
     * These are filled only on Done, just before the Questions result is built, and they hold the
     * raw, untrimmed text.
     */
    private String question, questionType, optionOne, optionTwo, optionThree, optionFour;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentPane(R.layout.groupchat_add_question);
        setActivityTitle("Add Question");
        // This may be null when the caller sends no member, and initView then hides the comments
        // row.
        groupMember = getIntent().getParcelableExtra("key_group_members");
        initView();
    }

    public void initView() {
        // forwardTextView comes from the base activity, and it is the only view besides the type
        // label that gets this click listener.
        forwardTextView.setVisibility(View.VISIBLE);
        forwardTextView.setText("Done");
        layoutOptionOne = (LinearLayout) findViewById(R.id.layout_option_one);
        layoutOptionTwo = (LinearLayout) findViewById(R.id.layout_option_two);
        layoutOptionThree = (LinearLayout) findViewById(R.id.layout_option_three);
        layoutOptionFour = (LinearLayout) findViewById(R.id.layout_option_four);
        layoutChkComments = (LinearLayout) findViewById(R.id.layout_chk_comments);
        tvQuestionType = (TextView) findViewById(R.id.tv_question_type);
        etQuestion = (EditText) findViewById(R.id.et_question);
        etOptionOne = (EditText) findViewById(R.id.et_option_one);
        etOptionTwo = (EditText) findViewById(R.id.et_option_two);
        etOptionThree = (EditText) findViewById(R.id.et_option_three);
        etOptionFour = (EditText) findViewById(R.id.et_option_four);
        chkComments = (CheckBox) findViewById(R.id.chk_comments);
        ImageView ivArrow = (ImageView) findViewById(R.id.iv_question_type_arrow);

        ivArrow.setColorFilter(getResources().getColor(R.color.group_textview_gray));

        forwardTextView.setOnClickListener(this);
        tvQuestionType.setOnClickListener(this);

        if (groupMember != null) {
            // Values "3" and "4" of the member's direct-replies setting hide the comments row and
            // leave it unchecked. Any other value shows it checked, so new questions allow
            // comments by default.
            if (!groupMember.getIsDirectRepliesOn().equalsIgnoreCase("3")
                    && !groupMember.getIsDirectRepliesOn().equalsIgnoreCase("4")) {
                layoutChkComments.setVisibility(View.VISIBLE);
                chkComments.setChecked(true);
            } else {
                layoutChkComments.setVisibility(View.GONE);
                chkComments.setChecked(false);
            }
        } else {
            layoutChkComments.setVisibility(View.GONE);
            chkComments.setChecked(false);
        }
    }

    @Override
    public void onClick(View mView) {

        if (mView.getId() == R.id.common_topbar_righttext) {

            // The comparison ignores case, so only a label reading "Multiple Choice" takes this
            // branch. Every other label, including "comments", takes the question-only branch
            // below.
            if (tvQuestionType.getText().toString().equalsIgnoreCase("Multiple Choice")) {

                if (checkValidation()) {

                    questionType = tvQuestionType.getText().toString();
                    question = etQuestion.getText().toString();
                    optionOne = etOptionOne.getText().toString();
                    optionTwo = etOptionTwo.getText().toString();
                    optionThree = etOptionThree.getText().toString();
                    optionFour = etOptionFour.getText().toString();
                    // All four option strings go in as typed, blank ones included, so a question
                    // with two filled options still carries two empty strings.
                    Questions questions = new Questions(questionType, question, optionOne, optionTwo,
                            optionThree, optionFour, chkComments.isChecked());
                    Intent intent = new Intent();
                    intent.putExtra("question", questions);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            } else {
                if (checkCommentsValidation()) {
                    questionType = tvQuestionType.getText().toString();
                    question = etQuestion.getText().toString();
                    // The options are blanked and comments are forced off, whatever the hidden
                    // checkbox holds.
                    Questions questions = new Questions(questionType, question, "", "", "",
                            "", false);
                    Intent intent = new Intent();
                    intent.putExtra("question", questions);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        } else if (mView.getId() == R.id.tv_question_type) {
            // Request code 4 must match the check in onActivityResult, or the chosen type is
            // ignored.
            startActivityForResult(new Intent(AddQuestionActivity.this, SelectQuestionTypeActivity.class), 4);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result for request 4 is used, so cancelling the picker leaves the
        // label and rows unchanged.
        if (requestCode == 4 && resultCode == RESULT_OK) {
            String selectedText = data.getStringExtra("question_type");
            tvQuestionType.setText(selectedText);

            if (selectedText.equalsIgnoreCase("comments")) {
                layoutOptionOne.setVisibility(View.GONE);
                layoutOptionTwo.setVisibility(View.GONE);
                layoutOptionThree.setVisibility(View.GONE);
                layoutOptionFour.setVisibility(View.GONE);
                layoutChkComments.setVisibility(View.GONE);
            } else {
                layoutOptionOne.setVisibility(View.VISIBLE);
                layoutOptionTwo.setVisibility(View.VISIBLE);
                layoutOptionThree.setVisibility(View.VISIBLE);
                layoutOptionFour.setVisibility(View.VISIBLE);
                layoutChkComments.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The options are counted before the question check, but the question is reported first, so
     * with a blank question the user sees only "Please add question." Example: options "Yes", "
     * ", "No", "" count 2, because the blank one is trimmed away, and this passes once the
     * question has text. A single option gives count 1 and the two-options toast.
     */
    private boolean checkValidation() {
        int count = 0;

        if (hasText(etOptionOne))
            ++count;
        if (hasText(etOptionTwo))
            ++count;
        if (hasText(etOptionThree))
            ++count;
        if (hasText(etOptionFour))
            ++count;

        if (!hasText(etQuestion)) {
            Toast.makeText(getApplicationContext(), "Please add question.", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (count >= 2) {
            return true;
        } else {
            Toast.makeText(getApplicationContext(), "Please add at least two options.", Toast.LENGTH_SHORT).show();
        }
        return false;
    }

    /**
     * This uses the Validation helper instead of the local hasText and shows no toast here, and on
     * false onClick simply leaves the screen open.
     */
    private boolean checkCommentsValidation() {
        return Validation.hasText(etQuestion);
    }

    /**
     * The text is trimmed before its length is measured, so whitespace-only input counts as empty.
     * Every call also clears any error shown on the field.
     */
    public static boolean hasText(EditText editText) {
        String text = editText.getText().toString().trim();
        editText.setError(null);
        return (text.length() == 0) ? false : true;
    }
}
