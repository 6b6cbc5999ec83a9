/*
 * Serves the measurement proxy in the same process by forwarding each logged event straight to the
 * given AppMeasurement.
 */
package unnamed;

import android.os.Bundle;
import com.google.android.gms.measurement.AppMeasurement;

/**
 * The in-process IMeasurementProxy: hands the container's events, user property reads,
 * interceptor and listener to the served {@link AppMeasurement}.
 */
public final class MeasurementProxyImpl extends MeasurementProxyStub {

    public final AppMeasurement appMeasurement;

    public MeasurementProxyImpl(AppMeasurement appMeasurement) {
        this.appMeasurement = appMeasurement;
    }

    /** Logs the event without running it through the interceptor (the proxy's events are final). */
    @Override
    public void logEvent(String origin, String name, Bundle params, long timestamp) {
        // Origin, name, bundle and timestamp pass through unchanged, including a null bundle.
        appMeasurement.logEventInternalNoInterceptor(origin, name, params, timestamp);
    }
}
