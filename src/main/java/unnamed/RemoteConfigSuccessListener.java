package unnamed;

import com.lanvalin.adboost.Activities.SplashActivity;

/** Remote config fetched and activated: the splash screen goes on to the sign-in check and routing. */
public final class RemoteConfigSuccessListener implements SuccessListener2 {
    public final SplashActivity activity;

    public RemoteConfigSuccessListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object obj) {
        SplashActivity.checkAuthAndProceed(activity);
    }
}
