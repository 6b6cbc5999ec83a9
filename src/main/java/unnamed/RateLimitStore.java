/*
 * Stores, per tag, the time of the last recorded heartbeat in one preferences file. shouldRecord
 * both tests the tag's interval and, when the test passes, writes the new time, so each true
 * answer counts as a heartbeat recorded.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Firebase's heartbeat storage: the last time a heartbeat was sent per SDK tag (and for
 * "fire-global"), kept in the app's preferences. At most one heartbeat per tag per day.
 */
public class RateLimitStore {
    public static final String PREFERENCES_NAME = "FirebaseAppHeartBeat";
    public static final long HEARTBEAT_INTERVAL = 86400000L;

    private static RateLimitStore instance;

    public final SharedPreferences preferences;

    public RateLimitStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /**
     * Synchronized so that only one store is made; the first caller's context picks the
     * preferences, and later contexts are ignored.
     */
    public static synchronized RateLimitStore getInstance(Context context) {
        if (instance == null) {
            instance = new RateLimitStore(context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE));
        }
        return instance;
    }

    /**
     * True (and the time is recorded) when no heartbeat of the tag was recorded yet or the last
     * one is at least a day older than time.
     */
    public synchronized boolean shouldRecord(String tag, long time) {
        if (!preferences.contains(tag)) {
            preferences.edit().putLong(tag, time).apply();
            return true;
        }
        // Example: a stored 1000 and a time of 86401000 differ by exactly the interval, so the
        // time is recorded; a time earlier than the stored one gives a negative gap and false.
        if (time - preferences.getLong(tag, -1L) >= HEARTBEAT_INTERVAL) {
            preferences.edit().putLong(tag, time).apply();
            return true;
        }
        return false;
    }
}
