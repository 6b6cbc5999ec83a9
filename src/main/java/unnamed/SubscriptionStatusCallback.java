/*
 * Routes the three subscription-check outcomes to SubscriptionActivity: it stores the reloaded
 * user, shows the snackbar only on onUpdated, then replays the waiting action if run is set.
 */
package unnamed;

import com.lanvalin.adboost.Activities.SubscriptionActivity;
import com.lanvalin.adboost.R;

/**
 * SubscriptionActivity's answer to UserSessionManager.checkSubscription: takes the reloaded user where the screen
 * keeps one, shows "refreshed" when the subscription state was checked again, and then replays
 * the action (button key) that was waiting for the check, when it was asked to run.
 */
public final class SubscriptionStatusCallback implements SubscriptionCallback {
    public final SubscriptionActivity screen;
    public final boolean run;
    public final String action;

    public SubscriptionStatusCallback(SubscriptionActivity screen, boolean run, String action) {
        this.screen = screen;
        this.run = run;
        this.action = action;
    }

    @Override
    public final void onUpdated(boolean adAccReset, boolean listsReset) {
        // The user is stored before the action, so handleButtonAction reads the reloaded user.
        screen.userModel = UserSessionManager.currentUser;
        screen.showSnackbar(screen.getString(R.string.refreshed));
        if (run) {
            screen.handleButtonAction(action);
        }
    }

    @Override
    public final void onInvoiceCreated() {
        // The user was reloaded, so it is taken again, but with no snackbar.
        screen.userModel = UserSessionManager.currentUser;
        if (run) {
            screen.handleButtonAction(action);
        }
    }

    @Override
    public final void onUnchanged() {
        // No reload happened, so the screen keeps its current userModel.
        if (run) {
            screen.handleButtonAction(action);
        }
    }
}
