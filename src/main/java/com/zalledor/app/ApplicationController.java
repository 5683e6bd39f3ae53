/*
 * Application class that prepares process-wide static state at startup and exposes it to the rest
 * of the app. onCreate runs a one-time file cleanup guarded by a preferences flag, stores the
 * instance, application context, prefs and cache dir, and sets up analytics. It then classifies
 * the screen into resolution and tablet flags with density overrides, and caches the accessibility
 * and themes flags. It also stores the FCM token asynchronously through DataManager. The static
 * helpers for analytics, badges and accessibility read the fields that onCreate sets, so they need
 * onCreate to have run first. A 30-second timer can broadcast a local request to show the rate
 * dialog.
 */
package com.zalledor.app;

import android.annotation.SuppressLint;
import android.app.Activity;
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
import android.support.multidex.MultiDex;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import coil3.ImageLoader;
import coil3.SingletonImageLoader;

import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.mirivex.groupchat.mvp.DataManager;

import dagger.hilt.android.HiltAndroidApp;

import jakarta.inject.Inject;

import java.io.File;
import java.lang.reflect.Method;
import java.util.List;

import timber.log.Timber;

@SuppressWarnings("StaticFieldLeak")
@HiltAndroidApp
public class ApplicationController extends Hilt_ApplicationController implements SingletonImageLoader.Factory {

    /**
     * Returned to Coil as the app-wide singleton loader. It must be injected before Coil first
     * asks for a loader, or newImageLoader hands back null.
     */
    @Inject
    ImageLoader imageLoader;

    /**
     * Coil calls this once when it first needs its singleton loader; no new loader is built here.
     */
    @Override
    public ImageLoader newImageLoader(Context context) {
        return imageLoader;
    }

    private static final String TAG = "ApplicationController";
    public static boolean is10Tablet = false;
    public static boolean is7Tablet = false;
    /**
     * Starts as metrics.density in onCreate and is then replaced by 1.5, 2 or 3 for devices
     * classed as 7 or 10 inch tablets.
     */
    public static float density = 1;
    public static int strictLevel = 1;
    /**
     * At most one of these four is set, by the first matching branch in onCreate. All stay false
     * when the height is 400 to 480 pixels and neither earlier branch matched.
     */
    public static boolean isXHighResolution;
    public static boolean isXXHighResolution;
    public static boolean isHighResolution;
    public static boolean isLowResolution;

    /**
     * Both are set together by getResolutionDpi, e.g. densityDpi 160 gives "me" and "mdpi".
     */
    public static String imageResolution;
    public static String resolution;
    /**
     * Holds screenLayout masked with SCREENLAYOUT_SIZE_MASK: 1 small, 2 normal, 3 large, 4 xlarge.
     * It stays 2 until onCreate.
     */
    public static int screenSize = 2;
    public static float screenHeight;
    public static float screenWidth;
    /**
     * Width divided by height. For example, 1080x1920 gives 0.5625, which is below 0.59, so isWide
     * is true; 720x1200 gives 0.6, so it is not.
     */
    public static float screenRatio;
    public static boolean isWide = false;
    /**
     * Cached result of the last isAccessibilityEnabled call.
     */
    public static boolean isAccessible;
    public static boolean isPushCheckDone;
    public static boolean isGroupUpdated;
    public static String eventsGroupId;
    public static String messageListGroupId;
    public static String commentsGroupId;
    public static String membersGroupId;
    public static boolean forceKeyboard;
    public static boolean isGroupFlagOn;
    public static String cacheDir = "";
    /**
     * The timer keeps running only while this is 1; onFinish sets it to 2.
     */
    public static short rateDialogStatus;
    public static String AppratingId;
    public static String groupAppType = "0";
    /**
     * Counts 30 seconds in 1-second ticks once start() is called. Each tick cancels the timer
     * unless rateDialogStatus is still 1, so the broadcast only fires if the status stays 1 for
     * the whole 30 seconds.
     */
    public static CountDownTimer rateAppCountDownTimer = new CountDownTimer(30 * 1000, 1000) {
        public void onTick(long millisUntilFinished) {
            // Runs every 1000ms (1 second)
            Timber.i("Time remaining:%s", millisUntilFinished);
            if (rateDialogStatus != 1) {
                rateAppCountDownTimer.cancel();
            }
        }

        public void onFinish() {
            // Timer has expired: ask for the rate dialog to be shown
            rateDialogStatus = 2;
            Timber.i("Timer expired");
            Intent intent = new Intent("show-rate-dialog");
            // Reaches only receivers registered with LocalBroadcastManager for "show-rate-dialog"
            // in this process. It uses the static context, so onCreate must have run.
            LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
        }
    };
    // singleton instance
    private static ApplicationController instance;
    private SharedPreferences prefs;
    public static String securityToken;
    /**
     * Overwritten in onCreate from the isThemesEnabled string resource.
     */
    public static boolean isThemesEnabled = true;
    @SuppressLint("StaticFieldLeak")
    private static Context context;
    /**
     * Created once per process in onCreate; callers check it for null before sending.
     */
    private static Tracker sTracker;
    private static FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Must be set before getResolutionDpi runs, because the switch reads this field.
     */
    private int densityDpi;

