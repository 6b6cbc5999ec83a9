package unnamed;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stands in for Firebase Crashlytics (crash reporting). Nothing leaves the device: breadcrumbs,
 * custom keys, the user id and recorded exceptions go to the Android log and are kept in memory
 * (last values) so a test can look at them.
 */
public class CrashReporter {

    private static final String TAG = "CrashReporter";

    /** Custom keys attached to the next report (Crashlytics' setCustomKey). */
    public static final class Keys {
        public final Map<String, String> values = new LinkedHashMap<>();

        public synchronized void setCustomKey(String key, String value) {
            // Keeps every key at full length, where Crashlytics keeps at most 64 custom keys and
            // cuts longer values.
            values.put(key, value);
            Log.d(TAG, "key " + key + " = " + value);
        }

        public void setKey(String key, String value) {
            setCustomKey(key, value);
        }

        public void putString(String key, String value) {
            setCustomKey(key, value);
        }
    }

    private static final CrashReporter INSTANCE = new CrashReporter();

    public final Keys core = new Keys();
    public final Keys logger = core;
    public final Keys crashlytics = core;
    public final Keys events = core;

    public String userId;
    public Throwable lastException;

    public static CrashReporter getInstance() {
        return INSTANCE;
    }

    public void log(String message) {
        Log.i(TAG, message);
    }

    public void logMessage(String message) {
        log(message);
    }

    public void logError(String message) {
        log(message);
    }

    public void logEvent(String message) {
        log(message);
    }

    public void track(String message) {
        log(message);
    }

    public void setRequestName(String name) {
        core.setCustomKey("request", name);
    }

    public void setUserId(String id) {
        userId = id;
    }

    public void recordException(Throwable e) {
        // A null throwable is stored as the last exception, unlike Crashlytics, which ignores a
        // null passed to recordException.
        lastException = e;
        Log.w(TAG, "recorded (user " + userId + ")", e);
    }

    public void logException(Throwable e) {
        recordException(e);
    }
}
