/*
 * Shows a read-only list of comments with the author's name, a formatted time, the text, an avatar
 * and any attached photos. A comment whose isModified value is "2" gets a generated placeholder
 * avatar, and its status view is hidden. Other comments load the author's profile picture and show
 * the status view. Attachments are rebuilt on every bind.
 */
package com.mirivex.groupchat.ui.adapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mirivex.groupchat.mvp.data.Comments;
import com.mirivex.groupchat.utilities.Constants;
import com.mirivex.groupchat.utilities.DateTimeUtils;
import com.mirivex.groupchat.utilities.ImageUtils;
import com.zalledor.app.R;

import java.util.List;

public class CommentsAdapter extends RecyclerView.Adapter<CommentsAdapter.ViewHolder> {

    /**
     * Must not be null, because getItemCount reads its size directly.
     */
    private List<Comments> values;

    public CommentsAdapter(List<Comments> comments) {
        this.values = comments;
    }

    @Override
    public int getItemCount() {
        return values.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Comments comments = values.get(position);

        // The names are joined as they are, with a single space between them.
        holder.tvName.setText(comments.getFirstName() + " " + comments.getLastName());

        holder.tvCommentTime.setText(DateTimeUtils.formatMessageDateTime(comments.getCreatedOnTimeStamp(), false, true));

        holder.tvComment.setText(comments.getComment());
        // "2" marks a comment that was removed
        if (!TextUtils.isEmpty(comments.getIsModified()) && comments.getIsModified().equalsIgnoreCase("2")) {
            // The placeholder bitmap is drawn from the fixed labels "Leader" and "Message"
            // together with the commenter's user id.
            holder.ivAvatar.setImageBitmap(ImageUtils.getDeletedAvatarBitmap(holder.ivAvatar.getContext(), "Leader", "Message", comments.getUserId(), Constants.verySmallProfile));
            holder.tvCommentStatus.setVisibility(View.GONE);
        } else {
            ImageUtils.loadCircleProfileImage(holder.ivAvatar, comments.getmPhoto(), comments.getFirstName(), comments.getLastName(), comments.getUserId(), Constants.verySmallProfile);
            holder.tvCommentStatus.setVisibility(View.VISIBLE);
        }

        // Clearing first keeps a recycled row from stacking a previous comment's grid under this
        // one.
        holder.layoutCommentAttachment.removeAllViews();
        // Only a non-empty photo value adds an image grid; otherwise the area stays empty.
        if (!TextUtils.isEmpty(comments.getPhoto()))
            holder.layoutCommentAttachment.addView(ImageUtils.getImageGrid(holder.layoutCommentAttachment.getContext(), comments.getPhoto(), false));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_removed_comments_item, parent, false);
        return new ViewHolder(view);
    }

    /**
     * An inner, non-static holder, so each instance keeps a reference to the adapter that created
     * it.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivAvatar;
        private TextView tvName, tvCommentTime, tvCommentStatus, tvComment;
        private LinearLayout layoutCommentAttachment;

        public ViewHolder(View itemView) {
            super(itemView);
            ivAvatar = itemView.findViewById(R.id.iv_avatar);
            tvName = itemView.findViewById(R.id.tv_name);
            tvCommentTime = itemView.findViewById(R.id.tv_comment_time);
            tvCommentStatus = itemView.findViewById(R.id.tv_comment_status);
            tvComment = itemView.findViewById(R.id.tv_comment);
            layoutCommentAttachment = itemView.findViewById(R.id.layout_comment_attachment);
        }
    }
}
