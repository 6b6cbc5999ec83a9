/*
 * Declares three outcomes. The default onSuccess(int) overload passes its code to onRedirect, so
 * implementers write only onRedirect and calls made with an int code still reach it.
 */
package unnamed;

/**
 * Outcome of UserSessionManager's subscription checks: a failure, a redirect code (1 normal,
 * 2 renewal) from the reload follow-ups, or the two reset flags of an active plan.
 */
public interface ActionResultHandler {
    void onFailure();

    void onRedirect(int result);

    void onSuccess(boolean adAccReset, boolean listsReset);

    /** The follow-ups report their redirect code under this name. */
    default void onSuccess(int result) {
        onRedirect(result);
    }
}
