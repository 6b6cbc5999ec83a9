/*
 * Binder base of AIDL stubs. The constructor attaches the stub under its descriptor, so a caller
 * in the same process gets the stub itself back from queryLocalInterface. onTransact sends each
 * incoming call on to the subclass's dispatchTransaction.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base of the Binder stubs of Play services' AIDL interfaces (the stub side of
 * com.google.android.gms.internal.*.zzb in the measurement SDK, not served by name): it
 * attaches itself under the interface descriptor, checks the caller's descriptor and hands each
 * transaction to {@link #dispatchTransaction}.
 */
public abstract class RemoteStub extends Binder implements IInterface {

    public final String descriptor;

    protected RemoteStub(String descriptor) {
        this.descriptor = descriptor;
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    /** Handles one transaction code; false for a code the interface doesn't have. */
    public abstract boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException;

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above LAST_CALL_TRANSACTION are Binder's own system codes, which Binder tries
        // first; if it declines one, the subclass still gets it. Codes in the call range must
        // carry this descriptor, or enforceInterface throws SecurityException.
        if (code > LAST_CALL_TRANSACTION) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            data.enforceInterface(descriptor);
        }
        return dispatchTransaction(code, data, reply, flags);
    }
}
