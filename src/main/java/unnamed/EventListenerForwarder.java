/*
 * Adapts AppMeasurement's listener interface by passing each event through unchanged. A
 * RemoteException from the listener is caught and logged under GoogleTagManager, so that event is
 * dropped for this listener without the exception reaching AppMeasurement's caller.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import com.google.android.gms.measurement.AppMeasurement;

/** Hands AppMeasurement's logged events to a Tag Manager event listener. */
public final class EventListenerForwarder implements AppMeasurement.OnEventListener {

    public final MeasurementEventListener listener;

    public EventListenerForwarder(MeasurementEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void onEvent(String origin, String name, Bundle params, long timestamp) {
        try {
            listener.onEvent(origin, name, params, timestamp);
        } catch (RemoteException e) {
            Log.e("GoogleTagManager", "Error calling event listener: " + e.getMessage());
        }
    }
}
