/*
 * Exposes one query, the current user's id, for callers needing nothing more.
 */
package unnamed;

/**
 * Firebase Auth as other Firebase SDKs see it: the signed-in user's id (null when signed out).
 */
public interface AuthTokenProvider {
    String getUid();
}
