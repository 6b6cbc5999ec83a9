/*
 * One shared instance is bound to one tag. debug checks Log.isLoggable on every call, so changing
 * the tag's log level on the device turns output on without a rebuild.
 */
package unnamed;

import android.util.Log;

/** Crashlytics' logger (tag "FirebaseCrashlytics"); debug lines only when the tag is loggable. */
public final class DeferredLogger {

    public static final DeferredLogger INSTANCE = new DeferredLogger("FirebaseCrashlytics");

    public final String tag;

    public DeferredLogger(String tag) {
        this.tag = tag;
    }

    public void debug(String message) {
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, message);
        }
    }
}
