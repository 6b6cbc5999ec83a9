package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client proxy for the IDynamiteLoaderV2 binder interface; the descriptor passed up must match the
 * one the remote side checks.
 */
public final class DynamiteLoaderV2Proxy extends BaseBinderProxy implements IInterface {
    public DynamiteLoaderV2Proxy(final IBinder binder) {
        super(binder, "com.google.android.gms.dynamite.IDynamiteLoaderV2");
    }

    /**
     * Sent as transaction code 3. The write order of context, module name, version and loader must
     * match the order the remote side reads them.
     */
    public final RemoteObjectWrapper loadModuleWithVersion(final RemoteObjectWrapper contextWrapper, final String moduleName, final int version, final RemoteObjectWrapper loaderWrapper) throws RemoteException {
        final Parcel data = this.obtainData();
        ParcelWriter.writeInterface(data, contextWrapper);
        data.writeString(moduleName);
        data.writeInt(version);
        ParcelWriter.writeInterface(data, loaderWrapper);
        final Parcel reply = this.transactAndGetReply(3, data);
        // The reply is read before it is recycled.
        final RemoteObjectWrapper result = RemoteObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    /**
     * Same parcel layout as loadModuleWithVersion, but sent as transaction code 2.
     */
    public final RemoteObjectWrapper loadModule(final RemoteObjectWrapper contextWrapper, final String moduleName, final int version, final RemoteObjectWrapper loaderWrapper) throws RemoteException {
        final Parcel data = this.obtainData();
        ParcelWriter.writeInterface(data, contextWrapper);
        data.writeString(moduleName);
        data.writeInt(version);
        ParcelWriter.writeInterface(data, loaderWrapper);
        final Parcel reply = this.transactAndGetReply(2, data);
        final RemoteObjectWrapper result = RemoteObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }
}
