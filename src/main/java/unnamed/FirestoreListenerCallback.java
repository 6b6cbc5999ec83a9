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
        AdAccountSaver.SessionCallback handler = this.handler;
        AdAccountStore accountStatus = (AdAccountStore) obj;
        Objects.requireNonNull(saver);
        if (firebaseFirestoreException != null) {
            Log.e("Firebase", "Listen failed.", firebaseFirestoreException);
            SessionCheckHandler context = (SessionCheckHandler) handler;
            Objects.requireNonNull(context);
            try {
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
            UserSessionManager.endSession(context.activity, true);
            saver.stopListening();
        }
        if (accountStatus != null && accountStatus.exists()) {
            Log.e("Firebase", "Current data: " + accountStatus.getData());
            if (Boolean.parseBoolean(String.valueOf(accountStatus.get("plan_first_buy"))) && !Boolean.parseBoolean(String.valueOf(accountStatus.get("a_stverified"))) && String.valueOf(accountStatus.get("a_status")).equals("active")) {
                SessionCheckHandler context2 = (SessionCheckHandler) handler;
                UserSessionManager.verifyAccount(context2.activity, accountStatus, false, context2.payload, new rx0(context2, accountStatus));
                saver.stopListening();
            }
            if (String.valueOf(accountStatus.get("a_status")).equals("incomplete")) {
                SessionCheckHandler context3 = (SessionCheckHandler) handler;
                Objects.requireNonNull(context3);
                ProgressDialog progressDialog = new ProgressDialog(context3.activity, R.style.CalenderStyle);
                progressDialog.setCancelable(false);
                progressDialog.setMessage("Updating...");
                progressDialog.show();
                UserSessionManager.updateLocalUser(context3.activity, accountStatus);
                UserSessionManager.syncAccount(context3.activity, accountStatus, false, new sx0(context3, progressDialog));
                saver.stopListening();
                return;
            }
            return;
        }
        Log.e("Firebase", "Current data: null");
        UserSessionManager.endSession(((SessionCheckHandler) handler).activity, true);
        saver.stopListening();
    }

    public FirestoreListenerCallback(AdAccountSaver saver, AdAccountSaver.SessionCallback callback) {
        this.saver = saver;
        this.handler = callback;
    }
}
