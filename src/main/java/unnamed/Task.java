/*
 * Abstract pending result. Subclasses supply the state queries and the methods that take an
 * executor, and every shorter overload forwards to those with ExecutorProvider.MAIN_THREAD. The
 * add methods return the same task so calls can be chained, while continueWithTask returns a new
 * task.
 */
package unnamed;

import android.app.Activity;

import java.util.concurrent.Executor;

/**
 * A pending result (the Play services Task): completes once with a result or an exception;
 * listeners added before or after completion are called once, on the executor they name.
 */
public abstract class Task<TResult> {

    public abstract boolean isComplete();

    public abstract boolean isSuccessful();

    /**
     * What happens on a read before completion or after failure is left to subclasses;
     * TaskCompletion throws IllegalStateException or RuntimeExecutionException.
     */
    public abstract TResult getResult();

    public abstract Exception getException();

    /**
     * Success listeners get the result, failure listeners get the exception, and complete
     * listeners get the task itself.
     */
    public abstract Task<TResult> addOnSuccessListener(Executor executor, SuccessListener2 listener);

    public abstract Task<TResult> addOnFailureListener(Executor executor, FailureListener listener);

    public abstract Task<TResult> addOnCompleteListener(Executor executor, CompleteListener<TResult> listener);

    /**
     * In TaskCompletion, the returned task finishes with the outcome of the task the continuation
     * returns, not with the continuation's own return value.
     */
    public abstract <R> Task<R> continueWithTask(Executor executor, TaskContinuation<TResult, Task<R>> continuation);

    public Task<TResult> addOnSuccessListener(SuccessListener2 listener) {
        return addOnSuccessListener(ExecutorProvider.MAIN_THREAD, listener);
    }

    /** The activity form: the listener runs on the main thread. */
    public Task<TResult> addOnSuccessListener(Activity activity, SuccessListener2 listener) {
        return addOnSuccessListener(ExecutorProvider.MAIN_THREAD, listener);
    }

    public Task<TResult> addOnFailureListener(FailureListener listener) {
        return addOnFailureListener(ExecutorProvider.MAIN_THREAD, listener);
    }

    public Task<TResult> addOnFailureListener(Activity activity, FailureListener listener) {
        return addOnFailureListener(ExecutorProvider.MAIN_THREAD, listener);
    }

    public Task<TResult> addOnCompleteListener(CompleteListener<TResult> listener) {
        return addOnCompleteListener(ExecutorProvider.MAIN_THREAD, listener);
    }

    public Task<TResult> addOnCompleteListener(Activity activity, CompleteListener<TResult> listener) {
        return addOnCompleteListener(ExecutorProvider.MAIN_THREAD, listener);
    }

    public <R> Task<R> continueWithTask(TaskContinuation<TResult, Task<R>> continuation) {
        return continueWithTask(ExecutorProvider.MAIN_THREAD, continuation);
    }
}
