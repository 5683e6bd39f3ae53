/*
 * Shows group members, each with a circular avatar and a display name, in one of two modes chosen
 * by whether an OnAdminAddListener was passed. Without a listener, tapping an avatar opens the
 * larger photo in ImagePreviewActivity, and the status label appears only for members whose status
 * is 1. With a listener, the status label reads "Add", and tapping it hands that member to the
 * listener. The adapter reads the caller's list directly, and getSelectedMembers returns that same
 * list.
 */
package com.mirivex.groupchat.ui.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mirivex.groupchat.listeners.OnAdminAddListener;
import com.mirivex.groupchat.mvp.data.Members;
import com.mirivex.groupchat.ui.activities.photo.ImagePreviewActivity;
import com.mirivex.groupchat.utilities.Constants;
import com.mirivex.groupchat.utilities.ImageUtils;
import com.zalledor.app.R;

import java.util.List;

public class AdministratorsAdapter extends RecyclerView.Adapter<AdministratorsAdapter.ViewHolder> {
    private final List<Members> members;
    private final Context context;
    /**
     * Null when the two-argument constructor is used; when it is set, every row switches to add
     * mode.
     */
    private OnAdminAddListener mAddAdministratorListener;

    public AdministratorsAdapter(Context context, List<Members> members) {
        this.context = context;
        this.members = members;
    }

    public AdministratorsAdapter(Context context, List<Members> members, OnAdminAddListener mAddAdministratorListener) {
        this.context = context;
        this.members = members;
        this.mAddAdministratorListener = mAddAdministratorListener;
    }

    @Override
    public int getItemCount() {
        return members.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        Members member = members.get(position);
        // Joins the first and last name and trims the result, so first "Ana" with a null last name
        // shows "Ana". When both names are null or empty, the role label is shown instead.
        if ((member.getFirstName() != null && !member.getFirstName().isEmpty()) || (member.getLastName() != null && !member.getLastName().isEmpty()))
            holder.tvMemberName.setText(((member.getFirstName() != null ? member.getFirstName() : "") + " " + (member.getLastName() != null ? member.getLastName() : "")).trim());
        else
            holder.tvMemberName.setText(member.getRoleLable());


        ImageUtils.loadCircleProfileImage(holder.ivProfile
                , member.getmPhoto(), member.getFirstName(), member.getLastName(), member.getUserId(), Constants.minProfile);
        // The avatar preview is offered only in view mode; in add mode this code gives the avatar
        // no click handler.
        if (mAddAdministratorListener == null) {
            holder.ivProfile.setOnClickListener(v -> {
                String uri = "";

                // Prefers the 2x photo and falls back to the regular photo; when both are empty,
                // no preview opens.
                if (member.getmPhoto2x() != null && !member.getmPhoto2x().isEmpty())
                    uri = member.getmPhoto2x();
                else if (member.getmPhoto() != null && !member.getmPhoto().isEmpty())
                    uri = member.getmPhoto();
                if (uri != null && !uri.isEmpty()) {
                    Intent intent = new Intent(context, ImagePreviewActivity.class);
                    intent.putExtra("image", uri);
                    context.startActivity(intent);
                }


            });
        }
        // In view mode the label's text is not changed here, only sized to 12sp and shown for
        // status 1. In add mode it shows "Add" at 14sp.
        if (mAddAdministratorListener == null) {
            holder.tvStatus.setTextSize(12);
            if (member.getMemberStatus() == 1) {
                holder.tvStatus.setVisibility(View.VISIBLE);
            } else {
                holder.tvStatus.setVisibility(View.GONE);
            }
        } else {
            holder.tvStatus.setVisibility(View.VISIBLE);
            holder.tvStatus.setText("Add");
            holder.tvStatus.setTextSize(14);
        }

        // Attached in both modes, but the click does nothing unless a listener was supplied.
        holder.tvStatus.setOnClickListener(v -> {
            if (mAddAdministratorListener != null) {
                mAddAdministratorListener.onAddClick(member);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.groupchat_group_settings_adminstrator_item, parent, false);
        return new ViewHolder(view);
    }

    public List<Members> getSelectedMembers() {
        return members;
    }


    /**
     * Looks up the row's views once per inflated row, so binding reuses them instead of searching
     * by id again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private final LinearLayout layoutMembers;
        private final ImageView ivProfile, ivCheckMark, ivReject;
        private final TextView tvMemberName, tvStatus;

        public ViewHolder(View itemView) {
            super(itemView);
            layoutMembers = itemView.findViewById(R.id.layout_admin_item);
            ivProfile = itemView.findViewById(R.id.iv_image);
            ivCheckMark = itemView.findViewById(R.id.iv_checkmark);
            ivReject = itemView.findViewById(R.id.iv_reject);
            tvMemberName = itemView.findViewById(R.id.tv_name);
            tvStatus = itemView.findViewById(R.id.tv_status);
        }
    }
}
