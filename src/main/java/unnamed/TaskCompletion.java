/*
 * Thread-safe one-shot task. setResult or setException marks it complete under a lock, and each
 * listener is wrapped as a Runnable that either waits in a pending list or, if the task is already
 * complete, runs at once. Source wraps a new task and forwards to it, and forResult and
 * forException return tasks that are already complete. continueWithTask chains a second task that
 * mirrors the task its continuation returns.
 */
package unnamed;

import com.google.android.gms.tasks.RuntimeExecutionException;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * The task implementation: completes once, with a result or an exception, under a lock; the
 * listeners queued until then are run once on their executors. {@link Source} is the side that
 * completes it.
 */
public class TaskCompletion<TResult> extends Task<TResult> {

    /** The producer's side of a task (the Play services TaskCompletionSource). */
    public static final class Source<T> {
        public final TaskCompletion<T> task = new TaskCompletion<>();

        public void setResult(T result) {
            task.setResult(result);
        }

        public void setException(Exception e) {
            task.setException(e);
        }
    }

    private final Object lock = new Object();
    private boolean complete;
    private TResult result;
    private Exception exception;
    private final List<Runnable> pending = new ArrayList<>();

    public static <T> TaskCompletion<T> forResult(T result) {
        TaskCompletion<T> task = new TaskCompletion<>();
        task.setResult(result);
        return task;
    }

    public static <T> TaskCompletion<T> forException(Exception e) {
        TaskCompletion<T> task = new TaskCompletion<>();
        task.setException(e);
        return task;
    }

    public final void setResult(TResult result) {
        synchronized (lock) {
            if (complete) {
                // A second completion of either kind is refused, so the result or exception never
                // changes once set.
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            this.result = result;
        }
        flush();
    }

    public final void setException(Exception exception) {
        synchronized (lock) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            this.exception = exception;
        }
        flush();
    }

    private void flush() {
        List<Runnable> run;
        synchronized (lock) {
            // The list is copied and cleared under the lock but run outside it, so other threads
            // are not blocked on the lock while listeners run; runnables added after this point
            // see complete and run directly.
            run = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable r : run) {
            r.run();
        }
    }

    private void whenComplete(Runnable r) {
        boolean now;
        synchronized (lock) {
            // Checking complete and queuing in one locked step means every runnable runs exactly
            // once: either it is queued before completion and later flushed, or it sees complete
            // and runs here.
            now = complete;
            if (!now) {
                pending.add(r);
            }
        }
        if (now) {
            r.run();
        }
    }

    @Override
    public boolean isComplete() {
        synchronized (lock) {
            return complete;
        }
    }

    @Override
    public boolean isSuccessful() {
        synchronized (lock) {
            return complete && exception == null;
        }
    }

    @Override
    public TResult getResult() {
        synchronized (lock) {
            if (!complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (exception != null) {
                // A failed task's exception is wrapped and thrown instead of a result being
                // returned.
                throw new RuntimeExecutionException(exception);
            }
            return result;
        }
    }

    @Override
    public Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public Task<TResult> addOnSuccessListener(Executor executor, SuccessListener2 listener) {
        whenComplete(() -> {
            if (isSuccessful()) {
                executor.execute(() -> listener.onSuccess(result));
            }
        });
        return this;
    }

    @Override
    public Task<TResult> addOnFailureListener(Executor executor, FailureListener listener) {
        whenComplete(() -> {
            // This runnable only runs after completion, so "not successful" here means failed.
            if (!isSuccessful()) {
                executor.execute(() -> listener.onFailure(exception));
            }
        });
        return this;
    }

    @Override
    public Task<TResult> addOnCompleteListener(Executor executor, CompleteListener<TResult> listener) {
        // The complete listener always fires, with this task, whatever the outcome.
        whenComplete(() -> executor.execute(() -> listener.onComplete(this)));
        return this;
    }

    @Override
    public <R> Task<R> continueWithTask(Executor executor, TaskContinuation<TResult, Task<R>> continuation) {
        TaskCompletion<R> next = new TaskCompletion<>();
        whenComplete(() -> executor.execute(() -> {
            Task<R> inner;
            try {
                // A throwing continuation fails next with the thrown exception, and a null return
                // fails it with NullPointerException.
                inner = continuation.then(this);
            } catch (Exception e) {
                next.setException(e);
                return;
            }
            if (inner == null) {
                next.setException(new NullPointerException("Continuation returned null"));
                return;
            }
            // Otherwise next copies the inner task's outcome once that task completes: a result of
            // 5 makes next succeed with 5, and a failure passes the same exception on.
            inner.addOnCompleteListener(ExecutorProvider.DEFAULT, t -> {
                if (t.isSuccessful()) {
                    next.setResult(t.getResult());
                } else {
                    next.setException(t.getException());
                }
            });
        }));
        return next;
    }
}
