/*
 * Wraps a runnable so that the owner's releasable is released after the runnable runs.
 */
package unnamed;

import java.util.Objects;

// Runnable that performs an operation and releases resources.
public final class ReleasingRunnable implements Runnable {
    public final Runnable delegate;
    public final SharedResource owner;

    public ReleasingRunnable(SharedResource sharedResource, Runnable runnable) {
        this.owner = sharedResource;
        this.delegate = runnable;
    }

    @Override
    public final void run() {
        SharedResource sharedResource = this.owner;
        Runnable runnable = this.delegate;
        Objects.requireNonNull(sharedResource);
        runnable.run();
        // The release runs only if the delegate returns normally; an exception from run() skips
        // it.
        sharedResource.releasable.release();
    }
}
