/*
 * Runnable that hands a task's result to the owner's current success listener, reading that
 * listener under the owner's lock.
 */
package unnamed;

/**
 * Posts the result to a bound listener.
 */
public final class BinderResultTask implements Runnable {
    public final TaskCompletionListener owner;
    public final Task task;

    public BinderResultTask(TaskCompletionListener owner, Task task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public final void run() {
        synchronized (owner.lock) {
            SuccessListener2 onSuccessListener = owner.listener;
            // A null listener means none is set, so the result is dropped and getResult is never
            // called.
            if (onSuccessListener != null) {
              onSuccessListener.onSuccess(task.getResult());
            }
        }
    }
}
