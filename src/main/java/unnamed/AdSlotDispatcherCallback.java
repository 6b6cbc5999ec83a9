/*
 * Completes the AdSlotDispatcher flow after saveAdAccountsPlain reports back, using the owner's
 * activity, store and startScreen. An error opens the start screen. Success calls logRenewal with
 * true, sets the current user's renewal-reload flag to false, then opens the main activity with
 * both stored flags.
 */
package unnamed;

public class AdSlotDispatcherCallback implements AdAccountSaver.AdAccountsListener {
        public final AdSlotDispatcher owner;
        public final boolean firstFlag;
        public final boolean secondFlag;
        public AdSlotDispatcherCallback(AdSlotDispatcher owner, boolean firstFlag, boolean secondFlag) { this.owner = owner; this.firstFlag = firstFlag; this.secondFlag = secondFlag; }

        @Override
        public void onError(Exception e) {
            UserSessionManager.openStartScreen(owner.startScreen);
        }

        @Override
        public void onSuccess() {
            new FirebaseEventLogger(owner.activity).logRenewal(owner.store, true);
            UserSessionManager.currentUser.setRenewal_reload(false);
            AdSlotDispatcher dispatcher = owner;
            UserSessionManager.openMainActivity(dispatcher.activity, dispatcher.startScreen, firstFlag, secondFlag);
        }
    }
