/*
 * Lets the user pick one value from a fixed list of labels and sends the label back to the caller.
 * The "type" extra picks which list to show and the screen title. Values for types 0 and 1 come
 * from Constants; type 2 uses string resources. CommonListAdapter gets the caller's current value
 * so it can mark the matching row. A tap returns that row's text and closes the screen.
 */
package com.mirivex.groupchat.ui.activities.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.mirivex.groupchat.ui.adapters.CommonListAdapter;
import com.mirivex.groupchat.utilities.Constants;
import com.zalledor.app.R;
import com.talredex.Mirivex.Common.Activity.BaseFrameActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * One-choice picker for a group setting. "type" 0 lists the message responses, 1 the silence
 * periods and 2 the direct message settings. The row matching "selected_value" is checked, and
 * the tapped label goes back under "selected_value" with RESULT_OK.
 */
public class MessageResponsesActivity extends BaseFrameActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentPane(R.layout.common_listview_main);

        Intent intent = getIntent();
        // A missing extra defaults to 0. Any value other than 1 or 2 shows the message responses
        // list.
        int type = intent.getIntExtra("type", 0);
        String selectedValue = intent.getStringExtra("selected_value");

        List<String> values = new ArrayList<>();
        if (type == 1) {
            setActivityTitle("Silence");
            values.add(Constants.SILENCE_OFF);
            values.add(Constants.SILENCE_END_OF_DAY);
            values.add(Constants.SILENCE_3_DAYS);
            values.add(Constants.SILENCE_1_WEEK);
            values.add(Constants.SILENCE_1_MONTH);
            values.add(Constants.SILENCE_3_MONTHS);
            values.add(Constants.SILENCE_ALWAYS);
        } else if (type == 2) {
            setActivityTitle("Direct Messages");
            values.add(getResources().getString(R.string.off));
            values.add(getResources().getString(R.string.leader));
            values.add(getResources().getString(R.string.all));
        } else {
            setActivityTitle("Message Responses");
            values.add(Constants.HEADER_NONE);
            values.add(Constants.HEADER_DIRECT_REPLIES);
            values.add(Constants.HEADER_COMMENTS);
            values.add(Constants.HEADER_ALLOW_ALL_TO_MESSAGE);
        }

        // The layout's role-descriptions link has no use in this picker, so it is hidden.
        findViewById(R.id.view_role_descriptions_link).setVisibility(View.GONE);
        ListView listView = findViewById(R.id.common_listview_listView);
        // The adapter receives the current value so it can mark the matching row.
        listView.setAdapter(new CommonListAdapter(values, this, selectedValue));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Intent result = new Intent();
            // The result is the row's text, not its index, so the caller must compare it with the
            // same constants or strings listed above.
            result.putExtra("selected_value", parent.getItemAtPosition(position).toString());
            setResult(RESULT_OK, result);
            finish();
        });
    }
}
