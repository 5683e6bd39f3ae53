/*
 * Offers two fixed question types and returns the one tapped to the calling screen.
 */
package com.mirivex.groupchat.ui.activities.message;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.mirivex.groupchat.ui.adapters.CommonListAdapter;
import com.zalledor.app.R;
import com.talredex.Mirivex.Common.Activity.BaseFrameActivity;

import java.util.ArrayList;
import java.util.List;

public class SelectQuestionTypeActivity extends BaseFrameActivity {

    private ListView lvQuestionTypes;
    private List<String> questionTypes;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentPane(R.layout.groupchat_select_question_type);
        titleTextView.setText("Question Type");
        // The list order fixes the positions: 0 is "Multiple Choice" and 1 is "Comments".
        questionTypes = new ArrayList<>();
        questionTypes.add("Multiple Choice");
        questionTypes.add("Comments");
        initView();
    }

    public void initView() {
        lvQuestionTypes = findViewById(R.id.lv_question_types);

        CommonListAdapter adapter  = new CommonListAdapter(questionTypes, this);
        lvQuestionTypes.setAdapter(adapter);
        // The tapped label goes back under "question_type" with RESULT_OK. Leaving by back sets no
        // result, so the caller gets RESULT_CANCELED with no data.
        lvQuestionTypes.setOnItemClickListener((parent, view, position, id) -> {
            String questionType = parent.getItemAtPosition(position).toString();
            Intent i = new Intent();
            i.putExtra("question_type", questionType);
            setResult(RESULT_OK, i);
            finish();
        });

    }

}
