/*
 * Turns the result of loading ad accounts on the verification screen into either opening the main
 * screen or an error dialog.
 */
package unnamed;

import com.lanvalin.adboost.Activities.VerificationActivity;

/**
 * VerificationActivity's answer once the ad accounts of an active, unexpired plan are loaded: the
 * main screen opens with the two reset flags; a failure shows the verification error dialog
 * (retry first, then support).
 */
public final class SubscriptionRouter implements AdActionCallback {
    public final VerificationActivity activity;

    public SubscriptionRouter(VerificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(boolean adAccReset, boolean listsReset) {
        // The two reset flags are passed on unchanged, so the main screen knows what was reset.
        UserSessionManager.openMainActivity(activity, 3, adAccReset, listsReset);
    }

    @Override
    public final void onError(Exception e) {
        // The exception is not looked at; every failure shows the same dialog.
        activity.showErrorDialog();
    }
}
