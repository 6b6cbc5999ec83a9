/*
 * Sends each event to a remote interceptor over Binder as transaction 1. It also provides the
 * bundle writer that the listener proxy shares.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/** The Binder proxy of a remote IMeasurementInterceptor (transaction 1). */
public final class MeasurementInterceptorProxy extends RemoteProxy implements MeasurementInterceptor {

    public MeasurementInterceptorProxy(IBinder remote) {
        super(remote, "com.google.android.gms.tagmanager.IMeasurementInterceptor");
    }

    @Override
    public void interceptEvent(String origin, String name, Bundle params, long timestamp) throws RemoteException {
        Parcel data = obtainRequestParcel();
        // The fields go in the order the remote stub reads them: origin, name, bundle, then
        // timestamp. Swapping any of them would make the remote side misread the parcel.
        data.writeString(origin);
        data.writeString(name);
        writeBundle(data, params);
        data.writeLong(timestamp);
        transactAndReadException(1, data);
    }

    /** A Bundle as Parcel.writeTypedObject writes it: a presence flag, then the bundle. */
    static void writeBundle(Parcel data, Bundle bundle) {
        // E.g. a null bundle writes only 0, while a present one writes 1 followed by its contents
        // with flags 0.
        if (bundle == null) {
            data.writeInt(0);
        } else {
            data.writeInt(1);
            bundle.writeToParcel(data, 0);
        }
    }
}
