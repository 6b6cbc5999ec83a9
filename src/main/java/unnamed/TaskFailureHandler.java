/*
 * Failure listener that ends a task-backed stream by reporting the exception to the wrapped
 * TaskObserver and then completing it.
 */
package unnamed;

public final class TaskFailureHandler implements FailureListener {
    public final Marker completionSource;

    public TaskFailureHandler(Marker completionSource) {
        this.completionSource = completionSource;
    }

    @Override
    public final void onFailure(Exception exception) {
        // The marker must be a TaskObservable.TaskObserver, or this cast throws.
        TaskObservable.TaskObserver<?> taskObserver = (TaskObservable.TaskObserver<?>) this.completionSource;
        taskObserver.onError(exception);
        taskObserver.onComplete();
    }
}
