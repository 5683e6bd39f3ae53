/*
 * Supplies the two hooks of FilterListAdapter for groups. matches decides whether a group stays
 * for a query by passing the group's name and then its identifier to contains. rowView reuses or
 * inflates one row and fills it with the name, the identifier after "Group Code: " and the round
 * group icon.
 */
package com.mirivex.groupchat.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mirivex.groupchat.listeners.IGroupSelectListener;
import com.mirivex.groupchat.mvp.data.GroupMember;
import com.mirivex.groupchat.utilities.Constants;
import com.mirivex.groupchat.utilities.ImageUtils;
import com.zalledor.app.R;

import java.util.ArrayList;

/**
 * Group picker list. A tapped row goes to the listener; the filter matches the group name or
 * code.
 */
public class SelectGroupsAdapter extends FilterListAdapter<GroupMember> {

    private final IGroupSelectListener listener;

    public SelectGroupsAdapter(Context context, ArrayList<GroupMember> groups, IGroupSelectListener listener) {
        super(context, groups);
        this.listener = listener;
    }

    @Override
    protected boolean matches(GroupMember group, String query) {
        // A match on either field keeps the group, and the identifier is only tested when the name
        // does not match.
        return contains(group.getName(), query) || contains(group.getGroupIdentifier(), query);
    }

    @Override
    protected View rowView(GroupMember group, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.groupchat_search_group_item, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_group_name)).setText(group.getName());
        ((TextView) convertView.findViewById(R.id.tv_group_leader)).setText("Group Code: " + group.getGroupIdentifier());
        ImageUtils.loadGroupCircleImage((ImageView) convertView.findViewById(R.id.iv_groups_image), group.getIcon(), Constants.minProfile);
        // The listener is replaced on every bind, so a recycled row reports the group it now
        // shows, not the one it was inflated for.
        convertView.setOnClickListener(v -> listener.itemSelected(group));
        return convertView;
    }
}