    public static synchronized ApplicationController getInstance() {
        return instance;
    }

    /**
     * Sends a screen view to the Google Analytics tracker if one exists, then to Firebase.
     * Firebase is called without a null check, so this needs onCreate to have set
     * mFirebaseAnalytics.
     */
    public static synchronized void sendTrackerAppScreen(Activity activity, String screenName) {
        if (sTracker != null) {
            sTracker.setScreenName(screenName);
            sTracker.send(new HitBuilders.ScreenViewBuilder().build());
        }
        mFirebaseAnalytics.setCurrentScreen(activity, screenName, null);
    }

    /**
     * Strips every non-word character from each non-null string; for example, "Open Group!"
     * becomes "OpenGroup". It then logs a Firebase event named by action and sends a Google
     * Analytics event.
     */
    public static void sendTrackerEvent(String action, String category, String label, int value) {
        if (action != null) {
            action = action.replaceAll("\\W", "");
        }
        if (category != null) {
            category = category.replaceAll("\\W", "");
        }
        if (label != null) {
            label = label.replaceAll("\\W", "");
        }
        if (mFirebaseAnalytics != null) {
            Bundle bundle = new Bundle();
            // Key and value are the same cleaned string, so category "Chat" becomes the entry
            // Chat=Chat.
            bundle.putString(category, category);
            bundle.putString(label, label);
            mFirebaseAnalytics.logEvent(action, bundle);
        }

        // The Google Analytics hit needs both category and action. The label is not sent there,
        // only value.
        if (sTracker != null && category != null && action != null) {
            sTracker.send(new HitBuilders.EventBuilder()
                    .setCategory(category)
                    .setAction(action)
                    .setValue(value)
                    .build());
        }
    }

    /**
     * Cleans the strings like the four-argument overload. It logs to Firebase only when action is
     * non-null. The Google Analytics send sits inside the Firebase null check, so no hit is sent
     * before Firebase is set up.
     */
    public static synchronized void sendTrackerEvent(String action, String category) {
        if (action != null) {
            action = action.replaceAll("\\W", "");
        }
        if (category != null) {
            category = category.replaceAll("\\W", "");
        }
        if (mFirebaseAnalytics != null) {
            Bundle bundle = new Bundle();
            bundle.putString(category, category);
            if (action != null)
                mFirebaseAnalytics.logEvent(action, bundle);

            if (sTracker != null && category != null && action != null) {
                sTracker.send(new HitBuilders.EventBuilder()
                        .setCategory(category)
                        .setAction(action)
                        .build());
            }
        }
    }

    public static Context getContext() {
        return context;
    }

    public SharedPreferences getPrefs() {
        return prefs;
    }

    /**
     * Reads the secure ACCESSIBILITY_ENABLED setting: 1 means enabled, any other value or a
     * missing setting means disabled. The result is also cached in isAccessible.
     */
    public static boolean isAccessibilityEnabled() {
        try {
            int accessibilityEnabled = Settings.Secure.getInt(
                    context.getContentResolver(),
                    Settings.Secure.ACCESSIBILITY_ENABLED);
            isAccessible = accessibilityEnabled == 1;
        } catch (Settings.SettingNotFoundException e) {
            isAccessible = false;
        }
        return isAccessible;
    }

    /**
     * Negative counts are ignored. Otherwise it broadcasts a BADGE_COUNT_UPDATE intent carrying
     * the count, the package name and the launcher activity, but only if a launcher activity was
     * found.
     */
    public static void setBadge(int count) {
        if (count >= 0) {
            String launcherClassName = getLauncherClassName(context);
            if (launcherClassName != null) {
                Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
                intent.putExtra("badge_count", count);
                intent.putExtra("badge_count_package_name", context.getPackageName());
                intent.putExtra("badge_count_class_name", launcherClassName);
                context.sendBroadcast(intent);
            }
        }
    }

