/*
 * Runs a Callable and settles the task of the given completion source with either its return value
 * or the Exception it throws.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class CallableTaskRunner implements Runnable {
    public final Callable callable;
    public final TaskCompletion.Source completionSource;

    public CallableTaskRunner(TaskCompletion.Source taskSource, Callable callable) {
        this.completionSource = taskSource;
        this.callable = callable;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TaskCompletion.Source taskSource = this.completionSource;
        Callable callable = this.callable;
        try {
            // Only Exception is caught. An Error thrown by call() leaves the task unsettled and
            // propagates to the running thread.
            taskSource.task.setResult(callable.call());
        } catch (Exception e) {
            // The task carries the failure; the executor thread goes on.
            taskSource.task.setException(e);
        }
    }
}
