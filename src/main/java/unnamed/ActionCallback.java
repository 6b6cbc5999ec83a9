/*
 * Sends each of the three outcomes of a subscription check back to ListDetailActivity: every
 * outcome runs handleButtonAction with the stored tag when shouldExecute is true, and onUpdated
 * first shows a refreshed snackbar.
 */
package unnamed;

import com.lanvalin.adboost.Activities.ListDetailActivity;
import com.lanvalin.adboost.R;

/**
 * ListDetailActivity's subscription check: once it is done the waiting button action runs, when
 * shouldExecute asked for it.
 */
public final class ActionCallback implements SubscriptionCallback {
    public final ListDetailActivity activity;
    public final boolean shouldExecute;
    public final String buttonTag;

    public ActionCallback(ListDetailActivity activity, boolean shouldExecute, String buttonTag) {
        this.activity = activity;
        this.shouldExecute = shouldExecute;
        this.buttonTag = buttonTag;
    }

    @Override
    public final void onUpdated(boolean adAccReset, boolean listsReset) {
        activity.showSnackbar(activity.getString(R.string.refreshed));
        if (shouldExecute) {
            activity.handleButtonAction(buttonTag);
        }
    }

    @Override
    public final void onInvoiceCreated() {
        if (shouldExecute) {
            activity.handleButtonAction(buttonTag);
        }
    }

    @Override
    public final void onUnchanged() {
        if (shouldExecute) {
            activity.handleButtonAction(buttonTag);
        }
    }
}
