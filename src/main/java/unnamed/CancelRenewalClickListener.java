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
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Turning Off auto-renewal...");
        progressDialog.show();
        HashMap hashMap = new HashMap();
        hashMap.put("subId", subscriptionActivity.userModel.getA_subscription());
        FirebaseFunctions functions = FirebaseFunctions.getInstance();
        CallableOptions options = new CallableOptions();
        TaskCompletion readyTask = FirebaseFunctions.providerSource.task;
        ContextContinuation contextContinuation = new ContextContinuation(functions, readyTask);
        Executor executor = ExecutorProvider.defaultExecutor;
        Task contextTask = readyTask.continueWithTask(executor, contextContinuation);
        CallContinuation callContinuation = new CallContinuation(functions, "ext-firestore-stripe-subscriptions-cancelSubscription", hashMap, options);
        Task callTask = ((TaskCompletion) contextTask).continueWithTask(executor, callContinuation);
        TaskCompletion resultTask = (TaskCompletion) callTask;
        resultTask.addOnSuccessListener(executor, new SuccessListener2() {
            @Override
            public void onSuccess(Object result) {
                progressDialog.dismiss();
                subscriptionActivity.updateRenewalState(UserSessionManager.currentUser);
            }
        });
        resultTask.addOnFailureListener(executor, new FailureListener() {
            @Override
            public void onFailure(Exception e) {
                progressDialog.dismiss();
                SubscriptionActivity.showDismissableSnackbar(subscriptionActivity, "Turn OFF Renewal Failed, Error: " + e.getMessage());
            }
        });
    }
}
