/*
 * Lets the user pick which group receives content shared into the app from another app. onCreate
 * checks for a stored user id, reads a single shared text or image from an ACTION_SEND intent, and
 * wires up the list, search box and swipe refresh. onResume and each swipe reload the list from
 * the local group database through getGroupList, which keeps groups by role and direct-replies
 * code. Tapping a group opens PostMessageActivity with the group, text and image, then closes this
 * screen. progressType is shared by showProgress and hideProgress to choose which spinner they
 * drive.
 */
package com.mirivex.groupchat.ui.activities.message;

import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.mirivex.groupchat.ApplicationController;
import com.mirivex.groupchat.mvp.DataManager;
import com.mirivex.groupchat.mvp.data.GroupMember;
import com.mirivex.groupchat.mvp.database.GroupDB;
import com.mirivex.groupchat.ui.adapters.PostMessageAdapter;
import com.mirivex.groupchat.ui.custom.RecycleViewItemClickListener;
import com.mirivex.groupchat.utilities.Constants;
import com.zalledor.app.R;
import com.talredex.Mirivex.Common.Activity.BaseFrameActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PostMessageGroupListActivity extends  BaseFrameActivity implements View.OnClickListener{
    private List<GroupMember> totalGroups;
    private RecyclerView rvData;
    private EditText etGroupSearch;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private ProgressBar progressBar;
    private int progressType = 0; // 0:small progress , 1 :swipe refresh progress
    /**
     * Defaults to true and is passed to the next screen unchanged, so an intent that is not
     * ACTION_SEND still reports an image.
     */
    private boolean isImage = true;
    private String shareText;
    private Uri imageUri;
    private GroupMember selectedGroup;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentPane(R.layout.activity_share_groups);
        // The stored id is also published through the shared Constants.GroupUID, which
        // PostMessageActivity later sends as uid.
        Constants.GroupUID = DataManager.getInstance().getString("key_uid", null);
        setActivityTitle("Message");
        if (Constants.GroupUID == null || Constants.GroupUID.isEmpty()) {
            Toast.makeText(this, "Sorry, you are not logged in.\u00a0Please launch ZalleDor to login.", Toast.LENGTH_SHORT).show();
            // finish() only asks the system to close the screen; the rest of onCreate still runs,
            // so the views and listeners below are set up even when no user is logged in.
            finish();
        }
        backwardTextView.setVisibility(View.VISIBLE);
        leftArrow.setVisibility(View.GONE);
        Intent intent = getIntent();
        String action = intent.getAction();
        String type = intent.getType();
        if (Intent.ACTION_SEND.equals(action) && type != null) {
            if ("text/plain".equals(type)) {
                isImage = false;
                handleSendText(intent); // Handle text being sent
            } else if (type.startsWith("image/")) {
                isImage = true;
                handleSendImage(intent); // Handle single image being sent
            }
        }
        rvData = findViewById(R.id.rv_data);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvData.setLayoutManager(layoutManager);
        etGroupSearch = findViewById(R.id.et_search);
        progressBar = findViewById(R.id.progress);
        progressBar.setVisibility(View.GONE);
        mSwipeRefreshLayout = findViewById(R.id.layout_swipe_refresh);
        mSwipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.orange),
                ContextCompat.getColor(this, R.color.green),
                ContextCompat.getColor(this, R.color.blue));

        mSwipeRefreshLayout.setOnRefreshListener(() -> {
                progressType = 1;
                getGroupList();
        });
        etGroupSearch.setOnEditorActionListener((v, i, keyEvent) -> {
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                // The search action only hides the keyboard and warns when offline; the list is
                // neither filtered nor reloaded here.
                imm.hideSoftInputFromWindow(etGroupSearch.getWindowToken(), 0);
                if (!Constants.isInternetAvailable()) {
                    Toast.makeText(getApplicationContext(), "No Internet Connection, try later.", Toast.LENGTH_SHORT).show();
                }
                return true;
            }
            return false;
        });
        etGroupSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                etGroupSearch.setCursorVisible(s.length() > 0);
                // Example: typing "ab c" makes this call setText("abc") and move the cursor to
                // position 3. setText fires this method again, but the new text has no space, so
                // it stops after one extra pass.
                if (etGroupSearch.getText().toString().contains(" ")) {
                    etGroupSearch.setText(etGroupSearch.getText().toString().replaceAll(" ", ""));
                    etGroupSearch.setSelection(etGroupSearch.getText().length());
                }
            }
        });
        rvData.addOnItemTouchListener(new RecycleViewItemClickListener(this, (view, position) -> {
            // position indexes totalGroups, which matches the adapter because setView builds the
            // adapter from this same list after every reload.
            selectedGroup = totalGroups.get(position);
            if (selectedGroup != null) {
                Intent intent1 = new Intent(this, PostMessageActivity.class);
                intent1.putExtra("isImage",isImage);
                intent1.putExtra("selectedGroup",selectedGroup);
                intent1.putExtra("text",shareText);
                intent1.putExtra("image",imageUri);
                // The read and write URI grants travel with the intent so PostMessageActivity can
                // open a content URI that was granted to this activity.
                intent1.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent1.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivity(intent1);
                // Closing here means pressing back from the compose screen does not return to this
                // list.
                finish();
            } else {
                Toast.makeText(this,"Unable to share message, please try again later.",Toast.LENGTH_SHORT).show();
            }

        }));

        ApplicationController.sendTrackerAppScreen(this, Constants.GA_GROUPS_LIST_SCREEN);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume clears the search box and rebuilds the list from the database.
        etGroupSearch.setText("");
        showProgress();
        getGroupList();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.common_topbar_leftarrow) {
            finish();
        }
    }

    private void setView() {
        PostMessageAdapter  groupAdapter = new PostMessageAdapter(this, totalGroups);
        rvData.setAdapter(groupAdapter);
    }

    private void showProgress() {
        if (progressType == 0) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            mSwipeRefreshLayout.setRefreshing(true);
        }
    }

    private void hideProgress() {
        if (progressType == 0) {
            progressBar.setVisibility(View.GONE);
        } else {
            // Example: a swipe sets progressType to 1 and calls getGroupList, which ends here with
            // setRefreshing(false) and resets the value to 0. The next onResume then uses the
            // small spinner again.
            progressType = 0;
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    void handleSendText(Intent intent) {
         shareText = intent.getStringExtra(Intent.EXTRA_TEXT);
    }

    void handleSendImage(Intent intent) {
         Uri uri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
         // A shared image is kept only if it is not one of this app's own files. Otherwise
         // imageUri stays null and the share continues as text-only with no preview.
         if (uri != null && !isAppPrivateUri(uri)) {
             imageUri = uri;
         }
    }

    /**
     * Returns true for a file URI inside the app's data directory, a content URI served by a
     * provider of this package, or a file or content URI missing its path or authority. An
     * unresolvable file path also counts as private, while an unresolved content authority and any
     * other scheme return false.
     */
    private boolean isAppPrivateUri(Uri uri) {
        String scheme = uri.getScheme();
        if ("file".equalsIgnoreCase(scheme)) {
            String path = uri.getPath();
            if (path == null) {
                return true;
            }
            try {
                // Canonical paths resolve ".." segments and symbolic links first, so the
                // comparison uses where the path really points.
                String canonical = new File(path).getCanonicalPath();
                String dataDir = new File(getApplicationInfo().dataDir).getCanonicalPath();
                // The separator is appended so a sibling directory whose name merely begins with
                // the data directory's name does not match; the directory itself matches through
                // equals.
                return canonical.equals(dataDir) || canonical.startsWith(dataDir + File.separator);
            } catch (IOException e) {
                return true;
            }
        }
        if ("content".equalsIgnoreCase(scheme)) {
            String authority = uri.getAuthority();
            if (authority == null) {
                return true;
            }
            ProviderInfo info = getPackageManager().resolveContentProvider(authority, 0);
            // An authority that resolves to no provider returns false here, so such a URI is
            // accepted.
            return info != null && getPackageName().equals(info.packageName);
        }
        return false;
    }

    private void getGroupList() {
        totalGroups = new ArrayList<>();
        // Leader groups are added before member groups, so they come first in the list.
        List<GroupMember> leadersGroups = GroupDB.getInstance().getGroups(Constants.GroupUID, "Leader");
        List<GroupMember> memberGroups = GroupDB.getInstance().getGroups(Constants.GroupUID, "Member");
        if (!leadersGroups.isEmpty()) {
            // Check if leader can send message to group members.
            for (int i=0;i<leadersGroups.size();i++) {
                // A leader group is kept when its direct-replies code is "1", "3" or "4"; a member
                // group below is kept only when the code is "4".
                if (leadersGroups.get(i).getIsDirectRepliesOn().equalsIgnoreCase("1") || leadersGroups.get(i).getIsDirectRepliesOn().equalsIgnoreCase("3") || leadersGroups.get(i).getIsDirectRepliesOn().equalsIgnoreCase("4")) {
                    totalGroups.add(leadersGroups.get(i));
                }
            }
        }

        if (!memberGroups.isEmpty()) {
            // Check if members can send messages to the group.
            for (int i=0;i<memberGroups.size();i++) {
                if (memberGroups.get(i).getIsDirectRepliesOn().equalsIgnoreCase("4")) {
                    totalGroups.add(memberGroups.get(i));
                }
            }
        }
        // With no eligible group the screen shows a toast and closes instead of showing an empty
        // list.
        if (totalGroups == null || totalGroups.isEmpty()) {
            Toast.makeText(this,"No groups found to display, please try later.",Toast.LENGTH_SHORT).show();
            hideProgress();
            finish();
        } else {
            setView();
            hideProgress();
        }
    }



}
