/*
 * Dialog button listener that relaunches the app at SplashActivity in a fresh task and, when
 * isCreated is true, also finishes the activity it was built with.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.lanvalin.adboost.Activities.SplashActivity;

/**
 * "App needs to be restarted!" dialog, "restart": starts the app again from the splash screen in a
 * fresh task. isCreated says the calling screen is up (created), so it is finished too.
 */
public final class RestartListener implements DialogInterface.OnClickListener {
    public final boolean isCreated;
    public final Activity activity;

    public RestartListener(boolean isCreated, Activity activity) {
        this.isCreated = isCreated;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Intent intent = new Intent(activity, SplashActivity.class);
        // NEW_TASK together with CLEAR_TASK clears the activities of the task being started before
        // SplashActivity runs, so back does not lead to earlier screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        if (isCreated) {
            activity.finish();
        }
    }
}
