/*
 * Finishes the AdActionDispatcher flow after saveAdAccounts reports back, reading activity, store
 * and startScreen from the owner. A save error opens the owner's start screen. A successful save
 * logs a renewal, clears the current user's renewal-reload flag and then opens the main activity
 * with firstFlag and secondFlag in the order they were received.
 */
package unnamed;

public class AdActionDispatcherCallback implements AdAccountSaver.AdAccountsListener {
        public final AdActionDispatcher owner;
        public final boolean firstFlag;
        public final boolean secondFlag;
        public AdActionDispatcherCallback(AdActionDispatcher owner, boolean firstFlag, boolean secondFlag) { this.owner = owner; this.firstFlag = firstFlag; this.secondFlag = secondFlag; }

        @Override
        public void onError(Exception e) {
            UserSessionManager.openStartScreen(owner.startScreen);
        }

        @Override
        public void onSuccess() {
            new FirebaseEventLogger(owner.activity).logRenewal(owner.store, true);
            UserSessionManager.currentUser.setRenewal_reload(false);
            AdActionDispatcher dispatcher = owner;
            UserSessionManager.openMainActivity(dispatcher.activity, dispatcher.startScreen, firstFlag, secondFlag);
        }
    }
