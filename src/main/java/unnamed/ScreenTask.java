/*
 * A foreground measurement task that asks the repository's measurement service for the current
 * screen class and delivers it through the given future. On failure the future is completed with
 * null.
 */
package unnamed;

import java.util.Objects;

/**
 * A task that asks the screen tracker for the current screen class.
 */
public final class ScreenTask extends MeasurementTask {

    public final TaskRepository parent;
    public final BundleFuture listener;

    public ScreenTask(TaskRepository analytics, BundleFuture listener) {
        super(analytics, /*runForeground=*/ true);
        this.parent = analytics;
        this.listener = listener;
    }

    @Override
    public final void execute() {
        MeasurementService mgr = parent.service;
        // A missing service throws here, before any request is made.
        Objects.requireNonNull(mgr, "null reference");
        mgr.getCurrentScreenClass(listener);
    }

    @Override
    public final void handleFailure() {
        listener.setResult(null);
    }
}
