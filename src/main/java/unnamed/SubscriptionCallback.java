package unnamed;

/**
 * Outcome of UserSessionManager.checkSubscription, which fetches the user document again once the
 * plan period a screen relied on has run out. The screen's callback then usually replays the
 * action that was waiting for the check.
 */
public interface SubscriptionCallback {

    /**
     * The subscription state was checked again and the user reloaded; the flags say whether the ad
     * accounts and the lists were reset.
     */
    void onUpdated(boolean adAccReset, boolean listsReset);

    /** An invoice was created on the server since the user was loaded; the user was reloaded. */
    void onInvoiceCreated();

    /** Nothing changed. */
    void onUnchanged();
}
