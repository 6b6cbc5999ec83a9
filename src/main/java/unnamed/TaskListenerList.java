/*
 * Lazily created queue of callbacks, drained by one thread at a time; each queued callback
 * receives the task once and is then removed.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.Queue;

/**
 * The listener queue of a {@link TaskImpl}: callbacks added are kept until the task notifies them;
 * each notification hands the completed task to every queued callback once and empties the queue.
 */
public final class TaskListenerList<TResult> {
    private final Object lock = new Object();
    private Queue<TaskCallback<TResult>> queue;
    private boolean flushing;

    public final void add(TaskCallback<TResult> callback) {
        synchronized (lock) {
            if (queue == null) {
                queue = new ArrayDeque<>();
            }
            queue.add(callback);
        }
    }

    public final void notifyListeners(Task<TResult> task) {
        synchronized (lock) {
            // No queue means nothing was ever added; a drain that is already running will pick up
            // new callbacks, so a second caller just returns.
            if (queue == null || flushing) {
                return;
            }
            flushing = true;
        }
        while (true) {
            TaskCallback<TResult> callback;
            synchronized (lock) {
                callback = queue.poll();
                if (callback == null) {
                    flushing = false;
                    return;
                }
            }
            // Called outside the lock, so a callback can add further callbacks without waiting.
            callback.onComplete(task);
        }
    }
}
