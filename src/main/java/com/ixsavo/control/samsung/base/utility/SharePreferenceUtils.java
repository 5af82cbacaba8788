/*
 * Reads and writes boolean flags in one app-private SharedPreferences file, opened from the given
 * Context on every call.
 */
package com.ixsavo.control.samsung.base.utility;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Boolean settings kept in one private preferences file.
 */
public class SharePreferenceUtils {
    private static final String PREFS_NAME = "app_preferences";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static boolean readBoolPreferences(Context context, String key, boolean defaultValue) {
        return prefs(context).getBoolean(key, defaultValue);
    }

    public static void saveBoolPreferences(Context context, String key, boolean value) {
        // apply() updates the in-memory values at once and writes to disk in the background.
        prefs(context).edit().putBoolean(key, value).apply();
    }
}
