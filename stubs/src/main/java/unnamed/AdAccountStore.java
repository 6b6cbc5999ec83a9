package unnamed;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;

import java.util.Map;

/**
 * Stands in for Firestore's DocumentSnapshot under the name the app's code uses: every snapshot
 * the in-process Firestore replacement (com.google.firebase.firestore.FirebaseFirestore) hands
 * out is one of these.
 */
public class AdAccountStore extends DocumentSnapshot {
    public AdAccountStore(DocumentReference reference, Map<String, Object> data) {
        super(reference, data);
    }
}
