/*
 * Wraps one AppMeasurement.EventInterceptor and forwards calls to it unchanged. id uses the
 * identity hash of the wrapped object, so two proxies around the same interceptor share an id
 * whatever its equals does, though identity hashes are not guaranteed unique.
 */
package unnamed;

import android.os.Bundle;
import com.google.android.gms.measurement.AppMeasurement;

/** An app's event interceptor as the measurement service is handed it. */
public final class EventInterceptorProxy {

    public final AppMeasurement.EventInterceptor interceptor;

    public EventInterceptorProxy(AppMeasurement.EventInterceptor interceptor) {
        this.interceptor = interceptor;
    }

    /** Passes an event the service is about to log to the interceptor. */
    public void interceptEvent(String origin, String name, Bundle params, long timestamp) {
        interceptor.interceptEvent(origin, name, params, timestamp);
    }

    /** Identifies the interceptor across calls. */
    public int id() {
        return System.identityHashCode(interceptor);
    }
}
