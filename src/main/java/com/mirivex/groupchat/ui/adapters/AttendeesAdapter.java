/*
 * Binds a list of attendees. Each row shows a circular avatar, a display name, optional alias
 * roles and comments, and a running number for one response value. Tapping an avatar opens the
 * best available photo in ImagePreviewActivity. Tapping a row passes its position and UserInfo to
 * the ItemClickListener set through setItemClickListener. Optional text views are hidden, not left
 * blank, when their value is empty.
 */
package com.mirivex.groupchat.ui.adapters;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mirivex.groupchat.mvp.data.UserInfo;
import com.mirivex.groupchat.ui.activities.photo.ImagePreviewActivity;
import com.mirivex.groupchat.utilities.Constants;
import com.mirivex.groupchat.utilities.ImageUtils;
import com.zalledor.app.R;

import java.util.List;

public class AttendeesAdapter extends RecyclerView.Adapter<AttendeesAdapter.ViewHolder> {

    private List<UserInfo> userInfo;
    /**
     * Optional; it is read at click time, so it can be set after rows are bound.
     */
    private ItemClickListener clickListener;

    public AttendeesAdapter(List<UserInfo> userInfo) {
        this.userInfo = userInfo;
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give zero rows.
        if (userInfo != null && !userInfo.isEmpty()) {
            return userInfo.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        UserInfo user = userInfo.get(position);
        ImageUtils.loadCircleProfileImage(holder.ivAvatar, user.getmPhoto2x(), user.getFirstName(), user.getLastName(), user.getUserId(), Constants.minProfile);
        // First "Lee" and last "Park" show "Lee Park"; when both names are null or empty, the role
        // label is used.
        if((user.getFirstName() != null && !user.getFirstName().isEmpty()) || (user.getLastName() != null && !user.getLastName().isEmpty()))
            holder.tvMemberName.setText(((user.getFirstName() != null ? user.getFirstName() : "") + " " + (user.getLastName() != null ? user.getLastName() : "")).trim());
        else
            holder.tvMemberName.setText(user.getRoleLable());
        if (!TextUtils.isEmpty(user.getAliasRoleNames())) {
            holder.tvAliasRole.setVisibility(View.VISIBLE);
            holder.tvAliasRole.setText(user.getAliasRoleNames());
        } else {
            holder.tvAliasRole.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(user.getComments())) {
            holder.tvComments.setText(user.getComments());
            holder.tvComments.setVisibility(View.VISIBLE);
        } else {
            // The text is cleared as well as hidden, so a recycled row cannot keep another
            // attendee's comment.
            holder.tvComments.setText("");
            holder.tvComments.setVisibility(View.GONE);
        }

        holder.ivAvatar.setOnClickListener(v -> {
            String thumbnail = "";
            // Picks the 2x photo, else the regular photo; with neither, the tap does nothing.
            if (!TextUtils.isEmpty(user.getmPhoto2x())) {
                thumbnail = user.getmPhoto2x();
            } else if (!TextUtils.isEmpty(user.getmPhoto())) {
                thumbnail = user.getmPhoto();
            }
            if (!TextUtils.isEmpty(thumbnail)) {

                Intent intent = new Intent(v.getContext(), ImagePreviewActivity.class);
                intent.putExtra("image", thumbnail);
                v.getContext().startActivity(intent);
            }
        });

        holder.itemView.setOnClickListener(view -> {
            if (clickListener != null) clickListener.onRowClick(position, user);
        });

        // Only a response of "5" gets a number, and that number is the 1-based adapter position,
        // not a count of such rows. If only the third row has "5", it shows "3".
        if (!TextUtils.isEmpty(user.getResponse()) && user.getResponse().equalsIgnoreCase("5")) {
            holder.tvNumber.setVisibility(View.VISIBLE);
            holder.tvNumber.setText(String.valueOf(position + 1));
        } else {
            holder.tvNumber.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.groupchat_attendees_row, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemView);
        return viewHolder;
    }

    public void setItemClickListener(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Holds the row views, looked up once per inflated row.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvNumber;
        private ImageView ivAvatar;
        private TextView tvMemberName;
        private TextView tvAliasRole;
        private TextView tvMemberRole;
        private TextView tvComments;

        public ViewHolder(View view) {
            super(view);
            tvNumber = view.findViewById(R.id.tv_number);
            ivAvatar = view.findViewById(R.id.iv_avatar);
            tvMemberName = view.findViewById(R.id.tv_member_name);
            tvAliasRole = view.findViewById(R.id.tv_alias_role);
            tvMemberRole = view.findViewById(R.id.tv_member_role);
            tvComments = view.findViewById(R.id.tv_comments);
        }
    }

    /**
     * Receives row taps with the bound position and the attendee at that position.
     */
    public interface ItemClickListener {
        void onRowClick(int position, UserInfo info);
    }
}
