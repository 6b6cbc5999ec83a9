/*
 * Runs a success listener for a finished Task on the given executor; failed tasks are ignored.
 * cancel clears the listener under the lock, so completions checked after that schedule nothing.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class TaskCompletionListener<TResult> implements TaskCallback<TResult> {

    public final Executor executor;
    public final Object lock = new Object();
    public SuccessListener2 listener;

    public TaskCompletionListener(Executor executor, SuccessListener2 onFailureListener) {
        this.executor = executor;
        this.listener = onFailureListener;
    }

    @Override
    public final void cancel() {
        synchronized (this.lock) {
            this.listener = null;
        }
    }

    @Override
    public final void onComplete(Task<TResult> task) {
        if (!task.isSuccessful()) {
            return;
        }
        synchronized (this.lock) {
            if (this.listener == null) {
                return;
            }
        }
        // The executor is called outside the lock, so the listener runs on the executor's thread.
        this.executor.execute(new BinderResultTask(this, task));
    }
}
