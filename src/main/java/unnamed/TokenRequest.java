/*
 * Mutable request body for an account update. Callers set the token and profile fields directly
 * and add attribute names to deleteAttributes.values, which starts empty.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A Firebase Auth account request: the user's id token (or an access token), the profile fields
 * to set and the attributes to delete.
 */
public class TokenRequest {
    public String idToken;
    public String accessToken;
    public String token;
    public String displayName;
    public String photoUrl;
    /**
     * Final, so callers add to its values list rather than replacing the list.
     */
    public final StringList deleteAttributes = new StringList();

    public TokenRequest() {
    }

    public TokenRequest(String token) {
        this.token = token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /** A list of attribute names. */
    public static class StringList {
        public final List<String> values = new ArrayList<>();
    }
}
