/*
 * Binds the rows of a group's member list: each row shows the name, a nonsp icon, an alias role,
 * and a role badge or an accept/decline panel, plus a marker for members who joined today. The
 * first constructor takes the role-change listener that the accept and decline buttons call, and
 * keeps showNew and isShowInfo at true. The second constructor sets both flags and leaves that
 * listener null, so those buttons only show a toast. Only a viewer whose role label is "Leader"
 * can open a member's details, from a row tap or from an avatar without a photo. Rows shown as
 * "Pending" report taps through the ItemClickListener registered with setOnClickListener.
 */
package com.mirivex.groupchat.ui.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.mirivex.groupchat.listeners.OnMemberRoleChangeListener;
import com.mirivex.groupchat.mvp.data.GroupMember;
import com.mirivex.groupchat.mvp.data.Members;
import com.mirivex.groupchat.ui.activities.member.MemberInfoActivity;
import com.mirivex.groupchat.ui.activities.photo.ImagePreviewActivity;
import com.mirivex.groupchat.ui.activities.user.EditNonSPUserActivity;
import com.mirivex.groupchat.utilities.Constants;
import com.mirivex.groupchat.utilities.DateTimeUtils;
import com.mirivex.groupchat.utilities.ImageUtils;
import com.zalledor.app.R;

import java.util.List;

import timber.log.Timber;

public class MembersAdapter extends RecyclerView.Adapter<MembersAdapter.ViewHolder> {

    /**
     * Null when built with the second constructor; the accept and decline taps then fall back to a
     * toast.
     */
    private OnMemberRoleChangeListener iLeaderAcceptDeclineListener;
    /**
     * Called only from the "Pending" badge, with the member at the holder's current adapter
     * position.
     */
    private ItemClickListener itemClickListener;

    public void setOnClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface ItemClickListener {
        void onItemClick(Members member);
    }


    private final List<Members> members;
    private final GroupMember groupMember;
    /**
     * When false, the joined-today marker is never shown.
     */
    private boolean showNew = true;

    /**
     * When false, this adapter attaches no row click listener.
     */
    private boolean isShowInfo = true;

    public MembersAdapter(GroupMember groupMember, List<Members> members, OnMemberRoleChangeListener iLeaderAcceptDeclineListener) {
        this.groupMember = groupMember;
        this.members = members;
        this.iLeaderAcceptDeclineListener = iLeaderAcceptDeclineListener;
    }

    public MembersAdapter(GroupMember groupMember, List<Members> members, boolean showNew, boolean isShowInfo) {
        this.groupMember = groupMember;
        this.members = members;
        this.showNew = showNew;
        this.isShowInfo = isShowInfo;
    }

