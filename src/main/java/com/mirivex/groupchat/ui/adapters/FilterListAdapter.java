/*
 * Each filter pass scans the full list on the Filter's worker thread, keeps the items that the
 * subclass's matches accepts for the lower-cased query, and publishes the result as the shown
 * list. Count, items and row views all read that shown list. Subclasses supply only the match test
 * and the row view.
 */
package com.mirivex.groupchat.ui.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * List whose rows a typed text filters: filtering always starts from the full list, and keeps the
 * items {@link #matches} accepts for the lower-cased text.
 */
public abstract class FilterListAdapter<T> extends BaseAdapter implements Filterable {

    protected final Context context;
    private final List<T> all;
    private List<T> shown;
    private Filter filter;

    protected FilterListAdapter(Context context, List<T> items) {
        this.context = context;
        this.all = items;
        // Both fields start as the very list the caller passed in, not a copy, so until a filter
        // runs, getCount and getView see any change made to it.
        this.shown = items;
    }

    protected abstract boolean matches(T item, String query);

    protected abstract View rowView(T item, View convertView, ViewGroup parent);

    /**
     * Lowers only the text, so the query must already be lower case, as performFiltering makes it;
     * null text never matches. For example, contains("Anna", "an") searches "anna" for "an" and
     * returns true.
     */
    protected static boolean contains(String text, String query) {
        return text != null && text.toLowerCase(Locale.US).contains(query);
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
        // These are positions in the shown list, so an item's id changes when a filter moves it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return rowView(shown.get(position), convertView, parent);
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    List<T> result = new ArrayList<>();
                    // A null constraint becomes an empty query; a matches built on contains then
                    // keeps every item whose text is non-null.
                    String query = constraint == null ? "" : constraint.toString().toLowerCase(Locale.US);
                    for (T item : all) {
                        if (matches(item, query)) {
                            result.add(item);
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
                    // Replaces shown with the new list while all is never changed, so successive
                    // filters do not narrow each other.
                    shown = (List<T>) results.values;
                    notifyDataSetChanged();
                }
            };
        }
        return filter;
    }
}
