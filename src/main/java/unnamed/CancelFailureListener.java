/*
 * Failure half of a subscription withdrawal task: it closes the same dialog that the success half
 * closes, then shows the exception's message in a dismissable snackbar.
 */
package unnamed;

import android.app.ProgressDialog;

import com.lanvalin.adboost.Activities.SubscriptionActivity;

/** The withdrawal failed: the progress dialog closes and the error is shown in a snackbar. */
public final class CancelFailureListener implements FailureListener {
    public final SubscriptionActivity activity;
    public final ProgressDialog progressDialog;

    public CancelFailureListener(SubscriptionActivity activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public final void onFailure(Exception e) {
        progressDialog.dismiss();
        // A null exception message appears in the snackbar as the text "null".
        SubscriptionActivity.showDismissableSnackbar(activity, "Withdraw Failed, Error: " + e.getMessage());
    }
}
