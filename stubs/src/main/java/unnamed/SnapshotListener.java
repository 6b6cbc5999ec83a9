package unnamed;

import com.google.firebase.firestore.FirebaseFirestoreException;

/**
 * Stands in for Firestore's EventListener&lt;DocumentSnapshot&gt;: told of each new snapshot of a
 * document (a com.google.firebase.firestore.DocumentSnapshot), or of the error.
 */
public interface SnapshotListener {
    /**
     * Takes Object, not a typed snapshot.
     */
    void onEvent(Object snapshot, FirebaseFirestoreException error);
}
