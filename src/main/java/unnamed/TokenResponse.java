/*
 * Immutable holder of a token exchange's results, all set once in the constructor. expiresIn is a
 * boxed Long, so it can be passed null when no lifetime is given.
 */
package unnamed;

/**
 * A Firebase Auth token exchange response: the tokens, their lifetime in seconds, the scope, and
 * the token to use for a follow-up request.
 */
public class TokenResponse {
    public final String accessToken;
    public final String refreshToken;
    public final Long expiresIn;
    public final String scope;
    public final String token;

    public TokenResponse(String accessToken, String refreshToken, Long expiresIn, String scope, String token) {
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.expiresIn = expiresIn;
        this.scope = scope;
        this.token = token;
    }
}
