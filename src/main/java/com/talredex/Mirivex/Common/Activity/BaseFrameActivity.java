/*
 * Builds a shared screen frame for activities: a full-screen layout with a top bar of back,
 * forward, share and other buttons, a progress bar and a content pane that subclasses fill through
 * setContentPane. onCreate inflates the frame, draws it edge to edge and pads the top bar and
 * content pane from window insets, then caches the bar views and wires the back and forward clicks
 * to overridable handlers. A local broadcast receiver, registered only between onResume and
 * onPause, drives a two-step in-layout rating prompt whose answers are reported to a background
 * service. The class also offers a group selection popup and snackbar helpers.
 */
package com.talredex.Mirivex.Common.Activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.material.snackbar.Snackbar;
import com.mirivex.groupchat.dependency.Common.ShareAppData;
import com.mirivex.groupchat.dependency.GlobalShare.GlobalShareDialog;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.mirivex.groupchat.ApplicationController;
import com.mirivex.groupchat.dependency.Common.Activity.BaseActivity;
import com.mirivex.groupchat.services.BackgroundUpdateIntentService;
import com.mirivex.groupchat.ui.activities.group.CreateGroupActivity;
import com.mirivex.groupchat.ui.custom.CustomDrawable;
import com.mirivex.groupchat.utilities.DeviceUtils;
import com.mirivex.groupchat.utilities.Utils;
import com.zalledor.app.R;

/**
 * Base activity that inflates the common frame layout with a top bar and a content pane.
 */
public abstract class BaseFrameActivity extends BaseActivity {

    protected LinearLayout buttonLayout;
    protected TextView backwardTextView;
    protected TextView forwardTextView;
    protected TextView titleTextView;
    protected ImageButton gridButton;
    protected ImageButton forwardButton;
    protected ImageButton expandButton;
    protected ImageView leftArrow;
    private Fragment contentFragment;
    private View contentPaneView;
    /**
     * Layout params of the inflated frame inside the root RelativeLayout, kept so setBottomMargin
     * can change the frame's bottom margin later.
     */
    private RelativeLayout.LayoutParams layoutParams;
    protected View inflatedView;
    protected RelativeLayout contentPane;
    public ProgressBar progressBar;
    protected ImageView setWallPaperButton;
    protected ImageView shareButton;
    /**
     * Set by showGroupSelectionPopups and held so onDestroy can close the popup if it is still
     * showing.
     */
    private PopupWindow mGroupPopupWindow;
    /**
     * The method reference is bound to this instance but dispatches virtually, so a subclass
     * override of onBackButtonPressed is what runs on click.
     */
    private final View.OnClickListener backListener = this::onBackButtonPressed;

    private final View.OnClickListener forwardClickListener = this::onForwardButtonPressed;

