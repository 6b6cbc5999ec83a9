/*
 * Gives FailedPaymentActivity the same exit path: the dialog is dismissed first, then
 * finishAffinity finishes the activity together with the activities beneath it that share its
 * affinity, which closes the app.
 */
package unnamed;

import android.content.DialogInterface;

import com.lanvalin.adboost.Activities.FailedPaymentActivity;

/** "Yes" in FailedPaymentActivity's exit dialog: the app's task is closed. */
public final class ExitConfirmListener implements DialogInterface.OnClickListener {
    public final FailedPaymentActivity activity;

    public ExitConfirmListener(FailedPaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finishAffinity();
    }
}
