package unnamed;

import com.google.android.gms.tasks.RuntimeExecutionException;

/**
 * Completes exactly once, with either a result or an exception; all state is read and written
 * under lock.
 */
public final class TaskImpl<ResultT> {
    public boolean complete;
    public Object result;
    public Exception exception;

    public final Object lock = new Object();
    public final TaskListenerList listeners = new TaskListenerList();

    public final ResultT getResult() {
        ResultT result;
        synchronized (lock) {
            if (!complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            Exception exception = this.exception;
            if (exception != null) {
                // A failed task rethrows its stored exception wrapped in
                // RuntimeExecutionException.
                throw new RuntimeExecutionException(exception);
            }
            result = (ResultT) this.result;
        }
        return result;
    }

    public final boolean isSuccessful() {
        synchronized (lock) {
            return complete && exception == null;
        }
    }

    public final void setException(Exception exception) {
        synchronized (lock) {
            // Completing twice, by either setter, throws IllegalStateException.
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            this.exception = exception;
        }
        // Listeners run after the lock is released.
        listeners.notifyListeners(this);
    }

    public final void setResult(Object result) {
        synchronized (lock) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            this.result = result;
        }
        listeners.notifyListeners(this);
    }

    /**
     * Does nothing before completion; after it, every call notifies the listeners again.
     */
    public final void notifyIfComplete() {
        synchronized (lock) {
            if (!complete) {
                return;
            }
        }
        listeners.notifyListeners(this);
    }
}
