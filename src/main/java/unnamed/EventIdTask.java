package unnamed;

import java.util.Objects;

/** A task that generates the eventId */
public final class EventIdTask extends ServiceTask {
    public final TaskRepository reference;
    public final BundleFuture bundleProvider;

    public EventIdTask(TaskRepository reference, BundleFuture bundleProvider) {
        super(reference, true);
        this.reference = reference;
        this.bundleProvider = bundleProvider;
    }

    @Override
    public final void execute() {
        Objects.requireNonNull(reference.generator, "null reference")
                .generateEventId(bundleProvider);
    }

    @Override
    public final void finish() {
        bundleProvider.setResult(null);
    }
}
