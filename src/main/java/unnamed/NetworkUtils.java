/*
 * Forwards the activity to UserSessionManager's network check and returns its answer unchanged.
 */
package unnamed;

import android.app.Activity;

/**
 * Network check for AddToAdSetActivity; the same test as UserSessionManager.isNetworkAvailable.
 */
public class NetworkUtils {

    public static boolean isNetworkAvailable(Activity activity) {
        return UserSessionManager.isNetworkAvailable(activity);
    }
}
