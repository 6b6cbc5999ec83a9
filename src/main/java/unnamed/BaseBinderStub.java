/*
 * Implements the receiving side of a binder interface: the constructor registers this object under
 * its descriptor, and onTransact filters each incoming call before dispatchTransaction handles it.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base of Play services' binder stubs (the receiving side of an AIDL interface): attaches itself
 * under its descriptor, checks the interface token of each call and hands the call to
 * {@link #dispatchTransaction}, which a subclass overrides for the codes it knows.
 */
public class BaseBinderStub extends Binder implements IInterface {
    public BaseBinderStub(String descriptor) {
        // Lets queryLocalInterface return this object for the same descriptor, so in-process
        // callers can skip parceling.
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above the last user code (INTERFACE_TRANSACTION, DUMP and the like) go to Binder.
        if (code > LAST_CALL_TRANSACTION) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            // Throws SecurityException when the caller's interface token differs from this
            // descriptor, so such calls never reach dispatchTransaction.
            data.enforceInterface(getInterfaceDescriptor());
        }
        // A system code that Binder did not handle also lands here, without the token check.
        return dispatchTransaction(code, data, reply, flags);
    }

    /** Handles one call; returns false for a code the stub does not know. */
    protected boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return false;
    }
}
