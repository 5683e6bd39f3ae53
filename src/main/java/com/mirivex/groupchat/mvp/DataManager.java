/*
 * Eager singleton over one preferences file. Each getter or setter fetches the file through the
 * application context and reads or edits a single key. Strings, ints and booleans have overloads
 * with a built-in default. Writes use apply, so they reach memory at once and disk later.
 */
package com.mirivex.groupchat.mvp;

import android.content.Context;
import android.content.SharedPreferences;

import com.mirivex.groupchat.ApplicationController;

/**
 * App-wide key/value settings. Reads and writes the same "u360prefs" file as
 * ApplicationController.getPrefs, SharedPrefsHelper and DownloadOrRetreiveTask, so a value put
 * through any of them is seen by all.
 */
public class DataManager {

    /**
     * Created when the class loads. It holds no state, so every caller shares it freely.
     */
    private static final DataManager instance = new DataManager();

    private DataManager() {
    }

    public static DataManager getInstance() {
        return instance;
    }

    // Looked up on each call, so it always belongs to the running application.
    private SharedPreferences prefs() {
        return ApplicationController.getContext().getSharedPreferences("u360prefs", Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        // The default is null, so a missing key reads as null.
        return getString(key, null);
    }

    public String getString(String key, String defaultValue) {
        return prefs().getString(key, defaultValue);
    }

    public void setString(String key, String value) {
        // apply updates the in-memory copy now and writes to disk in the background, so a get
        // right after sees the new value.
        prefs().edit().putString(key, value).apply();
    }

    public int getInt(String key) {
        // A missing key reads as 0, the same as a stored 0.
        return getInt(key, 0);
    }

    public int getInt(String key, int defaultValue) {
        // If the key holds a value of another type, this throws ClassCastException.
        return prefs().getInt(key, defaultValue);
    }

    public void setInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public boolean getBoolean(String key) {
        // A missing key reads as false.
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs().getBoolean(key, defaultValue);
    }

    public void setBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public long getLong(String key, long defaultValue) {
        return prefs().getLong(key, defaultValue);
    }

    public void setLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    public void remove(String key) {
        prefs().edit().remove(key).apply();
    }

    public void removeKey(String key) {
        // Same as remove.
        remove(key);
    }

    public void removeAll() {
        // Clears every key in the file, not just the ones this class wrote.
        prefs().edit().clear().apply();
    }
}
