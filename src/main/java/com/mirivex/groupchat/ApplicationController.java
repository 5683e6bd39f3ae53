/*
 * Sets up the app process at start: analytics, image loading, push token retrieval and dependency
 * injection, and it measures the display into static fields that other code reads. onCreate fills
 * the shared static state: context, cache directory, screen size class, density, resolution
 * strings and the accessibility flag. The static helpers, such as sendTrackerAppScreen and
 * setBadge, use that context and the analytics instances, so they can only run once onCreate has
 * finished. Tracking names lose their non-word characters before they reach Firebase Analytics and
 * Google Analytics. Activities are injected through the dispatching injector that Dagger fills at
 * the end of onCreate.
 */
package com.mirivex.groupchat;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.multidex.MultiDex;

import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.jakewharton.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;
import com.mirivex.groupchat.dagger.components.DaggerApplicationComponent;
import com.mirivex.groupchat.mvp.DataManager;
import com.zalledor.app.R;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

import timber.log.Timber;

@SuppressWarnings({"deprecation", "unused"})
public class ApplicationController extends Application implements HasActivityInjector {

    private static final String TAG = "ApplicationController";
    public static boolean isThemesEnabled = true;
    public static int strictLevel = 1;
    private static FirebaseAnalytics mFirebaseAnalytics;
    private static Tracker sTracker;
    private static Context context;
    // Stays empty until onCreate stores the absolute cache path.
    public static String cacheDir = "";
    public static boolean isGroupFlagOn = false;
    public static String groupAppType = "0";
    public static String securityToken;
    public static boolean isGroupUpdated;
    public static boolean isPushCheckDone;
    public static String eventsGroupId = null;
    public static String membersGroupId = null;
    public static String commentsGroupId = null;
    public static String messageListGroupId = null;
    public static float screenWidth;
    public static float screenRatio;
    public static float screenHeight;
    // Starts at 1 and is replaced in onCreate by the display density, which the tablet rules there
    // may then override.
    public static float density = 1;
    public static boolean isAccessible;
    public static boolean forceKeyboard = false;
    // Holds one of the Configuration.SCREENLAYOUT_SIZE_* values; 2 equals SCREENLAYOUT_SIZE_NORMAL
    // until onCreate measures the screen.
    public static int screenSize = 2;
    public static boolean is7Tablet;
    public static boolean is10Tablet;
    public static String AppratingId;
    // The timer keeps running only while this is 1, and onFinish sets it to 2.
    public static short rateDialogStatus;
    // Counts down 30000 ms in 1000 ms ticks, so it fires about 30 times before onFinish.
    public static CountDownTimer rateAppCountDownTimer = new CountDownTimer(30000, 1000) {
        public void onTick(long millisUntilFinished) {
            Timber.i("Time remaining:%s", millisUntilFinished);
            if (rateDialogStatus != 1) {
                // Any tick that sees a status other than 1 cancels the timer, so onFinish and its
                // broadcast are skipped.
                rateAppCountDownTimer.cancel();
            }
        }
        public void onFinish() {
            rateDialogStatus = 2;
            Timber.i("Timer expired");
            Intent intent = new Intent("show-rate-dialog");
            // Only receivers registered with LocalBroadcastManager for "show-rate-dialog" in this
            // process get it.
            LocalBroadcastManager.getInstance(ApplicationController.getContext()).sendBroadcast(intent);
        }
    };
    public static String resolution;
    public static boolean isWide;
    public static boolean isXHighResolution;
    public static boolean isXXHighResolution;
    public static boolean isHighResolution;
    public static boolean isLowResolution;
    public static String imageResolution;
    // Set in onCreate; getInstance returns null before then.
    private static ApplicationController instance;

    private SharedPreferences prefs;
    private int densityDpi;

    // Filled by ApplicationController_MembersInjector during the Dagger inject call at the end of
    // onCreate.
    @Inject
    DispatchingAndroidInjector<Activity> activityDispatchingAndroidInjector;

    @Override
    public AndroidInjector<Activity> activityInjector() {
        return activityDispatchingAndroidInjector;
    }

    public static synchronized ApplicationController getInstance() {
        return instance;
    }

