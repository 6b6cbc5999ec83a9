/*
 * Immutable wrapper that holds a single task reference.
 */
package unnamed;

/**
 * The task a TaskObservable turns into a Maybe.
 */
public final class TaskHolder<T> {
    public final Task<T> task;

    public TaskHolder(Task<T> task) {
        this.task = task;
    }
}
