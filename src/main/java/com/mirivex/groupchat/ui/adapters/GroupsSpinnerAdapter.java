/*
 * Shows a list of group memberships as plain text rows using the groupchat_groups_row layout. Each
 * row shows only the group name: the arrow is hidden once, when the row is inflated, and the image
 * is hidden on every bind. BaseAdapter's drop-down view falls back to getView, so an opened
 * drop-down list looks the same.
 */
package com.mirivex.groupchat.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mirivex.groupchat.mvp.data.GroupMember;
import com.zalledor.app.R;

import java.util.List;

public class GroupsSpinnerAdapter extends BaseAdapter {

    private List<GroupMember> groups;
    private Context context;

    public GroupsSpinnerAdapter(Context context, List<GroupMember> groups) {
        this.context = context;
        this.groups = groups;
    }

    @Override
    public int getCount() {
        return groups.size();
    }

    @Override
    public Object getItem(int position) {
        return groups.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.groupchat_groups_row, null);
            holder = new ViewHolder();
            holder.ivGroupsImage = (ImageView) convertView.findViewById(R.id.groups_row_news_image);
            holder.tvGroupsRowLabel = (TextView) convertView.findViewById(R.id.groups_row_label);
            // Hidden only at inflation, because a recycled row already has it hidden.
            convertView.findViewById(R.id.groups_row_arrow).setVisibility(View.GONE);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        GroupMember member = groups.get(position);

        holder.tvGroupsRowLabel.setText(member.getName());

        // The image is never loaded, only hidden, so the label is the only visible content.
        holder.ivGroupsImage.setVisibility(View.GONE);

        return convertView;
    }

    private class ViewHolder {

        ImageView ivGroupsImage;

        TextView tvGroupsRowLabel;
    }

}
