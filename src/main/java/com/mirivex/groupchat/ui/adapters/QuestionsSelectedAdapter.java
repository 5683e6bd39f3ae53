/*
 * A ListView adapter over Members in which each row shows the full name and a round avatar loaded
 * through ImageUtils. getItem returns the member at a position, and getItemId is simply that
 * position. Rows are reused through convertView, and only inflation happens when none is passed
 * in.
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
import com.mirivex.groupchat.utilities.Constants;
import com.mirivex.groupchat.utilities.ImageUtils;
import com.zalledor.app.R;

import java.util.List;

/**
 * Lists the members who chose one poll option: avatar and name, no selection mark.
 */
public class QuestionsSelectedAdapter extends BaseAdapter {

    private final Context context;
    private final List<Members> members;

    public QuestionsSelectedAdapter(Context context, List<Members> members) {
        this.context = context;
        this.members = members;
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
            // The check mark is hidden only when a row is inflated. Recycled rows keep it hidden
            // because nothing here shows it again.
            convertView.findViewById(R.id.iv_checkmark).setVisibility(View.GONE);
        }
        Members member = members.get(position);
        ((TextView) convertView.findViewById(R.id.tv_member_name)).setText(member.getFirstName() + " " + member.getLastName());
        ImageUtils.loadCircleProfileImage((ImageView) convertView.findViewById(R.id.iv_avatar), member.getmPhoto(),
                member.getFirstName(), member.getLastName(), member.getUserId(), Constants.minProfile);
        return convertView;
    }
}
