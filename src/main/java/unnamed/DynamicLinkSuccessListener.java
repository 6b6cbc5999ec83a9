/*
 * Success side of the same lookup: it carries the sign-in and paid flags and passes them unchanged
 * to openNextScreen, so a resolved link and a failed one lead to the same screen.
 */
package unnamed;

import android.util.Log;

import com.lanvalin.adboost.Activities.SplashActivity;

/**
 * The launch link was resolved. The app keeps nothing from it; the splash screen routes on as it
 * would without a link.
 */
public final class DynamicLinkSuccessListener implements SuccessListener2 {
    public final SplashActivity activity;
    public final boolean hasUser;
    public final boolean isPaid;

    public DynamicLinkSuccessListener(SplashActivity activity, boolean hasUser, boolean isPaid) {
        this.activity = activity;
        this.hasUser = hasUser;
        this.isPaid = isPaid;
    }

    @Override
    public final void onSuccess(Object pendingLink) {
        // String concatenation turns a null result into the text null, so this line does not throw
        // when no link comes back.
        Log.d("DynamicLink", "resolved: " + pendingLink);
        activity.openNextScreen(hasUser, isPaid);
    }
}
