/*
 * Routes an AdActionCallback result into saveAdAccountsAlt. An error sends the user to the start
 * screen in startScreen. Success passes the two reported flags, in order, to an
 * AdUnitDispatcherCallback, which logs and navigates once the save has reported back.
 */
package unnamed;

import android.app.Activity;

public class AdUnitDispatcher implements AdActionCallback {

        public final AdAccountSaver accountSaver;
        public final Activity activity;
        public final AdAccountStore store;
        public final int startScreen;

        public AdUnitDispatcher(AdAccountSaver accountSaver, Activity activity, AdAccountStore store, int startScreen) {
            this.accountSaver = accountSaver;
            this.activity = activity;
            this.store = store;
            this.startScreen = startScreen;
        }

        @Override
        public void onError(Exception e) {
            UserSessionManager.openStartScreen(startScreen);
        }

        @Override
        public void onSuccess(boolean payRequested, boolean fixedRequested) {
            accountSaver.saveAdAccountsAlt(new AdUnitDispatcherCallback(this, payRequested, fixedRequested));
        }
    }
