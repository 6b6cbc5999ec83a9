/*
 * Runs a callable on an executor and returns a task completed from it. Null arguments throw on the
 * caller's thread before anything is queued. The task is returned at once, and any Throwable that
 * is not an Exception is wrapped in a RuntimeException so the task still completes.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/**
 * Runs work off the caller's thread as a Task (Play services' Tasks.call), e.g. applying the
 * remote config settings on the config's executor.
 */
public class Preconditions {

    /**
     * Runs callable on executor. The task completes with its result, or with the exception it
     * throws.
     */
    public static <T> Task<T> call(Executor executor, Callable<T> callable) {
        if (executor == null) {
            throw new NullPointerException("Executor must not be null");
        }
        if (callable == null) {
            throw new NullPointerException("Callback must not be null");
        }
        TaskCompletion<T> task = new TaskCompletion<>();
        executor.execute(() -> {
            try {
                task.setResult(callable.call());
            } catch (Exception e) {
                task.setException(e);
            } catch (Throwable t) {
                task.setException(new RuntimeException(t));
            }
        });
        return task;
    }
}
