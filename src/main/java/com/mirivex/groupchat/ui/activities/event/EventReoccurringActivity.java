/*
 * Shows event recurrence options and returns the tapped option under "choice". It wraps the
 * inflated recycler layout in a vertical LinearLayout and sets that as the content. Options come
 * from the event_occurring array only when the "type" extra is 1. RecyclerViewAdapter receives the
 * values and the "selected_reoccuring" extra. Taps are handled by a RecycleViewItemClickListener
 * added to the list rather than by the adapter.
 */
package com.mirivex.groupchat.ui.activities.event;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mirivex.groupchat.ui.adapters.RecyclerViewAdapter;
import com.mirivex.groupchat.ui.custom.RecycleViewItemClickListener;
import com.mirivex.groupchat.ui.custom.SimpleDividerItemDecoration;
import com.zalledor.app.R;
import com.talredex.Mirivex.Common.Activity.BaseFrameActivity;

import java.util.Arrays;
import java.util.List;

public class EventReoccurringActivity extends BaseFrameActivity {

	/**
	 * Assigned only when type is 1, and otherwise left null. The same list is given to the adapter
	 * and indexed by the tap handler.
	 */
	private List<String> values;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		LinearLayout linearLayout = new LinearLayout(this);
		linearLayout.setOrientation(LinearLayout.VERTICAL);

		// Inflating with a null parent means the root's layout_ attributes are not applied.
		// addView then gives the view the LinearLayout's default parameters.
		View view = LayoutInflater.from(this).inflate(R.layout.layout_recycler_view, null);
		linearLayout.addView(view);
		setContentPane(linearLayout);

		final Intent intent = getIntent();
		String title = intent.getStringExtra("title");

		final int type = intent.getIntExtra("type", 0);
		if (type == 1) {
			values = Arrays.asList(getResources().getStringArray(R.array.event_occurring));
		}

		String previouslySelected = intent.getStringExtra("selected_reoccuring");

		String headerTitle;
		if (title != null && !title.isEmpty())
			headerTitle = title;
		else
			headerTitle = getResources().getString(R.string.group_chat_event_reoccurring);

		if (!TextUtils.isEmpty(headerTitle))
			setActivityTitle(headerTitle);

		RecyclerView recyclerView = findViewById(R.id.recycler_view);
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		SimpleDividerItemDecoration simpleDividerItemDecoration =
				new SimpleDividerItemDecoration(this, true);
		recyclerView.addItemDecoration(simpleDividerItemDecoration);
		recyclerView.setAdapter(new RecyclerViewAdapter(values, previouslySelected, true));

		 // Each tap returns the string at the tapped position with RESULT_OK and finishes, so only
		 // one value is ever sent back.
		 recyclerView.addOnItemTouchListener(new RecycleViewItemClickListener(this, (view1, position) -> {
			 String choice;
			 choice = values.get(position);

			 Intent intent1 = new Intent();
			 intent1.putExtra("choice", choice);
			 setResult(Activity.RESULT_OK, intent1);
			 finish();
		 }));
	}
}
