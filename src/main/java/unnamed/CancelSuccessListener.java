/*
 * Success half of the withdrawal task, paired with CancelFailureListener. It ignores the result,
 * closes the progress dialog first and then opens the plan chooser for an expired plan.
 */
package unnamed;

import android.app.ProgressDialog;

import com.lanvalin.adboost.Activities.SubscriptionActivity;

/**
 * The subscription was withdrawn (ended at once): the progress dialog closes and the user is sent to
 * the plans screen for an ended plan.
 */
public final class CancelSuccessListener implements SuccessListener2 {
    public final SubscriptionActivity activity;
    public final ProgressDialog progressDialog;

    public CancelSuccessListener(SubscriptionActivity activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public final void onSuccess(Object result) {
        progressDialog.dismiss();
        UserSessionManager.openChoosePlanExpired(activity);
    }
}
