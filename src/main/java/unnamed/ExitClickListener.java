/*
 * Ends the task from ChoosePlanActivity's exit dialog: any button press dismisses the dialog, then
 * finishAffinity finishes this activity and every activity below it that shares its affinity.
 */
package unnamed;

import android.content.DialogInterface;

import com.lanvalin.adboost.Activities.ChoosePlanActivity;

/** "Yes" in ChoosePlanActivity's exit dialog: the app's task is closed. */
public final class ExitClickListener implements DialogInterface.OnClickListener {
    public final ChoosePlanActivity activity;

    public ExitClickListener(ChoosePlanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finishAffinity();
    }
}
