/*
 * On a failed call, logs the exception with its stack trace under the Payment tag and then
 * dismisses the progress dialog given at construction.
 */
package unnamed;

import android.app.ProgressDialog;
import android.util.Log;

/**
 * Failure of a payment-portal or checkout call (failed-payment and subscription screens): the
 * failure is logged and the progress dialog shown for the call is dismissed.
 */
public final class ProgressDismissListener implements FailureListener {
    public final ProgressDialog progressDialog;

    public ProgressDismissListener(ProgressDialog progressDialog) {
        this.progressDialog = progressDialog;
    }

    @Override
    public final void onFailure(Exception e) {
        Log.e("Payment", "call failed", e);
        progressDialog.dismiss();
    }
}
