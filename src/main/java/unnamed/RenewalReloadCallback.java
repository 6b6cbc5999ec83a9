/*
 * Handler for the outcomes of the renewal reload; every outcome reaches UserSessionManager with
 * the owner's context, and two of them also pass the stored ad account data.
 */
package unnamed;

/**
 * Outcome of the subscription check FirestoreListener starts when the watched user document asks
 * for a renewal reload (after a payment on the failed-payment screen): an active plan opens the
 * main screen with the two reset flags, a redirect (the check already opened the right screen)
 * updates the analytics user, and a failure shows the restart alert.
 */
public final class RenewalReloadCallback implements ActionResultHandler {
    public final ExpiredSnapshotCallback owner;
    public final AdAccountStore store;

    public RenewalReloadCallback(ExpiredSnapshotCallback owner, AdAccountStore store) {
        this.owner = owner;
        this.store = store;
    }

    @Override
    public final void onFailure() {
        UserSessionManager.showRestartAlert(owner.context, true);
    }

    @Override
    public final void onRedirect(int result) {
        // The result code is not read; only the analytics user is refreshed.
        UserSessionManager.updateAnalyticsUser(owner.context, store);
    }

    @Override
    public final void onSuccess(boolean adAccReset, boolean listsReset) {
        // The analytics user is updated before the main screen opens, and both reset flags are
        // passed through unchanged.
        UserSessionManager.updateAnalyticsUser(owner.context, store);
        UserSessionManager.openMainActivity(owner.context, 3, adAccReset, listsReset);
    }
}
