/*
 * A single callback that takes the finished Task, whose state the listener inspects to tell
 * success from failure.
 */
package unnamed;

/** Told when a task completes, successfully or not (the Play services OnCompleteListener). */
public interface CompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
