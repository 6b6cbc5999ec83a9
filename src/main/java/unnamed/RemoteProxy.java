package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base of the Binder proxies of Play services' AIDL interfaces: writes the interface token and
 * sends a call to the remote object.
 */
public abstract class RemoteProxy implements IInterface {

    public final IBinder remote;
    public final String descriptor;

    protected RemoteProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    /** A parcel holding the interface token, to write the arguments into. */
    protected final Parcel obtainData() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /** Sends code with data (recycled afterwards) and waits for the reply's status. */
    protected final void transactAndReadException(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }

    /** Sends code with data (recycled afterwards) one-way: no reply is read. */
    protected final void transactOneway(int code, Parcel data) throws RemoteException {
        try {
            // Flag 1 is FLAG_ONEWAY: no reply is read, so remote exceptions never come back.
            remote.transact(code, data, null, 1);
        } finally {
            data.recycle();
        }
    }
}
