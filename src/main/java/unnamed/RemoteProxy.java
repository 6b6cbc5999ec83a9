/*
 * Client side of a binder interface. It builds request parcels stamped with the interface
 * descriptor and sends them to the remote binder, either waiting for a reply or one-way.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteProxy implements IInterface {
    public final IBinder remote;
    public final String descriptor;

    public RemoteProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this.remote;
    }

    public final Parcel obtainRequestParcel() {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken(this.descriptor);
        return obtain;
    }

    /**
     * Takes ownership of the request parcel and recycles it with the reply even when transact
     * fails; a remote exception read from the reply is rethrown unchecked through sneakyRethrow.
     */
    public final void transactAndReadException(int code, Parcel parcel) {
        try {
            Parcel parcel2 = Parcel.obtain();
            try {
                this.remote.transact(code, parcel, parcel2, 0);
                parcel2.readException();
            } finally {
                parcel.recycle();
                parcel2.recycle();
            }
        } catch (Throwable th) {
            throw sneakyRethrow(th);
        }
    }

    public final void transactOneway(int code, Parcel parcel) throws RemoteException {
        try {
            // Flag 1 is FLAG_ONEWAY, so no reply parcel is used and the call returns without
            // waiting; the request parcel is still recycled here.
            this.remote.transact(code, parcel, null, 1);
        } finally {
            parcel.recycle();
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
