/*
 * Lists archived groups, each row with a name, an icon and two actions. Rejoin opens TabActivity
 * with that row's GroupMember as the "key_group_members" extra. Delete checks for a connection and
 * asks for confirmation. It then posts the user id, group id, action and a security token to the
 * group settings feed from an AsyncTask. The reply is read as a Group: return code 0 removes the
 * group from the local GroupDB and brings up GroupListActivity, while any other code shows the
 * server's message. The context must be an Activity, because a successful delete casts it in order
 * to finish it.
 */
package com.mirivex.groupchat.ui.adapters;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.mirivex.groupchat.mvp.data.Group;
import com.mirivex.groupchat.mvp.data.GroupMember;
import com.mirivex.groupchat.mvp.database.GroupDB;
import com.mirivex.groupchat.security.FeedSecurity;
import com.mirivex.groupchat.ui.activities.TabActivity;
import com.mirivex.groupchat.ui.activities.group.GroupListActivity;
import com.mirivex.groupchat.utilities.Constants;
import com.mirivex.groupchat.utilities.ImageUtils;
import com.mirivex.groupchat.utilities.NetworkUtils;
import com.zalledor.app.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ArchiveSettingAdapter extends RecyclerView.Adapter<ArchiveSettingAdapter.ArchiveSettingHolder> {

    private final List<GroupMember> groupMembers;
    private final Context context;
    GroupMember groupMember;
    /**
     * Set to "groupdelete" just before the confirmation dialog and passed on to the request and to
     * the result toasts.
     */
    private String action;

    public ArchiveSettingAdapter(Context context, GroupMember groupMember, List<GroupMember> archiveGroupList) {
        this.context = context;
        this.groupMember = groupMember;
        this.groupMembers = archiveGroupList;
    }


    @Override
    public ArchiveSettingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_archive_group_item, parent, false);
        return new ArchiveSettingHolder(view);
    }

    @Override
    public void onBindViewHolder(ArchiveSettingHolder holder, final int position) {
        // Forces a transparent background behind the name on every bind.
        holder.tvGroupName.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));
        holder.tvGroupName.setText(groupMembers.get(position).getName());
        // Passes only the icon URL; the name and user id arguments are null.
        ImageUtils.loadCircleProfileImage(holder.ivGroupIcon, groupMembers.get(position).getIcon(), null, null, null, Constants.minProfile);

        holder.tvRejoin.setOnClickListener(v -> {
            Intent intent = new Intent(context, TabActivity.class);
            // Uses the position captured at bind time to choose the group to reopen.
            intent.putExtra("key_group_members", groupMembers.get(position));

            context.startActivity(intent);
        });

        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Without a connection, only a toast appears and the dialog is not shown.
                if (Constants.isInternetAvailable()) {
                    action = "groupdelete";
                    DeleteConfirmation(action);
                } else {
                    Toast.makeText(context, "Internet connection not available.", Toast.LENGTH_SHORT).show();
                }
            }

            private void DeleteConfirmation(String action) {
                try {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setMessage("Are you sure you want to delete this group? This action cannot be undone.");

                    builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // The dialog is dismissed before the delete request starts on a
                            // background thread.
                            new DeleteGroupTask().execute(action);
                        }

                        class DeleteGroupTask extends AsyncTask<String, String, String> {
                            @Override
                            protected void onPreExecute() {
                                super.onPreExecute();
                            }

                            @Override
                            protected String doInBackground(String... params) {
                                return deleteGroupRequest(params[0]);
                            }

                            private String deleteGroupRequest(String action) {
                                try {
                                    // Form fields of the request: the current user's id, this
                                    // row's group id, the action and a token from FeedSecurity.
                                    Map<String, String> map = new HashMap<>();
                                    map.put("uid", Constants.GroupUID);
                                    map.put("gid", groupMembers.get(position).getGroupId());
                                    map.put("action", action);
                                    map.put("token", FeedSecurity.getToken());

                                    return NetworkUtils.getNetworkResponse(Constants.buildFeedUrl(context, R.string.group_settings_feed), NetworkUtils.getEntity(map));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                return "";
                            }



                            @Override
                            protected void onPostExecute(String s) {

                                super.onPostExecute(s);
                                // Gson returns null for an empty reply, so a failed request ends
                                // in the "Unable to delete" branch.
                                Group group = new Gson().fromJson(s, Group.class);
                                if (group != null) {
                                    // Return code 0 counts as success, and the local row is
                                    // deleted only after the server confirms it.
                                    if (group.getRc() == 0) {
                                        GroupDB.getInstance().deleteGroup(Constants.GroupUID, groupMembers.get(position).getGroupId());
                                        if (action.equalsIgnoreCase("groupdelete"))
                                            Toast.makeText(context, "You have deleted this Group.", Toast.LENGTH_SHORT).show();

                                        Intent intent = new Intent(context, GroupListActivity.class);
                                        // If GroupListActivity is already in the task, CLEAR_TOP
                                        // removes the activities above it. The current activity
                                        // then finishes itself.
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        context.startActivity(intent);
                                        ((Activity) context).finish();
                                    } else {
                                        // Non-zero codes show the server's rm text and leave local
                                        // data unchanged.
                                        Toast.makeText(context, group.getRm(), Toast.LENGTH_SHORT).show();
                                    }

                                } else {
                                    if (action.equalsIgnoreCase("groupdelete"))
                                        Toast.makeText(context, "Unable to delete this group.", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    });
                    builder.setNegativeButton("No", (dialog, which) -> dialog.dismiss());
                    AlertDialog dialog = builder.create();
                    dialog.show();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });

    }


    @Override
    public int getItemCount() {
        // A null list gives an empty list of rows instead of failing.
        if (groupMembers != null)
            return groupMembers.size();
        else
            return 0;
    }

    /**
     * Holds the four row views, looked up once per inflated row.
     */
    public static class ArchiveSettingHolder extends RecyclerView.ViewHolder {
        TextView tvGroupName;
        ImageView ivGroupIcon;
        TextView tvRejoin;
        TextView tvDelete;

        public ArchiveSettingHolder(View itemView) {
            super(itemView);

            tvGroupName = itemView.findViewById(R.id.tv_group_name);
            ivGroupIcon = itemView.findViewById(R.id.iv_archive_group);
            tvRejoin = itemView.findViewById(R.id.tv_rejoin_group);
            tvDelete = itemView.findViewById(R.id.tv_delete_group);

        }
    }
}
