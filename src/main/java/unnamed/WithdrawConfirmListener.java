/*
 * Runs on the positive button. It shows a progress dialog, calls the cancellation cloud function
 * with the user's subscription id, and attaches a success listener and a failure listener to the
 * returned task. Both listeners dismiss the dialog, so it closes on either outcome, but only the
 * failure path reports anything to the user.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.util.Log;

import com.lanvalin.adboost.Activities.FailedPaymentActivity;
import com.lanvalin.adboost.Models.UserModel;
import com.lanvalin.adboost.R;

import java.util.HashMap;

/**
 * Failed-payment screen's "withdraw subscription?" dialog, "yes": calls the
 * cancelSubscriptionImmediate function for the user's subscription (as the subscription screen's
 * withdraw does). A success is logged as withdrawn via the failed-payment screen; the screen's
 * user-document listener then routes on the new status. A failure is shown.
 */
public final class WithdrawConfirmListener implements DialogInterface.OnClickListener {
    public final FailedPaymentActivity activity;

    public WithdrawConfirmListener(FailedPaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        ProgressDialog progressDialog = new ProgressDialog(activity, R.style.CalenderStyle);
        // The dialog is not cancelable, so back presses cannot hide it while the call is pending.
        // Only the two listeners below close it.
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Withdrawing...");
        progressDialog.show();
        // The success listener captures this same UserModel object and reads its plan and counters
        // only when the call succeeds, not when it is sent.
        UserModel user = activity.user;
        HashMap<String, Object> data = new HashMap<>();
        // The function gets a one-entry map, with the subscription id under the key "subId".
        data.put("subId", user.getA_subscription());
        FirebaseFunctions functions = FirebaseFunctions.getInstance();
        Task callTask = functions.getContext().continueWithTask(new CallContinuation(functions,
                "ext-firestore-stripe-subscriptions-cancelSubscriptionImmediate", data, new CallableOptions()));
        callTask.addOnSuccessListener(new SuccessListener2() {
            @Override
            public void onSuccess(Object result) {
                new FirebaseEventLogger(activity).logWithdrawnViaFailed(user.getPlan(),
                        String.valueOf(user.getSearches_left()), String.valueOf(user.getClicks_left()),
                        String.valueOf(user.getLists_left()), String.valueOf(user.getAdAccount_zipped()),
                        activity.remainingAdAccounts());
                progressDialog.dismiss();
            }
        });
        callTask.addOnFailureListener(new FailureListener() {
            @Override
            public void onFailure(Exception e) {
                // The full exception and stack trace go to the log, while the snackbar shows only
                // its message.
                Log.e("Withdraw", "cancelSubscriptionImmediate failed", e);
                progressDialog.dismiss();
                activity.showSnackbar("Withdraw Failed, Error: " + e.getMessage());
            }
        });
    }
}
