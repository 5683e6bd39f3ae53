/*
 * Shows a list of support options and routes each tap: "Rate This App" starts the Play in-app
 * review, with a store link as fallback, "FAQs" opens a web page screen, and any other entry opens
 * an email chooser filled with device details. The entries live in the static adapterData, which
 * loadSupportData fills and InfoAdapter reads for its count, items and row text. The click handler
 * matches on row text, so the labels added in loadSupportData and the strings checked in the
 * listener must stay identical.
 */
package com.mirivex.groupchat.ui.activities.user;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.mirivex.groupchat.ApplicationController;
import com.mirivex.groupchat.ui.activities.setting.PrivacyPolicyActivity;
import com.mirivex.groupchat.utilities.DeviceUtils;
import com.talredex.Mirivex.Common.Activity.BaseFrameActivity;

import java.util.ArrayList;
import java.util.List;

public class SupportAndFeedbackActivity extends BaseFrameActivity {
    /**
     * Static, so it is shared by every instance of this screen; loadSupportData replaces it, and
     * InfoAdapter reads it directly with no copy of its own.
     */
    static List<String> adapterData;
    /**
     * Used as the default for the "type" extra and is the only value that makes onCreate load
     * entries.
     */
    static String support = "support";
    ListView listView;
    String type;
    InfoAdapter adapter = null;
    private ReviewManager reviewManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            Bundle bundle = getIntent().getExtras();
            // When extras exist but lack "type", getString falls back to support; when there are
            // no extras at all, type stays null and loadSupportData is not called here.
            if (bundle != null) {
                type = bundle.getString("type", support);
            }
            if (!TextUtils.isEmpty(type) && type.equalsIgnoreCase(support)) {
                setActivityTitle("Support & Feedback");
                loadSupportData();
            }
            // Created during setup because showRateApp uses it when a row is tapped.
            reviewManager = ReviewManagerFactory.create(this);
            adapter = new InfoAdapter();
            listView = new ListView(this);
            setContentPane(listView);
            listView.setAdapter(adapter);
            // Rows are dispatched by their label, so "Report Issue", "Feature Request" and
            // "General Questions" all reach sendEmail, each as its own subject line.
            listView.setOnItemClickListener((parent, view, position, id) -> {

                String s = adapter.getItem(position).toString();
                if (s.equalsIgnoreCase("Rate This App")) {
                    showRateApp();
                } else if (s.equalsIgnoreCase("FAQs")) {
                    // The FAQ page reuses PrivacyPolicyActivity, passing the tapped label as
                    // "title" and the FAQ address from resources as "url".
                    Intent intent = new Intent(SupportAndFeedbackActivity.this, PrivacyPolicyActivity.class);
                    intent.putExtra("title", s);
                    intent.putExtra("url", getResources().getString(com.zalledor.app.R.string.Group_Legalsupport_Faq));
                    startActivity(intent);
                } else {
                    sendEmail(s);
                }
            });

        } catch (Exception e) {
            // An exception anywhere in setup shows this message and closes the screen.
            showSnackBar("Something went wrong, please try later.");
            finish();
        }
    }

    private void showRateApp() {
        // requestReviewFlow is asynchronous, so the result is handled only inside the completion
        // listener.
        Task<ReviewInfo> request = reviewManager.requestReviewFlow();
        request.addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                ReviewInfo reviewInfo = task.getResult();
                Task<Void> flow = reviewManager.launchReviewFlow(SupportAndFeedbackActivity.this, reviewInfo);
                // Nothing is done once the review flow finishes.
                flow.addOnCompleteListener(task2 -> {

                });
            } else {
                // A failed review request falls back to opening the store link directly.
                showRateAppFallbackDialog();
            }
        });
    }

    private void showRateAppFallbackDialog() {
        String link = getResources().getString(com.zalledor.app.R.string.Group_Legalsupport_Appsharelink);
        Uri uri = Uri.parse(link);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // NO_HISTORY keeps the opened store screen out of the back stack once the user leaves it.
        goToMarket.addFlags(
                Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            // If no installed app can open the link, the error is only logged.
            e.printStackTrace();
        }
    }

    private void sendEmail(String item) {
        Intent email = new Intent(Intent.ACTION_SEND);

        email.putExtra(Intent.EXTRA_SUBJECT, item);
        // The integer resource afe picks the recipient: 1 uses the emailof address, and any other
        // value uses the legal support address.
        if (getResources().getInteger(com.zalledor.app.R.integer.afe) == 1) {
            email.putExtra(Intent.EXTRA_EMAIL, new String[]{getResources().getString(com.zalledor.app.R.string.emailof)});
        } else {
            email.putExtra(Intent.EXTRA_EMAIL, new String[]{getResources().getString(com.zalledor.app.R.string.Group_Legalsupport_Email)});
        }

        StringBuilder builder = new StringBuilder();
        // Two leading newlines leave room at the top of the body for the user's message, above the
        // device details.
        builder.append("\n\n");
        builder.append("Device: ").append(DeviceUtils.getDeviceName()).append("\n");
        builder.append("OS Version: ").append(Build.VERSION.RELEASE).append("\n");
        // is_zalledor changes only the label of the version line, not the value.
        if (getResources().getBoolean(com.zalledor.app.R.bool.is_zalledor)) {
            builder.append("TR Version: ").append("9.53");
        } else {
            builder.append("App Version: ").append("9.53");
        }
        builder.append("\n");
        email.putExtra(Intent.EXTRA_TEXT, builder.toString());

        // The message/rfc822 type narrows the chooser toward mail apps.
        email.setType("message/rfc822");

        startActivity(Intent.createChooser(email, "Send mail..."));
    }

    private void loadSupportData() {
        // A fresh list on each call; the order of the adds sets the row order and positions.
        adapterData = new ArrayList<>();
        adapterData.add("FAQs");
        adapterData.add("Report Issue");
        adapterData.add("Feature Request");
        adapterData.add("General Questions");
        adapterData.add("Rate This App");
    }

    /**
     * Row positions are indices into adapterData, and item ids are simply those positions.
     */
    class InfoAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return adapterData.size();
        }

        @Override
        public Object getItem(int position) {
            return adapterData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // Styling is applied once, when a row is first inflated; recycled rows reuse the
            // holder stored in the tag, and only their title is updated.
            if (convertView == null) {
                getLayoutInflater();
                convertView = LayoutInflater.from(SupportAndFeedbackActivity.this).inflate(com.zalledor.app.R.layout.groupchat_groups_row, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
                // The 6 dp of vertical padding is scaled by density, e.g. a density of 2.0 gives
                // 12 px above and below.
                convertView.setPadding(0, (int) (6 * ApplicationController.density), 0, (int) (6 * ApplicationController.density));
                viewHolder.title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                viewHolder.title.setTypeface(Typeface.DEFAULT);
                viewHolder.rightArrow.setImageResource(com.zalledor.app.R.drawable.arrow_forward);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.title.setText(adapterData.get(position));
            return convertView;
        }
    }

    static class ViewHolder {
        ImageView leftImage;
        ImageView rightArrow;
        TextView title;

        /**
         * Building the holder also hides the row's left image, so every row shows only a title and
         * an arrow.
         */
        ViewHolder(View view) {
            leftImage = view.findViewById(com.zalledor.app.R.id.groups_row_news_image);
            leftImage.setVisibility(View.GONE);
            rightArrow = view.findViewById(com.zalledor.app.R.id.groups_row_arrow);
            title = view.findViewById(com.zalledor.app.R.id.groups_row_label);
        }
    }
}
