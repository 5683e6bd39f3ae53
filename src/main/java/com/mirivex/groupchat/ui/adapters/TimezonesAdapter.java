package com.mirivex.groupchat.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mirivex.groupchat.listeners.OnTimezoneClickListener;
import com.zalledor.app.R;

import java.util.List;

/**
 * List of time zone ids with a check mark on the selected one. The filter keeps the ids that
 * contain the typed text, ignoring case; tapping a row hands its id to the listener.
 */
public class TimezonesAdapter extends FilterListAdapter<String> {

    private final String selectedTimezone;
    private final OnTimezoneClickListener listener;

    public TimezonesAdapter(Context context, List<String> timezones, String selectedTimezone,
                            OnTimezoneClickListener listener) {
        super(context, timezones);
        this.selectedTimezone = selectedTimezone;
        this.listener = listener;
    }

    @Override
    protected boolean matches(String timezone, String query) {
        return contains(timezone, query.trim());
    }

    @Override
    protected View rowView(String timezone, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.groupchat_common_list_row, parent, false);
        }
        TextView tvTitle = convertView.findViewById(R.id.tv_title);
        tvTitle.setText(timezone);
        convertView.findViewById(R.id.iv_selection)
                .setVisibility(timezone.equalsIgnoreCase(selectedTimezone) ? View.VISIBLE : View.GONE);
        convertView.setOnClickListener(v -> listener.onItemSelected(timezone));
        return convertView;
    }
}