    /**
     * Queries all activities that handle MAIN with the LAUNCHER category across installed
     * packages. It returns the class name of the first one whose package matches this app
     * (ignoring case), or null if none does.
     */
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

    /**
     * Subtracts seenCount from the stored unread total, saves it and updates the badge. For
     * example, 5 stored and 2 seen stores 3 and shows 3. 5 stored and 7 seen stores -2, and
     * setBadge then ignores it, so the badge is left unchanged.
     */
    public static void updateLauncherBadge(int seenCount) {
        int badge_count = DataManager.getInstance().getInt("badge_unread_messages", 0);
        badge_count = badge_count - seenCount;
        DataManager.getInstance().setInt("badge_unread_messages", badge_count);
        setBadge(badge_count);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed here, before onCreate, so classes in secondary dex files can load during
        // startup.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        // With @HiltAndroidApp, field injection happens in super.onCreate, so imageLoader is
        // usable only after this call.
        super.onCreate();
        // Runs once per install data set. If the prefs file lacks "fixed", it deletes four files
        // from the files dir, ignoring whether each delete succeeds, then records fixed=true. Any
        // exception is printed and startup continues.
        try {
            SharedPreferences googleBug154855417 = getSharedPreferences("google_bug_154855417", Context.MODE_PRIVATE);
            if (!googleBug154855417.contains("fixed")) {
                File corruptedZoomTables = new File(getFilesDir(), "ZoomTables.data");
                File corruptedSavedClientParametrs = new File(getFilesDir(), "SavedClientParameters.data.cs");
                File corruptedServerControlledParameters = new File(getFilesDir(), "DATA_ServerControlledParametersManager.data." + getBaseContext().getPackageName());
                File corruptedServerControlledParametersv1 = new File(getFilesDir(), "DATA_ServerControlledParametersManager.data.v1." + getBaseContext().getPackageName());
                corruptedZoomTables.delete();
                corruptedSavedClientParametrs.delete();
                corruptedServerControlledParameters.delete();
                corruptedServerControlledParametersv1.delete();
                googleBug154855417.edit().putBoolean("fixed", true).apply();
            }
        } catch(Exception e) {
            e.printStackTrace();
        }

        // Until these assignments run, getInstance, getContext and the helpers that use context
        // have nothing to work with.
        instance = this;
        prefs = getSharedPreferences("u360prefs",MODE_PRIVATE);
        context = getApplicationContext();
        cacheDir = getCacheDir().getAbsolutePath();
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
        if (sTracker == null) {
            sTracker = analytics.newTracker("UA-XXXXXXXX-X");
        }
        FirebaseApp.initializeApp(this);
        AppEventsLogger.activateApp(this);
        // Creates the hidden ".zalledor" directory on external storage if it is absent; the mkdir
        // result is not checked.
        File zalledorDir = new File(Environment.getExternalStorageDirectory(), ".zalledor");
        if (!zalledorDir.exists()) {
            zalledorDir.mkdir();
        }
        File zalledorPicFile = new File(Environment.getExternalStorageDirectory(), "/.zalledor/image.jpg");
        if (zalledorPicFile.exists()) {
            zalledorPicFile.mkdir();
        }

        Display display;
        display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        screenSize = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;

        Timber.d("size is %s", screenSize);
        // Checked in order: 480 dpi or more on a normal-size layout is XX high; density exactly 2
        // or an xlarge layout is X high; otherwise pixel height decides between high (over 480)
        // and low (under 400).
        if (metrics.densityDpi >= 480 && screenSize == 2) {
            isXXHighResolution = true;
        } else if (metrics.density == 2 || screenSize == 4) {
            isXHighResolution = true;
        } else {
            if (metrics.heightPixels > 480) {
                isHighResolution = true;
            } else {
                if (metrics.heightPixels < 400) {
                    isLowResolution = true;
                }
            }
        }
        density = metrics.density;
        densityDpi = metrics.densityDpi;
        screenHeight = metrics.heightPixels;
        screenWidth = metrics.widthPixels;
        // Relies on densityDpi having been set on the line above.
        resolution = getResolutionDpi();
        Timber.d("WidthPixels:" + screenWidth + "   HeightPixels:" + screenHeight);
        // Dividing pixels by dpi gives inches, so this is the diagonal in inches. For example,
        // 1200x1920 at 224 dpi gives about 5.36 and 8.57, so roughly 10.1.
        double diagonalPixels = Math.sqrt(Math.pow(screenWidth / metrics.xdpi, 2) + Math.pow(screenHeight / metrics.ydpi, 2));

        // Devices classed XX high skip every tablet check and keep metrics.density.
        if (!isXXHighResolution) {
            // Over 9 inches counts as a 10 inch tablet whatever the layout size. Density becomes 3
            // if the width is at least 1600 pixels, else 2.
            if (diagonalPixels > 9) {
                is10Tablet = true;
                if (screenWidth >= 1600) {
                    density = 3;
                } else {
                    density = 2;
                }
            } else if (diagonalPixels > 6 && screenSize == 3) {
                is7Tablet = true;
                if (screenWidth >= 1100) {
                    density = 2;
                } else {
                    density = (float) 1.5;
                }
            } else {
                // This branch is reached only when the diagonal is at most 6 inches, so it catches
                // 5.5 to 6.0 inches on large layouts. For example, 5.7 rounds to 6.
                if (Math.round(diagonalPixels) >= 6 && screenSize == 3) {
                    is7Tablet = true;
                    if (screenWidth >= 1100) {
                        density = 2;
                    } else {
                        density = (float) 1.5;
                    }
                } //7 inch
            }
        }
        // Only logs the physical size; the single field it writes, screenSize, gets the same value
        // it already holds.
        showDeviceResolutionInfo(display);
        // calculate screen ratio to check if layout is wide or not
        screenRatio = screenWidth / screenHeight;
        if ((screenWidth / screenHeight) < 0.59f) {
            isWide = true;
        }
        // Called for its side effect of caching isAccessible; the returned value is not used.
        isAccessibilityEnabled();
        // Only the exact string "true" enables themes.
        isThemesEnabled = getResources().getString(R.string.isThemesEnabled).equals("true");
        // The listener runs later on completion. On failure it logs a warning and writes nothing
        // to "fcm_token"; on success it stores the token.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
            if (!task.isSuccessful()) {
                Log.w(TAG, "Fetching FCM registration token failed", task.getException());
                return;
            }
            String token = task.getResult();
            DataManager.getInstance().setString("fcm_token", token);
        });
    }

    /**
     * Prefers the raw display size read by reflection and falls back to the metrics size when
     * either raw value is 0. It divides the pixel diagonal by densityDpi to get inches; for
     * example, 1080x1920 at 420 dpi gives about 2203 / 420 ≈ 5.25.
     */
    private void showDeviceResolutionInfo(Display display) {
        int width = display.getWidth();
        int height = display.getHeight();

        int realWidth=0, realHeight=0;

        try {
            // If either method is missing or the call fails, the catch sets realHeight to 0, which
            // forces the fallback below even if realWidth was read.
            Method mGetRawH = Display.class.getMethod("getRawHeight");//non-public api

            realWidth = (Integer) Display.class.getMethod("getRawWidth").invoke(display);
            realHeight = (Integer) mGetRawH.invoke(display);

        } catch (Exception e) {
            e.printStackTrace();
            realHeight = 0;//not valid value
        }
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);

        int densityDpi = metrics.densityDpi;
        int defaultWidth = metrics.widthPixels;
        int defaultHeight = metrics.heightPixels;

        // fall back to the display metrics when the raw size is unavailable
        if(realWidth !=0 && realHeight!=0) {
            defaultWidth = realWidth;
            defaultHeight = realHeight;
        }
        double hDiagonal = Math.sqrt(Math.pow(defaultWidth, 2) + Math.pow(defaultHeight, 2));
        double hIndex = hDiagonal / densityDpi;

        screenSize = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;


        Timber.d("Screen inches : " + hIndex + " is large screen " + (screenSize == 3));
    }

    /**
     * Only exactly 120, 160 and 240 map to lo, me and hi. Every other density, such as 213, 320 or
     * 480, falls to "xh" and "xhdpi". Both static fields are set and resolution is also returned.
     */
    private String getResolutionDpi() {
        switch (densityDpi) {
            case 120:
                // ldpi
                resolution = "lo";
                imageResolution = "ldpi";
                break;
            case 160:
                // mdpi
                resolution = "me";
                imageResolution = "mdpi";
                break;

            case 240:
                // hdpi
                resolution = "hi";
                imageResolution = "hdpi";
                break;

            default:
                // xhdpi
                resolution = "xh";
                imageResolution = "xhdpi";
        }
        Timber.d(" resolution %s", resolution);
        return resolution;
    }
}
