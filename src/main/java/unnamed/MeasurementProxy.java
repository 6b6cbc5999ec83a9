package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Tag Manager's IMeasurementProxy (com.google.android.gms.tagmanager, not served): how a
 * container's scripts reach Google Analytics for Firebase.
 */
public interface MeasurementProxy extends IInterface {

    /** Logs an event with the given origin, name, parameters and time. */
    void logEvent(String origin, String name, Bundle params, long timestamp) throws RemoteException;
}
