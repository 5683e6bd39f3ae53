/*
 * Shows a searchable list of members with attendance checkboxes in a RecyclerView. Two lists share
 * the same Members objects: values holds the full set and valuesFiltered holds what the filter
 * last published, and rows are bound from the filtered one. In admin mode a click on a row or its
 * checkbox flips the member's isAttending flag and reports the position to the listener; otherwise
 * the row only shows a check mark for attending members. The selection queries scan the full list,
 * so picks made while a search is active still count.
 */
package com.mirivex.groupchat.ui.activities.event.attendance.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mirivex.groupchat.mvp.data.Members;
import com.mirivex.groupchat.utilities.Constants;
import com.mirivex.groupchat.utilities.ImageUtils;
import com.zalledor.app.R;

import java.util.ArrayList;
import java.util.List;

public class AttendanceAdapter extends RecyclerView.Adapter<AttendanceAdapter.ViewHolder> implements Filterable {

    private List<Members> values;
    private OnMemberSelectedListener mListener;
    /**
     * Rows bound on screen; starts as the same object as values and is replaced whole when a
     * filter result is published.
     */
    private List<Members> valuesFiltered;
    private Filter filter = null;
    private boolean isAdminMode;

    public AttendanceAdapter(OnMemberSelectedListener listener, List<Members> values) {
        this.mListener = listener;
        this.values = values;
        this.valuesFiltered = values;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so an adapter built with null shows no rows instead of
        // failing.
        if (valuesFiltered == null || valuesFiltered.isEmpty())
            return 0;
        else
            return valuesFiltered.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final Members members = valuesFiltered.get(position);
        String memberName = members.getFirstName() + " " + members.getLastName();
        holder.tvValue.setText(memberName);

        if (!TextUtils.isEmpty(members.getAliasRoleNames())) {

            holder.tv_alias_role.setVisibility(View.VISIBLE);
            holder.tv_alias_role.setText(members.getAliasRoleNames());
        } else {
            holder.tv_alias_role.setVisibility(View.GONE);
        }
        ImageUtils.loadCircleProfileImage(holder.ivIcon, members.getmPhoto(), members.getFirstName(), members.getLastName(), members.getUserId(), Constants.minProfile);

        // The checkbox first follows the selected flag; in admin mode it is then overwritten by
        // the attending flag below.
        if (members.getSelected() == 0) {
            holder.checkBox.setChecked(false);
        } else {
            holder.checkBox.setChecked(true);
        }

        if (isAdminMode) {
            // The lambdas capture the bind-time position, which indexes valuesFiltered, not
            // values.
            holder.layoutMembersInvite.setOnClickListener(view -> toggleAttendees(position, holder));
            holder.checkBox.setOnClickListener(view1 -> toggleAttendees(position, holder));
            holder.checkBox.setChecked(members.getIsAttending() == 1);
        }else {
            //for readonly mode
            holder.checkBox.setVisibility(View.GONE);
            // Read-only rows show the check mark only when isAttending is exactly 1; any other
            // value hides it.
            holder.checkMark.setVisibility(members.getIsAttending() == 1 ? View.VISIBLE:View.GONE);
        }
    }

    /**
     * Flips isAttending so that 1 becomes 0 and any other value becomes 1, updating the checkbox
     * without a rebind. The listener gets the position in the filtered list and the new state.
     */
    private void toggleAttendees(int position, ViewHolder holder) {
        if (valuesFiltered.get(position).getIsAttending() == 1) {
            holder.checkBox.setChecked(false);
            valuesFiltered.get(position).setIsAttending(0);
        } else {
            holder.checkBox.setChecked(true);
            valuesFiltered.get(position).setIsAttending(1);
        }
        if (null != mListener) {
            mListener.onMemberSelected(position, valuesFiltered.get(position).getIsAttending() == 1);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_member_invite_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public Filter getFilter() {
        // The filter is built on the first call and the same instance is returned afterwards; the
        // lock is on the class, so it is shared by all adapters.
        synchronized (AttendanceAdapter.class) {
            if (filter == null) {
                filter = new Filter() {
                    @Override
                    protected FilterResults performFiltering(CharSequence charSequence) {
                        // Matching is a lower-cased substring test on first name, a space and last
                        // name, so the query "e d" matches "Jane Doe" because "jane doe" contains
                        // it.
                        String charString = charSequence.toString().toLowerCase();
                        List<Members> filteredList = new ArrayList<>();
                        // An empty query returns the full list object itself rather than a copy.
                        if (charString.isEmpty()) {
                            filteredList = values;
                        } else {

                            for (Members members : values) {
                                String memberName = members.getFirstName().toLowerCase() + " " + members.getLastName().toLowerCase();
                                if (memberName.contains(charString)) {
                                    filteredList.add(members);
                                }


                            }
                        }
                        FilterResults filterResults = new FilterResults();
                        filterResults.values = filteredList;
                        return filterResults;
                    }

                    @Override
                    protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                        // Runs on the UI thread after filtering finished in the background; the
                        // shown list is swapped and every row rebound.
                        valuesFiltered = (ArrayList<Members>) filterResults.values;
                        notifyDataSetChanged();
                    }
                };

            }
        }
        return filter;
    }

    /**
     * Replaces both lists but does not notify, so the caller must refresh the view; any search in
     * effect is dropped.
     */
    public void dataSet(List<Members> values) {
        this.values = values;
        this.valuesFiltered = values;
    }

    public void setmListener(OnMemberSelectedListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Walks values, not the filtered list, so members hidden by the current search but marked
     * attending are still returned.
     */
    public List<Members> getSelectedMembers() {
        List<Members> arrayList = new ArrayList<Members>();
        for (int i = 0; i < values.size(); i++) {
            if (values.get(i).getIsAttending() == 1) {
                arrayList.add(values.get(i));
            }

        }
        return arrayList;
    }

    public List<String> getSelectedMembersIds() {
        List<String> arrayList = new ArrayList<>();
        for (int i = 0; i < values.size(); i++) {
            if (values.get(i).getIsAttending() == 1) {
                arrayList.add(values.get(i).getUserId());
            }

        }
        return arrayList;
    }

    /**
     * Read at bind time only; rows already bound keep their old mode until they are rebound.
     */
    public void setAdminMode(boolean adminMode) {
        this.isAdminMode = adminMode;
    }

    public interface OnMemberSelectedListener {
        void onMemberSelected(int position, boolean isAttending);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout layoutMembersInvite;
        private ImageView ivIcon;
        private TextView tvValue;
        private CheckBox checkBox;
        private TextView tv_alias_role;
        public ImageView checkMark;


        public ViewHolder(View itemView) {
            super(itemView);
            layoutMembersInvite = (RelativeLayout) itemView.findViewById(R.id.layout_members_invite);
            ivIcon = (ImageView) itemView.findViewById(R.id.iv_icon);
            tvValue = (TextView) itemView.findViewById(R.id.tv_value);
            tv_alias_role = (TextView) itemView.findViewById(R.id.tv_alias_role);
            checkBox = (CheckBox) itemView.findViewById(R.id.checkbox);
            checkMark = itemView.findViewById(R.id.check_mark);


        }
    }
}
