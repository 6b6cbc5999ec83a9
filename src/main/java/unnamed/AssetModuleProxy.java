package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import java.util.List;

public final class AssetModuleProxy extends RemoteProxy implements IAssetModuleService {
    public AssetModuleProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.play.core.assetpacks.protocol.IAssetModuleService");
    }

    @Override
    public final void E(String str, Bundle bundle, Bundle bundle2, AssetModuleCallback callback) {
        Parcel i = obtainRequestParcel();
        i.writeString(str);
        i.writeInt(1);
        bundle.writeToParcel(i, 0);
        i.writeInt(1);
        bundle2.writeToParcel(i, 0);
        i.writeStrongBinder((IBinder) callback);
        transactOneway(6, i);
    }

    @Override
    public final void P(String str, Bundle bundle, AssetModuleCallback callback) {
        Parcel i = obtainRequestParcel();
        i.writeString(str);
        i.writeInt(1);
        bundle.writeToParcel(i, 0);
        i.writeStrongBinder((IBinder) callback);
        transactOneway(5, i);
    }

    @Override
    public final void c0(String str, Bundle bundle, AssetModuleCallback callback) {
        Parcel i = obtainRequestParcel();
        i.writeString(str);
        i.writeInt(1);
        bundle.writeToParcel(i, 0);
        i.writeStrongBinder((IBinder) callback);
        transactOneway(10, i);
    }

    @Override
    public final void f0(String str, Bundle bundle, Bundle bundle2, AssetModuleCallback callback) {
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
    public final void r(String str, List list, Bundle bundle, AssetModuleCallback callback) {
        Parcel i = obtainRequestParcel();
        i.writeString(str);
        i.writeTypedList(list);
        i.writeInt(1);
        bundle.writeToParcel(i, 0);
        i.writeStrongBinder((IBinder) callback);
        transactOneway(14, i);
    }

    @Override
    public final void v0(String str, Bundle bundle, Bundle bundle2, AssetModuleCallback callback) {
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
    public final void y0(String str, Bundle bundle, Bundle bundle2, AssetModuleCallback callback) {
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
