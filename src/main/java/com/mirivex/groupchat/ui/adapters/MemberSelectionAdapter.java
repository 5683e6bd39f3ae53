/*
 * Backs a RecyclerView list in which the user ticks either people or groups, with the mode fixed
 * by which constructor is used. In group mode, closed groups are removed from the caller's list
 * before any row is bound, and tapping a row flips that group's selected flag. The one row
 * matching defaultGroupId is the exception and cannot be changed. In member mode, tapping a row
 * flips the member's flag, and tapping the avatar opens a photo preview or, for a leader, the
 * member's info screen. Selection lives in the model objects themselves, so the caller reads it
 * back from the same lists this adapter returns.
 */
package com.mirivex.groupchat.ui.adapters;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mirivex.groupchat.mvp.data.GroupMember;
import com.mirivex.groupchat.mvp.data.Members;
import com.mirivex.groupchat.ui.activities.member.MemberInfoActivity;
import com.mirivex.groupchat.ui.activities.photo.ImagePreviewActivity;
import com.mirivex.groupchat.utilities.Constants;
import com.mirivex.groupchat.utilities.ImageUtils;
import com.zalledor.app.R;

import java.util.Iterator;
import java.util.List;

public class MemberSelectionAdapter extends RecyclerView.Adapter<MemberSelectionAdapter.ViewHolder> {

    /**
     * Set only by the constructors; decides whether getItemCount and onBindViewHolder read groups
     * or members.
     */
    private final boolean isGroup;
    private List<Members> members;
    private List<GroupMember> groups;

    /**
     * Only the member-mode constructor sets this; the avatar tap uses its role label to decide
     * whether a leader may open member info.
     */
    private GroupMember groupMember;
    private final Context context;
    /**
     * Set only by the three-argument constructor; the group whose id matches, ignoring case, is
     * locked in whatever selected state it already has.
     */
    private String defaultGroupId;

    public MemberSelectionAdapter(Context context, GroupMember groupMember, List<Members> members) {
        this.context = context;
        this.groupMember = groupMember;
        this.members = members;
        isGroup = false;
    }

    public MemberSelectionAdapter(Context context, List<GroupMember> groups) {
        this.context = context;
        this.groups = groups;
        isGroup = true;
        // Filtering happens here, before binding, so every position refers to an index in the
        // already filtered list.
        removeClosedGroups();
    }

    public MemberSelectionAdapter(Context context, String groupId, List<GroupMember> groups) {
        this.context = context;
        this.groups = groups;
        isGroup = true;
        this.defaultGroupId = groupId;
        removeClosedGroups();
    }

    /**
     * Drops every group whose isClosed is "1" from the shared list once, when the adapter is
     * built, so getSelectedGroups returns the list without them.
     */
    private void removeClosedGroups() {
        // A null list is left as is, and getItemCount then reports 0 rows.
        if (groups == null) {
            return;
        }
        for (Iterator<GroupMember> iterator = groups.iterator(); iterator.hasNext(); ) {
            GroupMember member = iterator.next();
            if (member.getIsClosed().equals("1")) {
                iterator.remove();
            }
        }
    }

