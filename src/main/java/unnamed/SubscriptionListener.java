/*
 * Firestore snapshot listener that turns updates of a user document into one result for a save
 * callback: a listen error or missing document, an "error" field, or a true cancel-at-period-end
 * flag ends listening and reports, while any other snapshot is ignored and listening continues.
 */
package unnamed;

import android.util.Log;

import com.lanvalin.adboost.Models.ErrorSessionIdModel;
import com.lanvalin.adboost.Models.UserModel;
import com.google.firebase.firestore.FirebaseFirestoreException;

public final class SubscriptionListener implements SnapshotListener {
    public final AdAccountSaver saver;
    public final AdAccountSaver.SaveCallback callback;

    public SubscriptionListener(AdAccountSaver adAccountSaver, AdAccountSaver.SaveCallback saveCallback) {
        this.saver = adAccountSaver;
        this.callback = saveCallback;
    }

    @Override
    public final void onEvent(Object obj, FirebaseFirestoreException firebaseFirestoreException) {
        AdAccountSaver adAccountSaver = this.saver;
        AdAccountSaver.SaveCallback saveCallback = this.callback;
        AdAccountStore documentSnapshot = (AdAccountStore) obj;
        if (firebaseFirestoreException != null) {
            Log.e("Firebase", "Cancel Listen failed.", firebaseFirestoreException);
            // Listening stops before the error is reported here, whereas the "error"-field branch
            // reports first and stops afterwards.
            adAccountSaver.stopListening();
            saveCallback.onError(firebaseFirestoreException.getMessage());
            return;
        }
        if (documentSnapshot != null && documentSnapshot.exists()) {
            Log.e("Firebase", "Cancel Current data: " + documentSnapshot.getData());
            if (documentSnapshot.contains("error")) {
                // The document is mapped into a UserModel only to read its error object; a null
                // error is reported as the text "null".
                UserModel userModel = documentSnapshot.toObject(UserModel.class);
                ErrorSessionIdModel error = userModel.error;
                if (error != null) {
                    saveCallback.onError(error.getMessage());
                } else {
                    saveCallback.onError("null");
                }
                adAccountSaver.stopListening();
            } else if (Boolean.parseBoolean(String.valueOf(documentSnapshot.get("a_cancel_at_period_end")))) {
                // Copies the flag and the two cancel timestamps into the shared current user
                // before reporting success.
                UserSessionManager.currentUser.setA_cancel_at_period_end(Boolean.parseBoolean(String.valueOf(documentSnapshot.get("a_cancel_at_period_end"))));
                UserSessionManager.currentUser.setA_cancel_at(documentSnapshot.getTimestamp("a_cancel_at"));
                UserSessionManager.currentUser.setA_canceled_at(documentSnapshot.getTimestamp("a_canceled_at"));
                adAccountSaver.stopListening();
                saveCallback.onSuccess();
            }
        } else {
            Log.e("Firebase", "Cancel Current data: null");
            adAccountSaver.stopListening();
            saveCallback.onError("SnapShot is null or doesn't exist");
        }
    }
}
