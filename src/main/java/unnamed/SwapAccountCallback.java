/*
 * Reacts to the outcome of a subscription refresh on the swap-ad-accounts screen and handles the
 * chosen account again when shouldReload is set.
 */
package unnamed;

import com.lanvalin.adboost.Activities.SwapAdAccountsActivity;
import com.lanvalin.adboost.R;

import java.lang.ref.WeakReference;

public class SwapAccountCallback implements SubscriptionCallback {

    public final SwapAdAccountsActivity activity;
    public final boolean shouldReload;
    public final String accountId;

    public SwapAccountCallback(SwapAdAccountsActivity activity, boolean shouldReload, String accountId) {
        this.activity = activity;
        this.shouldReload = shouldReload;
        this.accountId = accountId;
    }

    @Override
    public void onUnchanged() {
        if (shouldReload) {
            WeakReference<SwapAdAccountsActivity> activityRef = SwapAdAccountsActivity.activityRef;
            activity.handleAction(accountId);
        }
    }

    @Override
    public void onUpdated(boolean isInitial, boolean isDisabled) {
        // Each update path copies the session's current user into the activity before acting, so
        // the screen works with the refreshed data.
        activity.currentUser = UserSessionManager.currentUser;
        SwapAdAccountsActivity.showInfoSnackbar(activity, activity.getString(R.string.refreshed));

        // An initial update closes the screen through onBackPressed instead of reloading;
        // otherwise accountId is handled again only when shouldReload is set.
        if (isInitial) {
            activity.onBackPressed();
        } else if (shouldReload) {
            activity.handleAction(accountId);
        }
    }

    @Override
    public void onInvoiceCreated() {
        activity.currentUser = UserSessionManager.currentUser;

        if (shouldReload) {
            activity.handleAction(accountId);
        }
    }
}