    @Override
    public int getItemCount() {
        if (isGroup) {
            if (groups != null && !groups.isEmpty())
                return groups.size();
            else
                return 0;
        } else {
            if (members != null && !members.isEmpty())
                return members.size();
            else
                return 0;
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        if (isGroup) {

            holder.setIsRecyclable(true);
            holder.tvMemberName.setText(groups.get(position).getName());

            ImageUtils.loadCircleProfileImage(holder.ivAvatar,
                    groups.get(position).getIcon(),
                    groups.get(position).getName(),
                    groups.get(position).getName(),
                    groups.get(position).getGroupId(),
                    Constants.minProfile);

            if (groups.get(position).getSelected() == 1) {
                holder.ivCheckMark.setVisibility(View.VISIBLE);
            } else {
                holder.ivCheckMark.setVisibility(View.GONE);
            }

            holder.layoutMembers.setOnClickListener(v -> {

                // For example, with defaultGroupId "g7", a tap on the row whose group id is "G7"
                // returns before the flag or the check mark change.
                if (!TextUtils.isEmpty(defaultGroupId)) {
                    if (defaultGroupId.equalsIgnoreCase(groups.get(position).getGroupId())) {
                        return;
                    }
                }

                // Only 0 becomes 1; any other value becomes 0, while the check mark shows only for
                // exactly 1.
                if (groups.get(position).getSelected() == 0) {
                    groups.get(position).setSelected(1);
                    holder.ivCheckMark.setVisibility(View.VISIBLE);
                } else {
                    groups.get(position).setSelected(0);
                    holder.ivCheckMark.setVisibility(View.GONE);
                }

            });

        } else {
            final Members member = members.get(position);

            // Example: first "Ann" and last null give "Ann " trimmed to "Ann"; when both are null
            // or empty, the role label is shown instead.
            if ((member.getFirstName() != null && !member.getFirstName().isEmpty())
                    || (member.getLastName() != null && !member.getLastName().isEmpty())) {
                holder.tvMemberName.setText(((member.getFirstName() != null ? member.getFirstName() : "") + " " + (member.getLastName() != null ? member.getLastName() : "")).trim());
            } else {
                holder.tvMemberName.setText(member.getRoleLable());
            }

            ImageUtils.loadCircleProfileImage(holder.ivAvatar,
                    member.getmPhoto(),
                    member.getFirstName(),
                    member.getLastName(),
                    member.getUserId(),
                    Constants.minProfile);

            //showing image preview for selected profile
            holder.ivAvatar.setOnClickListener(v -> {
                // The 2x photo is preferred, then the normal photo; when neither is set, the
                // leader branch below is tried.
                String profileUrl = "";
                if (member.getmPhoto2x() != null && !member.getmPhoto2x().isEmpty()) {
                    profileUrl = member.getmPhoto2x();
                } else if (member.getmPhoto() != null && !member.getmPhoto().isEmpty()) {
                    profileUrl = member.getmPhoto();
                }

                // With no photo, only a viewer whose groupMember role label is "Leader" (any case)
                // is sent to member info, with this member and the group as extras.
                if (profileUrl != null && !profileUrl.isEmpty()) {
                    Intent intent = new Intent(context, ImagePreviewActivity.class);
                    intent.putExtra("image", profileUrl);
                    context.startActivity(intent);

                } else if (groupMember != null && !TextUtils.isEmpty(groupMember.getRoleLabel())
                        && groupMember.getRoleLabel().equalsIgnoreCase("Leader")) {
                    Intent intent = new Intent(context, MemberInfoActivity.class);
                    intent.putExtra("key_member_info", members.get(position));
                    intent.putExtra("key_group_members", groupMember);
                    context.startActivity(intent);
                }
            });

            if (member.getSelected() == 1) {
                holder.ivCheckMark.setVisibility(View.VISIBLE);
            } else {
                holder.ivCheckMark.setVisibility(View.GONE);
            }

            // The flag is changed on the shared Members object and the check mark is updated
            // directly, with no notify call.
            holder.layoutMembers.setOnClickListener(view -> {

                if (member.getSelected() == 0) {
                    member.setSelected(1);
                    holder.ivCheckMark.setVisibility(View.VISIBLE);
                } else {
                    member.setSelected(0);
                    holder.ivCheckMark.setVisibility(View.GONE);
                }

            });
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.layout_member_selection_row, parent, false);
        return new ViewHolder(itemView);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final LinearLayout layoutMembers;
        private final ImageView ivAvatar, ivCheckMark;
        private final TextView tvMemberName;

        public ViewHolder(View itemView) {
            super(itemView);

            this.layoutMembers = itemView.findViewById(R.id.layout_members);
            this.ivAvatar = itemView.findViewById(R.id.iv_avatar);
            this.ivCheckMark = itemView.findViewById(R.id.iv_checkmark);
            this.tvMemberName = itemView.findViewById(R.id.tv_member_name);
        }
    }

    /**
     * Returns the whole list, ticked or not; the selection is the entries whose flag is 1.
     */
    public List<Members> getSelectedMembers() {
        return members;
    }

    public List<GroupMember> getSelectedGroups() {
        return groups;
    }
}
