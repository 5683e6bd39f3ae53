/*
 * Binds a list of group memberships into RecyclerView rows inflated from
 * layout_group_notification_item. Each bind sets the row and text backgrounds, the group name, a
 * leader or member marker drawable chosen from the role label, and a circular icon at the minimum
 * profile size. The ViewHolder looks up its four views once, so each bind only touches cached
 * references.
 */
package com.mirivex.groupchat.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.mirivex.groupchat.mvp.data.GroupMember;
import com.mirivex.groupchat.utilities.Constants;
import com.mirivex.groupchat.utilities.ImageUtils;
import com.zalledor.app.R;

import java.util.List;

public class GroupNotificationAdapter extends RecyclerView.Adapter<GroupNotificationAdapter.ViewHolder> {

    private final List<GroupMember> groups;
    private final Context context;

    public GroupNotificationAdapter(Context context, List<GroupMember> groups) {
        this.context = context;
        this.groups = groups;
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Backgrounds and visibility are reset on every bind because holders are reused and may
        // still carry another row's state.
        holder.layoutItem.setBackgroundColor(ContextCompat.getColor(context, R.color.settings_row_background));
        holder.tvValue.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));
        holder.tvValue.setText(groups.get(position).getName());
        holder.ivIcon.setVisibility(View.VISIBLE);
        // Matches "Leader" in any letter case, so "leader" and "LEADER" both get the leader
        // drawable, and any other label, including an empty one, gets the member drawable. The
        // role label must be non-null, since equalsIgnoreCase is called on it.
        if (groups.get(position).getRoleLabel().equalsIgnoreCase("Leader")){
            holder.viewMemberType.setBackgroundDrawable(ContextCompat.getDrawable(context,R.drawable.bg_leader_group_item));
        }else{
            holder.viewMemberType.setBackgroundDrawable(ContextCompat.getDrawable(context,R.drawable.bg_member_group_item));
        }

        // Passes null names and a null uid, so the loader works only from the icon string and the
        // size.
        ImageUtils.loadCircleProfileImage(holder.ivIcon, groups.get(position).getIcon(), null, null, null, Constants.minProfile);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_group_notification_item, parent, false);
        return new ViewHolder(view);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private final LinearLayout layoutItem;
        private final View viewMemberType;
        private final ImageView ivIcon;
        private final TextView tvValue;

        public ViewHolder(View view) {
            super(view);
            layoutItem = (LinearLayout) view.findViewById(R.id.layout_item);
            viewMemberType = view.findViewById(R.id.view_member_type);
            ivIcon = (ImageView) view.findViewById(R.id.iv_icon);
            tvValue = (TextView) view.findViewById(R.id.tv_value);
        }
    }

}
