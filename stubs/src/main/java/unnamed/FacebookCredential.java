package unnamed;

/**
 * Stands in for Firebase Auth's FacebookAuthCredential: the Facebook access token that signs in
 * to the Firebase Auth stand-in.
 */
public class FacebookCredential {
    public final String accessToken;

    public FacebookCredential(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getProvider() {
        return "facebook.com";
    }
}
