package unnamed;

/**
 * Stands in for Firebase Auth's FirebaseUser: the signed-in user of the Firebase Auth stand-in
 * (com.google.firebase.auth.FirebaseAuth).
 */
public class FirebaseUser {
    private final String uid;
    private final String displayName;
    private final String email;
    private final String facebookId;

    public FirebaseUser(String uid, String displayName, String email, String facebookId) {
        this.uid = uid;
        this.displayName = displayName;
        this.email = email;
        this.facebookId = facebookId;
    }

    public String getUid() {
        return uid;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getEmail() {
        return email;
    }

    public String getProviderId() {
        return "firebase";
    }

    /** The id of the Facebook account this user signed in with. */
    public String getFacebookId() {
        return facebookId;
    }
}
