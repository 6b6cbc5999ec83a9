/*
 * Handles the confirm tap of the cancel-subscription dialog in SubscriptionActivity. It shows a
 * progress dialog that the user cannot dismiss, then logs a "withdrawal_button_sub" event with the
 * user's remaining quotas to both Firebase Analytics and the ads tracker. It then calls the Stripe
 * cancellation Cloud Function with the subscription id. That call is a chain of tasks: the
 * functions provider task, a context continuation, then the call itself. The success and failure
 * listeners both receive the progress dialog.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.lanvalin.adboost.Activities.SubscriptionActivity;
import com.lanvalin.adboost.Models.UserModel;
import com.lanvalin.adboost.R;

import java.util.HashMap;
import java.util.concurrent.Executor;

public final class CancelSubscriptionListener implements DialogInterface.OnClickListener {
    public final SubscriptionActivity activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        SubscriptionActivity subscriptionActivity = this.activity;
        // Disabling the positive button keeps a repeat tap from starting another request.
        subscriptionActivity.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(false);
        // The user cannot dismiss this dialog, so it stays up until other code closes it; both
        // listeners added at the end are handed it.
        ProgressDialog progressDialog = new ProgressDialog(subscriptionActivity, R.style.CalenderStyle);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Withdrawing...");
        progressDialog.show();
        FirebaseEventLogger eventLogger = subscriptionActivity.analytics;
        // The four counters are turned into strings once and reused in both event bundles, so each
        // logger records the same values.
        String valueOf = String.valueOf(subscriptionActivity.userModel.getSearches_left());
        String valueOf2 = String.valueOf(subscriptionActivity.userModel.getClicks_left());
        String valueOf3 = String.valueOf(subscriptionActivity.userModel.getLists_left());
        String valueOf4 = String.valueOf(subscriptionActivity.userModel.getAdAccount_zipped());
        String str = subscriptionActivity.swapsLeft;
        Bundle bundle = AppUiHelpers.bundleOfTwoPairsForLogger(eventLogger, "searches_left", valueOf, "clicks_left", valueOf2);
        bundle.putString("lists_left", valueOf3);
        bundle.putString("adAccount_zipped", valueOf4);
        bundle.putString("swapAdAcc", str);
        eventLogger.analytics.logEvent("withdrawal_button_sub", bundle);
        AdsEventTracker facebookEvent = eventLogger.facebookEvents;
        UserModel userModel = UserSessionManager.currentUser;
        // This bundle starts from the full subscription profile of the session's current user, not
        // the activity's own userModel, before the same quota fields are added.
        Bundle subscriptionBundle = facebookEvent.buildSubscriptionBundle(userModel.getName(), userModel.getEmail(), userModel.getLocation(), userModel.getGender(), userModel.getPlan_checkout(), userModel.getPlan(), userModel.getA_status(), userModel.getA_invoice_status(), userModel.getA_current_period_start(), userModel.getA_current_period_end(), userModel.getA_current_period_end_old(), userModel.getTotal_months());
        subscriptionBundle.putString("searches_left", valueOf);
        subscriptionBundle.putString("clicks_left", valueOf2);
        subscriptionBundle.putString("lists_left", valueOf3);
        subscriptionBundle.putString("adAccount_zipped", valueOf4);
        subscriptionBundle.putString("swapAdAcc", str);
        facebookEvent.logger.logger.logEvent("withdrawal_button_sub", subscriptionBundle);
        HashMap hashMap = new HashMap();
        // The cancellation function receives only the subscription id, under the key "subId".
        hashMap.put("subId", subscriptionActivity.userModel.getA_subscription());
        FirebaseFunctions functions = FirebaseFunctions.getInstance();
        CallableOptions callOptions = new CallableOptions();
        TaskCompletion readyTask = FirebaseFunctions.providerSource.task;
        ContextContinuation contextContinuation = new ContextContinuation(functions, readyTask);
        Executor executor = ExecutorProvider.executor;
        // The call continuation is chained after the context continuation, which waits on the
        // provider task, so the request is made only after that setup; every step runs on the same
        // shared executor.
        Task contextTask = readyTask.continueWithTask(executor, contextContinuation);
        CallContinuation callContinuation = new CallContinuation(functions, "ext-firestore-stripe-subscriptions-cancelSubscriptionImmediate", hashMap, callOptions);
        Task callTask = ((TaskCompletion) contextTask).continueWithTask(executor, callContinuation);
        CancelSuccessListener successListener = new CancelSuccessListener(subscriptionActivity, progressDialog);
        TaskCompletion cancelTask = (TaskCompletion) callTask;
        cancelTask.addOnSuccessListener(executor, successListener);
        cancelTask.addOnFailureListener(executor, new CancelFailureListener(subscriptionActivity, progressDialog));
    }

    public CancelSubscriptionListener(SubscriptionActivity subscriptionActivity) {
        this.activity = subscriptionActivity;
    }
}
