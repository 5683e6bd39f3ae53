/*
 * Supplies rows for a BaseAdapter-based list or spinner, each showing a member's first and last
 * name in the shared groups row layout, with the image hidden and the arrow made invisible. Rows
 * are reused through convertView, with a holder stored as its tag.
 */
package com.mirivex.groupchat.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mirivex.groupchat.mvp.data.Members;
import com.zalledor.app.R;

import java.util.List;

public class MembersSpinnerAdapter extends BaseAdapter {

    private Context context;
    private List<Members> members;

    public MembersSpinnerAdapter(Context context, List<Members> members) {
        this.context = context;
        this.members = members;
    }

    @Override
    public int getCount() {
        // The list must be non-null; the count is its size.
        return members.size();
    }

    @Override
    public Object getItem(int position) {
        return members.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the position.
        return position;
    }

    private class ViewHolder
    {
        ImageView ivGroupsImage;
        TextView tvGroupsRowLabel;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.groupchat_groups_row, null);
            holder = new ViewHolder();
            holder.ivGroupsImage = convertView.findViewById(R.id.groups_row_news_image);
            holder.tvGroupsRowLabel = convertView.findViewById(R.id.groups_row_label);
            // INVISIBLE keeps the arrow's space in the row, whereas GONE would collapse it.
            convertView.findViewById(R.id.groups_row_arrow).setVisibility(View.INVISIBLE);
            convertView.setTag(holder);
        } else {
            // A reused row already carries the holder set as its tag, so no view lookups are
            // repeated.
            holder = (ViewHolder) convertView.getTag();
        }

        Members groupItem = members.get(position);
        String sFirst = groupItem.getFirstName();
        String sLast = groupItem.getLastName();
        // The two parts are joined with a single space and not trimmed, unlike the name text in
        // the other member adapters.
        String member = sFirst + " " + sLast;

        holder.tvGroupsRowLabel.setText(member);

        holder.ivGroupsImage.setVisibility(View.GONE);

        return convertView;
    }
}
