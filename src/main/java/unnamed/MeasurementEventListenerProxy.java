/*
 * Sends event notifications over Binder to a remote listener. Origin, name, bundle and timestamp
 * are marshalled into one request parcel for transaction 1.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/** The Binder proxy of a remote IMeasurementEventListener (transaction 1). */
public final class MeasurementEventListenerProxy extends RemoteProxy implements MeasurementEventListener {

    public MeasurementEventListenerProxy(IBinder remote) {
        super(remote, "com.google.android.gms.tagmanager.IMeasurementEventListener");
    }

    @Override
    public void onEvent(String origin, String name, Bundle params, long timestamp) throws RemoteException {
        Parcel data = obtainRequestParcel();
        // The write order must match the order in which the remote side reads the fields.
        data.writeString(origin);
        data.writeString(name);
        // This uses the interceptor proxy's bundle writer, so a null bundle is sent as a lone 0
        // flag.
        MeasurementInterceptorProxy.writeBundle(data, params);
        data.writeLong(timestamp);
        transactAndReadException(1, data);
    }
}
