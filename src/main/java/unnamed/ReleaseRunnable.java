package unnamed;

/**
 * Runnable that calls invoke() on the callback it was given whenever it is run.
 */
public class ReleaseRunnable implements Runnable {
    public final CallbackOwner.Callback callback;

    public ReleaseRunnable(CallbackOwner owner, CallbackOwner.Callback callback) {
        this.callback = callback;
    }

    @Override public void run() {
        callback.invoke();
    }
}
