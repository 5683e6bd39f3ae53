/*
 * Lets a user find a group on the server and join it. Every resume downloads the full group list
 * through the feed task. A search action downloads the list again, narrowed by the typed text.
 * While the user types, the adapter filters the loaded rows locally. List downloads and join
 * requests both report back to onGsonReceived, which tells them apart by the type of the parsed
 * object. Tapping a row either joins directly with the stored uid or, when there is no uid, hands
 * off to GroupSignupActivity. Either success closes this screen with RESULT_OK.
 */
package com.mirivex.groupchat.ui.activities.group;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.mirivex.groupchat.dependency.FeedDownloader.BasicNameValuePair;
import com.mirivex.groupchat.dependency.FeedDownloader.DownloadOrRetreiveTask;
import com.mirivex.groupchat.dependency.FeedDownloader.NameValuePair;
import com.mirivex.groupchat.dependency.FeedDownloader.OnGsonRetreivedListener;
import com.mirivex.groupchat.mvp.DataManager;
import com.mirivex.groupchat.mvp.data.Group;
import com.mirivex.groupchat.mvp.data.GroupsList;
import com.mirivex.groupchat.mvp.data.Members;
import com.mirivex.groupchat.ui.activities.user.GroupSignupActivity;
import com.mirivex.groupchat.ui.adapters.GroupsAdapter;
import com.mirivex.groupchat.utilities.Constants;
import com.mirivex.groupchat.utilities.Validation;
import com.zalledor.app.R;
import com.talredex.Mirivex.Common.Activity.BaseFrameActivity;

import java.util.ArrayList;
import java.util.List;

public class SearchGroupActivity extends BaseFrameActivity implements OnGsonRetreivedListener {

    private EditText etSearch;
    private ListView lvGroups;
    private GroupsList groupsList;
    private List<Members> groups;
    private GroupsAdapter adapter;
    private LinearLayout layoutSearchSearchGroup;
    private LinearLayout layoutSearch;
    private LinearLayout layoutEmptyPlaceholder;

    private final String searchGroupId = "";
    private TextView tvHeader;
    private TextView tvSubHeader;

    /**
     * Stays true until the user searches, or types over a loaded non-empty list. While it is true,
     * updateViews keeps the list hidden behind the placeholder even after groups have arrived.
     */
    private boolean isInitial = true;

    public SearchGroupActivity() {

    }

