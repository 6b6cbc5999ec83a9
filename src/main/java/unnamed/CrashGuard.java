/*
 * Two static pass-throughs with no state of their own: isCrashing asks whether an object is
 * already marked as crashing, and handle passes a caught throwable with its object to the shield.
 */
package unnamed;

import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

/** The Facebook SDK's crash shield (CrashShieldHandler) under the app's name. */
public final class CrashGuard {

    public static boolean isCrashing(Object o) {
        return CrashShieldHandler.isObjectCrashing(o);
    }

    public static void handle(Throwable t, Object o) {
        CrashShieldHandler.handleThrowable(t, o);
    }

    private CrashGuard() {
    }
}
