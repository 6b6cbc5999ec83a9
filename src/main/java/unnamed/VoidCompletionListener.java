package unnamed;

public final class VoidCompletionListener implements ResultCallback2 {
    public final AdAccountSaver.AccountsCallback listener;

    public VoidCompletionListener(AdAccountSaver.AccountsCallback listener) {
        this.listener = listener;
    }

    @Override
    public final void onResult(Object result) {
        AdAccountSaver.AccountsCallback listener = this.listener;
        Void voidResult = (Void) result;

        listener.onComplete();

    }
}
