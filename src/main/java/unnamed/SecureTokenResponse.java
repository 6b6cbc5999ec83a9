/*
 * Holds one token refresh result; callers read its public final fields directly.
 */
package unnamed;

/**
 * The secure-token service's answer to a refresh: new tokens and their lifetime in seconds.
 */
public class SecureTokenResponse {
    public final String refreshToken;
    public final String accessToken;
    /**
     * This is the lifetime as given, in seconds relative to the response, not an absolute expiry
     * instant.
     */
    public final long expiresIn;

    public SecureTokenResponse(String refreshToken, String accessToken, long expiresIn) {
        this.refreshToken = refreshToken;
        this.accessToken = accessToken;
        this.expiresIn = expiresIn;
    }
}
