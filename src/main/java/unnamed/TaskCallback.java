/*
 * Listener record with one completion hook; cancel does nothing unless an implementation overrides
 * it.
 */
package unnamed;

/**
 * A listener queued on a {@link TaskImpl} (the Play services tasks' internal listener record):
 * told once when the task completes; cancel() stops a dispatch that has not yet been queued.
 */
public interface TaskCallback<TResult> {
    void onComplete(Task<TResult> task);

    /** Drops the listener; a record that cannot drop its listener keeps it. */
    default void cancel() {
    }
}