    /**
     * Does nothing here; subclasses override it to react to the top bar's right arrow and right
     * text, which share one listener.
     */
    protected void onForwardButtonPressed(View v) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RelativeLayout frameLayout = new RelativeLayout(this);
        frameLayout.setId(R.id.baseframe_layout);
        // Inflated without a parent, so the layout's own root params are dropped and replaced by
        // the match-parent, top-aligned params built below.
        inflatedView = LayoutInflater.from(this).inflate(R.layout.common_base_frame_layout, null);
        inflatedView.setBackgroundColor(ContextCompat.getColor(this, R.color.black));
        layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        frameLayout.addView(inflatedView, layoutParams);
        final RelativeLayout.LayoutParams homeLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        homeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        final Window window = getWindow();
        // With decor fitting off the frame draws behind the status and navigation bars, so the
        // insets listener below has to supply the padding; the bar icons stay light-coloured to
        // suit the black background.
        WindowCompat.setDecorFitsSystemWindows(window, false);
        final WindowInsetsControllerCompat windowInsetsController = WindowCompat.getInsetsController(window, window.getDecorView());
        windowInsetsController.setAppearanceLightStatusBars(false);
        windowInsetsController.setAppearanceLightNavigationBars(false);
        ViewCompat.setOnApplyWindowInsetsListener(inflatedView, (v, windowInsets) -> {
            // Combining the types gives, per edge, the largest inset among system bars, cutout and
            // keyboard; for example a 48 px navigation bar with a 300 px keyboard open gives a
            // bottom of 300, which lifts the content pane above the keyboard.
            final Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars() |
                    WindowInsetsCompat.Type.displayCutout() | WindowInsetsCompat.Type.ime());

            final View topLayoutRef = v.findViewById(R.id.common_baseframe_top_layout_ref);
            final View contentPanelLayout = v.findViewById(R.id.common_baseframe_contentPane);

            // Only the top bar takes the top inset and only the content pane takes the bottom one,
            // keeping its own top padding, so no edge is padded twice.
            topLayoutRef.setPadding(insets.left, insets.top, insets.right, 0);
            contentPanelLayout.setPadding(insets.left, contentPanelLayout.getPaddingTop(), insets.right, insets.bottom);
            // Returned unconsumed so child views still receive the same insets.
            return windowInsets;
        });

        setContentView(frameLayout);

        leftArrow = inflatedView.findViewById(R.id.common_topbar_leftarrow);
        leftArrow.setOnClickListener(backListener);
        // These lookups use the activity's findViewById, which searches the content view and
        // therefore only works after setContentView above.
        forwardButton = (ImageButton) findViewById(R.id.common_topbar_rightarrow);
        forwardButton.setOnClickListener(forwardClickListener);
        forwardTextView = (TextView) findViewById(R.id.common_topbar_righttext);
        forwardTextView.setOnClickListener(forwardClickListener);

        backwardTextView = (TextView) findViewById(R.id.common_topbar_lefttext);
        backwardTextView.setOnClickListener(backListener);
        buttonLayout = (LinearLayout) findViewById(R.id.common_topbar_buttonslayout);
        shareButton = (ImageView) findViewById(R.id.common_topbar_sharebutton);
        // Each tap builds a new share dialog for this activity.
        shareButton.setOnClickListener(v -> new GlobalShareDialog(this, new ShareAppData(this, null)).showDialog());
        setWallPaperButton = (ImageView) findViewById(R.id.common_topbar_setwallpaper);
        gridButton = (ImageButton) findViewById(R.id.common_topbar_gridbutton);
        expandButton = (ImageButton) findViewById(R.id.common_topbar_expandbutton);

        contentPane = inflatedView.findViewById(R.id.common_baseframe_contentPane);
        progressBar = inflatedView.findViewById(R.id.common_baseframe_Progress);
        // Hidden at start; subclasses can show it through the public field.
        progressBar.setVisibility(View.GONE);
        titleTextView = inflatedView.findViewById(R.id.common_topbar_title);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered here and removed in onPause, so a "show-rate-dialog" broadcast only shows the
        // prompt while this activity is in the foreground.
        LocalBroadcastManager.getInstance(this).registerReceiver(rateAppBroadCastReceiver, new IntentFilter("show-rate-dialog"));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Also runs after showRateAppDialog has already removed the receiver;
        // LocalBroadcastManager returns silently for a receiver that is not registered.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(rateAppBroadCastReceiver);
    }

    @Override
    protected void onDestroy() {
        // Closes the group popup before the activity's window goes away so it is not left attached
        // to a destroyed window.
        if (mGroupPopupWindow != null && mGroupPopupWindow.isShowing()) {
            mGroupPopupWindow.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Inflating without a parent leaves the view with no layout params, so setContentPane(View)
     * picks match-parent params from the view's root type.
     */
    protected void setContentPane(int resource) {
        LayoutInflater inflator = LayoutInflater.from(this);
        contentPaneView = inflator.inflate(resource, null);
        setContentPane(contentPaneView);
    }
    /**
     * Hides the keyboard first, only when a focused view is still attached to a window (non-null
     * token), then finishes the activity.
     */
    protected void onBackButtonPressed(View v) {
        final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = getCurrentFocus();
        if (view != null && view.getWindowToken() != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        finish();
    }
    /**
     * Shows a full-screen popup offering the create group and join group options.
     */
    protected void showGroupSelectionPopups(Bundle parent) {

        // Each call creates a new popup and replaces mGroupPopupWindow, so onDestroy only closes
        // the most recent one.
        final LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        final View popupView = layoutInflater.inflate(R.layout.groupchat_dialog, null);

        // Group Panel
        mGroupPopupWindow = new PopupWindow(popupView, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // Adds 10 dp of padding on the sides and bottom, none on top.
        int margin = Utils.dipConverter(this, 10);
        popupView.setPadding(margin, 0, margin, margin);
        // Alpha 127 of 255 makes the background roughly half transparent so the screen behind
        // stays visible.
        popupView.getBackground().setAlpha(127);
        View parentView = getWindow().getDecorView();
        mGroupPopupWindow.showAtLocation(parentView, Gravity.TOP, 0, 0);

        // A tap anywhere on the popup outside a handled child dismisses it, as does the cancel
        // option.
        popupView.setOnClickListener(v -> mGroupPopupWindow.dismiss());
        popupView.findViewById(R.id.tv_create_group_cancel).setOnClickListener(view -> mGroupPopupWindow.dismiss());
        popupView.findViewById(R.id.tv_create_group).setOnClickListener(view -> {
            final Intent intent = new Intent(BaseFrameActivity.this, CreateGroupActivity.class);
            intent.putExtra("is_from_list", true);
            // Started for a result with request code 0 and the "is_from_list" flag; the popup
            // closes after the launch.
            startActivityForResult(intent, 0);
            mGroupPopupWindow.dismiss();
        });

        popupView.findViewById(R.id.tv_join_group).setOnClickListener(view -> {
            mGroupPopupWindow.dismiss();
            // The search field is looked up in the activity's own layout and may be absent; the
            // keyboard is then shown for whatever view holds focus, if any.
            final EditText textEditText = (EditText) findViewById(R.id.et_group_search);
            if (textEditText != null) {
                textEditText.requestFocus();
            }
            final View focusedView = getCurrentFocus();
            if (focusedView != null) {
                final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(focusedView, InputMethodManager.SHOW_IMPLICIT);
            }

        });
    }

    protected Fragment getContentFragment() {
        return contentFragment;
    }

    protected View getContentPane() {
        return contentPane;
    }

    public View getInflatedView() {
        return inflatedView;
    }

    /**
     * Only replaces the reference; the view already added to the frame stays where it is.
     */
    public void setInflatedView(View inflatedView) {
        this.inflatedView = inflatedView;
    }

    protected View getContentPaneView() {
        return contentPaneView;
    }

    protected TextView getForwardTextView() {
        return forwardTextView;
    }

    /**
     * Changes the margin on the frame's stored params, with the dp value converted by
     * Utils.dipConverter.
     */
    protected void setBottomMargin(int dp) {
        layoutParams.bottomMargin = Utils.dipConverter(this, dp);
    }

    protected void setActivityTitle(String title) {
        titleTextView.setText(title);
        titleTextView.setContentDescription(title);
        setTitle(title);
    }

    /**
     * Unlike the String overload, this one leaves the title view's content description unchanged.
     */
    protected void setActivityTitle(int id) {
        String title = getResources().getString(id);
        titleTextView.setText(title);
        setTitle(title);
    }

    /*
     * Replaces the content of the content pane with the given view. A view without layout
     * parameters gets match-parent parameters of its own layout type.
     */
    protected void setContentPane(View contentPane) {
        // The parameter shadows the field, so this.contentPane is the frame's pane and contentPane
        // the new child; any earlier child is removed first.
        this.contentPane.removeAllViews();
        if (contentPane.getLayoutParams() != null) {
            // Params already set, for example by inflating with a parent, are kept as they are.
            this.contentPane.addView(contentPane);
        } else if (contentPane instanceof RelativeLayout) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);
            this.contentPane.addView(contentPane, layoutParams);
        } else if (contentPane instanceof LinearLayout) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            this.contentPane.addView(contentPane, layoutParams);
        } else if (contentPane instanceof ConstraintLayout) {
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.MATCH_PARENT);
            this.contentPane.addView(contentPane, layoutParams);
        } else {
            // Other view types get the pane's default params.
            this.contentPane.addView(contentPane);
        }
    }

    /**
     * Receiver for the "show-rate-dialog" local broadcast; it only tries to show the first rating
     * step.
     */
    private final BroadcastReceiver rateAppBroadCastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            showRateAppDialog();
        }
    };

    /**
     * Shows the first step only when the layout holds the rate panel and
     * ApplicationController.rateDialogStatus is exactly 2; it then unregisters the receiver and
     * resets the status to 0, so a repeated broadcast does nothing until the status is 2 again.
     */
    protected void showRateAppDialog() {
        final View view = findViewById(R.id.layout_rate_app);
        if (view == null || ApplicationController.rateDialogStatus != 2) {
            return;
        }
        // getInstance returns one process-wide manager whatever context is passed, so this removes
        // the same registration made in onResume.
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(rateAppBroadCastReceiver);
        view.setVisibility(View.VISIBLE);

        ApplicationController.rateDialogStatus = 0;

        TextView tv_message = (TextView) findViewById(R.id.tv_rate_message);
        TextView tv_positive = (TextView) findViewById(R.id.tv_positive);
        TextView tv_negetive = (TextView) findViewById(R.id.tv_negetive);

        tv_message.setText("Do you enjoy using ZalleDor?");
        tv_positive.setText("I Love It");
        tv_negetive.setText("Needs Work");

        // The positive button gets a rounded gradient of the three blue shades, the negative one a
        // gradient of three whites with the group text colour.
        tv_positive.setBackground(CustomDrawable.getGradientRoundRect(CustomDrawable.RowType.SINGLEROW, ContextCompat.getColor(BaseFrameActivity.this, R.color.rate_app_blue_center), 120, new int[]{ContextCompat.getColor(BaseFrameActivity.this, R.color.rate_app_blue_start), ContextCompat.getColor(BaseFrameActivity.this, R.color.rate_app_blue_center), ContextCompat.getColor(BaseFrameActivity.this, R.color.rate_app_blue_end)}));

        tv_negetive.setBackground(CustomDrawable.getGradientRoundRect(CustomDrawable.RowType.SINGLEROW, ContextCompat.getColor(BaseFrameActivity.this, R.color.group_text_color), 120, new int[]{ContextCompat.getColor(BaseFrameActivity.this, R.color.white), ContextCompat.getColor(BaseFrameActivity.this, R.color.white), ContextCompat.getColor(BaseFrameActivity.this, R.color.white)}));

        // The positive answer swaps the same panel to the second step and reports step-one value
        // "1".
        tv_positive.setOnClickListener(v -> {
            showRateAppSecondDialog();
            startService(true, "1");
        });

        // The negative answer hides the panel, reports "2" and opens a mail chooser addressed to
        // the email_address string resource, with the device name and OS release in the body.
        tv_negetive.setOnClickListener(v -> {
            view.setVisibility(View.GONE);
            startService(true, "2");
            Intent i = new Intent(android.content.Intent.ACTION_SEND);
            i.putExtra(android.content.Intent.EXTRA_SUBJECT, "Suggestions");
            i.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{getResources().getString(R.string.email_address)});
            i.putExtra(android.content.Intent.EXTRA_TEXT, "\n\n" + "Device: " + DeviceUtils.getDeviceName() + "\n" + "OS Version: " + Build.VERSION.RELEASE + "\n" + "TR Version: 9.53" + "\n");
            i.setType("message/rfc822");
            startActivity(Intent.createChooser(i, "Send mail..."));
        });

        // Separately asks the background service for update type 8 each time the first step is
        // shown; a failure to start it is recorded, not thrown.
        try {
            Intent intent = new Intent(BaseFrameActivity.this, BackgroundUpdateIntentService.class);
            intent.putExtra("key_update_type", 8);
            startService(intent);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Reuses the same panel and views as the first step, overwriting their texts and listeners;
     * unlike the first step it does not check rateDialogStatus.
     */
    protected void showRateAppSecondDialog() {
        final View view = findViewById(R.id.layout_rate_app);
        if (view == null) {
            return;
        }
        view.setVisibility(View.VISIBLE);

        TextView tv_message = (TextView) findViewById(R.id.tv_rate_message);
        TextView tv_positive = (TextView) findViewById(R.id.tv_positive);
        TextView tv_negetive = (TextView) findViewById(R.id.tv_negetive);

        tv_message.setText("Would you help us out by rating it?");
        tv_positive.setText("Absolutely");
        tv_negetive.setText("Not Now");

        tv_positive.setBackground(CustomDrawable.getGradientRoundRect(CustomDrawable.RowType.SINGLEROW, ContextCompat.getColor(BaseFrameActivity.this, R.color.rate_app_blue_center), 120, new int[]{ContextCompat.getColor(BaseFrameActivity.this, R.color.rate_app_blue_start), ContextCompat.getColor(BaseFrameActivity.this, R.color.rate_app_blue_center), ContextCompat.getColor(BaseFrameActivity.this, R.color.rate_app_blue_end)}));

        tv_negetive.setBackground(CustomDrawable.getGradientRoundRect(CustomDrawable.RowType.SINGLEROW, ContextCompat.getColor(BaseFrameActivity.this, R.color.group_text_color), 120, new int[]{ContextCompat.getColor(BaseFrameActivity.this, R.color.white), ContextCompat.getColor(BaseFrameActivity.this, R.color.white), ContextCompat.getColor(BaseFrameActivity.this, R.color.white)}));

        // Reports step-two value "3", hides the panel and opens the app's store page through a
        // market URI.
        tv_positive.setOnClickListener(v -> {
            view.setVisibility(View.GONE);
            startService(false, "3");
            Intent marketIntent = new Intent(Intent.ACTION_VIEW);
            marketIntent.setData(Uri.parse("market://details?id=com.zalledor.app"));
            startActivity(marketIntent);
        });

        // Reports "4" and only hides the panel.
        tv_negetive.setOnClickListener(v -> {
            view.setVisibility(View.GONE);
            startService(false, "4");
        });

    }

    /**
     * Function to show snack bar with title
     *
     * @param message : message
     */
    protected void showSnackBar(String message) {
        showSnackBar(message, false, null);
    }

    protected void showSnackBar(String message, boolean addDismissAction) {
        showSnackBar(message, addDismissAction, null);
    }

    /**
     * Function to show snackbar
     *
     * @param message            : message
     * @param addDismissAction   : add Dismiss action for dismiss snack bar
     * @param actionDismissLabel : show action custom label
     */
    protected void showSnackBar(String message, boolean addDismissAction, String actionDismissLabel) {
        // Falls back to a Toast when the window has no content view to anchor the snackbar.
        View parentLayout = getWindow().getDecorView().findViewById(android.R.id.content);
        if (parentLayout == null) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
            return;
        }
        Snackbar snackbar = Snackbar.make(parentLayout, message, Snackbar.LENGTH_LONG);
        // With a dismiss action the bar stays until tapped; a null or empty label becomes
        // "Dismiss", so showSnackBar(msg, true) shows "Dismiss" and showSnackBar(msg, true, "OK")
        // shows "OK".
        if (addDismissAction) {
            snackbar.setDuration(Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction(TextUtils.isEmpty(actionDismissLabel) ? "Dismiss" : actionDismissLabel, view -> snackbar.dismiss());
        }

        snackbar.setActionTextColor(Color.WHITE);
        // Finds the snackbar's message view by the Material library id so its text can be forced
        // to white.
        TextView snackTextView = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
        snackTextView.setTextColor(Color.WHITE);
        snackbar.show();
    }

    /**
     * Overloads Context.startService with a different signature, so the call inside resolves to
     * the platform method; it sends update type 12 with the prompt step (true for the first) and
     * the chosen value.
     */
    private void startService(boolean isFirstDialog, String state) {
        try {
            Intent serviceIntent = new Intent(BaseFrameActivity.this, BackgroundUpdateIntentService.class);
            serviceIntent.putExtra("key_update_type", 12);
            serviceIntent.putExtra("key_rating_step", isFirstDialog);
            serviceIntent.putExtra("key_rating_value", state);
            startService(serviceIntent);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }


    }
}
