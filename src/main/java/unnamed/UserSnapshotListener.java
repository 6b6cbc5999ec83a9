/*
 * Reacts to each snapshot of the user document by comparing its last_device field with the
 * last_device saved in local preferences, which are read through the Facebook SDK's application
 * context.
 */
package unnamed;

import android.util.Log;

import com.google.firebase.firestore.FirebaseFirestoreException;

/**
 * Watches the signed-in user's document while a main, plans or session screen is open
 * (UserSessionManager.listenUserChanges). When the document names another device as the last one
 * signed in, this device is signed out: logout mode 3 broadcasts force_logout, which those
 * screens receive. A listen failure is only logged; the registration stays with the saver.
 */
public final class UserSnapshotListener implements SnapshotListener {
    public final AdAccountSaver adAccountSaver;

    public UserSnapshotListener(AdAccountSaver adAccountSaver) {
        this.adAccountSaver = adAccountSaver;
    }

    @Override
    public final void onEvent(Object snapshot, FirebaseFirestoreException error) {
        if (error != null) {
            Log.e("Firebase", "User listen failed.", error);
            return;
        }
        AdAccountStore store = (AdAccountStore) snapshot;
        if (store == null || !store.exists()) {
            return;
        }
        Object lastDevice = store.get("last_device");
        String thisDevice = PrefsHelper.getString(com.facebook.FacebookSdk.getApplicationContext(), "last_device");
        // Signs out only when both values are present, the local one is non-empty and they differ;
        // the document value goes through String.valueOf, so a non-string field is compared as
        // text. Listening stops before logout so further snapshots cannot trigger it again.
        if (lastDevice != null && thisDevice != null && !thisDevice.isEmpty() && !thisDevice.equals(String.valueOf(lastDevice))) {
            adAccountSaver.stopListening();
            UserSessionManager.logout(null, 3);
        }
    }
}
