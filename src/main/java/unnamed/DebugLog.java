/*
 * Static pass-throughs to android.util.Log under one fixed tag. log, logInfo and info all write at
 * INFO and differ only in name, and logDebug calls Log.d without an isLoggable check.
 */
package unnamed;

import android.util.Log;

import io.reactivex.exceptions.Exceptions;

/**
 * The in-app messaging SDK's log helper: debug, info and warning lines under the SDK's tag.
 */
public final class DebugLog {
    public static final String TAG = "FIAM.Headless";

    private DebugLog() {}

    public static void logDebug(String message) {
        Log.d(TAG, message);
    }

    public static void log(String message) {
        Log.i(TAG, message);
    }

    public static void logInfo(String message) {
        Log.i(TAG, message);
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }

    /** Rethrows errors no stream may swallow (VirtualMachineError and the like). */
    public static void throwIfFatal(Throwable error) {
        // RxJava's helper rethrows VirtualMachineError, ThreadDeath and LinkageError and returns
        // normally for anything else.
        Exceptions.throwIfFatal(error);
    }
}
