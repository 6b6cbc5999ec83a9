/*
 * Failure callback of the remote config fetch: it logs the exception under the "Remote Config" tag
 * and then lets the splash activity pick its error dialog.
 */
package unnamed;

import android.util.Log;

import com.lanvalin.adboost.Activities.SplashActivity;

/**
 * Remote config could not be fetched: the failure is logged and the splash screen shows its error
 * dialog (retry the first time, support after that).
 */
public final class RemoteConfigFailureListener implements FailureListener {
    public final SplashActivity activity;

    public RemoteConfigFailureListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(Exception e) {
        Log.e("Remote Config", "fetchAndActivate failed", e);
        activity.showErrorDialog();
    }
}
