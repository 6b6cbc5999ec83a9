/*
 * Dialog click handler tied to one WelcomeActivity that acts on that activity's exitDialog,
 * whichever button index it receives.
 */
package unnamed;

import android.content.DialogInterface;

import com.lanvalin.adboost.Activities.WelcomeActivity;

public final class WelcomeRetryClickListener implements DialogInterface.OnClickListener {
    public final WelcomeActivity activity;

    public WelcomeRetryClickListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        final WelcomeActivity activity = this.activity;
        // Disabling the positive button stops repeated taps. "Exit App?" yes closes the app.
        activity.exitDialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(false);
        // finishAffinity finishes this activity and every activity below it in the task that
        // shares its affinity.
        activity.finishAffinity();
    }
}
