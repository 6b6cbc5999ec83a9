/*
 * Receives the failed installation-id task's exception, logs it at error level with its stack
 * trace, then asks SplashActivity for its error dialog.
 */
package unnamed;

import android.util.Log;

import com.lanvalin.adboost.Activities.SplashActivity;

/**
 * The installation id could not be read: nothing is stored under "last_device", and the splash
 * screen offers its retry (then support) dialog, as for a failed remote config fetch.
 */
public final class DeviceIdFailureListener implements FailureListener {
    public final SplashActivity activity;

    public DeviceIdFailureListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(Exception e) {
        Log.e("Last_Device_Id", "installation id failed", e);
        activity.showErrorDialog();
    }
}
