/*
 * Maps a finished task to the next value, and may throw.
 */
package unnamed;

/** Runs when a task completes and gives the next value (the Play services Continuation). */
public interface TaskContinuation<TResult, R> {
    R then(Task<TResult> task) throws Exception;
}
