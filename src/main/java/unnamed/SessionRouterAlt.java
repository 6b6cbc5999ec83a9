/*
 * Has the same shape as SessionRouter, but success runs UserSessionManager.syncUserData instead,
 * so the two routers differ only in which sync follows the load.
 */
package unnamed;

/**
 * After UserSessionManager.loadUserThenRoute has loaded the user, the plan limits are applied to
 * the user's lists and ad accounts for every other screen: the reset of a settled period
 * (a_stverified true) is only due once the start dates' windows open (syncUserData), and callback
 * gets the two reset flags; a failed load goes to callback.onError.
 */
public final class SessionRouterAlt implements SimpleCallback {
    public final AdAccountStore data;
    public final AdAccountSaver adAccountSaver;
    public final AdActionCallback callback;

    public SessionRouterAlt(AdAccountStore data, AdAccountSaver adAccountSaver, AdActionCallback callback) {
        this.data = data;
        this.adAccountSaver = adAccountSaver;
        this.callback = callback;
    }

    @Override
    public final void onSuccess() {
        // The stored store, saver and callback are handed on unchanged.
        UserSessionManager.syncUserData(data, adAccountSaver, callback);
    }

    @Override
    public final void onError(Exception e) {
        // The load failure reaches the callback unwrapped, exactly as in SessionRouter.
        callback.onError(e);
    }
}
