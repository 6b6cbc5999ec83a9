/*
 * Declares the Binder callback that receives each logged event's origin, name, parameters and
 * timestamp.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/** Tag Manager's IMeasurementEventListener: told of each event after it is logged. */
public interface MeasurementEventListener extends IInterface {

    void onEvent(String origin, String name, Bundle params, long timestamp) throws RemoteException;
}
