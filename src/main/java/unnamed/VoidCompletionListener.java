/*
 * Adapts a result callback to the ad-accounts listener by signalling completion without passing
 * the result on.
 */
package unnamed;

public final class VoidCompletionListener implements ResultCallback2 {
    public final AdAccountSaver.AdAccountsListener listener;

    public VoidCompletionListener(AdAccountSaver.AdAccountsListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onResult(Object result) {
        AdAccountSaver.AdAccountsListener listener = this.listener;
        // The cast only checks the type: null passes, any non-Void object throws
        // ClassCastException.
        Void voidResult = (Void) result;

        listener.onComplete();

    }
}
