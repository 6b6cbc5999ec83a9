/*
 * Measurement task that ends exposure for one ad unit. The superclass is built with true and
 * supplies the timestamp, and execute passes the unit id and that timestamp to the repository's
 * service.
 */
package unnamed;

import java.util.Objects;

public final class EndAdUnitExposureTask extends MeasurementTask {
    public final String adUnitId;
    public final TaskRepository adUnitSession;

    public EndAdUnitExposureTask(TaskRepository repository, String str) {
        super(repository, true);
        this.adUnitSession = repository;
        this.adUnitId = str;
    }

    @Override
    public final void execute() {
        MeasurementService service = this.adUnitSession.service;
        // Throws "null reference" if the repository has no service at the moment the task runs.
        Objects.requireNonNull(service, "null reference");
        service.endAdUnitExposure(this.adUnitId, this.timestamp);
    }
}
