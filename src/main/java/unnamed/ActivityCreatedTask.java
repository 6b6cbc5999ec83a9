/*
 * Forwards an activity-created lifecycle event to the measurement service as a queued task. The
 * constructor captures the listener's client, the activity and its saved state; execute later
 * narrows the saved state to one nested bundle and makes the remote call with the task's
 * timestamp.
 */
package unnamed;

import android.app.Activity;
import com.google.android.gms.dynamic.ObjectWrapper;
import android.os.Bundle;
import android.os.RemoteException;

import java.util.Objects;

public final class ActivityCreatedTask extends MeasurementTask {

  public final ActivityLifecycleListener callbacks;
  public final Bundle savedState;
  public final Activity activity;

  public ActivityCreatedTask(ActivityLifecycleListener callbacks, Bundle savedState, Activity activity) {
    super(callbacks.client, true);
    this.callbacks = callbacks;
    this.savedState = savedState;
    this.activity = activity;
  }

  @Override
  public final void execute() throws RemoteException {
      // Only the screen service entry of the saved state is passed on
      Bundle screenState = this.savedState != null ? new Bundle() : null;
      if (screenState != null && this.savedState.containsKey("com.google.app_measurement.screen_service")) {
        Object value = this.savedState.get("com.google.app_measurement.screen_service");
        if (value instanceof Bundle) {
          screenState.putBundle("com.google.app_measurement.screen_service", (Bundle) value);
        }
      }

      MeasurementService service = this.callbacks.client.service;
      Objects.requireNonNull(service, "null reference");
      service.onActivityCreated(ObjectWrapper.wrap(this.activity), screenState, this.timestamp);
  }
}
