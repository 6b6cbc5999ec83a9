/*
 * Runs as a Runnable that picks one of two targets by whether a client was given. With a client it
 * sets the Firebase Analytics user id; without one it writes to the default shared preferences of
 * the Facebook SDK's application context.
 */
package unnamed;

import android.preference.PreferenceManager;

import com.facebook.FacebookSdk;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Sets the analytics user id off the caller's thread. Built with a measurement client
 * (FacebookSignUpListener), it sets the Firebase Analytics user id; built with the id alone
 * (UserDataLogger's app-events user id store), it keeps the id for Facebook app events under the
 * preference key that store reads at start-up.
 */
public final class SetUserIdTask implements Runnable {
    /**
     * This must stay equal to the key the app-events user id store reads, or a stored id is not
     * found at start-up.
     */
    public static final String USER_ID_KEY = "com.facebook.appevents.AnalyticsUserIDStore.userID";

    public final Object client;
    public final String userId;

    public SetUserIdTask(String userId) {
        this(null, userId);
    }

    public SetUserIdTask(Object client, String userId) {
        this.client = client;
        this.userId = userId;
    }

    @Override
    public final void run() {
        if (client != null) {
            // The client object is only tested for null; the Firebase instance comes from the
            // SDK's application context.
            FirebaseAnalytics.getInstance(FacebookSdk.getApplicationContext()).setUserId(userId);
            return;
        }
        // apply writes asynchronously, so run returns before the value reaches disk; a null userId
        // makes putString remove the key.
        PreferenceManager.getDefaultSharedPreferences(FacebookSdk.getApplicationContext())
                .edit().putString(USER_ID_KEY, userId).apply();
    }
}
