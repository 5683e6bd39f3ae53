/*
 * Binds each GroupMember of the given list to a groupchat_groups_row row, setting the name and
 * passing the group's icon, name and id to ImageUtils for the round image. The list is kept by
 * reference, so the row count follows any change the caller makes to it, and the caller must
 * notify the adapter after such changes.
 */
package com.mirivex.groupchat.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mirivex.groupchat.mvp.data.GroupMember;
import com.mirivex.groupchat.utilities.Constants;
import com.mirivex.groupchat.utilities.ImageUtils;
import com.zalledor.app.R;

import java.util.List;

/**
 * Rows of the groups a shared text or image can be posted to: group icon and name. Taps are
 * handled by the RecyclerView's item touch listener, which indexes the same list.
 */
public class PostMessageAdapter extends RecyclerView.Adapter<PostMessageAdapter.ViewHolder> {

    private final Context context;
    /**
     * Both getItemCount and onBindViewHolder read this list, so a position from the touch listener
     * points at the same group only while the list stays unchanged.
     */
    private final List<GroupMember> groups;

    public PostMessageAdapter(Context context, List<GroupMember> groups) {
        this.context = context;
        this.groups = groups;
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the constructor's context; attachToRoot is false because RecyclerView adds
        // the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.groupchat_groups_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GroupMember group = groups.get(position);
        holder.tvName.setText(group.getName());
        // The group's name fills both name arguments that the member adapters fill with first and
        // last name, and the group id takes the place of a user id.
        ImageUtils.loadCircleProfileImage(holder.ivIcon, group.getIcon(), group.getName(), group.getName(),
                group.getGroupId(), Constants.minProfile);
    }

    /**
     * Static, so holders keep no reference to the adapter; the two views are looked up once per
     * inflated row.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView ivIcon;
        private final TextView tvName;

        ViewHolder(View view) {
            super(view);
            ivIcon = view.findViewById(R.id.groups_row_news_image);
            tvName = view.findViewById(R.id.groups_row_label);
        }
    }
}
