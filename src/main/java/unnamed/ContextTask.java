/*
 * Subclasses put their work in runInContext; run wraps that work between attaching and detaching
 * the stored context.
 */
package unnamed;

import io.grpc.Context;

/** gRPC's ContextRunnable: runs runInContext with the given context attached, then restores the previous one. */
public abstract class ContextTask implements Runnable {
    public final Context context;

    public ContextTask(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        Context previous = context.attach();
        try {
            runInContext();
        } finally {
            // In finally, so the previous context is restored even when runInContext throws;
            // detach must get the value attach returned.
            context.detach(previous);
        }
    }

    public abstract void runInContext();
}
