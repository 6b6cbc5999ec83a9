/*
 * Same role as AdActionDispatcher, but saves through saveAdAccountsPlain. An error opens the start
 * screen stored in startScreen. Success hands the two reported flags, unchanged and in order, to
 * an AdSlotDispatcherCallback, which completes the flow once the save reports back.
 */
package unnamed;

import android.app.Activity;

public class AdSlotDispatcher implements AdActionCallback {

        public final AdAccountSaver accountSaver;
        public final Activity activity;
        public final AdAccountStore store;
        public final int startScreen;

        public AdSlotDispatcher(AdAccountSaver accountSaver, Activity activity, AdAccountStore store, int startScreen) {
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
        public void onSuccess(boolean payActive, boolean fixedActive) {
            accountSaver.saveAdAccountsPlain(new AdSlotDispatcherCallback(this, payActive, fixedActive));
        }
    }
