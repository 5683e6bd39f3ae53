/*
 * Lists members with checkboxes in a RecyclerView and lets the user filter them by name and select
 * them. values holds every member and valuesFiltered holds the ones on screen. Both lists hold the
 * same Members objects, so the selected flag (1 or 0) stored on each member survives filtering.
 * Row and checkbox clicks toggle that flag and report it to OnMemberSelectedListener, selectAll
 * sets it for the shown members, and getSelectedMembers and getSelectedMembersIds read it back
 * from the full list. Tapping a photo opens ImagePreviewActivity.
 */
package com.mirivex.groupchat.ui.adapters;

import android.content.Intent;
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
import com.mirivex.groupchat.ui.activities.photo.ImagePreviewActivity;
import com.mirivex.groupchat.utilities.Constants;
import com.mirivex.groupchat.utilities.ImageUtils;
import com.zalledor.app.R;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class MemberInviteAdapter extends RecyclerView.Adapter<MemberInviteAdapter.ViewHolder> implements Filterable {

    private final List<Members> values;
    private final OnMemberSelectedListener mListener;
    private Filter filter = null;
    private List<Members> valuesFiltered;
    /**
     * When true, each row also shows the member's alias role names, or leaves that space blank if
     * there are none.
     */
    private final boolean toMemberInvite;

    public MemberInviteAdapter(OnMemberSelectedListener listener, List<Members> values, boolean toMemberInvite) {
        mListener = listener;
        this.values = values;
        valuesFiltered = values;
        this.toMemberInvite = toMemberInvite;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView ivIcon;
        private final TextView tvValue;
        private final TextView tvAliasRole;
        private final CheckBox checkBox;
        private final RelativeLayout layoutMembersInvite;

        public ViewHolder(View view) {
            super(view);
            layoutMembersInvite = view.findViewById(R.id.layout_members_invite);
            ivIcon = (ImageView) view.findViewById(R.id.iv_icon);
            tvValue = (TextView) view.findViewById(R.id.tv_value);
            tvAliasRole = (TextView) view.findViewById(R.id.tv_alias_role);
            checkBox = (CheckBox) view.findViewById(R.id.checkbox);
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty filtered list counts as zero rows.
        return valuesFiltered != null && !valuesFiltered.isEmpty() ? valuesFiltered.size() : 0;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        final Members item = valuesFiltered.get(position);
        String valueName = item.getFirstName() + " " + item.getLastName();
        holder.tvValue.setText(valueName);

        // When false, the alias-role view is not touched here and keeps whatever the layout gives
        // it.
        if (toMemberInvite) {
            if (item.getAliasRoleNames() != null && !item.getAliasRoleNames().isEmpty()) {
                holder.tvAliasRole.setVisibility(View.VISIBLE);
                holder.tvAliasRole.setText(item.getAliasRoleNames());
            } else {
                holder.tvAliasRole.setVisibility(View.INVISIBLE);
            }
        }

        // set image
        ImageUtils.loadCircleProfileImage(holder.ivIcon, item.getmPhoto(), item.getFirstName(), item.getLastName(), item.getUserId(), Constants.minProfile);

        // setOnClickListener makes a view clickable even when given null, so clickability is
        // switched off afterwards for members without a photo.
        if (item.getmPhoto() != null && !item.getmPhoto().isEmpty()) {
            holder.ivIcon.setOnClickListener(new ImageClickListener(item.getmPhoto(), item.getmPhoto2x()));
        } else {
            holder.ivIcon.setOnClickListener(null);
            holder.ivIcon.setClickable(false);
        }

        // Any nonzero flag shows as checked, while the click handlers treat only 1 as selected.
        holder.checkBox.setChecked(item.getSelected() != 0);

        // The position is read at click time, because the holder's position can move after
        // binding. A click flips the model flag and sets the checkbox to match, e.g. a member with
        // flag 1 becomes 0 and unchecked. The listener receives the position within the filtered
        // list.
        holder.layoutMembersInvite.setOnClickListener(view -> {
            final int pos = holder.getBindingAdapterPosition();
            if (valuesFiltered.get(pos).getSelected() == 1) {
                holder.checkBox.setChecked(false);
                valuesFiltered.get(pos).setSelected(0);
            } else {
                holder.checkBox.setChecked(true);
                valuesFiltered.get(pos).setSelected(1);
            }

            if (mListener != null) {
                mListener.onMemberSelected(pos, item.getSelected() == 1);
            }
        });

        // Does the same toggle as the row click; setting the checkbox explicitly keeps it in step
        // with the flag after the CheckBox has toggled itself.
        holder.checkBox.setOnClickListener(view -> {
            final int pos = holder.getBindingAdapterPosition();
            if (valuesFiltered.get(pos).getSelected() == 1) {
                holder.checkBox.setChecked(false);
                valuesFiltered.get(pos).setSelected(0);
            } else {
                holder.checkBox.setChecked(true);
                valuesFiltered.get(pos).setSelected(1);
            }

            if (mListener != null) {
                mListener.onMemberSelected(pos, item.getSelected() == 1);
            }
        });

        Timber.d("created item :%s", valueName);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_member_invite_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public Filter getFilter() {

        // Locking on the class stops two threads from each building a filter, and the single
        // Filter is then reused.
        synchronized (MemberInviteAdapter.class) {
            if (filter == null) {
                filter = new Filter() {
                    @Override
                    protected FilterResults performFiltering(CharSequence charSequence) {
                        // Lowercased with the default locale; an empty query reuses values itself
                        // as the result, which brings back the full list.
                        String charString = charSequence.toString().toLowerCase();
                        List<Members> filteredList = new ArrayList<>();
                        if (charString.isEmpty()) {
                            filteredList = values;
                        } else {
                            for (Members member : values) {
                                // match on the member's full name
                                String name = member.getFirstName().toLowerCase() + " " + member.getLastName().toLowerCase();
                                if (name.contains(charString)) {
                                    filteredList.add(member);
                                }
                            }
                        }
                        FilterResults filterResults = new FilterResults();
                        filterResults.values = filteredList;
                        return filterResults;
                    }

                    @Override
                    protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                        // Only the displayed list changes; values stays the unfiltered source for
                        // later queries and for the selection getters.
                        valuesFiltered = (ArrayList<Members>) filterResults.values;
                        notifyDataSetChanged();
                    }
                };
            }
        }

        return filter;
    }

    public List<Members> getSelectedMembers() {
        List<Members> selectedMembers = new ArrayList<>();
        // Scans values rather than the filtered list, so members selected and then filtered out
        // are still returned, in their original order.
        for (int i = 0; i < values.size(); i++) {
            Members group = values.get(i);
            if (group.getSelected() == 1) {
                selectedMembers.add(values.get(i));
            }
        }
        return selectedMembers;
    }

    public List<String> getSelectedMembersIds() {
        List<String> selectedMembers = new ArrayList<>();
        for (int i = 0; i < values.size(); i++) {
            Members group = values.get(i);
            if (group.getSelected() == 1) {
                selectedMembers.add(values.get(i).getUserId());
            }
        }
        return selectedMembers;
    }

    public void selectAll(boolean isSelected) {
        // Only the members currently shown are changed; members hidden by a filter keep their
        // flags.
        for (Members group : valuesFiltered) {
            group.setSelected(isSelected ? 1 : 0);
        }
        notifyDataSetChanged();
    }

    private class ImageClickListener implements View.OnClickListener {

        private String imageThumbUrl;
        private String imageUrl;

        public ImageClickListener(String imageThumbUrl, String imageUrl) {
            this.imageThumbUrl = imageThumbUrl;
            this.imageUrl = imageUrl;
        }

        @Override
        public void onClick(View view) {
            // The photo URL is passed as "imageThumb" and the 2x URL as "image".
            Intent intent = new Intent(view.getContext(), ImagePreviewActivity.class);
            intent.putExtra("image", imageUrl);
            intent.putExtra("imageThumb", imageThumbUrl);
            view.getContext().startActivity(intent);
        }
    }

    public interface OnMemberSelectedListener {
        void onMemberSelected(int position, boolean selected);
    }

}
