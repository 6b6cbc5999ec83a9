/*
 * Holds a completion listener that cancel() clears under a lock; onComplete checks it under that
 * same lock and, if it is still set, hands the task to ListenerDispatch.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ListenerWrapper<TResult> implements TaskCallback<TResult> {
    public final Object lock = new Object();

    public final Executor executor;

    public CompleteListener<TResult> listener;

    public ListenerWrapper(Executor executor, CompleteListener<TResult> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void cancel() {
        synchronized (lock) {
            listener = null;
        }
    }

    @Override
    public final void onComplete(Task<TResult> task) {
        synchronized (lock) {
            if (listener == null) {
                return;
            }
        }
        // The dispatch runs on the given executor, outside the lock.
        executor.execute(new ListenerDispatch(this, task));
    }
}
