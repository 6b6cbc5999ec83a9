/*
 * Sends asset-pack requests to a remote binder service and never waits for a reply. Each method
 * takes a fresh request parcel from the RemoteProxy base and writes the arguments in a fixed
 * order: a string first, then any list, then each Bundle behind a presence marker, and last the
 * callback binder. It then fires a one-way transaction whose code selects the remote method.
 * Results can only come back through the callback object.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public final class AssetModuleProxy extends RemoteProxy implements IAssetModuleService {
    public AssetModuleProxy(IBinder iBinder) {
        // The remote service must expect this same interface descriptor, or it will reject the
        // transactions.
        super(iBinder, "com.google.android.play.core.assetpacks.protocol.IAssetModuleService");
    }

    @Override
    public final void notifyChunkTransferred(String str, Bundle bundle, Bundle bundle2, AssetModuleCallback callback) throws RemoteException {
        Parcel i = obtainRequestParcel();
        i.writeString(str);
        // Writing 1 before a Bundle follows the AIDL layout for a non-null parcelable argument.
        // The bundle must not be null, because writeToParcel is called on it directly.
        i.writeInt(1);
        bundle.writeToParcel(i, 0);
        i.writeInt(1);
        bundle2.writeToParcel(i, 0);
        // The callback travels as a binder so the service can answer it later. The cast means the
        // callback object must also implement IBinder, or a ClassCastException is thrown.
        i.writeStrongBinder((IBinder) callback);
        // Code 6 picks the remote method, and every method in this class uses its own code.
        // Because the call is one-way, it returns at once and gets no reply parcel, so remote
        // failures surface only through the callback.
        transactOneway(6, i);
    }

    @Override
    public final void getSessionStates(String str, Bundle bundle, AssetModuleCallback callback) throws RemoteException {
        Parcel i = obtainRequestParcel();
        i.writeString(str);
        i.writeInt(1);
        bundle.writeToParcel(i, 0);
        i.writeStrongBinder((IBinder) callback);
        transactOneway(5, i);
    }

    @Override
    public final void keepAlive(String str, Bundle bundle, AssetModuleCallback callback) throws RemoteException {
        Parcel i = obtainRequestParcel();
        i.writeString(str);
        i.writeInt(1);
        bundle.writeToParcel(i, 0);
        i.writeStrongBinder((IBinder) callback);
        transactOneway(10, i);
    }

    @Override
    public final void notifySessionFailed(String str, Bundle bundle, Bundle bundle2, AssetModuleCallback callback) throws RemoteException {
        Parcel i = obtainRequestParcel();
        i.writeString(str);
        i.writeInt(1);
        bundle.writeToParcel(i, 0);
        i.writeInt(1);
        bundle2.writeToParcel(i, 0);
        i.writeStrongBinder((IBinder) callback);
        transactOneway(9, i);
    }

    @Override
    public final void cancelDownloads(String str, List list, Bundle bundle, AssetModuleCallback callback) throws RemoteException {
        Parcel i = obtainRequestParcel();
        i.writeString(str);
        // writeTypedList writes the list size and then each element's parcel form, so the elements
        // must be Parcelable.
        i.writeTypedList(list);
        i.writeInt(1);
        bundle.writeToParcel(i, 0);
        i.writeStrongBinder((IBinder) callback);
        transactOneway(14, i);
    }

    @Override
    public final void getChunkFileDescriptor(String str, Bundle bundle, Bundle bundle2, AssetModuleCallback callback) throws RemoteException {
        Parcel i = obtainRequestParcel();
        i.writeString(str);
        i.writeInt(1);
        bundle.writeToParcel(i, 0);
        i.writeInt(1);
        bundle2.writeToParcel(i, 0);
        i.writeStrongBinder((IBinder) callback);
        transactOneway(11, i);
    }

    @Override
    public final void notifyModuleCompleted(String str, Bundle bundle, Bundle bundle2, AssetModuleCallback callback) throws RemoteException {
        Parcel i = obtainRequestParcel();
        i.writeString(str);
        i.writeInt(1);
        bundle.writeToParcel(i, 0);
        i.writeInt(1);
        bundle2.writeToParcel(i, 0);
        i.writeStrongBinder((IBinder) callback);
        transactOneway(7, i);
    }
}
