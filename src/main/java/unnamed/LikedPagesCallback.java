/*
 * Reacts to subscription outcomes for the liked-pages screen. Invoice creation and updates reload
 * the activity's user from the session manager, and an update also shows a refreshed snackbar.
 * When shouldRefresh is set, all three outcomes re-run the button action for the stored page
 * title. onUnchanged leaves the user as it is.
 */
package unnamed;

import com.lanvalin.adboost.Activities.LikedPagesActivity;
import com.lanvalin.adboost.R;

public class LikedPagesCallback implements SubscriptionCallback {
    public final LikedPagesActivity activity;
    public final boolean shouldRefresh;

    public final String pageTitle;

    public LikedPagesCallback(LikedPagesActivity activity, boolean shouldRefresh, String pageTitle) {
        this.activity = activity;
        this.shouldRefresh = shouldRefresh;
        this.pageTitle = pageTitle;
    }

    @Override
    public void onInvoiceCreated() {
        activity.user = UserSessionManager.currentUser;
        if (shouldRefresh)
            activity.handleButtonAction(pageTitle);
    }

    @Override
    public void onUnchanged() {
        if (shouldRefresh)
            activity.handleButtonAction(pageTitle);
    }

    @Override
    public void onUpdated(boolean adAccReset, boolean listsReset) {
        activity.user = UserSessionManager.currentUser;
        activity.showSnackbar(activity.getString(R.string.refreshed));
        if (shouldRefresh)
            activity.handleButtonAction(pageTitle);
    }
}
