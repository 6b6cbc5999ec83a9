/*
 * Hands a finished task to a wrapper's complete listener on whichever executor runs this object;
 * the listener is read under the wrapper's lock, and a null one means no call.
 */
package unnamed;

/** Runs a {@link ListenerWrapper}'s complete listener with the task, unless it was cancelled. */
public final class ListenerDispatch<TResult> implements Runnable {
    public final ListenerWrapper<TResult> wrapper;
    public final Task<TResult> task;

    public ListenerDispatch(ListenerWrapper<TResult> wrapper, Task<TResult> task) {
        this.wrapper = wrapper;
        this.task = task;
    }

    @Override
    public final void run() {
        // The lock is held through the call, so code that clears the listener under the same lock
        // waits for a call already running.
        synchronized (wrapper.lock) {
            CompleteListener<TResult> listener = wrapper.listener;
            if (listener != null) {
                listener.onComplete(task);
            }
        }
    }
}
