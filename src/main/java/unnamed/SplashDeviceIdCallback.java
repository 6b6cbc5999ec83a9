/*
 * Success listener that saves the received device id string under the last_device preference, logs
 * it, and then asks the splash activity to fetch remote config.
 */
package unnamed;

import android.util.Log;

import com.lanvalin.adboost.Activities.SplashActivity;

import java.util.Objects;

public final class SplashDeviceIdCallback implements SuccessListener2 {
    public final SplashActivity activity;

    @Override
    public final void onSuccess(Object obj) {
        SplashActivity splashActivity = this.activity;
        // The result must be a String; otherwise the cast throws before anything is saved.
        String str = (String) obj;
        Objects.requireNonNull(splashActivity);
        PrefsHelper.putString(splashActivity, "last_device", str);
        Log.e("Last_Device_Id", str);
        splashActivity.fetchRemoteConfig();
    }

    public SplashDeviceIdCallback(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }
}
