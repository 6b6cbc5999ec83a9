/*
 * Success callback of the remote config fetch. It ignores the result object and reads the active
 * values through RemoteConfig's singleton, then picks between the maintenance screen and the
 * normal splash flow.
 */
package unnamed;

import android.content.Intent;

import com.lanvalin.adboost.Activities.MaintenanceActivity;
import com.lanvalin.adboost.Activities.SplashActivity;
import com.lanvalin.adboost.Models.SettingsModel;

/**
 * Remote config fetched and activated. With the maintenance flag on, the settings are loaded and
 * the maintenance screen shows their message; otherwise the splash screen goes on to the sign-in
 * check and routing.
 */
public final class RemoteConfigSuccessListener implements SuccessListener2 {
    public final SplashActivity activity;

    public RemoteConfigSuccessListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object obj) {
        RemoteConfig config = RemoteConfig.getInstance();
        if (config.getBoolean("maintenance")) {
            SettingsModel settings = new SettingsModel();
            settings.setMaintenance_message(config.getString("maintenance_message"));
            // The new SettingsModel carries only the maintenance message and replaces whatever
            // settings UserSessionManager already held.
            UserSessionManager.settings = settings;
            activity.startActivity(new Intent(activity, MaintenanceActivity.class));
            // Finishing the splash activity takes it off the back stack, so going back from the
            // maintenance screen does not return here.
            activity.finish();
        } else {
            SplashActivity.checkAuthAndProceed(activity);
        }
    }
}
