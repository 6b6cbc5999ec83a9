/*
 * Forwards only failed task completions to a FailureListener by posting a ListenerRunnable on the
 * given executor; successful tasks are ignored.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorResultDispatcher implements TaskCallback {

    public final Executor executor;
    public final Object lock = new Object();
    public final FailureListener listener;

    @Override
    public final void onComplete(Task task) {
        if (!task.isSuccessful()) {
            synchronized (lock) {
                // With no listener, a failure is dropped and nothing is posted. The null check
                // runs under the lock object.
                if (listener == null) {
                    return;
                }
            }
            executor.execute(new ListenerRunnable(this, task));
        }
    }

    public ExecutorResultDispatcher(Executor executor, FailureListener onCompleteListener) {
        this.executor = executor;
        this.listener = onCompleteListener;
    }
}
