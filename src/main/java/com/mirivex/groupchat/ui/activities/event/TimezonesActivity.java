/*
 * Presents a searchable list of time zone IDs and returns the one the user taps. onCreate reads
 * the current pick from the selected extra and calls updateView. updateView fills timezones from
 * TimeZone.getAvailableIDs, attaches TimezonesAdapter and wires the search box to the adapter's
 * filter. The adapter gets this activity as its OnTimezoneClickListener. A tap reaches
 * onItemSelected, which returns the ID as choice with RESULT_OK and finishes.
 */
package com.mirivex.groupchat.ui.activities.event;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.mirivex.groupchat.listeners.OnTimezoneClickListener;
import com.mirivex.groupchat.ui.adapters.TimezonesAdapter;
import com.zalledor.app.R;
import com.talredex.Mirivex.Common.Activity.BaseFrameActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

public class TimezonesActivity extends BaseFrameActivity implements OnTimezoneClickListener {

    private List<String> timezones = new ArrayList<>();
    private TimezonesAdapter adapter;
    private ListView listView;
    private EditText etSearch;
    /**
     * The device zone is only an initial value: onCreate overwrites it with the selected extra,
     * which is null when the caller leaves it out.
     */
    private String selectedTimezone = TimeZone.getDefault().getID();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentPane(R.layout.activity_timezone);
        selectedTimezone = getIntent().getStringExtra("selected");
        setActivityTitle("Timezones");
        updateView();
    }

    public void updateView() {
        etSearch = (EditText) findViewById(R.id.et_search);
        listView = (ListView) findViewById(R.id.lv_data);

        // timezones is only appended to here, so updateView is meant to run once, as it does from
        // onCreate.
        String[] ids = TimeZone.getAvailableIDs();
        for (int i = 0; i < ids.length; i++) {
            if (!timezones.contains(TimeZone.getTimeZone(ids[i]).getDisplayName())) {
                timezones.add(TimeZone.getTimeZone(ids[i]).getID());
            }
        }

        adapter = new TimezonesAdapter(this, timezones, selectedTimezone, this);
        listView.setAdapter(adapter);
        listView.setVisibility(View.VISIBLE);
        // progressBar comes from BaseFrameActivity. The list is built synchronously, so the bar is
        // hidden straight away.
        progressBar.setVisibility(View.GONE);

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each text change filters the adapter with the whole current search text.
                adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

        });
    }

    @Override
    public void onItemSelected(String selectedItem) {
        Intent intent = new Intent();
        intent.putExtra("choice", selectedItem);
        setResult(RESULT_OK, intent);
        finish();
    }
}
