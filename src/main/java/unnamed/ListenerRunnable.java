/*
 * Passes a failed task's exception to a dispatcher's failure listener. The listener is read under
 * the dispatcher's lock, and a null one is skipped.
 */
package unnamed;

/** Runs an {@link ExecutorResultDispatcher}'s failure listener with the task's exception. */
public final class ListenerRunnable implements Runnable {
    public final ExecutorResultDispatcher dispatcher;
    public final Task task;

    public ListenerRunnable(ExecutorResultDispatcher dispatcher, Task task) {
        this.dispatcher = dispatcher;
        this.task = task;
    }

    @Override
    public final void run() {
        synchronized (dispatcher.lock) {
            FailureListener listener = dispatcher.listener;
            if (listener != null) {
                // The exception is read when this runs, not when the runnable was built.
                listener.onFailure(task.getException());
            }
        }
    }
}
