/*
 * Completes the AdUnitDispatcher flow after saveAdAccountsAlt reports back, and an error opens the
 * owner's start screen. Success calls logPurchase with false rather than logRenewal. Unlike the
 * other dispatcher callbacks, it leaves the renewal-reload flag untouched before opening the main
 * activity with both flags.
 */
package unnamed;

public class AdUnitDispatcherCallback implements AdAccountSaver.AdAccountsListener {
        public final AdUnitDispatcher owner;
        public final boolean firstFlag;
        public final boolean secondFlag;
        public AdUnitDispatcherCallback(AdUnitDispatcher owner, boolean firstFlag, boolean secondFlag) { this.owner = owner; this.firstFlag = firstFlag; this.secondFlag = secondFlag; }

        @Override
        public void onError(Exception e) {
            UserSessionManager.openStartScreen(owner.startScreen);
        }

        @Override
        public void onSuccess() {
            new FirebaseEventLogger(owner.activity).logPurchase(owner.store, false);
            AdUnitDispatcher dispatcher = owner;
            UserSessionManager.openMainActivity(dispatcher.activity, dispatcher.startScreen, firstFlag, secondFlag);
        }
    }
