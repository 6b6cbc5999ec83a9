/*
 * Declares the two-outcome callback for user-document writes: either a success with two flags or
 * an exception.
 */
package unnamed;

/**
 * Result of UserSessionManager's user-document writes (verification, lists, ad accounts): the two
 * flags say which parts were written, or the write's exception.
 */
public interface AdActionCallback {
    void onSuccess(boolean first, boolean second);

    void onError(Exception e);
}
