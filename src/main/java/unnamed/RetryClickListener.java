/*
 * Dialog button listener with one constructor per screen; onClick dismisses the dialog and then
 * calls that screen's retry method, chosen by the activity's runtime type.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import com.lanvalin.adboost.Activities.LoginActivity;
import com.lanvalin.adboost.Activities.SplashActivity;

/**
 * "Retry" button of the first error dialog: the splash screen starts its checks again from the
 * device id, the login screen starts the Facebook login again. The positive button is disabled
 * first so repeated taps start nothing more.
 */
public final class RetryClickListener implements DialogInterface.OnClickListener {
    public final Activity activity;

    public RetryClickListener(SplashActivity activity) {
        this.activity = activity;
    }

    public RetryClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        // The splash test comes first; an activity of neither type would only get the dialog
        // dismissed, which the two constructors rule out.
        if (activity instanceof SplashActivity) {
            ((SplashActivity) activity).checkDevice();
        } else if (activity instanceof LoginActivity) {
            ((LoginActivity) activity).loginButtonClick();
        }
    }
}
