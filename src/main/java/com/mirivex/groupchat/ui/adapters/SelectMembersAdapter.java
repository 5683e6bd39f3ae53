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

import com.mirivex.groupchat.listeners.IMemberSelectListener;
import com.mirivex.groupchat.mvp.data.Members;
import com.mirivex.groupchat.utilities.Constants;
import com.mirivex.groupchat.utilities.ImageUtils;
import com.zalledor.app.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Member picker list. A tapped row goes to the listener; the filter matches the member's name.
 */
public class SelectMembersAdapter extends BaseAdapter implements Filterable {

    private final Context context;
    private final IMemberSelectListener listener;
    /**
     * Rows shown; publishResults replaces it with the filter output.
     */
    private List<Members> members;
    /**
     * Full list that filtering always starts from.
     */
    private final List<Members> allMembers;
    private Filter filter;

    public SelectMembersAdapter(Context context, List<Members> members, IMemberSelectListener listener) {
        this.context = context;
        this.members = members;
        this.allMembers = members;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return members.size();
    }

    @Override
    public Object getItem(int position) {
        return members.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_member_selection_row, parent, false);
        }
        final Members member = members.get(position);
        ((TextView) convertView.findViewById(R.id.tv_member_name)).setText(member.getFirstName() + " " + member.getLastName());
        convertView.findViewById(R.id.iv_checkmark).setVisibility(View.GONE);
        ImageUtils.loadCircleProfileImage((ImageView) convertView.findViewById(R.id.iv_avatar), member.getmPhoto(),
                member.getFirstName(), member.getLastName(), member.getUserId(), Constants.minProfile);
        convertView.setOnClickListener(v -> listener.itemSelected(member));
        return convertView;
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    List<Members> result = new ArrayList<>();
                    String query = constraint == null ? "" : constraint.toString().toLowerCase(Locale.US);
                    for (Members member : allMembers) {
                        String name = member.getFirstName() + " " + member.getLastName();
                        if (name.toLowerCase(Locale.US).contains(query)) {
                            result.add(member);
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
                    members = (List<Members>) results.values;
                    notifyDataSetChanged();
                }
            };
        }
        return filter;
    }
}
