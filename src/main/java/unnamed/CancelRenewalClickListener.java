/*
 * Runs when yes is tapped in the stop-renewal dialog. It blocks further taps, shows a progress
 * dialog that can't be cancelled, and then calls the callable through two chained tasks. The first
 * continues from the provider-ready task through ContextContinuation, and the second makes the
 * call with the subscription id. On success the user data is read again before
 * SubscriptionCancelCallback redraws the screen; a failure goes straight to that same callback.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import com.lanvalin.adboost.Activities.SubscriptionActivity;
import com.lanvalin.adboost.R;

import java.util.HashMap;
import java.util.concurrent.Executor;

/**
 * "Yes" in SubscriptionActivity's stop-renewal dialog: the subscription is set to end at the close of
 * the current period (the Stripe extension's cancelSubscription callable, the counterpart of the
 * uncancelSubscription call AutoRenewalClickListener makes). On success the renewal row and buttons
 * are redrawn from the current user; a failure is shown in a snackbar.
 */
public final class CancelRenewalClickListener implements DialogInterface.OnClickListener {
    public final SubscriptionActivity activity;

    public CancelRenewalClickListener(SubscriptionActivity subscriptionActivity) {
        this.activity = subscriptionActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        SubscriptionActivity subscriptionActivity = this.activity;
        // The positive button is disabled so a second tap cannot start another call.
        subscriptionActivity.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(false);
        ProgressDialog progressDialog = new ProgressDialog(subscriptionActivity, R.style.CalenderStyle);
        // Not cancelable, so back or an outside tap can't dismiss the dialog while the call is in
        // flight.
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Turning Off auto-renewal...");
        progressDialog.show();
        HashMap hashMap = new HashMap();
        // The callable receives the user's stored subscription id under the key subId.
        hashMap.put("subId", subscriptionActivity.userModel.getA_subscription());
        FirebaseFunctions functions = FirebaseFunctions.getInstance();
        CallableOptions options = new CallableOptions();
        TaskCompletion readyTask = FirebaseFunctions.providerSource.task;
        ContextContinuation contextContinuation = new ContextContinuation(functions, readyTask);
        Executor executor = ExecutorProvider.defaultExecutor;
        // The call step runs only after the context task completes, and both steps run on the same
        // default executor.
        Task contextTask = readyTask.continueWithTask(executor, contextContinuation);
        CallContinuation callContinuation = new CallContinuation(functions, "ext-firestore-stripe-subscriptions-cancelSubscription", hashMap, options);
        Task callTask = ((TaskCompletion) contextTask).continueWithTask(executor, callContinuation);
        TaskCompletion resultTask = (TaskCompletion) callTask;
        // The callable's success is confirmed by the user document: SubscriptionListener copies
        // the cancel fields onto the current user and hands on to SubscriptionCancelCallback, which
        // redraws the renewal row; a failure goes to the same callback.
        SubscriptionCancelCallback cancelCallback = new SubscriptionCancelCallback(subscriptionActivity, progressDialog);
        // The callable's result is not read; only the fact that it succeeded matters here.
        resultTask.addOnSuccessListener(executor, new SuccessListener2() {
            @Override
            public void onSuccess(Object result) {
                subscriptionActivity.sessionHelper.initAdAccountDataListener(subscriptionActivity,
                        new SubscriptionListener(subscriptionActivity.sessionHelper, cancelCallback));
            }
        });
        resultTask.addOnFailureListener(executor, cancelCallback);
    }
}