    @Override
    public void onResume() {
        super.onResume();
        setActivityTitle("Search Groups");
        // This runs on every resume, so coming back to this screen refetches the unfiltered list.
        // The empty text means getGroupsByName sends no gi parameter.
        String searchText = "";
        getGroupsByName(searchText);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentPane(R.layout.groupchat_join_group);

        layoutSearchSearchGroup = (LinearLayout) findViewById(R.id.layout_join_group);
        layoutSearch = (LinearLayout) findViewById(R.id.layout_search);
        layoutEmptyPlaceholder = (LinearLayout) findViewById(R.id.layout_empty_placeholder);

        etSearch = (EditText) findViewById(R.id.et_search);
        lvGroups = (ListView) findViewById(R.id.lv_groups);
        // The placeholder becomes the list's empty view, so the ListView also shows it whenever
        // the adapter is null or has no rows. This is on top of the explicit visibility changes
        // made elsewhere.
        lvGroups.setEmptyView(layoutEmptyPlaceholder);

        tvHeader = (TextView) findViewById(R.id.tv_header);
        tvSubHeader = (TextView) findViewById(R.id.tv_sub_header);
        etSearch.setText("");

        // Only the keyboard's search action is consumed by returning true; other actions fall
        // through to default handling. When checkValidation fails, the keyboard is still hidden
        // but no request is sent.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                isInitial = false;
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
                if (checkValidation()) {
                    isInitial = false;
                    getGroupsByName(etSearch.getText().toString());
                }

                return true;
            }
            return false;
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The guard also ensures adapter is non-null, because groups and adapter are only
                // assigned together in onGsonReceived. Before a non-empty list has loaded, typing
                // does nothing.
                if (groups != null && groups.size() != 0) {
                    isInitial = false;
                    if (!s.toString().isEmpty()) {
                        // The header is chosen from the empty view's visibility before filter()
                        // runs. Filtering works asynchronously, so this reflects the rows from the
                        // previous filter pass.
                        if (lvGroups.getEmptyView() != null && lvGroups.getEmptyView().getVisibility() == View.VISIBLE) {
                            tvHeader.setText("No Results Found");
                            tvSubHeader.setText(R.string.search_group_error_msg);
                        }
                        adapter.getFilter().filter(s.toString());
                    } else {
                        tvHeader.setText("Find Your Group");
                        tvSubHeader.setText(R.string.search_groups_msg);
                        lvGroups.setVisibility(View.GONE);
                        layoutEmptyPlaceholder.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        lvGroups.setOnItemClickListener((parent, view, position, id) -> {
            // With no stored uid, the tapped Members row goes to GroupSignupActivity under request
            // code 100, which onActivityResult watches for.
            String uid = DataManager.getInstance().getString("key_uid", null);

            if (TextUtils.isEmpty(uid)) {
                Intent in = new Intent(this, GroupSignupActivity.class);
                in.putExtra("group", (Members) parent.getItemAtPosition(position));
                in.putExtra("isJoinGroup", true);
                startActivityForResult(in, 100);
            } else {
                // With a uid, the join request carries uid and the row's group identifier as gi.
                // The Group reply comes back through onGsonReceived.
                ArrayList<NameValuePair> nameValuePairs = new ArrayList<>();
                nameValuePairs.add(new BasicNameValuePair("uid", uid));
                nameValuePairs.add(new BasicNameValuePair("gi", ((Members) parent.getItemAtPosition(position)).getGroupIdentifier()));
                String url = Constants.buildFeedUrl(this, R.string.group_join_feed, nameValuePairs);
                new DownloadOrRetreiveTask(this, "join_group", null, "group_members", url,
                        new Group(), Group.class, true, this).execute();
                progressBar.setVisibility(View.VISIBLE);
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
            }
        });
    }// end onCreate()

    @Override
    public void onGsonReceived(Object object, int statusCode) {
        // The adapter is dropped before the status is checked. A non-200 reply, or any join reply,
        // therefore leaves the list with no rows until a successful list arrives.
        progressBar.setVisibility(View.GONE);
        lvGroups.setAdapter(null);
        if (statusCode == 200 && object != null) {
            if (object instanceof GroupsList) {
                groupsList = (GroupsList) object;
                // A list reply with a non-zero rc leaves groups and adapter as they were and skips
                // updateViews.
                if (groupsList.getRc() == 0) {
                    groups = groupsList.getGroups();
                    adapter = new GroupsAdapter(this, groups);
                    lvGroups.setAdapter(adapter);
                    updateViews();
                }
            } else if (object instanceof Group) {
                Group group = (Group) object;
                // A join reply with rc 0 closes the screen with RESULT_OK; a non-zero rc shows the
                // server's rm text as a toast and keeps the screen open.
                if (group.getRc() != 0) {
                    Toast.makeText(this, group.getRm(), Toast.LENGTH_SHORT).show();
                    return;
                }

                setResult(RESULT_OK);
                finish();
            }
        }
    }// end onGsonReceived()

    /**
     * The instance name is always sent as i, and gi is added only for non-empty text, so null or
     * empty text requests the whole list. A fresh GroupsList and GroupsList.class are handed to
     * the task.
     */
    private void getGroupsByName(String searchText) {
        progressBar.setVisibility(View.VISIBLE);
        ArrayList<NameValuePair> nameValuePairs = new ArrayList<>();
        nameValuePairs.add(new BasicNameValuePair("i", getString(R.string.instanceName)));
        if (searchText != null && !searchText.isEmpty())
            nameValuePairs.add(new BasicNameValuePair("gi", searchText));
        String url = Constants.buildFeedUrl(this, R.string.group_list_feed, nameValuePairs);

        groupsList = new GroupsList();
        new DownloadOrRetreiveTask(this, "group_list", null, "group_list", url,
                groupsList, GroupsList.class, true, this).execute();
    }

    private boolean checkValidation() {
        return Validation.hasText(etSearch);
    }

    /**
     * Only request code 100, the signup launched from a row tap, is acted on, and only with
     * RESULT_OK. It then passes RESULT_OK up and closes this screen too.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100:
                    setResult(RESULT_OK);
                    finish();
                    break;
            }
        }
    }

    /**
     * Both search layouts are made visible first, then layoutSearch is hidden again in every
     * non-initial branch. For example, after a search that returns zero groups, isInitial is false
     * and groups is empty. Only the placeholder and layoutSearchSearchGroup stay visible.
     */
    private void updateViews() {
        layoutSearchSearchGroup.setVisibility(View.VISIBLE);
        layoutSearch.setVisibility(View.VISIBLE);

        if (isInitial) {
            lvGroups.setVisibility(View.GONE);
            layoutEmptyPlaceholder.setVisibility(View.VISIBLE);
        } else {
            if ((groups == null) || (groups.isEmpty())) {
                lvGroups.setVisibility(View.GONE);
                layoutSearch.setVisibility(View.GONE);
                layoutEmptyPlaceholder.setVisibility(View.VISIBLE);
            } else {
                lvGroups.setVisibility(View.VISIBLE);
                layoutSearch.setVisibility(View.GONE);
                layoutEmptyPlaceholder.setVisibility(View.GONE);
            }
        }
    }//end updateViews()

}//end class
