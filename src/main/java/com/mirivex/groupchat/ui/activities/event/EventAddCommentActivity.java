/*
 * Shows a screen for writing a free-text comment and returns that text to the caller. onCreate
 * builds a vertical layout with a label and a ten-line edit field. It fills the field from the
 * "comment" extra when the intent has extras, and shows the inherited forwardTextView as a "Done"
 * button. Tapping Done puts the current text back under the same "comment" key, sets RESULT_OK and
 * finishes, so the caller reads the result with that key.
 */
package com.mirivex.groupchat.ui.activities.event;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.mirivex.groupchat.utilities.Utils;
import com.zalledor.app.R;
import com.talredex.Mirivex.Common.Activity.BaseFrameActivity;

public class EventAddCommentActivity extends BaseFrameActivity {

    /**
     * Created in onCreate and read by the Done listener, so the result is always whatever the
     * field holds at the moment Done is tapped.
     */
    EditText editComment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentPane(R.layout.groupchat_direct_messages);

        setActivityTitle("Add Comment");
        LinearLayout linearLayout = new LinearLayout(this);
        // The label sits above the edit field.
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        // The container, the label and the edit field share this one LayoutParams object, so each
        // fills the parent's width and wraps its own height.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayout.setLayoutParams(params);

        TextView textView = new TextView(this);
        textView.setText(getResources().getText(R.string.comments));
        textView.setTextColor(getResources().getColor(R.color.group_textview_gray));
        textView.setLayoutParams(params);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
        // 10 dp converted to pixels. The label and the field both use it for left, top and right
        // padding, with no bottom padding.
        int padding = Utils.dipConverter(this, 10f);
        textView.setPadding(padding, padding, padding, 0);
        linearLayout.addView(textView);

        editComment = new EditText(this);
        editComment.setHint(getResources().getString(R.string.group_chat_event_type_comments_hint));
        editComment.setLayoutParams(params);
        editComment.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
        editComment.setPadding(padding, padding, padding, 0);
        editComment.setLines(10);
        // A transparent background replaces the field's default one, and top gravity keeps typed
        // text at the top of the ten lines instead of centring it vertically.
        editComment.setBackground(ContextCompat.getDrawable(this, R.color.transparent));
        editComment.setGravity(Gravity.TOP);
        linearLayout.addView(editComment);

        // The built layout is passed to setContentPane after the resource layout set above.
        setContentPane(linearLayout);

        // getExtras returns null when the intent carries no extras. The field then stays empty and
        // only the hint is shown.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null)
            editComment.setText(bundle.getString("comment"));

        // forwardTextView is a view held by BaseFrameActivity. Here it is made visible and
        // relabelled to act as the confirm button.
        forwardTextView.setVisibility(View.VISIBLE);
        forwardTextView.setText("Done");

        forwardTextView.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.putExtra("comment", editComment.getText().toString() == null ? null : editComment.getText().toString());
            setResult(Activity.RESULT_OK, intent);
            finish();
        });
    }

}
