/*
 * Routes the three outcomes of a subscription check back to one of several screens, held as an
 * untyped Object and dispatched with instanceof. Each public constructor fixes whether the waiting
 * action runs and which key it gets, then hands off to the private constructor. Every outcome ends
 * in runAction. onUpdated also takes the reloaded user and shows the refreshed snackbar first,
 * while onInvoiceCreated takes only the user. The screen's field must be set before its action
 * runs, so the replayed action sees the reloaded user.
 */
package unnamed;

import com.lanvalin.adboost.Activities.AchievementActivity;
import com.lanvalin.adboost.Activities.AddToListActivity;
import com.lanvalin.adboost.Activities.MainActivity;
import com.lanvalin.adboost.Fragments.AdSetFragment;
import com.lanvalin.adboost.Fragments.CampaignFragment;
import com.lanvalin.adboost.Fragments.ListsFragment;
import com.lanvalin.adboost.Fragments.PageSearchFragment;
import com.lanvalin.adboost.Fragments.SplitTestAdFragment;
import com.lanvalin.adboost.Fragments.SplitTestSplitFragment;
import com.lanvalin.adboost.R;

/**
 * A screen's answer to UserSessionManager.checkSubscription: the screen takes the reloaded user
 * where it keeps one, shows "refreshed" when the subscription state was checked again, and then
 * replays the action (button key) that was waiting for the check, when it was asked to run. A
 * screen built without an action (MainActivity, AchievementActivity on resume) only refreshes.
 */
public final class SubscriptionCheckCallback implements SubscriptionCallback {
    /**
     * Object, not one screen type, so takeUser, showRefreshed and runAction each pick the screen's
     * methods by instanceof.
     */
    public final Object screen;
    public final boolean run;
    public final String action;

    /**
     * A page search always replays its action after the check.
     */
    public SubscriptionCheckCallback(PageSearchFragment fragment, String action) {
        this(true, action, fragment);
    }

    /**
     * For these fragments and for AddToListActivity the passed boolean decides whether the action
     * runs.
     */
    public SubscriptionCheckCallback(SplitTestSplitFragment fragment, boolean isPaywall, String viewId) {
        this(isPaywall, viewId, fragment);
    }

    public SubscriptionCheckCallback(AdSetFragment fragment, boolean run, String tag) {
        this(run, tag, fragment);
    }

    public SubscriptionCheckCallback(CampaignFragment fragment, boolean isFromClick, String key) {
        this(isFromClick, key, fragment);
    }

    public SubscriptionCheckCallback(SplitTestAdFragment fragment, boolean shouldClick, String tag) {
        this(shouldClick, tag, fragment);
    }

    public SubscriptionCheckCallback(AddToListActivity activity, boolean run, String action) {
        this(run, action, activity);
    }

    /**
     * A lists screen always runs, but with a null key, because createList takes none.
     */
    public SubscriptionCheckCallback(ListsFragment fragment) {
        this(true, null, fragment);
    }

    /**
     * Main and achievement screens never run an action, so the only visible effects are the user
     * and the snackbar.
     */
    public SubscriptionCheckCallback(MainActivity activity) {
        this(false, null, activity);
    }

    public SubscriptionCheckCallback(AchievementActivity activity) {
        this(false, null, activity);
    }

    /**
     * The public constructors differ only in the screen type and where run comes from.
     */
    private SubscriptionCheckCallback(boolean run, String action, Object screen) {
        this.screen = screen;
        this.run = run;
        this.action = action;
    }

    /**
     * Order matters: the user is taken before the action, so a replayed action reads the reloaded
     * user.
     */
    @Override
    public final void onUpdated(boolean adAccReset, boolean listsReset) {
        takeUser();
        showRefreshed();
        runAction();
    }

    /**
     * Same as onUpdated but without the snackbar, since the subscription state itself was not
     * checked again.
     */
    @Override
    public final void onInvoiceCreated() {
        takeUser();
        runAction();
    }

    /**
     * Neither user nor snackbar; only the waiting action, if any.
     */
    @Override
    public final void onUnchanged() {
        runAction();
    }

    /**
     * Only these three screens keep a user field; for every other screen this does nothing.
     */
    private void takeUser() {
        if (screen instanceof PageSearchFragment) {
            ((PageSearchFragment) screen).userModel = UserSessionManager.currentUser;
        } else if (screen instanceof AddToListActivity) {
            ((AddToListActivity) screen).user = UserSessionManager.currentUser;
        } else if (screen instanceof AchievementActivity) {
            ((AchievementActivity) screen).currentUser = UserSessionManager.currentUser;
        }
    }

    /**
     * AchievementActivity and ListsFragment have no branch, so they show no snackbar.
     */
    private void showRefreshed() {
        if (screen instanceof PageSearchFragment) {
            PageSearchFragment fragment = (PageSearchFragment) screen;
            fragment.showSnackbar(fragment.getString(R.string.refreshed));
        } else if (screen instanceof SplitTestSplitFragment) {
            SplitTestSplitFragment fragment = (SplitTestSplitFragment) screen;
            fragment.showSnackbar(fragment.getString(R.string.refreshed));
        } else if (screen instanceof AdSetFragment) {
            AdSetFragment fragment = (AdSetFragment) screen;
            fragment.showSnackbar(fragment.getString(R.string.refreshed));
        } else if (screen instanceof CampaignFragment) {
            CampaignFragment fragment = (CampaignFragment) screen;
            fragment.showSnackbar(fragment.getString(R.string.refreshed));
        } else if (screen instanceof SplitTestAdFragment) {
            SplitTestAdFragment fragment = (SplitTestAdFragment) screen;
            fragment.showSnackbar(fragment.getString(R.string.refreshed));
        } else if (screen instanceof AddToListActivity) {
            AddToListActivity activity = (AddToListActivity) screen;
            activity.showSnackbar(activity.getString(R.string.refreshed));
        } else if (screen instanceof MainActivity) {
            MainActivity activity = (MainActivity) screen;
            activity.showSnackbar(activity.getString(R.string.refreshed));
        }
    }

    private void runAction() {
        // With run false, no screen gets a call, whatever the action key is.
        if (!run) {
            return;
        }
        // Each screen has its own entry point for the key; MainActivity and AchievementActivity
        // have none, which matches their run being false.
        if (screen instanceof PageSearchFragment) {
            ((PageSearchFragment) screen).handleAction(action);
        } else if (screen instanceof SplitTestSplitFragment) {
            ((SplitTestSplitFragment) screen).handleClick(action);
        } else if (screen instanceof AdSetFragment) {
            ((AdSetFragment) screen).handleButtonClick(action);
        } else if (screen instanceof CampaignFragment) {
            ((CampaignFragment) screen).openCreateScreen(action);
        } else if (screen instanceof SplitTestAdFragment) {
            ((SplitTestAdFragment) screen).handleButtonClick(action);
        } else if (screen instanceof AddToListActivity) {
            ((AddToListActivity) screen).createNewList(action);
        } else if (screen instanceof ListsFragment) {
            ((ListsFragment) screen).createList();
        }
    }
}
