/*
 * Snapshot listener that steers the app from the user's account document after a session check. A
 * listen error is logged, recorded and shown as a restart alert. An existing document is then
 * checked: a first plan purchase that is active but not yet verified runs the subscription check,
 * an incomplete status reloads the user and opens the failed-payment screen, and any other content
 * leaves the listener attached for the next snapshot. A missing document shows the restart alert.
 * Each branch that acts stops the listener through saver.
 */
package unnamed;

import android.app.ProgressDialog;
import android.util.Log;

import com.lanvalin.adboost.R;
import com.google.firebase.firestore.FirebaseFirestoreException;

import java.util.Objects;

public final class FirestoreListenerCallback implements SnapshotListener {
    public final AdAccountSaver saver;
    public final AdAccountSaver.SessionCallback handler;

    @Override
    public final void onEvent(Object obj, FirebaseFirestoreException firebaseFirestoreException) {
        AdAccountSaver saver = this.saver;
        // The handler must be a SessionCheckHandler; the casts below take from it the activity
        // each branch uses.
        AdAccountSaver.SessionCallback handler = this.handler;
        AdAccountStore accountStatus = (AdAccountStore) obj;
        Objects.requireNonNull(saver);
        if (firebaseFirestoreException != null) {
            Log.e("Firebase", "Listen failed.", firebaseFirestoreException);
            SessionCheckHandler context = (SessionCheckHandler) handler;
            Objects.requireNonNull(context);
            try {
                // The log line includes whichever of code and message are present; any exception
                // while building it falls back to logging the message alone.
                int errorCode = firebaseFirestoreException.code.value;
                String message = firebaseFirestoreException.getMessage();
                if (errorCode != 0 && message != null) {
                    AppLogger.getInstance().log("sessionChecking onError,Code: " + errorCode + ",Message: " + message);
                } else if (errorCode != 0) {
                    AppLogger.getInstance().log("sessionChecking onError,Code: " + errorCode);
                } else if (message != null) {
                    AppLogger.getInstance().log("sessionChecking onError,Message: " + message);
                } else {
                    AppLogger.getInstance().log("sessionChecking onError");
                }
            } catch (Exception e) {
                if (firebaseFirestoreException.getMessage() == null || firebaseFirestoreException.getMessage().isEmpty()) {
                    AppLogger.getInstance().log("sessionChecking onError in catch");
                } else {
                    AppLogger.getInstance().log("sessionChecking onError in catch,Message: " + firebaseFirestoreException.getMessage());
                }
            }
            AppLogger.getInstance().recordException(firebaseFirestoreException);
            UserSessionManager.showRestartAlert(context.activity, true);
            // This block does not return, so the document checks below still run; with no
            // snapshot, the null-data branch shows the alert and stops listening again.
            saver.stopListening();
        }
        if (accountStatus != null && accountStatus.exists()) {
            Log.e("Firebase", "Current data: " + accountStatus.getData());
            // Values pass through String.valueOf, so a missing field reads as "null": parseBoolean
            // gives false and the status match fails. Example: plan_first_buy true, a_stverified
            // absent and a_status "active" enter this branch.
            if (Boolean.parseBoolean(String.valueOf(accountStatus.get("plan_first_buy"))) && !Boolean.parseBoolean(String.valueOf(accountStatus.get("a_stverified"))) && String.valueOf(accountStatus.get("a_status")).equals("active")) {
                SessionCheckHandler context2 = (SessionCheckHandler) handler;
                // The first payment went through: the subscription check settles a_stverified and,
                // as after a renewal reload, an active plan opens the main screen.
                UserSessionManager.checkSubscriptionStatus(context2.activity, accountStatus, false, saver, new ActionResultHandler() {
                    @Override
                    public void onFailure() {
                        UserSessionManager.showRestartAlert(context2.activity, true);
                    }

                    @Override
                    public void onRedirect(int result) {
                        UserSessionManager.updateAnalyticsUser(context2.activity, accountStatus);
                    }

                    @Override
                    public void onSuccess(boolean adAccReset, boolean listsReset) {
                        UserSessionManager.updateAnalyticsUser(context2.activity, accountStatus);
                        UserSessionManager.openMainActivity(context2.activity, 3, adAccReset, listsReset);
                    }
                });
                // Listening stops as soon as the check starts, without waiting for its callbacks.
                saver.stopListening();
            }
            // This cannot also hold after the branch above, which required "active"; a document
            // matching neither returns below with the listener still attached.
            if (String.valueOf(accountStatus.get("a_status")).equals("incomplete")) {
                SessionCheckHandler context3 = (SessionCheckHandler) handler;
                Objects.requireNonNull(context3);
                // The user cannot dismiss this dialog; both callbacks below dismiss it when
                // loading ends.
                ProgressDialog progressDialog = new ProgressDialog(context3.activity, R.style.CalenderStyle);
                progressDialog.setCancelable(false);
                progressDialog.setMessage("Updating...");
                progressDialog.show();
                UserSessionManager.updateAnalyticsUser(context3.activity, accountStatus);
                // The payment is incomplete: the user is reloaded and the failed-payment screen opens.
                UserSessionManager.loadUserFromSnapshot(context3.activity, accountStatus, false, new SimpleCallback() {
                    @Override
                    public void onSuccess() {
                        progressDialog.dismiss();
                        UserSessionManager.openFailedPayment(context3.activity);
                    }

                    @Override
                    public void onError(Exception e) {
                        progressDialog.dismiss();
                        UserSessionManager.showRestartAlert(context3.activity, true);
                    }
                });
                saver.stopListening();
                return;
            }
            return;
        }
        Log.e("Firebase", "Current data: null");
        // Reached for a null or missing document.
        UserSessionManager.showRestartAlert(((SessionCheckHandler) handler).activity, true);
        saver.stopListening();
    }

    public FirestoreListenerCallback(AdAccountSaver saver, AdAccountSaver.SessionCallback callback) {
        this.saver = saver;
        this.handler = callback;
    }
}
