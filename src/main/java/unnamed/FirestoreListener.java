/*
 * Reacts to snapshot events for a watched Firestore document. On a listen error it logs whatever
 * code and message exist, records the exception, shows a restart alert and stops listening. A null
 * or non-existent snapshot also shows the alert and stops listening. For an existing document, an
 * expired-type a_status opens the expired-plan screen, and a true renewal_reload re-checks the
 * subscription through a RenewalReloadCallback; each of these stops listening as well. Every use
 * of the callback casts it to ExpiredSnapshotCallback to get its context or saver.
 */
package unnamed;

import android.util.Log;

import com.google.firebase.firestore.FirebaseFirestoreException;

import java.util.Objects;

public final class FirestoreListener implements SnapshotListener {
    public final AdAccountSaver owner;

    public final AdAccountSaver.Callback callback;

    @Override
    public final void onEvent(Object obj, FirebaseFirestoreException firebaseFirestoreException) {
        AdAccountSaver adAccountSaver = this.owner;
        AdAccountSaver.Callback callback = this.callback;
        AdAccountStore adAccountStore = (AdAccountStore) obj;
        Objects.requireNonNull(adAccountSaver);
        if (firebaseFirestoreException != null) {
            Log.e("Firebase", "Listen failed.", firebaseFirestoreException);
            ExpiredSnapshotCallback statusCallback = (ExpiredSnapshotCallback) callback;
            Objects.requireNonNull(statusCallback);
            try {
                int i = firebaseFirestoreException.code.value;
                String message = firebaseFirestoreException.getMessage();
                // Chooses the log line by which parts are present, with code 0 counted as absent.
                // Code 5 with message "x" logs both, code 5 with no message logs only the code,
                // and code 0 with "x" logs only the message.
                if (i == 0 || message == null) {
                    if (i != 0) {
                        Analytics.getInstance().log("incompleteExpiredSnapshot onError,Code: " + i);
                    } else if (message != null) {
                        Analytics.getInstance().log("incompleteExpiredSnapshot onError,Message: " + message);
                    } else {
                        Analytics.getInstance().log("incompleteExpiredSnapshot onError");
                    }
                } else {
                    Analytics.getInstance().log("incompleteExpiredSnapshot onError,Code: " + i + ",Message: " + message);
                }
            } catch (Exception ignored) {
                if (firebaseFirestoreException.getMessage() == null || firebaseFirestoreException.getMessage().isEmpty()) {
                    Analytics.getInstance().log("incompleteExpiredSnapshot onError in catch");
                } else {
                    Analytics analytics = Analytics.getInstance();
                    StringBuilder catchMessage = AppUiHelpers.newBuilderWith("incompleteExpiredSnapshot onError in catch,Message: ");
                    catchMessage.append(firebaseFirestoreException.getMessage());
                    analytics.log(catchMessage.toString());
                }
            }
            Analytics.getInstance().recordException(firebaseFirestoreException);
            UserSessionManager.showRestartAlert(statusCallback.context, false);
            adAccountSaver.stopListening();
        }
        // The error branch above does not return, so it also reaches this check; a null or
        // non-existent snapshot shows the restart alert and stops listening.
        if (adAccountStore == null || !adAccountStore.exists()) {
            Log.e("Firebase", "Current data: null");
            UserSessionManager.showRestartAlert(((ExpiredSnapshotCallback) callback).context, false);
            adAccountSaver.stopListening();
            return;
        }
        StringBuilder dataMessage = AppUiHelpers.newBuilderWith("Current data: ");
        dataMessage.append(adAccountStore.getData());
        Log.e("Firebase", dataMessage.toString());
        // String.valueOf turns a missing field into "null", which matches none of the three
        // statuses.
        if (String.valueOf(adAccountStore.get("a_status")).equals("incomplete_expired") || String.valueOf(adAccountStore.get("a_status")).equals("canceled") || String.valueOf(adAccountStore.get("a_status")).equals("unpaid")) {
            ExpiredSnapshotCallback expiredCallback = (ExpiredSnapshotCallback) callback;
            UserSessionManager.updateAnalyticsUser(expiredCallback.context, adAccountStore);
            UserSessionManager.openChoosePlanExpired(expiredCallback.context);
            adAccountSaver.stopListening();
        }
        // Independent of the status check: an expired document whose flag is true runs both
        // branches and calls stopListening twice. A missing field parses as false, and only the
        // text "true" in any letter case triggers the reload.
        if (Boolean.parseBoolean(String.valueOf(adAccountStore.get("renewal_reload")))) {
            ExpiredSnapshotCallback reloadCallback = (ExpiredSnapshotCallback) callback;
            UserSessionManager.checkSubscriptionStatus(reloadCallback.context, adAccountStore, false, reloadCallback.saver, new RenewalReloadCallback(reloadCallback, adAccountStore));
            adAccountSaver.stopListening();
        }
    }

    public FirestoreListener(AdAccountSaver adAccountSaver, AdAccountSaver.Callback callback2) {
        this.owner = adAccountSaver;
        this.callback = callback2;
    }
}
