/*
 * Carries a ping callback and a failure so the failure can be delivered later on whichever thread
 * runs this; run() passes the stored Throwable to onFailure.
 */
package unnamed;

public class ErrorCallbackRunnable implements Runnable {
    public final ClientTransport.PingCallback callback;
    public final Throwable error;

    public ErrorCallbackRunnable(ClientTransport.PingCallback pingCallback, Throwable th) {
        this.callback = pingCallback;
        this.error = th;
    }

    @Override
    public void run() {
        this.callback.onFailure(this.error);
    }
}
