/*
 * Stores an activity and the pending sign-up state for the session callback; the class itself only
 * holds the two references.
 */
package unnamed;

import android.app.Activity;

/**
 * What FirestoreListenerCallback watches the user document for, while a sign-up waits for its
 * first payment: the screen to route from, and the sign-up state (PayloadHolder) the account
 * verification continues with.
 */
public final class SessionCheckHandler implements AdAccountSaver.SessionCallback {
    public final Activity activity;
    public final PayloadHolder payload;

    public SessionCheckHandler(Activity activity, PayloadHolder payload) {
        this.activity = activity;
        this.payload = payload;
    }
}
