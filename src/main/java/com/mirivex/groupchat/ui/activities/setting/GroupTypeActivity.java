/*
 * Lets the user choose a group type, coded "0" for public, "1" for private and "2" for protected.
 * onCreate reads the current code from the "group_type" extra, defaulting to "0", and puts a
 * checkmark on the matching row. onClick sends the tapped row's code back under the same key with
 * RESULT_OK and closes the screen.
 */
package com.mirivex.groupchat.ui.activities.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zalledor.app.R;
import com.talredex.Mirivex.Common.Activity.BaseFrameActivity;

import java.util.Objects;

public class GroupTypeActivity extends BaseFrameActivity implements View.OnClickListener {

    String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentPane(R.layout.activity_group_type);
        setActivityTitle("Group Type");

        Bundle bundle = getIntent().getExtras();
        // requireNonNull throws if the activity was started with no extras at all; a code other
        // than "0", "1" or "2" leaves every row unchecked.
        type = Objects.requireNonNull(bundle).getString("group_type", "0");

        findViewById(R.id.tv_group_type_public).setOnClickListener(this);
        findViewById(R.id.tv_group_type_private).setOnClickListener(this);
        findViewById(R.id.tv_group_type_protected).setOnClickListener(this);

        switch (type) {
            case "0":
                ((TextView) findViewById(R.id.tv_group_type_public)).setCompoundDrawablesWithIntrinsicBounds(null, null,
                        ContextCompat.getDrawable(GroupTypeActivity.this, R.drawable.groupchat_checkmark), null);
                break;
            case "1":
                ((TextView) findViewById(R.id.tv_group_type_private)).setCompoundDrawablesWithIntrinsicBounds(null, null,
                        ContextCompat.getDrawable(GroupTypeActivity.this, R.drawable.groupchat_checkmark), null);
                break;
            case "2":
                ((TextView) findViewById(R.id.tv_group_type_protected)).setCompoundDrawablesWithIntrinsicBounds(null, null,
                        ContextCompat.getDrawable(GroupTypeActivity.this, R.drawable.groupchat_checkmark), null);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Only the three rows have this listener, so each click sets one code, and the result is
        // sent even when the chosen code equals the current one.
        Intent intent = new Intent();
        if (v.getId() == R.id.tv_group_type_public) {
            intent.putExtra("group_type", "0");
        } else if (v.getId() == R.id.tv_group_type_private) {
            intent.putExtra("group_type", "1");
        } else if (v.getId() == R.id.tv_group_type_protected) {
            intent.putExtra("group_type", "2");
        }
        setResult(RESULT_OK, intent);
        finish();
    }
}
