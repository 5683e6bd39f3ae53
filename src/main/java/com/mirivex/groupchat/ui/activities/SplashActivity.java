package com.mirivex.groupchat.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupWindow;

import com.mirivex.groupchat.mvp.DataManager;
import com.mirivex.groupchat.mvp.SharedPrefsHelper;
import com.mirivex.groupchat.mvp.data.GroupMember;
import com.mirivex.groupchat.mvp.data.appMaintenances.Mversion;
import com.mirivex.groupchat.mvp.presenter.SplashPresenter;
import com.mirivex.groupchat.mvp.view.ISplashView;
import com.mirivex.groupchat.ui.activities.base.BaseActivity;
import com.mirivex.groupchat.ui.activities.group.GroupListActivity;
import com.mirivex.groupchat.ui.activities.group.GroupWelcome;
import com.mirivex.groupchat.utilities.Constants;
import com.mirivex.groupchat.utilities.Utils;
import com.zalledor.app.R;
import com.zalledor.app.databinding.SplashActivityBinding;

import java.util.HashMap;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Launcher. Asks the server whether this version is under maintenance; if so the notice stays on
 * screen, else the signed-out user goes to the welcome screen and the signed-in user to the group
 * of their last activity, or to the group list.
 */
public class SplashActivity extends BaseActivity implements ISplashView {

    @Inject
    SplashPresenter presenter;

    @Inject
    SharedPrefsHelper sharedPrefsHelper;

    private SplashActivityBinding binding;

    private PopupWindow maintenancePopup;

    /**
     * The presenter reports errors of both requests through showError; this tells them apart.
     */
    private boolean maintenanceChecked;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SplashActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        presenter.init(this);
        String maintenanceUrl = getString(R.string.maintenanceBaseUrl) + getString(R.string.app_maintenance_feed);
        presenter.getAppMaintenance(maintenanceUrl, getDefaultParams());
    }

    @Override
    public void bindAppMaintenance(Mversion result) {
        maintenanceChecked = true;
        if ("1".equalsIgnoreCase(result.getMaintenancestatus())) {
            showAppMaintenanceAlert(result);
        } else {
            openNextScreen();
        }
    }

    private void openNextScreen() {
        String uid = DataManager.getInstance().getString("key_uid", null);
        if (TextUtils.isEmpty(uid)) {
            startActivity(new Intent(this, GroupWelcome.class));
            finish();
            return;
        }
        Constants.GroupUID = uid;
        HashMap<String, String> params = getDefaultParams();
        params.put("uid", uid);
        presenter.getLastActivity(Constants.buildFeedUrlForRetrofit(this, R.string.group_last_activity_feed), params);
    }

    /**
     * Opens the group the server reports as the user's last activity.
     */
    @Override
    public void bindLastActivityData(GroupMember member) {
        Intent intent = new Intent(this, TabActivity.class);
        intent.putExtra("key_group_members", member);
        startActivity(intent);
        finish();
    }

    @Override
    public void showError(String errorMessage) {
        Timber.d("Splash request failed: %s", errorMessage);
        if (!maintenanceChecked) {
            // The maintenance check could not be made; the app starts as usual.
            maintenanceChecked = true;
            openNextScreen();
        } else {
            // No last-activity group is known or cached here.
            startActivity(new Intent(this, GroupListActivity.class));
            finish();
        }
    }

    private void showAppMaintenanceAlert(Mversion mversion) {
        View popupView = getLayoutInflater().inflate(R.layout.layout_popup_maintenance, null);
        maintenancePopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        int padding = Utils.dipConverter(this, 10);
        popupView.setPadding(padding, 0, padding, padding);
        popupView.getBackground().setAlpha(127);
        WebView webView = popupView.findViewById(R.id.webView);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setJavaScriptEnabled(true);
        if (!TextUtils.isEmpty(mversion.getUrl())) {
            webView.setInitialScale(1);
            webView.loadUrl(mversion.getUrl());
        } else {
            webView.loadData(mversion.getTitle() + "<br/>" + mversion.getMessage(), "text/html", "utf-8");
        }
        // The popup needs the window token of the splash layout, which is attached by now or soon.
        binding.getRoot().post(() -> {
            if (!isFinishing()) {
                maintenancePopup.showAtLocation(binding.getRoot(), Gravity.TOP, 0, 0);
            }
        });
    }

    /**
     * The splash layout is the only thing on screen while the requests run.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void onDestroy() {
        if (maintenancePopup != null && maintenancePopup.isShowing()) {
            maintenancePopup.dismiss();
        }
        presenter.onStop();
        presenter.destroy();
        super.onDestroy();
    }
}