    // The Google Analytics hit is optional, but mFirebaseAnalytics is used without a null check,
    // so this must run after onCreate.
    public static synchronized void sendTrackerAppScreen(Activity context, String appScreen) {
        if (sTracker != null) {
            sTracker.setScreenName(appScreen);
            sTracker.send(new HitBuilders.ScreenViewBuilder().build());
        }
        mFirebaseAnalytics.setCurrentScreen(context, appScreen, null);
    }

    public static void sendTrackerEvent(String eventName, String appScreen, String appLabel, int appValue) {
        if (eventName != null) {
            // "\\W" removes every character other than letters, digits and underscore, so "Group
            // Chat!" becomes "GroupChat".
            eventName = eventName.replaceAll("\\W", "");
        }
        if (appScreen != null) {
            appScreen = appScreen.replaceAll("\\W", "");
        }
        if (appLabel != null) {
            appLabel = appLabel.replaceAll("\\W", "");
        }
        if (mFirebaseAnalytics != null) {
            final String SCREEN_NAME = appScreen;
            final String APP_NAME = appLabel;
            Bundle bundle = new Bundle();
            // The cleaned screen name is both key and value, so the screen "Home" gives the bundle
            // {"Home": "Home"}; the label is added the same way.
            bundle.putString(SCREEN_NAME, SCREEN_NAME);
            bundle.putString(APP_NAME, APP_NAME);
            mFirebaseAnalytics.logEvent(eventName, bundle);
        }
        if (sTracker != null) {
            // A Google Analytics event needs both category and action, so the hit is sent only
            // when both are present, with appValue attached.
            if (appScreen != null && eventName != null) {
                sTracker.send(new HitBuilders.EventBuilder()
                        .setCategory(appScreen)
                        .setAction(eventName)
                        .setValue(appValue)
                        .build());
            }
        }
    }

    public static synchronized void sendTrackerEvent(String eventName, String appScreen) {
        if (eventName != null) {
            eventName = eventName.replaceAll("\\W", "");
        }
        if (appScreen != null) {
            appScreen = appScreen.replaceAll("\\W", "");
        }
        if (mFirebaseAnalytics != null) {
            final String SCREEN_NAME = appScreen;
            Bundle bundle = new Bundle();
            bundle.putString(SCREEN_NAME, SCREEN_NAME);
            // Unlike the four-argument overload, a null event name skips the Firebase call.
            if (eventName != null) {
                mFirebaseAnalytics.logEvent(eventName, bundle);
            }
            // This hit sits inside the Firebase branch, so when mFirebaseAnalytics is null neither
            // backend receives the event.
            if (sTracker != null) {
                if (appScreen != null && eventName != null) {
                    sTracker.send(new HitBuilders.EventBuilder()
                            .setCategory(appScreen)
                            .setAction(eventName)
                            .build());
                }
            }
        }
    }

    public static Context getContext() {
        return context;
    }

