package unnamed;

import android.app.ProgressDialog;
import android.os.Bundle;

import com.lanvalin.adboost.Activities.SubscriptionActivity;
import com.lanvalin.adboost.Models.UserModel;

public class SubscriptionCancelCallback implements AdAccountSaver.ResultCallback {

    public final SubscriptionActivity activity;
    public final ProgressDialog dialog;

    public SubscriptionCancelCallback(SubscriptionActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onFailure(String errorMessage) {
        dialog.dismiss();
        SubscriptionActivity.showDismissableSnackbar(activity,
                "Cancel Renewal Failed, Error: " + errorMessage);
    }

    @Override
    public void onSuccess() {
        AnalyticsHelper analytics = activity.analytics;
        String mSearchesLeft = String.valueOf(activity.userModel.getSearches_left());
        String mClicksLeft = String.valueOf(activity.userModel.getClicks_left());
        String mListsLeft = String.valueOf(activity.userModel.getLists_left());
        String mAdAccountZipped = String.valueOf(activity.userModel.getAdAccount_zipped());
        String mSwapsLeft = activity.swapsLeft;

        Bundle eventBundle = BundleUtils.stringBundle(analytics,
                "searches_left", mSearchesLeft,
                "clicks_left", mClicksLeft);
        eventBundle.putString("lists_left", mListsLeft);
        eventBundle.putString("adAccount_zipped", mAdAccountZipped);
        eventBundle.putString("", mSwapsLeft);
        analytics.eventLogger.logEvent("canceled_renewal", eventBundle);

        UserEventTracker tracker = analytics.userTracker;
        UserModel user = UserSessionManager.currentUser;
        Bundle userBundle = tracker.buildUserBundle(user.getName(), user.getEmail(), user.getLocation(),
                user.getGender(), user.getPlan_checkout(), user.getPlan(), user.getA_status(),
                user.getA_invoice_status(), user.getA_current_period_start(), user.getA_current_period_end(),
                user.getA_current_period_end_old(), user.getTotal_months());
        userBundle.putString("searches_left", mSearchesLeft);
        userBundle.putString("clicks_left", mClicksLeft);
        userBundle.putString("lists_left", mListsLeft);
        userBundle.putString("adAccount_zipped", mAdAccountZipped);
        userBundle.putString("", mSwapsLeft);
        tracker.analytics.client.logEvent("canceled_renewal", userBundle);

        activity.updateRenewalState(UserSessionManager.currentUser);
        dialog.dismiss();
    }
}
