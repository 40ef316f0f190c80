/*
 * Thin wrappers over SharedPreferences; the ad tests read the points count through getInt under
 * "userintegral".
 */
package app.cleaner.core.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes the app's one preferences file, whichever context is passed in.
 */
public class PrefsUtils {
    private static final String PREFS_NAME = "app_prefs";

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return prefs(context).getBoolean(key, defaultValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // following get already sees the new value.
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static int getInt(Context context, String key, int defaultValue) {
        // Returns defaultValue when the key is absent. A key stored with another type makes getInt
        // throw ClassCastException.
        return prefs(context).getInt(key, defaultValue);
    }

    public static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }
}
