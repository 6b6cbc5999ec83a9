/*
 * Handles a click on the subscription activity's dialog by turning auto-renewal back on. It
 * disables that dialog's positive button and shows a progress dialog. It then logs one
 * "turn_on_renewal_button" event to two trackers with the user's remaining quotas, and calls a
 * cloud function with the subscription id. The call is chained behind a task that prepares its
 * context, and a TurnOnRenewalListener built with the activity and the progress dialog receives
 * both the success and the failure result.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.lanvalin.adboost.Activities.SubscriptionActivity;
import com.lanvalin.adboost.Models.UserModel;
import com.lanvalin.adboost.R;

import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.Executor;

public final class AutoRenewalClickListener implements DialogInterface.OnClickListener {
    public final SubscriptionActivity activity;

    public AutoRenewalClickListener(SubscriptionActivity subscriptionActivity) {
        this.activity = subscriptionActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        SubscriptionActivity subscriptionActivity = this.activity;
        // The positive button is disabled so a second tap cannot start another call, and this
        // listener never re-enables it.
        subscriptionActivity.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(false);
        // Not cancelable, so the user cannot dismiss it. It is handed to TurnOnRenewalListener
        // below, and nothing in this method closes it.
        ProgressDialog progressDialog = new ProgressDialog(subscriptionActivity, R.style.CalenderStyle);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Turning On auto-renewal...");
        progressDialog.show();
        FirebaseEventLogger eventLogger = subscriptionActivity.analytics;
        // The counters become strings once here, and the same strings go into both event bundles,
        // so both trackers see identical values.
        String searchesLeft = String.valueOf(subscriptionActivity.userModel.getSearches_left());
        String clicksLeft = subscriptionActivity.userModel.getClicks_left() + "";
        StringBuilder sb = new StringBuilder();
        sb.append(subscriptionActivity.userModel.getLists_left() + "");
        sb.append("");
        String listsLeft = sb.toString();
        String adAccountZipped = subscriptionActivity.userModel.getAdAccount_zipped() + "";
        String swapAdAcc = subscriptionActivity.swapsLeft;
        Bundle eventBundle = AppUiHelpers.bundleOfTwoPairsForLogger(eventLogger, "searches_left", searchesLeft, "clicks_left", clicksLeft);
        eventBundle.putString("lists_left", listsLeft);
        eventBundle.putString("adAccount_zipped", adAccountZipped);
        eventBundle.putString("swapAdAcc", swapAdAcc);
        eventLogger.analytics.logEvent("turn_on_renewal_button", eventBundle);
        AdsEventTracker tracker = eventLogger.facebookEvents;
        Objects.requireNonNull(tracker);
        // The profile fields for the second tracker come from the session's current user, not from
        // the activity's userModel used for the counters above.
        UserModel userModel = UserSessionManager.currentUser;
        Bundle buildSubscriptionBundle = tracker.buildSubscriptionBundle(userModel.getName(), userModel.getEmail(), userModel.getLocation(), userModel.getGender(), userModel.getPlan_checkout(), userModel.getPlan(), userModel.getA_status(), userModel.getA_invoice_status(), userModel.getA_current_period_start(), userModel.getA_current_period_end(), userModel.getA_current_period_end_old(), userModel.getTotal_months());
        buildSubscriptionBundle.putString("searches_left", searchesLeft);
        buildSubscriptionBundle.putString("clicks_left", clicksLeft);
        buildSubscriptionBundle.putString("lists_left", listsLeft);
        buildSubscriptionBundle.putString("adAccount_zipped", adAccountZipped);
        buildSubscriptionBundle.putString("swapAdAcc", swapAdAcc);
        tracker.logger.logger.logEvent("turn_on_renewal_button", buildSubscriptionBundle);
        // The function payload holds only the subscription id, under "subId".
        HashMap hashMap = new HashMap();
        hashMap.put("subId", subscriptionActivity.userModel.getA_subscription());
        FirebaseFunctions functions = FirebaseFunctions.getInstance();
        CallableOptions options = new CallableOptions();
        // The call runs in two chained steps on the default executor. ContextContinuation works on
        // the provider's ready task first, and CallContinuation invokes the named function with
        // the payload and options only after that step's task completes.
        TaskCompletion readyTask = FirebaseFunctions.providerSource.task;
        ContextContinuation contextContinuation = new ContextContinuation(functions, readyTask);
        Executor executor = ExecutorProvider.defaultExecutor;
        Task contextTask = readyTask.continueWithTask(executor, contextContinuation);
        CallContinuation callContinuation = new CallContinuation(functions, "ext-firestore-stripe-subscriptions-uncancelSubscription", hashMap, options);
        Task callTask = ((TaskCompletion) contextTask).continueWithTask(executor, callContinuation);
        // One listener object is registered for both outcomes, so it gets the progress dialog in
        // either case.
        TurnOnRenewalListener successListener = new TurnOnRenewalListener(subscriptionActivity, progressDialog);
        TaskCompletion resultTask = (TaskCompletion) callTask;
        resultTask.addOnSuccessListener(executor, successListener);
        resultTask.addOnFailureListener(executor, successListener);
    }
}
