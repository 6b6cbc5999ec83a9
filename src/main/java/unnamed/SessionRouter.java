/*
 * Once the user is loaded, runs UserSessionManager.syncAccountLimits with the stored store, saver
 * and callback; errors pass straight to the callback.
 */
package unnamed;

/**
 * After UserSessionManager.loadUserThenRoute has loaded the user, the plan limits are applied to
 * the user's lists and ad accounts for screen 3: a new period (a_stverified false, or
 * renewal_reload) resets them without date checks (syncAccountLimits), and callback gets the two
 * reset flags; a failed load goes to callback.onError.
 */
public final class SessionRouter implements SimpleCallback {
    public final AdAccountStore data;
    public final AdAccountSaver adAccountSaver;
    public final AdActionCallback callback;

    public SessionRouter(AdAccountStore data, AdAccountSaver adAccountSaver, AdActionCallback callback) {
        this.data = data;
        this.adAccountSaver = adAccountSaver;
        this.callback = callback;
    }

    @Override
    public final void onSuccess() {
        // The three fields are handed on unchanged; this object keeps no state of its own beyond
        // them.
        UserSessionManager.syncAccountLimits(data, adAccountSaver, callback);
    }

    @Override
    public final void onError(Exception e) {
        // The exception is forwarded as is, so the callback sees the load failure itself rather
        // than a wrapped one.
        callback.onError(e);
    }
}
