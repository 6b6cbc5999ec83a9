/*
 * Failure side of the splash screen's launch-link lookup: it carries the sign-in and paid flags
 * SplashActivity had when it asked and, after logging, passes them straight to openNextScreen, so
 * routing goes ahead without the link.
 */
package unnamed;

import android.util.Log;

import com.lanvalin.adboost.Activities.SplashActivity;

/**
 * The launch link could not be resolved. The failure is logged (with the signed-in user's id when
 * there is one) and the splash screen routes on as it would without a link.
 */
public final class DynamicLinkFailureListener implements FailureListener {
    public final SplashActivity activity;
    public final boolean hasUser;
    public final FirebaseUser user;
    public final boolean isPaid;

    public DynamicLinkFailureListener(SplashActivity activity, boolean hasUser, FirebaseUser user, boolean isPaid) {
        this.activity = activity;
        this.hasUser = hasUser;
        this.user = user;
        this.isPaid = isPaid;
    }

    @Override
    public final void onFailure(Exception e) {
        // The uid is read only when user is non-null; otherwise the warning is just the fixed text
        // plus the exception.
        Log.w("DynamicLink", "getDynamicLink failed" + (user != null ? " for user " + user.getUid() : ""), e);
        activity.openNextScreen(hasUser, isPaid);
    }
}
