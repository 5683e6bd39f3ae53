/*
 * Shows a list of event reminder options and returns the choice under "choice". With type 0, the
 * default, it loads the event_reminder array and turns on multiple selection; any other type
 * leaves the list empty and uses single selection. A comma-separated "selected_reoccuring" extra
 * seeds the adapter's selection set. In multi-select mode, check-box taps edit that set and Done
 * returns it comma-joined; in single-select mode, tapping a row returns that row's text at once.
 * The isDuplicateAdd and isEdit extras keep Done visible when a box is unchecked.
 */
package com.mirivex.groupchat.ui.activities.event;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalledor.app.R;
import com.talredex.Mirivex.Common.Activity.BaseFrameActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

public class EventRemainderActivity extends BaseFrameActivity {

    private RecurringAdapter adapter;
    /**
     * True only when type is 0. Otherwise it stays false and the adapter returns on a row tap
     * instead of using check boxes.
     */
    private boolean AllowMultipleSelection;
    private boolean isDuplicateAdd = false;
    private boolean isEdit = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentPane(R.layout.layout_recycler_view);

        final Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        final int type = intent.getIntExtra("type", 0);
        // For any type other than 0 this stays an empty list, so the adapter shows no rows.
        List<String> values = new ArrayList<>();

        if (type == 0) {
            values = Arrays.asList(getResources().getStringArray(R.array.event_reminder));
            AllowMultipleSelection = true;
        }
        // The extra key is read with the spelling shown, so callers must use exactly that key.
        String previouslySelected = intent.getStringExtra("selected_reoccuring");
        isDuplicateAdd = intent.getBooleanExtra("isDuplicateAdd", false);
        isEdit = intent.getBooleanExtra("isEdit", false);

        String headerTitle;
        // A missing or empty "title" extra falls back to the group_chat_event_reoccurring string.
        if (title != null && !title.isEmpty())
            headerTitle = title;
        else
            headerTitle = getResources().getString(R.string.group_chat_event_reoccurring);

        if (!TextUtils.isEmpty(headerTitle))
            setActivityTitle(headerTitle);

        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration dividerItemDecoration =
                new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(dividerItemDecoration);

        adapter = new RecurringAdapter(values, previouslySelected, AllowMultipleSelection);
        recyclerView.setAdapter(adapter);

        // The adapter shows and hides this same tv_done view while the user checks boxes.
        findViewById(R.id.tv_done).setOnClickListener(v -> sendResult());

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    void sendResult() {
        // A selection that joins to exactly "2 hours before" is returned as "None"; any other
        // selection is returned as the joined string. For example, {"2 hours before"} gives
        // "None", but {"2 hours before","X"} gives both values joined by commas. Each
        // getSelectedItems call first removes the "None" marker from the set.
        String choice = (adapter.getSelectedItems().equals("2 hours before")
                || adapter.getSelectedItems() == null) ? "None" : adapter.getSelectedItems();

        Intent intent = new Intent();
        intent.putExtra("choice", choice);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    public class RecurringAdapter extends RecyclerView.Adapter<RecurringAdapter.ViewHolder> {

        private final List<String> values;
        /**
         * A HashSet drops duplicates but keeps no order. The string sent back therefore follows
         * hash order, not the order of the list rows.
         */
        private final HashSet<String> selectedItem;
        private final boolean AllowMultiSelect;


        RecurringAdapter(List<String> values, String previouslySelected,
                                boolean allowMultiSelect) {
            this.values = values;
            selectedItem = new HashSet<String>();
            // Splits on bare commas without trimming: "A,B" seeds {"A","B"}, while "A, B" seeds "
            // B", which matches no row.
            if (!TextUtils.isEmpty(previouslySelected)) {
                selectedItem.addAll(Arrays.asList(previouslySelected.split(",")));
            }
            AllowMultiSelect = allowMultiSelect;
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            private final TextView tvValue;
            private final CheckBox ivSelection;

            ViewHolder(View itemView) {
                super(itemView);
                tvValue = itemView.findViewById(R.id.tv_value);
                ivSelection = itemView.findViewById(R.id.iv_selection);
            }
        }

        @Override
        public int getItemCount() {
            return values.size();
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position)
        {

            final String v = values.get(position);
            holder.tvValue.setText(v);

            // The check state and tint come from the set, not from the recycled view. Done is
            // shown whenever a selected row is bound.
            if (selectedItem.contains(v)) {
                findViewById(R.id.tv_done).setVisibility(View.VISIBLE);
                holder.ivSelection.setChecked(true);
                holder.ivSelection.setButtonTintList(ContextCompat.getColorStateList(holder.ivSelection.getContext(),R.color
                        .blue_btn));
            } else {
                holder.ivSelection.setChecked(false);
                holder.ivSelection.setButtonTintList(ContextCompat.getColorStateList(holder.ivSelection.getContext(),R.color
                        .line_gray));
            }

            if (AllowMultiSelect) {

                // Only changes the tint. The selection set itself is changed in the click listener
                // below.
                holder.ivSelection.setOnCheckedChangeListener((buttonView, isChecked) -> {

                    if (isChecked) {
                        findViewById(R.id.tv_done).setVisibility(View.VISIBLE);
                        holder.ivSelection.setButtonTintList(ContextCompat.getColorStateList(holder.ivSelection.getContext(),R.color
                                .blue_btn));
                    } else {
                        holder.ivSelection.setButtonTintList(ContextCompat.getColorStateList(holder.ivSelection.getContext(),R.color
                                .line_gray));
                    }
                });

                // The click listener runs after the check box has toggled, so isChecked() already
                // reports the new state.
                holder.ivSelection.setOnClickListener(v1 -> {

                    // Checking a box always takes the else branch, which adds the "None" marker.
                    // getSelectedItems strips that marker before returning.
                    if(!holder.ivSelection.isChecked()  && !isDuplicateAdd && !isEdit) {
                        findViewById(R.id.tv_done).setVisibility(View.GONE);
                    } else{
                        findViewById(R.id.tv_done).setVisibility(View.VISIBLE);
                        selectedItem.add("None");
                    }

                    if (selectedItem.contains(v))
                        selectedItem.remove(v);
                    else
                    {
                        // While checking, "None" is already in the set, so a size of 6 means five
                        // real reminders plus the marker. A sixth real reminder is refused and the
                        // toast is shown.
                        if(selectedItem.size()!=6) {
                            selectedItem.add(v);
                            // Returning here skips the refresh, because the tapped box already
                            // shows the checked state.
                            return;
                        }
                        else{
                            Toast.makeText(v1.getContext(), "At max 5 reminders are allowed",
                                     Toast.LENGTH_SHORT).show();
                        }
                    }
                    // Rebinding after a removal or a refusal resets the boxes and their tints from
                    // the set. A refused box turns back to unchecked.
                    notifyDataSetChanged();

                });
            } else {
                // Single-select path: the position captured at bind time picks the value, which is
                // returned at once with RESULT_OK.
                holder.itemView.setOnClickListener(view -> {
                    String choice;
                    choice = values.get(position);

                    Intent intent1 = new Intent();
                    intent1.putExtra("choice", choice);
                    setResult(Activity.RESULT_OK, intent1);
                    finish();
                });
            }
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int i) {

            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_reminder_list_item, parent, false);
            return new ViewHolder(view);
        }

        String getSelectedItems() {
            // Changes the set itself, so the "None" marker is gone after any call until another
            // box is checked.
            selectedItem.remove("None");
            return TextUtils.join(",", selectedItem.toArray());
        }
    }
}
