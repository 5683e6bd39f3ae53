/*
 * A RecyclerView adapter over strings that inflates groupchat_common_list_row and puts each value
 * in tv_title. The three-argument form compares each value to selected with equalsIgnoreCase. For
 * example, selected "Weekly" marks the row "weekly".
 */
package com.mirivex.groupchat.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalledor.app.R;

import java.util.List;

/**
 * A plain list of strings. With showSelection, the row equal to the selected value (ignoring case)
 * carries the check mark. Row clicks are left to the caller.
 */
public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder> {

    private final List<String> values;
    private final String selected;
    private final boolean showSelection;

    public RecyclerViewAdapter(List<String> values) {
        // A null selected value and a false flag mean every row's check mark stays GONE.
        this(values, null, false);
    }

    public RecyclerViewAdapter(List<String> values, String selected, boolean showSelection) {
        this.values = values;
        this.selected = selected;
        this.showSelection = showSelection;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.groupchat_common_list_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String value = values.get(position);
        holder.tvTitle.setText(value);
        // Visibility is set both ways on every bind because a recycled holder may still carry the
        // mark from an earlier row. equalsIgnoreCase(null) is false, so a null selected value
        // marks nothing even with showSelection.
        holder.ivSelection.setVisibility(showSelection && value.equalsIgnoreCase(selected) ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder is never reached with it.
        return values == null ? 0 : values.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvTitle;
        final ImageView ivSelection;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            ivSelection = itemView.findViewById(R.id.iv_selection);
        }
    }
}
