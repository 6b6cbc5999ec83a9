/*
 * Routes the three subscription-check outcomes to a LayeringFragment. Only onUpdated shows the
 * refreshed snackbar, and every outcome replays the waiting button key when run is set.
 */
package unnamed;

import com.lanvalin.adboost.Fragments.LayeringFragment;
import com.lanvalin.adboost.R;

/**
 * LayeringFragment's answer to UserSessionManager.checkSubscription: takes the reloaded user where the screen
 * keeps one, shows "refreshed" when the subscription state was checked again, and then replays
 * the action (button key) that was waiting for the check, when it was asked to run.
 */
public final class SubscriptionCheckListener implements SubscriptionCallback {
    public final LayeringFragment screen;
    public final boolean run;
    public final String action;

    public SubscriptionCheckListener(LayeringFragment screen, boolean run, String action) {
        this.screen = screen;
        this.run = run;
        this.action = action;
    }

    /**
     * Unlike SubscriptionCheckCallback, no user is stored on the screen here; only the snackbar
     * comes before the action.
     */
    @Override
    public final void onUpdated(boolean adAccReset, boolean listsReset) {
        screen.showSnackbar(screen.getString(R.string.refreshed));
        if (run) {
            screen.handleButtonClick(action);
        }
    }

    /**
     * No snackbar: the state was not checked again, the user was only reloaded.
     */
    @Override
    public final void onInvoiceCreated() {
        if (run) {
            screen.handleButtonClick(action);
        }
    }

    /**
     * Nothing changed, so only the waiting action is replayed, if asked.
     */
    @Override
    public final void onUnchanged() {
        if (run) {
            screen.handleButtonClick(action);
        }
    }
}