    public static boolean isAccessibilityEnabled() {
        try {
            // A value of 1 means accessibility is on. A missing setting counts as off, and the
            // result is also cached in isAccessible.
            if (Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED) == 1) {
                isAccessible = true;
            } else {
                isAccessible = false;
            }
        } catch (Settings.SettingNotFoundException e) {
            isAccessible = false;
        }
        return isAccessible;
    }

    public static void setBadge(int count) {
        // Negative counts send no broadcast. Zero is still broadcast.
        if ((count >= 0)) {
            String launcherClassName = getLauncherClassName(context);
            if (launcherClassName == null) {
                return;
            }
            // The extras name this package and its launcher activity as the owners of the count.
            Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
            intent.putExtra("badge_count", count);
            intent.putExtra("badge_count_package_name", context.getPackageName());
            intent.putExtra("badge_count_class_name", launcherClassName);
            context.sendBroadcast(intent);
        }
    }

    // Queries every launcher activity on the device and returns the class name of the first one
    // whose package matches this app, ignoring case. It returns null when the app has no launcher
    // entry.
    public static String getLauncherClassName(Context context) {
        PackageManager pm = context.getPackageManager();

        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);

        List<ResolveInfo> resolveInfos = pm.queryIntentActivities(intent, 0);
        for (ResolveInfo resolveInfo : resolveInfos) {
            String pkgName = resolveInfo.activityInfo.applicationInfo.packageName;
            if (pkgName.equalsIgnoreCase(context.getPackageName())) {
                String className = resolveInfo.activityInfo.name;
                return className;
            }
        }
        return null;
    }

    public static void updateLauncherBadge(int notificationList) {
        int prevCount = DataManager.getInstance().getInt("badge_unread_messages", 0);
        // Subtracts the handled notifications from the stored unread total and saves the result.
        // For example, 5 stored minus 2 read stores and shows 3. A result below zero is still
        // stored, but setBadge then sends nothing.
        int count = prevCount - notificationList;
        DataManager.getInstance().setInt("badge_unread_messages", count);
        setBadge(count);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Must run here, before any class from a secondary dex file is loaded.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            // One-time removal of cached map data files, remembered through the "fixed" flag
            SharedPreferences googleBug154855417 =
                    getSharedPreferences("google_bug_154855417", MODE_PRIVATE);
            // The flag is written only after the deletes, so later launches skip this block.
            // File.delete returns false for missing files instead of throwing.
            if (!googleBug154855417.contains("fixed")) {
                File corruptedZoomTables = new File(getFilesDir(), "ZoomTables.data");
                File savedClientParameters = new File(getFilesDir(),
                        "SavedClientParameters.data.cs");
                File dataServerManager = new File(getFilesDir(),
                        "DATA_ServerControlledParametersManager.data." + getBaseContext().getPackageName());
                File dataServerManagerv1 = new File(getFilesDir(),
                        "DATA_ServerControlledParametersManager.data.v1." + getBaseContext().getPackageName());

                corruptedZoomTables.delete();
                savedClientParameters.delete();
                dataServerManager.delete();
                dataServerManagerv1.delete();
                googleBug154855417.edit().putBoolean("fixed", true).apply();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The instance and the context are assigned before any step that calls getContext, such as
        // building Picasso.
        ApplicationController.instance = this;
        prefs = getSharedPreferences("u360prefs", 0);

        context = getApplicationContext();
        cacheDir = getCacheDir().getAbsolutePath();

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
        // The static tracker survives for the life of the process, so it is created once.
        if (sTracker == null) {
            sTracker = analytics.newTracker("UA-XXXXXXXX-X");
        }
        FirebaseApp.initializeApp(this);

        AppEventsLogger.activateApp(this);

        // App folder on external storage
        File filesLocation = new File(Environment.getExternalStorageDirectory(), ".zalledor");
        // mkdir creates one level only, and its result is ignored.
        if (!filesLocation.exists()) {
            filesLocation.mkdir();
        }

        File imageLocation = new File(Environment.getExternalStorageDirectory(), "/.zalledor/image.jpg");
        if (imageLocation.exists()) {
            imageLocation.mkdir();
        }

        Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        // The mask keeps only the size bits of screenLayout.
        screenSize = getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK;

        Timber.d("size is %s", screenSize);
        // The first match wins. A normal-size screen at 480 dpi or more is XXHigh. Density 2.0 or
        // an xlarge layout is XHigh. Otherwise a height above 480 px is High and below 400 px is
        // Low, while heights of 400 to 480 px set no flag.
        if (metrics.densityDpi >= 480 && screenSize == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
            isXXHighResolution = true;
        } else if (metrics.density == 2 || screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            isXHighResolution = true;
        } else if (metrics.heightPixels > 480) {
            isHighResolution = true;
        } else if (metrics.heightPixels < 400) {
            isLowResolution = true;
        }
        density = metrics.density;
        densityDpi = metrics.densityDpi;
        screenHeight = metrics.heightPixels;
        screenWidth = metrics.widthPixels;
        resolution = getResolutionDpi();
        Timber.d("WidthPixels:" + screenWidth + "   HeightPixels:" + screenHeight);
        // Each side in inches is pixels divided by dpi. For example, 1200x1920 at 224 dpi gives
        // 5.36 and 8.57 inches, so the diagonal is about 10.1, which makes a 10-inch tablet with
        // density 2 because the width is below 1600.
        double screenDiagnoal = Math.sqrt(Math.pow(screenWidth / metrics.xdpi, 2) + Math.pow(screenHeight / metrics.ydpi, 2));
        // XXHigh phones keep their measured density and are never classed as tablets.
        if (!isXXHighResolution) {
            if (screenDiagnoal > 9) {
                is10Tablet = true;
                if (screenWidth >= 1600)
                    density = 3;
                else
                    density = 2;
            } else if (screenDiagnoal > 6 && screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE) {
                is7Tablet = true;
                if (screenWidth >= 1100)
                    density = 2;
                else
                    density = 1.5f;
            } else if (Math.round(screenDiagnoal) >= 6 && screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE) {
                is7Tablet = true;
                if (screenWidth >= 1100)
                    density = 2;
                else
                    density = 1.5f;
            }
        }
        showDeviceResolutionInfo(display);
        screenRatio = screenWidth / screenHeight;
        // Width over height below 0.59 counts as wide. For example, 1080/1920 = 0.5625 is wide,
        // and 1200/1920 = 0.625 is not.
        if (screenWidth / screenHeight < 0.59f) {
            isWide = true;
        }
        isAccessibilityEnabled();
        // The string resource must read exactly "true" for themes to stay enabled.
        isThemesEnabled = getResources().getString(R.string.isThemesEnabled).equals("true");
        // Two-minute read, connect and write timeouts apply to every image Picasso downloads.
        final OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .readTimeout(2, TimeUnit.MINUTES)
                .connectTimeout(2, TimeUnit.MINUTES)
                .writeTimeout(2, TimeUnit.MINUTES)
                .build();
        Picasso picasso = new Picasso.Builder(context).downloader(new OkHttp3Downloader(okHttpClient)).build();
        picasso.setIndicatorsEnabled(false);
        picasso.setLoggingEnabled(false);
        // Picasso accepts a singleton only before its default instance is first used; after that
        // this call throws IllegalStateException.
        Picasso.setSingletonInstance(picasso);

        // The token arrives asynchronously and is saved under "fcm_token". On failure only a
        // warning is logged, and any earlier stored token stays.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(@NonNull Task<String> task) {
                if (!task.isSuccessful()) {
                    Log.w(TAG, "Fetching FCM registration token failed", task.getException());
                    return;
                }

                // Get new FCM registration token
                String token = task.getResult();

                DataManager.getInstance().setString("fcm_token", token);
            }
        });

        // Until this runs, activityInjector returns null, so it must finish before activities need
        // injection.
        DaggerApplicationComponent.builder()
                .application(this)
                .build()
                .inject(this);
    }

    public SharedPreferences getPrefs() {
        return prefs;
    }

    // Only logs a diagonal; it changes nothing except recomputing screenSize to the same value.
    // The raw size is read through reflection, and when that fails the metrics size is used
    // instead. The pixel diagonal divided by densityDpi gives the logged inches.
    private void showDeviceResolutionInfo(Display display) {
        int width = display.getWidth();
        int height = display.getHeight();
        int realWidth = 0, realHeight = 0;
        try {
            realHeight = (Integer) Display.class.getMethod("getRawHeight").invoke(display);
            realWidth = (Integer) Display.class.getMethod("getRawWidth").invoke(display);
        } catch (Exception e) {
            e.printStackTrace();
        }
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        int densityDpi = metrics.densityDpi;
        int metricsWidth = metrics.widthPixels;
        int metricsHeight = metrics.heightPixels;
        if (realWidth == 0 || realHeight == 0) {
            realWidth = metricsWidth;
            realHeight = metricsHeight;
        }
        double screenDiagnoal = Math.sqrt(Math.pow(realWidth, 2) + Math.pow(realHeight, 2));
        screenSize = getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK;
        boolean d = screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE;
        Timber.d("Screen inches : " + screenDiagnoal / densityDpi + " is large screen " + d);
    }

    // Only the exact values 120, 160 and 240 dpi get their own codes. Any other value, such as
    // 213, 320 or 480, falls to "xh"/"xhdpi". It sets the static resolution and imageResolution as
    // well as returning the code.
    private String getResolutionDpi() {
        switch (densityDpi) {
            case DisplayMetrics.DENSITY_LOW://ldpi = 120
                resolution = "lo";
                imageResolution = "ldpi";
                break;

            case DisplayMetrics.DENSITY_MEDIUM://mdpi = 160
                resolution = "me";
                imageResolution = "mdpi";
                break;

            case DisplayMetrics.DENSITY_HIGH://hdpi = 240
                resolution = "hi";
                imageResolution = "hdpi";
                break;
            default://xhdpi
                resolution = "xh";
                imageResolution = "xhdpi";
                break;
        }
        Timber.d(" resolution %s", resolution);
        return resolution;
    }
}
