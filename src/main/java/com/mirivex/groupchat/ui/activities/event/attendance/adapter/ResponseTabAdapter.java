/*
 * Lists users who responded to an event, each with name, optional role and comment, and a profile
 * photo that opens a full preview when tapped. values keeps the full set and valuesFiltered the
 * last search result, both holding the same UserInfo objects. The adapter runs in one of two modes
 * set by setSelectionMode: with selection on, a row or checkbox click flips the user's selected
 * flag and tells OnMemberSelectedListener; with it off, a row click goes to ItemClickListener.
 * Selection queries read the full list, while selectAll touches only the rows currently shown.
 */
package com.mirivex.groupchat.ui.activities.event.attendance.adapter;

import android.content.Context;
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

import com.mirivex.groupchat.mvp.data.UserInfo;
import com.mirivex.groupchat.ui.activities.photo.ImagePreviewActivity;
import com.mirivex.groupchat.utilities.Constants;
import com.mirivex.groupchat.utilities.ImageUtils;
import com.zalledor.app.R;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class ResponseTabAdapter extends RecyclerView.Adapter<ResponseTabAdapter.ViewHolder> implements Filterable {

    private final List<UserInfo> values;
    private final OnMemberSelectedListener mListener;
    /**
     * When false, the alias role view is never touched during binding, so it stays as inflated.
     */
    private final boolean toMemberInvite;
    private List<UserInfo> valuesFiltered;
    private boolean isSelectionModeEnabled = false;
    private Filter filter = null;
    private ItemClickListener clickListener;

    public ResponseTabAdapter(OnMemberSelectedListener listener, List<UserInfo> values, boolean toMemberInvite) {
        this.mListener = listener;
        this.values = values;
        this.valuesFiltered = values;
        this.toMemberInvite = toMemberInvite;
    }

    /**
     * Rebinds every row so checkboxes appear or hide and click handlers switch to the new mode.
     */
    public void setSelectionMode(boolean isSelectionModeEnabled) {
        this.isSelectionModeEnabled = isSelectionModeEnabled;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (valuesFiltered == null || valuesFiltered.isEmpty())
            return 0;
        else
            return valuesFiltered.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Any exception while binding is only logged, so a failing row can stay half bound rather
        // than crashing the list.
        try {
            final UserInfo members = valuesFiltered.get(position);
            // Only a response string equal to "5", ignoring case, shows the row's 1-based number,
            // e.g. position 0 shows "1".
            if (members.getResponse() != null && members.getResponse().equalsIgnoreCase("5")) {
                holder.tvNumber.setVisibility(View.VISIBLE);
                holder.tvNumber.setText(String.valueOf(position + 1));
            } else {
                holder.tvNumber.setVisibility(View.GONE);
            }
            String memberName = members.getFirstName() + " " + members.getLastName();
            holder.tvValue.setText(memberName);
          if (toMemberInvite) {
                if (members.getAliasRoleNames() != null && !members.getAliasRoleNames().isEmpty()) {

                    holder.tvAliasRole.setVisibility(View.VISIBLE);
                    holder.tvAliasRole.setText(members.getAliasRoleNames());
                } else {
                    // INVISIBLE, unlike GONE, keeps the space the role text would take.
                    holder.tvAliasRole.setVisibility(View.INVISIBLE);
                }
            }
            if (members.getComments() != null && !members.getComments().isEmpty()) {
                holder.tvComments.setVisibility(View.VISIBLE);
                holder.tvComments.setText(members.getComments());
            } else {
                holder.tvComments.setVisibility(View.GONE);
            }
            ImageUtils.loadCircleProfileImage(holder.ivIcon, members.getmPhoto(), members.getFirstName(), members.getLastName(), members.getUserId(), Constants.minProfile);
            // The plain photo URL goes to the preview as its thumbnail and the 2x URL as its full
            // image; rows without a photo get their listener cleared, since a recycled view may
            // still hold one from an earlier row.
            if (members.getmPhoto() != null && !members.getmPhoto().isEmpty()) {

                holder.ivIcon.setOnClickListener(new ResponseTabAdapter.ImageClickListener(members.getmPhoto(), members.getmPhoto2x()));
            } else {
                holder.ivIcon.setOnClickListener(null);
                holder.ivIcon.setClickable(false);
            }
            holder.checkBox.setVisibility(isSelectionModeEnabled ? View.VISIBLE : View.GONE);
            if (isSelectionModeEnabled) {

                // Any non-zero selected value shows as checked.
                holder.checkBox.setChecked(members.getSelected() != 0);
                // This local clickListener shadows the field in this branch. It reads the position
                // at click time, so rows moved since binding toggle the right item, and it ignores
                // clicks while the holder has no adapter position.
                View.OnClickListener clickListener = l -> {
                    int pos = holder.getBindingAdapterPosition();
                    if (pos != RecyclerView.NO_POSITION) {
                        // Toggle rule: 1 becomes 0 and any other value becomes 1.
                        int isSelected = (valuesFiltered.get(pos).getSelected() == 1) ? 0 : 1;
                        holder.checkBox.setChecked(isSelected != 0);
                        valuesFiltered.get(pos).setSelected(isSelected);
                        if (null != mListener) {
                            mListener.onMemberSelected(pos, isSelected != 0);
                        }
                    }
                };
                holder.itemView.setOnClickListener(clickListener);
                holder.checkBox.setOnClickListener(clickListener);
            } else {
                // Here the field set by setItemClickListener is used; it receives the bind-time
                // position and the UserInfo captured when the row was bound.
                holder.checkBox.setChecked(false);
                holder.itemView.setOnClickListener(l -> {
                    if (null != clickListener) {
                        clickListener.onRowClick(position, members);
                    }

                });
                // Clears the checkbox handler a recycled view may still carry from selection mode.
                holder.checkBox.setOnClickListener(null);
            }
            Timber.d("created item :%s", memberName);
        }catch (Exception e){
            Timber.e(e);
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
        // Built once on the first call and reused; the lock is on the class, shared by all
        // instances.
        synchronized (ResponseTabAdapter.class) {
            if (filter == null) {
                filter = new Filter() {
                    @Override
                    protected FilterResults performFiltering(CharSequence charSequence) {
                        // Lower-cased substring match on first name, space, last name: "ann s"
                        // matches "Ann Smith"; an empty query hands back the full list object
                        // itself.
                        String charString = charSequence.toString().toLowerCase();
                        List<UserInfo> filteredList = new ArrayList<>();
                        if (charString.isEmpty()) {
                            filteredList = values;
                        } else {

                            for (UserInfo members : values) {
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
                        // Runs on the UI thread; the result replaces the shown list and every row
                        // is rebound.
                        valuesFiltered = (ArrayList<UserInfo>) filterResults.values;
                        notifyDataSetChanged();
                    }
                };

            }
        }
        return filter;
    }

    /**
     * Scans the full list, so users hidden by the search but selected are included; only a
     * selected value of exactly 1 counts.
     */
    public List<UserInfo> getSelectedMembers() {
        List<UserInfo> arrayList = new ArrayList<UserInfo>();
        for (int i = 0; i < values.size(); i++) {
            if (values.get(i).getSelected() == 1) {
                arrayList.add(values.get(i));
            }

        }
        return arrayList;
    }

    /**
     * Same rule as getSelectedMembers, returning user ids in list order.
     */
    public List<String> getSelectedMembersIds() {
        List<String> arrayList = new ArrayList<>();
        for (int i = 0; i < values.size(); i++) {
            if (values.get(i).getSelected() == 1) {
                arrayList.add(values.get(i).getUserId());
            }

        }
        return arrayList;
    }

    /**
     * Only rows in the current search result change; with "ann" typed, users not matching it keep
     * their flags. Because both lists share objects, the change shows in getSelectedMembers.
     */
    public void selectAll(boolean isSelected) {

        for (UserInfo user : valuesFiltered) {
            user.setSelected(isSelected ? 1 : 0);
        }
        notifyDataSetChanged();
    }

    public void setItemClickListener(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface OnMemberSelectedListener {
        void onMemberSelected(int position, boolean isAttending);
    }

    public interface ItemClickListener {

        void onRowClick(int pos, UserInfo item);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvNumber;
        private final RelativeLayout layoutMembersInvite;
        private final ImageView ivIcon;
        private final TextView tvValue;
        private final TextView tvAliasRole;
        private final CheckBox checkBox;
        private final TextView tvComments;

        public ViewHolder(View itemView) {
            super(itemView);
            tvNumber = (TextView) itemView.findViewById(R.id.tv_number);
            layoutMembersInvite = (RelativeLayout) itemView.findViewById(R.id.layout_members_invite);
            ivIcon = (ImageView) itemView.findViewById(R.id.iv_icon);
            tvValue = (TextView) itemView.findViewById(R.id.tv_value);
            tvAliasRole = (TextView) itemView.findViewById(R.id.tv_alias_role);
            tvComments = (TextView) itemView.findViewById(R.id.tv_comments);
            checkBox = (CheckBox) itemView.findViewById(R.id.checkbox);

        }
    }

    /**
     * Inner, non-static class, so each instance holds a reference to its adapter.
     */
    public class ImageClickListener implements View.OnClickListener {

        private String imageThumbUrl;
        private String imageUrl;

        public ImageClickListener(String imageThumbUrl, String imageUrl) {
            this.imageThumbUrl = imageThumbUrl;
            this.imageUrl = imageUrl;
        }

        /**
         * Starts the preview activity with the full image under "image" and the thumbnail under
         * "imageThumb".
         */
        @Override
        public void onClick(View v) {
            Context context = v.getContext();
            Intent intent = new Intent(context, ImagePreviewActivity.class);
            intent.putExtra("image", imageUrl);
            intent.putExtra("imageThumb", imageThumbUrl);
            v.getContext().startActivity(intent);
        }
    }
}
