/*
 * Adapts a Runnable to a Callable that runs it on call and always returns null.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class RunnableCallable implements Callable {
    public final Runnable runnable;

    @Override // java.util.concurrent.Callable
    public final Object call() {
        this.runnable.run();
        return null;
    }

    public RunnableCallable(Runnable runnable) {
        this.runnable = runnable;
    }
}
