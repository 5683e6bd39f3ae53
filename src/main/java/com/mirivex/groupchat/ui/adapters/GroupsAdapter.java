/*
 * Feeds a ListView of groups and filters them by a text query. members is the list on screen and
 * filterMembers keeps the list passed in, and both start as the same list. getFilter hands out one
 * lazily built ValueFilter, which searches filterMembers and, on publishing, swaps members for the
 * result and refreshes. Because of that swap, getCount, getItem and getView read the current
 * filtered list.
 */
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

import com.squareup.picasso.Picasso;
import com.mirivex.groupchat.mvp.data.Members;
import com.mirivex.groupchat.ui.custom.CircleTransform;
import com.mirivex.groupchat.utilities.Constants;
import com.zalledor.app.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Groups screen listView Adapter
 */
public class GroupsAdapter extends BaseAdapter implements Filterable {
	
	private Context context;
	private List<Members> members;
	private List<Members> filterMembers;
	private ValueFilter valueFilter;
	
	public GroupsAdapter(Context con, List<Members> membrs) {

		context = con;
		members = membrs;
		filterMembers = membrs;
	}
	
	@Override
	public int getCount() {
		// A null list shows as empty rather than failing.
		return members != null ? members.size() : 0;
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
		ViewHolder holder;
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		if (convertView == null) {
			// Inflated with a null parent, so layout parameters declared on the row layout's root
			// are not applied.
			convertView = inflater.inflate(R.layout.groupchat_search_group_item, null);
			holder = new ViewHolder();
			holder.ivGroupsImage = (ImageView) convertView.findViewById(R.id.iv_groups_image);
			holder.tvGroupLeader = (TextView) convertView.findViewById(R.id.tv_group_leader);
			holder.tvGroupName = (TextView) convertView.findViewById(R.id.tv_group_name);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		Members member = members.get(position);
		
		holder.tvGroupLeader.setText(member.getFirstName() + " " + member.getLastName());
		holder.tvGroupName.setText(member.getName());
		// The icon is shown as a circle, scaled down to at most minProfile square but never
		// enlarged, with a progress drawable until it loads.
		Picasso.with(context).load(member.getIcon()).placeholder(R.drawable.imageprogress).transform(new CircleTransform()).resize(Constants.minProfile, Constants.minProfile).onlyScaleDown().into(holder.ivGroupsImage);
		
		return convertView;
	}

	@Override
	public Filter getFilter() {
		if (valueFilter == null) {
			valueFilter = new ValueFilter();
		}
		return valueFilter;
	}

	private static class ViewHolder {

		ImageView ivGroupsImage;

		TextView tvGroupLeader;
		TextView tvGroupName;
	}

	private class ValueFilter extends Filter {
		
		@Override
		protected FilterResults performFiltering(CharSequence constraint) {
			FilterResults results = new FilterResults();
			if (constraint != null && constraint.length() > 0) {
				List<Members> filterList = new ArrayList<Members>();
				for (int i = 0; i < filterMembers.size(); i++) {
					String fullName = filterMembers.get(i).getFirstName() + " " + filterMembers.get(i).getLastName();
					if ((filterMembers.get(i).getName().toLowerCase(Locale.US)).contains(constraint.toString().toLowerCase(Locale.US))) {
						filterList.add(filterMembers.get(i));
					
					}else if ((filterMembers.get(i).getGroupIdentifier().toLowerCase(Locale.US)).contains(constraint.toString().toLowerCase(Locale.US))) {
						filterList.add(filterMembers.get(i));
						
					}else if (fullName.toLowerCase(Locale.US).contains(constraint.toString().toLowerCase(Locale.US))) {
						filterList.add(filterMembers.get(i));
					}
					
				}
				results.count = filterList.size();
				results.values = filterList;
			} else {
				results.count = filterMembers.size();
				results.values = filterMembers;
			}
			return results;

		}

		@Override
		protected void publishResults(CharSequence constraint, FilterResults results) {
			// Runs on the UI thread and replaces only the shown list, so filterMembers stays the
			// source for the next query.
			members = (List<Members>) results.values;
			notifyDataSetChanged();
		}

	}
	
}
