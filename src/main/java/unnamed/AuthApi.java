/*
 * Sends a token request; the listener receives its success or failure.
 */
package unnamed;

/**
 * The Firebase Auth backend as its client sees it: runs one request and answers the listener.
 */
public interface AuthApi {
    void send(TokenRequest request, AuthTokenListener listener);
}
