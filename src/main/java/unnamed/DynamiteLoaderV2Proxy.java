/*
 * Client-side binder proxy for the remote module-loader interface named by the descriptor string
 * passed to the base proxy. Both methods marshal the same four arguments in the same order, send a
 * transaction and read one IObjectWrapper from the reply; they differ only in the transaction
 * code. Failures in the binder call surface as RemoteException.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class DynamiteLoaderV2Proxy extends BinderProxy implements IInterface {
    public DynamiteLoaderV2Proxy(final IBinder binder) {
        super(binder, "com.google.android.gms.dynamite.IDynamiteLoaderV2");
    }

    public final IObjectWrapper loadModuleWithVersion(final IObjectWrapper contextWrapper, final String moduleName, final int version, final IObjectWrapper loaderWrapper) throws RemoteException {
        final Parcel data = this.newRequestParcel();
        // Argument order must match the order the remote side reads them: context wrapper, module
        // name, version, loader wrapper.
        ParcelWriter.writeInterface(data, contextWrapper);
        data.writeString(moduleName);
        data.writeInt(version);
        ParcelWriter.writeInterface(data, loaderWrapper);
        // Transaction code 3 selects this call on the remote side; loadModule sends the same
        // arguments with code 2.
        final Parcel reply = this.transactForReply(3, data);
        // The returned binder is wrapped as an IObjectWrapper; a null binder gives a null result.
        final IObjectWrapper result = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    public final IObjectWrapper loadModule(final IObjectWrapper contextWrapper, final String moduleName, final int version, final IObjectWrapper loaderWrapper) throws RemoteException {
        final Parcel data = this.newRequestParcel();
        ParcelWriter.writeInterface(data, contextWrapper);
        data.writeString(moduleName);
        data.writeInt(version);
        ParcelWriter.writeInterface(data, loaderWrapper);
        final Parcel reply = this.transactForReply(2, data);
        final IObjectWrapper result = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }
}
