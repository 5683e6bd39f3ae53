package com.mirivex.groupchat.ui.activities.base;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.mirivex.groupchat.mvp.DataManager;
import com.mirivex.groupchat.utilities.AlertExtensionKt;
import com.mirivex.groupchat.utilities.DeviceUuidFactory;
import com.talredex.Mirivex.Common.Activity.BaseFrameActivity;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;
import dagger.android.support.HasSupportFragmentInjector;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * Base of the injected screens: the common frame of BaseFrameActivity, plus dagger-android
 * injection of the activity and of the fragments it hosts.
 */
public abstract class BaseActivity extends BaseFrameActivity implements HasSupportFragmentInjector {

    /**
     * Package-private so BaseActivity_MembersInjector can set it.
     */
    @Inject
    DispatchingAndroidInjector<Fragment> fragmentDispatchingAndroidInjector;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injected before super.onCreate, so fragments restored there find the fragment injector.
        injectMembers();
        super.onCreate(savedInstanceState);
    }

    /**
     * Activities with an entry in ActivityBindingModule get their fields set. VerifyCodeActivity and
     * HelpResendActivity have none, so they run with their @Inject fields unset.
     */
    @SuppressWarnings("unchecked")
    private void injectMembers() {
        AndroidInjector<Activity> injector = ((HasActivityInjector) getApplication()).activityInjector();
        ((DispatchingAndroidInjector<Activity>) injector).maybeInject(this);
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentDispatchingAndroidInjector;
    }

    /**
     * Public, as helpers outside the activity (AttendeesResultHandler) show messages on it.
     */
    @Override
    public void showSnackBar(String message) {
        super.showSnackBar(message);
    }

    protected void hideKeyboard() {
        View view = getCurrentFocus();
        if (view != null && view.getWindowToken() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    protected void showAlert(String message) {
        showAlert(message, null);
    }

    /**
     * A message with one OK button; the listener, if any, runs when OK is tapped.
     */
    protected void showAlert(String message, DialogInterface.OnClickListener listener) {
        if (isFinishing()) {
            return;
        }
        AlertExtensionKt.showAlert(this, null, message, listener);
    }

    /**
     * Parameters of the push-registration feed: the default ones plus the signed-in user, this
     * device and its FCM token. Null while no FCM token has been stored.
     */
    @Nullable
    public HashMap<String, String> getFcmTokenParams() {
        String fcmToken = DataManager.getInstance().getString("fcm_token", null);
        if (TextUtils.isEmpty(fcmToken)) {
            return null;
        }
        String deviceUuid = new DeviceUuidFactory(this).getDeviceUuid();
        HashMap<String, String> params = getDefaultParams();
        params.put("uid", DataManager.getInstance().getString("key_uid", ""));
        params.put("device", deviceUuid == null ? "" : deviceUuid);
        params.put("token", fcmToken);
        return params;
    }
}
