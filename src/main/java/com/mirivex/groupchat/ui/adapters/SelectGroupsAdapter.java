package com.mirivex.groupchat.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.mirivex.groupchat.listeners.IGroupSelectListener;
import com.mirivex.groupchat.mvp.data.GroupMember;
import com.mirivex.groupchat.utilities.Constants;
import com.mirivex.groupchat.utilities.ImageUtils;
import com.zalledor.app.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Group picker list. A tapped row goes to the listener; the filter matches the group name or
 * code.
 */
public class SelectGroupsAdapter extends BaseAdapter implements Filterable {

    private final Context context;
    private final IGroupSelectListener listener;
    /**
     * Rows shown; publishResults replaces it with the filter output.
     */
    private List<GroupMember> groups;
    /**
     * Full list that filtering always starts from.
     */
    private final List<GroupMember> allGroups;
    private Filter filter;

    public SelectGroupsAdapter(Context context, ArrayList<GroupMember> groups, IGroupSelectListener listener) {
        this.context = context;
        this.groups = groups;
        this.allGroups = groups;
        this.listener = listener;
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
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.groupchat_search_group_item, parent, false);
        }
        final GroupMember group = groups.get(position);
        ((TextView) convertView.findViewById(R.id.tv_group_name)).setText(group.getName());
        ((TextView) convertView.findViewById(R.id.tv_group_leader)).setText("Group Code: " + group.getGroupIdentifier());
        ImageUtils.loadGroupCircleImage((ImageView) convertView.findViewById(R.id.iv_groups_image), group.getIcon(), Constants.minProfile);
        convertView.setOnClickListener(v -> listener.itemSelected(group));
        return convertView;
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    List<GroupMember> result = new ArrayList<>();
                    String query = constraint == null ? "" : constraint.toString().toLowerCase(Locale.US);
                    for (GroupMember group : allGroups) {
                        if (contains(group.getName(), query) || contains(group.getGroupIdentifier(), query)) {
                            result.add(group);
                        }
                    }
                    FilterResults results = new FilterResults();
                    results.values = result;
                    results.count = result.size();
                    return results;
                }

                @Override
                @SuppressWarnings("unchecked")
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    groups = (List<GroupMember>) results.values;
                    notifyDataSetChanged();
                }
            };
        }
        return filter;
    }

    private static boolean contains(String text, String query) {
        return text != null && text.toLowerCase(Locale.US).contains(query);
    }
}
