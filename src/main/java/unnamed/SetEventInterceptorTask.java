/*
 * Task that installs the given event interceptor on the repository's measurement service when it
 * runs. If the service is null at that point, it throws NullPointerException with the message
 * "null reference".
 */
package unnamed;

import java.util.Objects;

public final class SetEventInterceptorTask extends MeasurementTask {
   public final EventInterceptorProxy interceptor;
   public final TaskRepository repository;

   public SetEventInterceptorTask(TaskRepository repository, EventInterceptorProxy interceptor) {
      super(repository, true);
      this.repository = repository;
      this.interceptor = interceptor;
   }

   @Override
   public final void execute() {
      MeasurementService service = this.repository.service;
      Objects.requireNonNull(service, "null reference");
      service.setEventInterceptor(this.interceptor);
   }
}
