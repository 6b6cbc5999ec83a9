package unnamed;

/**
 * What FailedPaymentActivity hands its payment watcher (ExpiredSnapshotCallback) for the screen's
 * side. It declares nothing: the watcher acts on the activity it also holds.
 */
public interface EmptyCallback {
}
