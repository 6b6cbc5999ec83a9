/*
 * Immutable pair of a token and its claims map, read through the two getters. The map is stored as
 * passed, not copied.
 */
package unnamed;

import java.util.Map;

/**
 * Firebase Auth's id token result: the token and the claims it carries.
 */
public class TokenResult {
    public final String token;
    public final Map<String, Object> claims;

    public TokenResult(String token, Map<String, Object> claims) {
        this.token = token;
        this.claims = claims;
    }

    public String getToken() {
        return token;
    }

    public Map<String, Object> getClaims() {
        return claims;
    }
}
