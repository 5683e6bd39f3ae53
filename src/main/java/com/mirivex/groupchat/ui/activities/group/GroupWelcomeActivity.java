/*
 * Shows a welcome screen for one group, passed in the key_group extra, and sends the user on to
 * the group list. The layout is drawn edge to edge, with the system bar insets split between the
 * app bar and the content. When a group is passed, the screen resets that group's cg- flag in
 * DataManager and shows the group's name in the header if one is set.
 */
package com.mirivex.groupchat.ui.activities.group;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.mirivex.groupchat.mvp.DataManager;
import com.mirivex.groupchat.mvp.data.Group;
import com.zalledor.app.R;
import com.zalledor.app.databinding.ActivityGroupWelcomeBinding;
import com.talredex.Mirivex.Common.Activity.BaseFrameActivity;

public class GroupWelcomeActivity extends BaseFrameActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated before setContentView so the insets listener can be attached to its root first.
        ActivityGroupWelcomeBinding binding = ActivityGroupWelcomeBinding.inflate(getLayoutInflater());

        // Configure system bars
        Window window = getWindow();
        // Turning off decor fitting draws the layout under the status and navigation bars, which
        // is why the insets listener below adds padding. The light appearance is turned off so the
        // bar icons stay light against the black status bar.
        WindowCompat.setDecorFitsSystemWindows(window, false);
        window.setStatusBarColor(ContextCompat.getColor(this, android.R.color.black));
        WindowInsetsControllerCompat windowInsetsController =
                WindowCompat.getInsetsController(window, window.getDecorView());
        windowInsetsController.setAppearanceLightStatusBars(false);
        windowInsetsController.setAppearanceLightNavigationBars(false);

        // Apply insets to views
        ViewCompat.setOnApplyWindowInsetsListener(binding.getRoot(), (v, insetsCompat) -> {
            // Display cutouts are included with the system bars, so content also avoids notches.
            Insets insets = insetsCompat.getInsets(
                    WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());

            // App bar handles top inset
            binding.appBarLayout.setPadding(insets.left, insets.top, insets.right, 0);

            // Content handles bottom inset
            binding.layoutContent.setPadding(insets.left, 0, insets.right, insets.bottom);

            // Returning CONSUMED stops these insets from reaching child views, so only the two
            // paddings above apply.
            return WindowInsetsCompat.CONSUMED;
        });

        // Set content view
        if (getResources().getBoolean(R.bool.is_zalledor)) {
            setContentView(binding.getRoot());
            binding.headerLayout.commonTopbarLayout.setBackground(null);
        } else {
            setContentView(binding.getRoot());
            binding.headerLayout.getRoot().setVisibility(View.GONE);
        }

        // Back arrow and continue button both go to the group list
        binding.headerLayout.commonTopbarLeftarrow.setOnClickListener(v -> navigateToGroupList());
        binding.btnContinue.setOnClickListener(v -> navigateToGroupList());

        Group group = (Group) getIntent().getParcelableExtra("key_group");
        if (group != null) {
            // Reset the stored per-group flag
            DataManager.getInstance().setBoolean("cg-" + group.getGid(), false);
            // Set group name if available
            if (group.getGroupdetails() != null) {
                String groupName = group.getGroupdetails().getName();
                // A null or empty name leaves the header title unchanged.
                if (groupName != null && !groupName.isEmpty()) {
                    binding.headerLayout.commonTopbarTitle.setText(groupName);
                }
            }
        }

        // Handle different app variants
        if (getResources().getBoolean(R.bool.is_zalledor)) {
            binding.ivGroupWelcome.setImageResource(R.drawable.group_icon);
        } else {
            binding.ivGroupWelcome.setImageResource(R.drawable.denali_groupchat_header);
        }
    }

    private void navigateToGroupList() {
        Intent intent = new Intent(GroupWelcomeActivity.this, GroupListActivity.class);
        // CLEAR_TOP reuses an existing group list in the task and removes the activities above it.
        // finish() then closes this screen in case it was not among those removed.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first, and then the group list opens, so back leads to
        // the list just as the two buttons do.
        super.onBackPressed();
        navigateToGroupList();
    }
}