    @Override
    public int getItemCount() {
        if (members != null && !members.isEmpty())
            return members.size();
        else
            return 0;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // This local name shadows the list field, which is why the list is reached through
        // this.members further down.
        Members members = this.members.get(position);

        if ((members.getFirstName() != null && !members.getFirstName().isEmpty())
                || (members.getLastName() != null && !members.getLastName().isEmpty())) {
            holder.tvMemberName.setText(((members.getFirstName() != null ? members.getFirstName() : "") + " " + (members.getLastName() != null ? members.getLastName() : "")).trim());
        } else {
            holder.tvMemberName.setText(members.getRoleLable());
        }

        //setting up nonsp user icon
        if (!TextUtils.isEmpty(members.getUserRegistrationType())
                && members.getUserRegistrationType().equalsIgnoreCase("1")) {
            holder.ivNonSpUser.setVisibility(View.VISIBLE);
        } else {
            holder.ivNonSpUser.setVisibility(View.GONE);
        }

        //setting up alias role
        if (!TextUtils.isEmpty(members.getAliasRoleNames())) {
            holder.tvAliasRole.setVisibility(View.VISIBLE);
            holder.tvAliasRole.setText(members.getAliasRoleNames());
        } else {
            holder.tvAliasRole.setVisibility(View.GONE);
        }

        if (isShowInfo) {
            // The tap does nothing unless the viewing groupMember's role label is "Leader".
            holder.itemView.setOnClickListener(view -> {
                Context context = view.getContext();
                if (groupMember != null && !TextUtils.isEmpty(groupMember.getRoleLabel())
                        && groupMember.getRoleLabel().equalsIgnoreCase("Leader")) {
                    Intent intent = new Intent(context, MemberInfoActivity.class);

                    //checking for nonsp user
                    if (!TextUtils.isEmpty(members.getUserRegistrationType())
                            && members.getUserRegistrationType().equalsIgnoreCase("1")) {
                        intent = new Intent(context, EditNonSPUserActivity.class);
                    }

                    intent.putExtra("key_member_info", members);
                    intent.putExtra("key_group_members", groupMember);
                    context.startActivity(intent);
                }
            });
        }


        // Badge colour, background and listener, and the new marker are reset first, because a
        // recycled holder may still carry the styling of another row.
        holder.tvMemberRole.setTextColor(Color.BLACK);
        holder.tvMemberRole.setBackground(null);
        holder.tvMemberRole.setOnClickListener(null);
        holder.ivNew.setVisibility(View.GONE);

        String roleLabel = members.getRoleLable();

        // With no role label, neither the badge nor the panel is shown, and the Pending check
        // below is skipped.
        if (TextUtils.isEmpty(roleLabel)) {
            holder.tvMemberRole.setVisibility(View.GONE);
            holder.layoutAcceptReject.setVisibility(View.GONE);
        } else if (roleLabel.equalsIgnoreCase("Leader")) {
            holder.layoutAcceptReject.setVisibility(View.GONE);
            holder.tvMemberRole.setVisibility(View.VISIBLE);
            holder.tvMemberRole.setText(members.getRoleLable());
        } else {
            //Pending request
            if (members.getMemberStatus() == 1) {
                // Only the user whose id equals Constants.GroupUID sees the accept/decline panel
                // for their own pending request; everyone else sees the text "Leader Request".
                if (members.getUserId().equalsIgnoreCase(Constants.GroupUID)) {
                    holder.tvMemberRole.setVisibility(View.GONE);
                    holder.layoutAcceptReject.setVisibility(View.VISIBLE);
                    holder.tvAcceptRejectHeader.setText(members.getRolePendingText());

                    holder.tvAccept.setOnClickListener(view -> {
                        if (iLeaderAcceptDeclineListener != null) {
                            // Passes the code string and this row's group id to the listener;
                            // decline uses "ud" in the same way.
                            iLeaderAcceptDeclineListener.onButtonClicked("ua", members.getGroupId());
                        } else {
                            Toast.makeText(view.getContext(), "Something went wrong, try later.", Toast.LENGTH_SHORT).show();
                        }
                    });

                    holder.tvDecline.setOnClickListener(view -> {
                        if (iLeaderAcceptDeclineListener != null) {
                            iLeaderAcceptDeclineListener.onButtonClicked("ud", members.getGroupId());
                        } else {
                            Toast.makeText(view.getContext(), "Something went wrong, try later.", Toast.LENGTH_SHORT).show();
                        }
                    });

                } else {
                    holder.layoutAcceptReject.setVisibility(View.GONE);
                    holder.tvMemberRole.setVisibility(View.VISIBLE);
                    holder.tvMemberRole.setText("Leader Request");
                }
            } else {
                holder.tvMemberRole.setVisibility(View.GONE);
                holder.layoutAcceptReject.setVisibility(View.GONE);

                // The marker needs showNew, a non-empty joined date, and DateTimeUtils confirming
                // that date is today.
                if (showNew && members.getJoinedOn() != null && !members.getJoinedOn().isEmpty() && DateTimeUtils.isJoinedToday(members.getJoinedOn())) {
                    holder.ivNew.setVisibility(View.VISIBLE);
                }
            }

            // Runs after both branches above and overrides them: groupMemberStatus "1" with
            // inactive "1" removes the new marker and the row tap, and shows a blue "Pending"
            // badge on the decline background.
            if (members.getGroupMemberStatus() != null && members.getGroupMemberStatus().equals("1") && members.getInactive().equals("1")) {
                holder.ivNew.setVisibility(View.GONE);
                holder.itemView.setOnClickListener(null);
                holder.tvMemberRole.setVisibility(View.VISIBLE);
                holder.tvMemberRole.setText("Pending");
                holder.tvMemberRole.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.blue));
                holder.tvMemberRole.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.btn_member_decline));
                holder.tvMemberRole.setOnClickListener(view -> {
                    // The position is read at tap time with getAdapterPosition rather than from
                    // the bound position.
                    if (itemClickListener != null)
                        itemClickListener.onItemClick(this.members.get(holder.getAdapterPosition()));
                });
            }
        }


        ImageUtils.loadCircleProfileImage(holder.ivAvatar, members.getmPhoto(), members.getFirstName(), members.getLastName(), members.getUserId(), Constants.minProfile);

        holder.ivAvatar.setOnClickListener(view -> {
            final Context context = view.getContext();

            //showing image preview for selected profile
            String profileUrl = "";
            // The 2x photo is preferred, then the normal photo; with neither, the leader
            // navigation below is used.
            if (members.getmPhoto2x() != null && !members.getmPhoto2x().isEmpty()) {
                profileUrl = members.getmPhoto2x();
            } else if (members.getmPhoto() != null && !members.getmPhoto().isEmpty()) {
                profileUrl = members.getmPhoto();
            }

            if (profileUrl != null && !profileUrl.isEmpty()) {
                Intent intent = new Intent(context, ImagePreviewActivity.class);
                intent.putExtra("image", profileUrl);
                context.startActivity(intent);

            } else
                try {
                    // Any exception in this branch is caught and logged with Timber, including one
                    // raised when getActivity finds no Activity.
                    if (groupMember != null && !TextUtils.isEmpty(groupMember.getRoleLabel())
                            && groupMember.getRoleLabel().equalsIgnoreCase("Leader")) {
                        Intent intent = new Intent(context, MemberInfoActivity.class);

                        //checking for nonsp user
                        if (members != null && !TextUtils.isEmpty(members.getUserRegistrationType())
                                && members.getUserRegistrationType().equalsIgnoreCase("1")) {
                            intent = new Intent(context, EditNonSPUserActivity.class);
                        }

                        intent.putExtra("key_member_info", members);
                        intent.putExtra("key_group_members", groupMember);
                        // startActivityForResult with request code 0 needs an Activity, so the
                        // view's context is unwrapped first; the row tap uses plain startActivity.
                        getActivity(context).startActivityForResult(intent, 0);
                    }
                } catch (Exception e) {
                    Timber.e(e);
                }
        });
    }

    /**
     * Starts from the given context and unwraps ContextWrapper layers until an Activity is
     * found. Returns null if the chain ends first.
     */
    private Activity getActivity(Context context) {
        // For example, a ContextThemeWrapper around an Activity fails the first check, and its
        // base context is then returned as the Activity.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.groupchat_members_row, parent, false);
        return new ViewHolder(itemView);
    }

    /**
     * Caches the row's views once per inflated row so binding does not look them up again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        private final LinearLayout layoutAcceptReject;
        private final ImageView ivAvatar, ivNew, ivNonSpUser;
        private final TextView tvMemberName, tvMemberRole, tvAcceptRejectHeader, tvAccept, tvDecline, tvAliasRole;

        public ViewHolder(View itemView) {
            super(itemView);

            this.layoutAcceptReject = itemView.findViewById(R.id.layout_accept_reject);
            this.ivAvatar = itemView.findViewById(R.id.iv_avatar);
            this.ivNew = itemView.findViewById(R.id.iv_new);
            this.ivNonSpUser = itemView.findViewById(R.id.iv_non_sp_user);
            this.tvMemberName = itemView.findViewById(R.id.tv_member_name);
            this.tvAliasRole = itemView.findViewById(R.id.tv_alias_role);
            this.tvMemberRole = itemView.findViewById(R.id.tv_member_role);
            this.tvAcceptRejectHeader = itemView.findViewById(R.id.tv_accept_reject_header);
            this.tvAccept = itemView.findViewById(R.id.tv_accept);
            this.tvDecline = itemView.findViewById(R.id.tv_decline);
        }
    }
}
