package com.mirivex.groupchat.utilities;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * One id per installation: derived from ANDROID_ID when the device has a usable one, else random,
 * and kept in its own preferences file so every later call returns the same value.
 */
public class DeviceUuidFactory {

    private static final String PREFS_FILE = "device_id";
    private static final String PREFS_DEVICE_ID = "device_id";
    // The ANDROID_ID that many devices of one old Android release share.
    private static final String SHARED_ANDROID_ID = "9774d56d682e549c";

    private static String uuid;

    public DeviceUuidFactory(Context context) {
        if (uuid != null) return;
        synchronized (DeviceUuidFactory.class) {
            if (uuid != null) return;
            SharedPreferences prefs = context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
            String id = prefs.getString(PREFS_DEVICE_ID, null);
            if (id == null) {
                String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                id = !TextUtils.isEmpty(androidId) && !SHARED_ANDROID_ID.equals(androidId)
                        ? UUID.nameUUIDFromBytes(androidId.getBytes(StandardCharsets.UTF_8)).toString()
                        : UUID.randomUUID().toString();
                prefs.edit().putString(PREFS_DEVICE_ID, id).apply();
            }
            uuid = id;
        }
    }

    public String getDeviceUuid() {
        return uuid;
    }
}
