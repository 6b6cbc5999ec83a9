/*
 * Carries the SettingsFragment and the name of the button whose action waited on a subscription
 * check. It finishes that action whichever of the three outcomes arrives.
 */
package unnamed;

import com.lanvalin.adboost.Fragments.SettingsFragment;
import com.lanvalin.adboost.R;

/**
 * SettingsFragment's subscription check: the fragment takes the reloaded user, and the button that
 * waited for the check then runs.
 */
public final class InvoiceCheckCallback implements SubscriptionCallback {
    public final SettingsFragment fragment;
    public final String buttonName;

    public InvoiceCheckCallback(SettingsFragment fragment, String buttonName) {
        this.fragment = fragment;
        this.buttonName = buttonName;
    }

    @Override
    public final void onUpdated(boolean adAccReset, boolean listsReset) {
        // The user is refreshed from UserSessionManager.currentUser before handleButtonAction
        // runs, so the action sees the reloaded user. The adAccReset and listsReset flags are not
        // read.
        fragment.user = UserSessionManager.currentUser;
        fragment.showSnackbar(fragment.getString(R.string.refreshed));
        fragment.handleButtonAction(buttonName);
    }

    @Override
    public final void onInvoiceCreated() {
        fragment.user = UserSessionManager.currentUser;
        fragment.handleButtonAction(buttonName);
    }

    @Override
    public final void onUnchanged() {
        // Nothing changed, so the fragment keeps its user and shows no snackbar.
        fragment.handleButtonAction(buttonName);
    }
}
