/*
 * Binds each Roles item to groupchat_common_list_row with its role text and a check mark.
 * Selection lives in the Roles objects themselves. A tap flips selected on the shared object and
 * redraws that row, so the caller's list sees the change too. getSelectedRoles later collects the
 * roles whose value is 1.
 */
package com.mirivex.groupchat.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mirivex.groupchat.mvp.data.Roles;
import com.zalledor.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Role picker rows with a check mark on each selected role; tapping a row toggles its selected
 * value between 1 and 0.
 */
public class SelectRolesAdapter extends RecyclerView.Adapter<SelectRolesAdapter.RoleHolder> {

    private final Context context;
    private final List<Roles> roles;

    public SelectRolesAdapter(Context context, List<Roles> roles) {
        this.context = context;
        this.roles = roles;
    }

    @Override
    public RoleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.groupchat_common_list_row, parent, false);
        return new RoleHolder(view);
    }

    @Override
    public void onBindViewHolder(RoleHolder holder, int position) {
        final Roles role = roles.get(position);
        holder.tvTitle.setText(role.getRole());
        // INVISIBLE rather than GONE keeps the mark's space, so the title does not shift when a
        // role is toggled. Any value other than 1 counts as unselected.
        holder.ivSelection.setVisibility(role.getSelected() == 1 ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setOnClickListener(v -> {
            // For example, selected 1 becomes 0, while 0 or any other value becomes 1.
            role.setSelected(role.getSelected() == 1 ? 0 : 1);
            // The position is read from the holder at tap time rather than captured at bind, as
            // the row may have moved since. The rebind then refreshes the mark.
            notifyItemChanged(holder.getBindingAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return roles.size();
    }

    /**
     * The roles whose selected value is 1, in list order.
     */
    public List<Roles> getSelectedRoles() {
        // A new list is built on each call, but it holds the adapter's own Roles objects, so later
        // taps change their selected values.
        List<Roles> selected = new ArrayList<>();
        for (Roles role : roles) {
            if (role.getSelected() == 1) {
                selected.add(role);
            }
        }
        return selected;
    }

    static class RoleHolder extends RecyclerView.ViewHolder {
        final TextView tvTitle;
        final ImageView ivSelection;

        RoleHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            ivSelection = itemView.findViewById(R.id.iv_selection);
        }
    }
}
