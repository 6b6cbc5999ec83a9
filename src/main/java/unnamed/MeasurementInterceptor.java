/*
 * Declares the Binder call that hands an event's origin, name, parameters and timestamp to an
 * interceptor.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/** Tag Manager's IMeasurementInterceptor: sees (and may replace) each event before it is logged. */
public interface MeasurementInterceptor extends IInterface {

    void interceptEvent(String origin, String name, Bundle params, long timestamp) throws RemoteException;
}
