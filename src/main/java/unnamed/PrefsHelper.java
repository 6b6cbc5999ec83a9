/*
 * Static helpers over the app's default SharedPreferences, looked up afresh on every call through
 * the application context, so the Context passed in is not kept. Writes use apply, which updates
 * memory at once and writes to disk in the background, so a read right after a put already sees
 * the new value.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's key-value store on the device (first run, tutorial, device id, FCM token, the filter
 * screen's saved state and the swap/unlock screens' start lists). Every value is kept in the
 * app's default shared preferences, so Prefs and PrefsHelper read and write the same entries.
 * A missing key reads as "", 0 or false.
 */
public class PrefsHelper {

    public static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    public static boolean contains(Context context, String key) {
        return prefs(context).contains(key);
    }

    /**
     * The same as contains.
     */
    public static boolean has(Context context, String key) {
        return contains(context, key);
    }

    public static String getString(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    /**
     * A value stored under another type makes SharedPreferences throw ClassCastException, so each
     * key must be read with the type it was written with.
     */
    public static boolean getBoolean(Context context, String key) {
        return prefs(context).getBoolean(key, false);
    }

    public static int getInt(Context context, String key) {
        return prefs(context).getInt(key, Defaults.DEFAULT_INT);
    }

    public static long getLong(Context context, String key) {
        return prefs(context).getLong(key, 0L);
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static void putLong(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).apply();
    }

    public static void remove(Context context, String key) {
        // Removing a key makes contains false and the getters fall back to their defaults.
        prefs(context).edit().remove(key).apply();
    }
}
