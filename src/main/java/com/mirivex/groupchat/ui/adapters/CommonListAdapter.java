/*
 * Supplies plain text rows to an AdapterView and marks with a check view any row whose text
 * matches the selected item, ignoring case.
 */
package com.mirivex.groupchat.ui.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalledor.app.R;

import java.util.List;

/**
 * Custom Adapter class for creating a common list.
 */
public class CommonListAdapter extends BaseAdapter {
    List<String> listItems;
    /**
     * Stays null with the first constructor, so no row is marked.
     */
    String selectedItem;
    Activity context;

    /**
     * Constructor to initialize the list items
     */
    public CommonListAdapter(final List<String> listItems, final Activity context) {
        this.listItems = listItems;
        this.context = context;
    }

    /**
     * Parameterized constructor to select the selected item
     */
    public CommonListAdapter(final List<String> listItems, final Activity context, final String selectedItem) {
        this.listItems = listItems;
        this.selectedItem = selectedItem;
        this.context = context;
    }

    @Override
    public int getCount() {
        return listItems.size();
    }

    @Override
    public Object getItem(final int i) {
        return listItems.get(i);
    }

    @Override
    public long getItemId(final int i) {
        // The row position also serves as its id.
        return i;
    }

    @Override
    public View getView(final int i, View convertView, final ViewGroup viewGroup) {
        if (convertView == null) {
            // Inflated without a parent; a recycled view is reused as it is passed in.
            convertView = context.getLayoutInflater().inflate(R.layout.groupchat_common_list_row, null);
        }
        // equalsIgnoreCase returns false for a null selectedItem, so in that case every row hides
        // the check.
        if (listItems.get(i).equalsIgnoreCase(selectedItem)) {
            convertView.findViewById(R.id.iv_selection).setVisibility(View.VISIBLE);
        } else {
            convertView.findViewById(R.id.iv_selection).setVisibility(View.GONE);
        }
        // The colors are set on every call, so a reused view ends up with a white background and
        // black text.
        convertView.setBackgroundColor(context.getResources().getColor(R.color.white));
        final TextView tvTitle = convertView.findViewById(R.id.tv_title);
        tvTitle.setText(listItems.get(i));
        tvTitle.setTextColor(context.getResources().getColor(R.color.black));
        return convertView;
    }
}
