package com.mirivex.groupchat.utilities;

import android.os.Build;
import android.text.TextUtils;

public class DeviceUtils {

    /**
     * Maker and model, e.g. "Google Pixel 8"; the model alone when it already starts with the
     * maker's name.
     */
    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (TextUtils.isEmpty(manufacturer) || (model != null && model.toLowerCase().startsWith(manufacturer.toLowerCase()))) {
            return capitalize(model);
        }
        return capitalize(manufacturer) + " " + model;
    }

    private static String capitalize(String text) {
        if (TextUtils.isEmpty(text)) return "";
        return Character.toUpperCase(text.charAt(0)) + text.substring(1);
    }
}
