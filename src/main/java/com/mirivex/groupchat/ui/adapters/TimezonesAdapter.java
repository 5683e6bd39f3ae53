package com.mirivex.groupchat.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.mirivex.groupchat.listeners.OnTimezoneClickListener;
import com.zalledor.app.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * List of time zone ids with a check mark on the selected one. The filter keeps the ids that
 * contain the typed text, ignoring case; tapping a row hands its id to the listener.
 */
public class TimezonesAdapter extends BaseAdapter implements Filterable {

    private final Context context;
    private final List<String> timezones;
    private List<String> shown;
    private final String selectedTimezone;
    private final OnTimezoneClickListener listener;

    public TimezonesAdapter(Context context, List<String> timezones, String selectedTimezone,
                            OnTimezoneClickListener listener) {
        this.context = context;
        this.timezones = timezones;
        this.shown = timezones;
        this.selectedTimezone = selectedTimezone;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return shown.size();
    }

    @Override
    public Object getItem(int position) {
        return shown.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.groupchat_common_list_row, parent, false);
        }
        final String timezone = shown.get(position);
        TextView tvTitle = convertView.findViewById(R.id.tv_title);
        tvTitle.setText(timezone);
        convertView.findViewById(R.id.iv_selection)
                .setVisibility(timezone.equalsIgnoreCase(selectedTimezone) ? View.VISIBLE : View.GONE);
        convertView.setOnClickListener(v -> listener.onItemSelected(timezone));
        return convertView;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String text = constraint == null ? "" : constraint.toString().trim().toLowerCase(Locale.ROOT);
                List<String> found = new ArrayList<>();
                for (String timezone : timezones) {
                    if (timezone.toLowerCase(Locale.ROOT).contains(text)) {
                        found.add(timezone);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = found;
                results.count = found.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                shown = (List<String>) results.values;
                notifyDataSetChanged();
            }
        };
    }
}
