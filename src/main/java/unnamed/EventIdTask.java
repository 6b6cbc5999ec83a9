/*
 * Measurement task that asks the repository's service to generate an event id into the given
 * bundle future, and sets that future's result to null on failure.
 */
package unnamed;

import java.util.Objects;

/** A task that generates the eventId */
public final class EventIdTask extends MeasurementTask {
    public final TaskRepository reference;
    public final BundleFuture bundleProvider;

    public EventIdTask(TaskRepository reference, BundleFuture bundleProvider) {
        super(reference, true);
        this.reference = reference;
        this.bundleProvider = bundleProvider;
    }

    @Override
    public final void execute() {
        // A missing service becomes a NullPointerException with the message "null reference"
        // before any call is made.
        Objects.requireNonNull(reference.service, "null reference")
                .generateEventId(bundleProvider);
    }

    @Override
    public final void handleFailure() {
        bundleProvider.setResult(null);
    }
}
