/*
 * Lets the user pick a field name and returns it to the caller as the choice extra with RESULT_OK.
 * Six preset names fill a RecyclerView, and tapping one returns it at once. Tapping the add-fields
 * row hides it and shows a text entry. Its Done control follows whether the text is empty, and
 * Done returns the typed text in the same way.
 */
package com.mirivex.groupchat.ui.activities.event;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mirivex.groupchat.ui.adapters.RecyclerViewAdapter;
import com.mirivex.groupchat.ui.custom.RecycleViewItemClickListener;
import com.mirivex.groupchat.ui.custom.SimpleDividerItemDecoration;
import com.zalledor.app.R;
import com.talredex.Mirivex.Common.Activity.BaseFrameActivity;

import java.util.ArrayList;
import java.util.List;

public class FieldsActivity extends BaseFrameActivity implements View.OnClickListener{

    private EditText etFieldValue;
    private RecyclerView recyclerView;
    private LinearLayout layoutAddFields,layoutNewField;
    private TextView tvDone;
    private RecyclerViewAdapter adapter;
    /**
     * values is given to the adapter and also read by the click listener, so a tapped position
     * maps directly to an entry here.
     */
    private List<String> values = new ArrayList<>();
    private ImageButton commonTopbarLeftarrow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentPane(R.layout.activity_fields);
        setActivityTitle("Add Fields");
        commonTopbarLeftarrow = (ImageButton) findViewById(R.id.common_topbar_leftarrow);
        commonTopbarLeftarrow.setVisibility(View.VISIBLE);
        recyclerView = (RecyclerView)findViewById(R.id.recycler_view);
        LinearLayoutManager recentEmbersLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(recentEmbersLayoutManager);
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(this, true));
        layoutAddFields = (LinearLayout) findViewById(R.id.layout_add_fields);
        layoutNewField = (LinearLayout) findViewById(R.id.layout_new_field);
        tvDone = (TextView) findViewById(R.id.tv_done);
        etFieldValue = (EditText)findViewById(R.id.et_new_field);
        layoutAddFields.setOnClickListener(this);
        tvDone.setOnClickListener(this);

        // Presets are added in this order, and the list shows them in the same order.
        values.add("Refreshments");
        values.add("Uniform Color");
        values.add("Lineup");
        values.add("Equipment");
        values.add("Volunteers");
        values.add("Notes");
        adapter = new RecyclerViewAdapter(values);
        recyclerView.setAdapter(adapter);


        etFieldValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text present enables Done and gives it the active color. Clearing the field
                // disables it and greys it again.
                if (s.length() > 0){
                    tvDone.setTextColor(Color.parseColor("#004A79"));
                    tvDone.setEnabled(true);
                }else {
                    tvDone.setTextColor(Color.parseColor("#808080"));
                    tvDone.setEnabled(false);
                }
            }
        });

        recyclerView.addOnItemTouchListener(new RecycleViewItemClickListener(this, new RecycleViewItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A tapped preset is returned right away, and finish hands the result back to the
                // activity that started this one.
                String choice = values.get(position).toString();
                Intent data = new Intent();
                data.putExtra("choice", choice);
                setResult(RESULT_OK,data);
                finish();
            }
        }));


    }

    @Override
    public void onClick(View v) {
        // Add-fields swaps itself for the new-field entry. Done reverses that swap, then returns
        // the text exactly as typed as the choice.
        if (v.getId() == R.id.layout_add_fields){

            layoutAddFields.setVisibility(View.GONE);
            layoutNewField.setVisibility(View.VISIBLE);

        }else if (v.getId() == R.id.tv_done){

            layoutAddFields.setVisibility(View.VISIBLE);
            layoutNewField.setVisibility(View.GONE);

            String choice = etFieldValue.getText().toString();
            Intent data = new Intent();
            data.putExtra("choice", choice);
            setResult(RESULT_OK,data);
            finish();
        }
    }
}
