/*
 * Runs once per registration: stopListening comes first, before any cast or check, so even an
 * error or an empty snapshot ends the listening. A usable snapshot is cast to AdAccountStore and
 * handed to UserSessionManager.loadUserFromSnapshot together with the activity and the handler.
 */
package unnamed;

import android.util.Log;

import com.google.firebase.firestore.FirebaseFirestoreException;
import com.lanvalin.adboost.Activities.SessionActivity;

/**
 * The session screen's reload of the user document after a checkout: the first snapshot loads the
 * user (UserSessionManager.loadUserFromSnapshot) and the handler then decides where to go; the
 * listener is removed after that one answer. A listen failure, or no document, goes to the
 * handler's onError.
 */
public final class UserDataCallback implements SnapshotListener {
    public final SessionActivity activity;
    public final AdAccountSaver saver;
    public final SimpleCallback handler;

    public UserDataCallback(SessionActivity activity, AdAccountSaver saver, SimpleCallback handler) {
        this.activity = activity;
        this.saver = saver;
        this.handler = handler;
    }

    @Override
    public void onEvent(Object snapshot, FirebaseFirestoreException error) {
        saver.stopListening();
        AdAccountStore store = (AdAccountStore) snapshot;
        if (error != null || store == null || !store.exists()) {
            if (error != null) {
                Log.e("Firebase", "User reload failed.", error);
                Analytics.getInstance().log("User reload after checkout onError");
                Analytics.getInstance().recordException(error);
            }
            // For a missing document without a listen error, onError receives null, so handlers
            // must not rely on a non-null exception.
            handler.onError(error);
            return;
        }
        UserSessionManager.loadUserFromSnapshot(activity, store, false, handler);
    }
}
