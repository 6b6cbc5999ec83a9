/*
 * Writes log lines under one fixed tag at four levels through a single print path. Each line is
 * prefixed with a label of uid, pid and a caller-chosen name, built once at construction.
 */
package unnamed;

import android.os.Process;
import android.util.Log;

import java.util.Locale;

/**
 * Play Core's logger: every message goes to the "PlayCore" log tag, prefixed with the process's
 * uid and pid and the logger's own name, and formatted with its arguments.
 */
public final class TaggedLogger {
    private static final String LOG_TAG = "PlayCore";
    public final String tag;

    public TaggedLogger(String tag) {
        this.tag = "UID: [" + Process.myUid() + "]  PID: [" + Process.myPid() + "] " + tag;
    }

    public final void log(String message, Object... args) {
        print(Log.DEBUG, null, message, args);
    }

    public final void info(String message, Object... args) {
        print(Log.INFO, null, message, args);
    }

    public final void warn(String message, Object... args) {
        print(Log.WARN, null, message, args);
    }

    public final void error(String message, Object... args) {
        print(Log.ERROR, null, message, args);
    }

    public final void logError(Throwable thrown, String message, Object... args) {
        print(Log.ERROR, thrown, message, args);
    }

    private void print(int priority, Throwable thrown, String message, Object[] args) {
        // Checked before formatting, so a level that is switched off costs no String.format call.
        if (!Log.isLoggable(LOG_TAG, priority)) {
            return;
        }
        // Formatting happens only when there are arguments, so a message holding a '%' and no
        // arguments is printed as is; Locale.US keeps numbers the same on every device.
        String text = args == null || args.length == 0 ? message : String.format(Locale.US, message, args);
        text = tag + " : " + text;
        if (thrown != null) {
            text = text + "\n" + Log.getStackTraceString(thrown);
        }
        Log.println(priority, LOG_TAG, text);
    }
}
