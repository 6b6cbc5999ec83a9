/*
 * Runnable that calls onUiHidden on the host of the listener it was made with, on whichever thread
 * runs it.
 */
package unnamed;

/**
 * The work a TrimMemoryListener queues when the UI is hidden.
 */
public final class TrimMemoryTask implements Runnable {
    public final TrimMemoryListener listener;

    public TrimMemoryTask(TrimMemoryListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.host.onUiHidden();
    }
}
