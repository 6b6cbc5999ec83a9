/*
 * Handles the Close button of the blocking dialog. The dialog is dismissed first, then the host
 * activity decides what happens: a LoginActivity resets itself, and any other host ends its task.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import com.lanvalin.adboost.Activities.LoginActivity;

/**
 * "Close" in the dialog saying the account is active on another device. The sign-in cannot go on:
 * the login screen is set back to its start; from the splash screen the app closes.
 */
public final class CloseClickListener implements DialogInterface.OnClickListener {
    public final Activity activity;

    public CloseClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Dismissed before either branch, so both paths leave no dialog showing.
        dialog.dismiss();
        if (activity instanceof LoginActivity) {
            ((LoginActivity) activity).resetLoginState();
        } else {
            // finishAffinity finishes this activity and the ones below it in the same task that
            // share its affinity.
            activity.finishAffinity();
        }
    }
}
