/*
 * Forwards the success of the ad-account lock write to a FirestoreWriteListener, which takes no
 * result.
 */
package unnamed;

/**
 * Success of the ad-account lock write (UserSessionManager.updateAdAccounts): hands on to the write listener.
 */
public final class AdAccountsWriteSuccess implements SuccessListener2 {
    public final AdAccountSaver.FirestoreWriteListener listener;

    public AdAccountsWriteSuccess(AdAccountSaver.FirestoreWriteListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onSuccess(Object result) {
        // The write's result object is ignored; only the fact of success is passed on.
        listener.onSuccess();
    }
}
