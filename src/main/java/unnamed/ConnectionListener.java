/*
 * Logs how an asynchronous security provider install ended: a debug line on success, a warning
 * with the error code on failure.
 */
package unnamed;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.security.ProviderInstaller;

/**
 * Told how the security provider install that {@link ContextRunnable} starts ended; nothing waits
 * on it, so the outcome is only logged.
 */
public final class ConnectionListener implements ProviderInstaller.ProviderInstallListener {
    private static final String TAG = "ProviderInstaller";

    @Override
    public final void onProviderInstalled() {
        Log.d(TAG, "Security provider installed");
    }

    @Override
    public final void onProviderInstallFailed(int errorCode, Intent recoveryIntent) {
        // Only the error code is logged; the recovery intent is not shown to the user here.
        Log.w(TAG, "Security provider install failed: " + errorCode);
    }
}
