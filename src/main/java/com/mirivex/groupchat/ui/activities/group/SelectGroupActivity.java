/*
 * Shows the groups passed in by the caller and lets the user pick one, filtering the list as text
 * is typed. The picked group either starts NewMessageActivity, when the launch was marked as
 * coming from home, or goes back to the caller as the activity result. In both cases this screen
 * finishes.
 */
package com.mirivex.groupchat.ui.activities.group;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ListView;

import com.mirivex.groupchat.listeners.IGroupSelectListener;
import com.mirivex.groupchat.mvp.data.GroupMember;
import com.mirivex.groupchat.ui.activities.message.NewMessageActivity;
import com.mirivex.groupchat.ui.adapters.SelectGroupsAdapter;
import com.zalledor.app.R;
import com.talredex.Mirivex.Common.Activity.BaseFrameActivity;

import java.util.ArrayList;

public class SelectGroupActivity extends BaseFrameActivity implements IGroupSelectListener {

    private SelectGroupsAdapter adapter;
    private EditText etSearch;
    private ListView lvGroups;
    private ArrayList<GroupMember> totalGroups = new ArrayList<GroupMember>();
    private boolean isFromHome;
    private IGroupSelectListener iGroupSelectListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentPane(R.layout.groupchat_select_group);
        // The activity is its own selection listener, so taps handled by SelectGroupsAdapter
        // arrive at itemSelected.
        iGroupSelectListener = this;
        Intent intent = getIntent();
        // This can be null if the caller sent no key_group extra, which initView checks before
        // building the adapter.
        totalGroups = intent.getParcelableArrayListExtra("key_group");
        isFromHome = intent.getBooleanExtra("key_new_msg_from", false);
        String title = intent.getStringExtra("title");
        if (title != null && !title.isEmpty()) {
            titleTextView.setText(title);
        } else {
            titleTextView.setText("Select Group");
        }
        initView();
    }

    public void initView() {
        etSearch = (EditText) findViewById(R.id.et_to);
        lvGroups = (ListView) findViewById(R.id.lv_groups);

        if (totalGroups != null && !totalGroups.isEmpty()) {
            // With exactly one group there is nothing to choose. It is selected at once and the
            // search listener is never attached.
            if (totalGroups.size() == 1) {
                itemSelected(totalGroups.get(0));
                return;
            }
            adapter = new SelectGroupsAdapter(SelectGroupActivity.this, totalGroups, iGroupSelectListener);
            lvGroups.setAdapter(adapter);
        }
        etSearch.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {

            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // no adapter exists when there were no groups to show
                if (adapter != null) {
                    adapter.getFilter().filter(s);
                }
            }
        });
    }

    @Override
    public void itemSelected(GroupMember selectedGroup) {
        if (isFromHome) {
            Intent intent = new Intent(SelectGroupActivity.this, NewMessageActivity.class);
            intent.putExtra("selected_group", selectedGroup);
            intent.putExtra("key_new_msg_from", isFromHome);
            // The full list is forwarded with the choice under the same key_group extra that this
            // screen received.
            intent.putParcelableArrayListExtra("key_group", totalGroups);
            startActivity(intent);
        } else {
            Intent intent = new Intent();
            intent.putExtra("selected_group", selectedGroup);
            // The caller reads the chosen group from the selected_group extra in its
            // onActivityResult.
            setResult(RESULT_OK, intent);
        }
        finish();
    }
}
