/*
 * Works like the group picker but over Members. matches tests the query against the member's full
 * name. rowView reuses or inflates layout_member_selection_row, fills it with the name and avatar,
 * and hands the member to the listener on a tap.
 */
package com.mirivex.groupchat.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mirivex.groupchat.listeners.IMemberSelectListener;
import com.mirivex.groupchat.mvp.data.Members;
import com.mirivex.groupchat.utilities.Constants;
import com.mirivex.groupchat.utilities.ImageUtils;
import com.zalledor.app.R;

import java.util.List;

/**
 * Member picker list. A tapped row goes to the listener; the filter matches the member's name.
 */
public class SelectMembersAdapter extends FilterListAdapter<Members> {

    private final IMemberSelectListener listener;

    public SelectMembersAdapter(Context context, List<Members> members, IMemberSelectListener listener) {
        super(context, members);
        this.listener = listener;
    }

    @Override
    protected boolean matches(Members member, String query) {
        // First and last name are joined with one space into a single string before the test, so
        // the query is checked against the full name rather than each part on its own.
        return contains(member.getFirstName() + " " + member.getLastName(), query);
    }

    @Override
    protected View rowView(Members member, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_member_selection_row, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_member_name)).setText(member.getFirstName() + " " + member.getLastName());
        // The check mark is hidden on every bind, not only on inflation, so no row of this picker
        // ever shows it.
        convertView.findViewById(R.id.iv_checkmark).setVisibility(View.GONE);
        ImageUtils.loadCircleProfileImage((ImageView) convertView.findViewById(R.id.iv_avatar), member.getmPhoto(),
                member.getFirstName(), member.getLastName(), member.getUserId(), Constants.minProfile);
        // The listener is reset on each bind so a recycled row hands over the member it currently
        // shows.
        convertView.setOnClickListener(v -> listener.itemSelected(member));
        return convertView;
    }
}
