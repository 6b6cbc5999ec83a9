/*
 * onSuccess and onFailure each forward to a public handler, which can also be called directly. The
 * success handler builds two event bundles: one from the activity's user model and swaps count,
 * and one that adds profile fields from the session's current user. It logs the first through
 * Firebase and the second through the Facebook wrapper. It then clears the cancel-at-period-end
 * flag on the session user and refreshes the activity from that user. The dialog is dismissed only
 * after all of these steps.
 */
package unnamed;

import android.app.ProgressDialog;
import android.os.Bundle;

import com.lanvalin.adboost.Activities.SubscriptionActivity;
import com.lanvalin.adboost.Models.UserModel;

import java.util.Objects;

/**
 * Result of the uncancelSubscription callable started by AutoRenewalClickListener: a success logs
 * turned_on_renewal and shows the renewal as on again, a failure shows the error. Either way the
 * progress dialog is dismissed.
 */
public class TurnOnRenewalListener implements SuccessListener2, FailureListener {

    public final SubscriptionActivity activity;
    public final ProgressDialog dialog;

    public TurnOnRenewalListener(SubscriptionActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(Object result) {
        onRenewalSucceeded();
    }

    @Override
    public void onFailure(Exception e) {
        // Only the exception's message is shown, so an exception without a message appears as the
        // text null in the snackbar.
        onRenewalFailed(e.getMessage());
    }

    public void onRenewalFailed(String failureMessage) {
        dialog.dismiss();
        SubscriptionActivity.showDismissableSnackbar(activity, "Turn ON Renewal Failed, Error: " + failureMessage);
    }

    public void onRenewalSucceeded() {
        FirebaseEventLogger analytics = activity.analytics;
        String value1 = String.valueOf(activity.userModel.getSearches_left());
        String value2 = String.valueOf(activity.userModel.getClicks_left());
        String value3 = String.valueOf(activity.userModel.getLists_left());
        String value4 = String.valueOf(activity.userModel.getAdAccount_zipped());
        String value5 = activity.swapsLeft;
        // pairBundle supplies the first two pairs, and the other three values are added by hand.
        Bundle eventBundle = AppUiHelpers.pairBundle("searches_left", value1, "clicks_left", value2);
        eventBundle.putString("lists_left", value3);
        eventBundle.putString("adAccount_zipped", value4);
        eventBundle.putString("", value5);
        analytics.analytics.logEvent("turned_on_renewal", eventBundle);
        AdsEventTracker wrapper = analytics.facebookEvents;
        // A missing Facebook wrapper throws here, after the Firebase event has been logged but
        // before anything is sent to Facebook.
        Objects.requireNonNull(wrapper);
        // Profile fields come from the session's current user, while the counts come from
        // activity.userModel.
        UserModel user = UserSessionManager.currentUser;
        Bundle bundle = wrapper.buildSubscriptionBundle(
                user.getName(),
                user.getEmail(),
                user.getLocation(),
                user.getGender(),
                user.getPlan_checkout(),
                user.getPlan(),
                user.getA_status(),
                user.getA_invoice_status(),
                user.getA_current_period_start(),
                user.getA_current_period_end(),
                user.getA_current_period_end_old(),
                user.getTotal_months()
        );
        // The Facebook bundle repeats the five count keys, so both services receive the same
        // values.
        bundle.putString("searches_left", value1);
        bundle.putString("clicks_left", value2);
        bundle.putString("lists_left", value3);
        bundle.putString("adAccount_zipped", value4);
        bundle.putString("", value5);
        wrapper.logger.logger.logEvent("turned_on_renewal", bundle);
        // The flag is cleared on the session user before updateRenewalState reads that user, so
        // the activity shows renewal as on again.
        UserSessionManager.currentUser.setA_cancel_at_period_end(false);
        activity.updateRenewalState(UserSessionManager.currentUser);
        // If any earlier step throws, this dismiss is skipped and the dialog stays open.
        dialog.dismiss();
    }
}
