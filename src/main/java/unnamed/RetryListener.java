/*
 * One class serves two listener interfaces, and the constructor used decides which onClick is
 * valid: the view onClick casts the activity to SwapAdAccountsActivity and the dialog onClick to
 * VerificationActivity, so calling the other one throws ClassCastException.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.lanvalin.adboost.Activities.SwapAdAccountsActivity;
import com.lanvalin.adboost.Activities.VerificationActivity;

/**
 * "Retry" on the swap screen's error snackbar (loads the ad accounts again) and on the
 * verification screen's first error dialog (checks the subscription again).
 */
public final class RetryListener implements View.OnClickListener, DialogInterface.OnClickListener {
    public final Activity activity;
    public final Snackbar snackbar;

    public RetryListener(SwapAdAccountsActivity activity, Snackbar snackbar) {
        this.activity = activity;
        this.snackbar = snackbar;
    }

    public RetryListener(VerificationActivity activity) {
        this.activity = activity;
        // snackbar stays null for the verification screen; the view onClick checks for null before
        // dismissing.
        this.snackbar = null;
    }

    @Override
    public final void onClick(View view) {
        if (snackbar != null) {
            snackbar.dismiss();
        }
        ((SwapAdAccountsActivity) activity).loadAdAccounts();
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The dialog is closed before the subscription check starts.
        dialogInterface.dismiss();
        ((VerificationActivity) activity).checkSubscription();
    }
}
