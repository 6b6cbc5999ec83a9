/*
 * Funnels three callback shapes into two outcomes: task success goes to onSuccess(), while task
 * failure and SaveCallback.onError both reach onFailure(String) with a message. The success path
 * reads the remaining counters from the activity's user model and the swap count from the
 * activity. It logs them under the same event name to both the analytics logger and the ads-event
 * logger, then refreshes the renewal view from the session's current user.
 */
package unnamed;

import android.app.ProgressDialog;
import android.os.Bundle;

import com.lanvalin.adboost.Activities.SubscriptionActivity;
import com.lanvalin.adboost.Models.UserModel;

/**
 * Result of cancelling the renewal on the subscription screen, whether it arrives as a callable's
 * task result or from SubscriptionListener watching the user document (SaveCallback): a success
 * logs canceled_renewal and shows the renewal as off, a failure shows the error. Either way the
 * progress dialog is dismissed.
 */
public class SubscriptionCancelCallback implements SuccessListener2, FailureListener, AdAccountSaver.SaveCallback {

    public final SubscriptionActivity activity;
    public final ProgressDialog dialog;

    public SubscriptionCancelCallback(SubscriptionActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(Object result) {
        // The task result value is ignored.
        onSuccess();
    }

    @Override
    public void onFailure(Exception e) {
        // getMessage() may return null, which concatenates as the text null in the snackbar.
        onFailure(e.getMessage());
    }

    @Override
    public void onError(String errorMessage) {
        onFailure(errorMessage);
    }

    public void onFailure(String errorMessage) {
        dialog.dismiss();
        SubscriptionActivity.showDismissableSnackbar(activity,
                "Cancel Renewal Failed, Error: " + errorMessage);
    }

    public void onSuccess() {
        FirebaseEventLogger analytics = activity.analytics;
        String mSearchesLeft = String.valueOf(activity.userModel.getSearches_left());
        String mClicksLeft = String.valueOf(activity.userModel.getClicks_left());
        String mListsLeft = String.valueOf(activity.userModel.getLists_left());
        String mAdAccountZipped = String.valueOf(activity.userModel.getAdAccount_zipped());
        String mSwapsLeft = activity.swapsLeft;

        // The counter strings are computed once and reused, so both events carry identical values.
        Bundle eventBundle = AppUiHelpers.pairBundle(
                "searches_left", mSearchesLeft,
                "clicks_left", mClicksLeft);
        eventBundle.putString("lists_left", mListsLeft);
        eventBundle.putString("adAccount_zipped", mAdAccountZipped);
        eventBundle.putString("", mSwapsLeft);
        analytics.analytics.logEvent("canceled_renewal", eventBundle);

        AdsEventTracker tracker = analytics.facebookEvents;
        UserModel user = UserSessionManager.currentUser;
        // This bundle describes UserSessionManager.currentUser, not activity.userModel, which
        // supplied the counters above.
        Bundle userBundle = tracker.buildSubscriptionBundle(user.getName(), user.getEmail(), user.getLocation(),
                user.getGender(), user.getPlan_checkout(), user.getPlan(), user.getA_status(),
                user.getA_invoice_status(), user.getA_current_period_start(), user.getA_current_period_end(),
                user.getA_current_period_end_old(), user.getTotal_months());
        userBundle.putString("searches_left", mSearchesLeft);
        userBundle.putString("clicks_left", mClicksLeft);
        userBundle.putString("lists_left", mListsLeft);
        userBundle.putString("adAccount_zipped", mAdAccountZipped);
        userBundle.putString("", mSwapsLeft);
        tracker.logger.logger.logEvent("canceled_renewal", userBundle);

        activity.updateRenewalState(UserSessionManager.currentUser);
        // Dismissed last, after the renewal state has been updated.
        dialog.dismiss();
    }
}
