/*
 * Shows a list of role names and either returns the picked one to the caller or, in member-update
 * mode, asks for confirmation and posts the change to the server. The isMemberUpdate extra chooses
 * both the mode and the list, Constants.rolesList or Constants.userRoles, and selected_role is
 * passed to the adapter when present. In update mode the pick is kept in updatedRole, the dialog's
 * Yes button starts UpdateRoleTask, and on success the new role comes back as the "role" extra
 * with RESULT_OK.
 */
package com.mirivex.groupchat.ui.activities.member;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.collection.ArrayMap;

import com.google.gson.Gson;
import com.mirivex.groupchat.mvp.data.Group;
import com.mirivex.groupchat.mvp.data.GroupMember;
import com.mirivex.groupchat.mvp.data.Members;
import com.mirivex.groupchat.ui.adapters.CommonListAdapter;
import com.mirivex.groupchat.utilities.Constants;
import com.mirivex.groupchat.utilities.CustomAlertDialog;
import com.mirivex.groupchat.utilities.CustomAlertDialogListener;
import com.mirivex.groupchat.utilities.NetworkUtils;
import com.zalledor.app.R;
import com.talredex.Mirivex.Common.Activity.BaseFrameActivity;

public class SelectRolesActivity extends BaseFrameActivity {
    /**
     * member and groupMember are read only in update mode, and submitRequest needs both to be
     * non-null.
     */
    private Members member;
    private GroupMember groupMember;
    /**
     * Set on the main thread before the dialog opens, then read by submitRequest in the background
     * and by onPostExecute for the result.
     */
    private String updatedRole;
    private String selectedRole;
    private boolean isMemberUpdate = false;
    private ListView listView;
    private TextView desLink;

    @Override
    public void onCreate(Bundle sis) {
        super.onCreate(sis);
        setContentPane(R.layout.common_listview_main);
        setActivityTitle(R.string.user_role);

        Intent intents = getIntent();
        isMemberUpdate = intents.getBooleanExtra("isMemberUpdate", false);
        selectedRole = intents.getStringExtra("selected_role");
        listView = (ListView)findViewById(R.id.common_listview_listView);
        desLink = (TextView) findViewById(R.id.view_role_descriptions_link);

        if(isMemberUpdate) {
            groupMember = intents.getParcelableExtra("key_group_members");
            member = intents.getParcelableExtra("key_member_info");
            if(TextUtils.isEmpty(selectedRole)) {
                listView.setAdapter(new CommonListAdapter(Constants.rolesList, this));
            } else {
                listView.setAdapter(new CommonListAdapter(Constants.rolesList, this, selectedRole));
            }
        } else {
            if(TextUtils.isEmpty(selectedRole)) {
                listView.setAdapter(new CommonListAdapter(Constants.userRoles, this));
            } else {
                listView.setAdapter(new CommonListAdapter(Constants.userRoles, this, selectedRole));
            }
        }
        listView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if(isMemberUpdate) {
                // Any name other than leader or member gets the Event Manager message.
                updatedRole = parent.getItemAtPosition(position).toString();
                if(updatedRole.equalsIgnoreCase("leader")) {
                    changeRoleConfirmation("Are you sure you want to change the role to Leader? Please note the Member will need to accept this request before it takes effect.");
                } else if (updatedRole.equalsIgnoreCase("member")) {
                    changeRoleConfirmation("Are you sure you want to change the role to Member?");
                } else {
                    changeRoleConfirmation("Are you sure you want to change the role to Member - Event Manager?");
                }
            } else {
                // Selection mode returns the picked name at once, with no network call.
                String role = parent.getItemAtPosition(position).toString();
                Intent intent = new Intent();
                intent.putExtra("role", role);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });

        desLink.setVisibility(View.VISIBLE);
        // The string resource is rendered as HTML; FROM_HTML_MODE_COMPACT needs API level 24 or
        // later.
        desLink.setText(Html.fromHtml(getResources().getString(R.string.view_role_descriptions), Html.FROM_HTML_MODE_COMPACT));
        desLink.setOnClickListener(view -> {
            Intent intent = new Intent(this, RoleInfoActivity.class);
            startActivity(intent);
        });
    }

    class UpdateRoleTask extends AsyncTask<Void, Void, String> {

        @Override
        protected void onPreExecute() {
            progressBar.setVisibility(View.VISIBLE);
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Void... params) {
            return submitRequest();
        }

        @Override
        protected void onPostExecute(String mRequest_response) {
            super.onPostExecute(mRequest_response);
            progressBar.setVisibility(View.GONE);
            try {
                Gson gson = new Gson();
                // rc 0 returns the new role and closes the screen, and any other rc shows the
                // server's rm text. A null parse result or an exception shows the generic failure
                // toast, and the screen stays open.
                Group group = gson.fromJson(mRequest_response, Group.class);
                if (group != null) {
                    if (group.getRc() == 0) {
                        Toast.makeText(SelectRolesActivity.this, "User role changed.", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent();
                        intent.putExtra("role", updatedRole);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    } else {
                        Toast.makeText(SelectRolesActivity.this, group.getRm(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(SelectRolesActivity.this, "Unable to change user role.", Toast.LENGTH_SHORT).show();
                }

            } catch (Exception Ex) {
                Toast.makeText(SelectRolesActivity.this, "Unable to change user role.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Maps the role name case-insensitively: leader becomes l, member becomes m, anything else me.
     * For example, picking Member sends rt=m. Here uid is the member being changed, and glid
     * carries the current user.
     */
    private String submitRequest() {
        ArrayMap<String, String> postValues = new ArrayMap<>();
        postValues.put("uid", member.getUserId());
        postValues.put("gid", groupMember.getGroupId());
        if (!TextUtils.isEmpty(updatedRole) && updatedRole.equalsIgnoreCase("leader")) {
            postValues.put("rt", "l");
        } else if (updatedRole.equalsIgnoreCase("member")) {
            postValues.put("rt", "m");
        } else {
            postValues.put("rt", "me");
        }
        postValues.put("glid", Constants.GroupUID);
        return NetworkUtils.getNetworkResponse(Constants.buildFeedUrl(this, R.string.group_member_role_update_feed), NetworkUtils.getEntity(postValues));
    }

    private void changeRoleConfirmation(String message){
        // Only Yes starts the task; No does nothing and keeps the list open for another pick.
        CustomAlertDialog.customAlertDialog(this, listView, message, "Yes", "No", new CustomAlertDialogListener() {
            @Override
            public void onPositiveButtonClick() {
                new UpdateRoleTask().execute();
            }
            @Override
            public void onNegativeButtonClick() {

            }
        });
    }
}
