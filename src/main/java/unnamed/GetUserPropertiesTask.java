/*
 * Runs against the owner's measurement service: execute forwards origin and name together with the
 * callback that receives the result. handleFailure completes that same callback with null, so a
 * failed task still ends it.
 */
package unnamed;

import java.util.Objects;

/**
 * Gets the conditional user properties with the given parameters from the service.
 */
public final class GetUserPropertiesTask extends MeasurementTask {

  public final String name;
  public final String origin;
  public final BundleFuture callback;
  public final TaskRepository owner;

  public GetUserPropertiesTask(
      TaskRepository owner, String origin, String name, BundleFuture callback) {
    super(owner, true);
    this.owner = owner;
    this.origin = origin;
    this.name = name;
    this.callback = callback;
  }

  @Override
  public final void execute() {
    MeasurementService service = this.owner.service;
    // A null service on the owner stops execution here with a NullPointerException.
    Objects.requireNonNull(service, "null reference");
    service.getConditionalUserProperties(this.origin, this.name, this.callback);
  }

  @Override
  public final void handleFailure() {
    this.callback.setResult(null);
  }
}
