/*
 * Caches long configuration values in shared preferences that are opened on a background executor.
 * Until they are open, reads return the caller's default and writes report false, so callers must
 * handle both cases.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Firebase Performance's cache of configuration values in the "FirebasePerfSharedPrefs"
 * preferences (not served), opened off the main thread by {@link SharedPrefsInitTask}.
 */
public final class PerfConfig {

    /** Null until the preferences are open. */
    public volatile SharedPreferences sharedPreferences;
    /**
     * Single-threaded by default, so open tasks run one at a time, in order.
     */
    public final Executor executor;

    public PerfConfig() {
        this(Executors.newSingleThreadExecutor());
    }

    public PerfConfig(Executor executor) {
        this.executor = executor;
    }

    /** Opens the preferences in the background, once a context is known. */
    public synchronized void setContext(Context context) {
        // Opening starts only when no preferences are held yet and a context is given; a null
        // context is ignored.
        if (sharedPreferences == null && context != null) {
            executor.execute(new SharedPrefsInitTask(this, context));
        }
    }

    /** The cached value of key, or defaultValue while the preferences aren't open. */
    public long getLong(String key, long defaultValue) {
        // Reads the volatile field once, so the null check and the lookup use the same instance.
        SharedPreferences prefs = sharedPreferences;
        return prefs == null ? defaultValue : prefs.getLong(key, defaultValue);
    }

    /** Caches value under key; false while the preferences aren't open. */
    public boolean setValue(String key, long value) {
        SharedPreferences prefs = sharedPreferences;
        if (prefs == null) {
            return false;
        }
        // apply writes to disk asynchronously, so true means the value is cached, not that it is
        // stored on disk.
        prefs.edit().putLong(key, value).apply();
        return true;
    }
}
