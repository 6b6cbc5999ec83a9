/*
 * Captures Firestore and the current user's id once, at construction; checkUserExists then reads
 * user/<id> and reports through one of FirestoreCallback's three outcomes. An existing instance
 * does not see a user who signs in later.
 */
package unnamed;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

/**
 * The signed-in user's place in Firestore (the "user" collection, keyed by the Firebase user id),
 * and the callbacks its readers and writers use.
 */
public class FirebaseRefs {

    /** The result of a user-document read: the document, no document, or an error. */
    public interface FirestoreCallback {
        void onResult(AdAccountStore snapshot);

        void onSuccess();

        void onError(Exception e);
    }

    /** A write's completion. */
    public interface FirestoreWriteListener {
        void onComplete();
    }

    public interface PageCallback {
    }

    public interface Callback {
    }

    public final FirebaseFirestore firestore;
    public final String userId;

    public FirebaseRefs() {
        firestore = FirebaseFirestore.getInstance();
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        // With no signed-in user, userId stays null, which checkUserExists treats as a missing
        // document.
        userId = user != null ? user.getUid() : null;
    }

    /** Reads the user's document: onResult when it exists, onSuccess when it does not. */
    public void checkUserExists(FirestoreCallback callback) {
        if (userId == null) {
            // Reported as onSuccess without touching Firestore, so callers cannot tell a
            // signed-out user from a missing document.
            callback.onSuccess();
            return;
        }
        // Firestore errors go only to onError; exists() then separates the two success outcomes.
        firestore.collection("user").document(userId).get()
                .addOnSuccessListener(result -> {
                    AdAccountStore snapshot = (AdAccountStore) result;
                    if (snapshot.exists()) {
                        // Only onResult receives the snapshot; onSuccess carries nothing.
                        callback.onResult(snapshot);
                    } else {
                        callback.onSuccess();
                    }
                })
                .addOnFailureListener(callback::onError);
    }
}
