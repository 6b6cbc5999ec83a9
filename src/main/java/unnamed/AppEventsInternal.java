/*
 * A static-only holder that cannot be instantiated. applyUserData passes the bundle unchanged to
 * AppEventsLogger.setUserData, and TAG is a public constant string.
 */
package unnamed;

import android.os.Bundle;

import com.facebook.appevents.AppEventsLogger;

/**
 * The Facebook SDK's user-data store for app events (UserDataStore), reached through the SDK's
 * public AppEventsLogger: the user data given is hashed and kept by the SDK.
 */
public final class AppEventsInternal {
    public static final String TAG = "UserDataStore";

    public static void applyUserData(Bundle userData) {
        AppEventsLogger.setUserData(userData);
    }

    private AppEventsInternal() {
    }
}
