/*
 * Adapts AppMeasurement's event interceptor to a MeasurementInterceptor, passing each event's
 * origin, name, parameters and timestamp straight through.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import com.google.android.gms.measurement.AppMeasurement;

/** Hands AppMeasurement's intercepted events to a Tag Manager interceptor. */
public final class InterceptorForwarder implements AppMeasurement.EventInterceptor {

    public final MeasurementInterceptor interceptor;

    public InterceptorForwarder(MeasurementInterceptor interceptor) {
        this.interceptor = interceptor;
    }

    @Override
    public void interceptEvent(String origin, String name, Bundle params, long timestamp) {
        try {
            interceptor.interceptEvent(origin, name, params, timestamp);
        } catch (RemoteException e) {
            Log.e("GoogleTagManager", "Error calling event interceptor: " + e.getMessage());
        }
    }
}
