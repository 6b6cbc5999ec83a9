/*
 * Bridges an AdActionCallback result into the account save. An error sends the user to the start
 * screen held in startScreen. Success calls saveAdAccounts and leaves the rest of the flow to an
 * AdActionDispatcherCallback, built from this object and the two reported flags.
 */
package unnamed;

import android.app.Activity;

public class AdActionDispatcher implements AdActionCallback {

        public final AdAccountSaver accountSaver;
        public final Activity activity;
        public final AdAccountStore store;
        public final int startScreen;

        public AdActionDispatcher(AdAccountSaver accountSaver, Activity activity, AdAccountStore store, int startScreen) {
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
        public void onSuccess(boolean payEnabled, boolean fixedReach) {
            accountSaver.saveAdAccounts(new AdActionDispatcherCallback(this, payEnabled, fixedReach));
        }
    }
