/*
 * setResult or setException records the outcome under the lock and then notifies the listener
 * list. Each add*Listener method enqueues its record and then calls notifyIfComplete, so a
 * listener added after completion is still notified. continueWithTask chains a new task out of
 * these same pieces.
 */
package unnamed;

import com.google.android.gms.tasks.RuntimeExecutionException;

import java.util.concurrent.Executor;

/**
 * Completes exactly once, with either a result or an exception; all state is read and written
 * under lock. Listeners are queued as records (ListenerWrapper, TaskCompletionListener,
 * ExecutorResultDispatcher) and run on their executors once the task completes.
 */
public final class TaskImpl<ResultT> extends Task<ResultT> {
    public boolean complete;
    public Object result;
    public Exception exception;

    public final Object lock = new Object();
    public final TaskListenerList<ResultT> listeners = new TaskListenerList<>();

    @Override
    public final boolean isComplete() {
        synchronized (lock) {
            return complete;
        }
    }

    @Override
    public final Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    @Override
    public final Task<ResultT> addOnSuccessListener(Executor executor, SuccessListener2 listener) {
        listeners.add(new TaskCompletionListener<>(executor, listener));
        // Checking after enqueueing covers a task that had already completed before this listener
        // existed.
        notifyIfComplete();
        return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Task<ResultT> addOnFailureListener(Executor executor, FailureListener listener) {
        listeners.add(new ExecutorResultDispatcher(executor, listener));
        notifyIfComplete();
        return this;
    }

    @Override
    public final Task<ResultT> addOnCompleteListener(Executor executor, CompleteListener<ResultT> listener) {
        listeners.add(new ListenerWrapper<>(executor, listener));
        notifyIfComplete();
        return this;
    }

    /** The continuation runs on the executor; the returned task completes as its task does. */
    @Override
    public final <R> Task<R> continueWithTask(Executor executor, TaskContinuation<ResultT, Task<R>> continuation) {
        // The continuation runs whether this task succeeded or failed, so it has to inspect the
        // task it receives.
        TaskImpl<R> next = new TaskImpl<>();
        addOnCompleteListener(executor, task -> {
            Task<R> inner;
            try {
                inner = continuation.then(task);
            } catch (Exception e) {
                // A throwing continuation fails the returned task with that exception, and a null
                // return fails it with NullPointerException.
                next.setException(e);
                return;
            }
            if (inner == null) {
                next.setException(new NullPointerException("Continuation returned null"));
                return;
            }
            // The returned task copies the inner task's result or exception, and the copy runs on
            // ExecutorProvider.DEFAULT.
            inner.addOnCompleteListener(ExecutorProvider.DEFAULT, done -> {
                if (done.isSuccessful()) {
                    next.setResult(done.getResult());
                } else {
                    next.setException(done.getException());
                }
            });
        });
        return next;
    }

    public final ResultT getResult() {
        ResultT result;
        synchronized (lock) {
            // Throws IllegalStateException before completion and wraps a stored failure in
            // RuntimeExecutionException; checking isSuccessful first avoids both.
            if (!complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            Exception exception = this.exception;
            if (exception != null) {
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
            // A second completion attempt, by result or by exception, throws IllegalStateException
            // and keeps the first outcome.
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            this.exception = exception;
        }
        // Listeners are notified after the synchronized block is left, so dispatch never holds the
        // lock.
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

    public final void notifyIfComplete() {
        synchronized (lock) {
            if (!complete) {
                // Incomplete tasks return here, and their listeners are notified later by
                // setResult or setException.
                return;
            }
        }
        listeners.notifyListeners(this);
    }
}
