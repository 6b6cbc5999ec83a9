/*
 * Binder stub that handles transaction code 1 by reading a Bundle from the parcel, passing it to
 * receiveBundle and writing an empty success reply. Any other code returns false, so the
 * transaction is reported as unhandled.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;

public abstract class BundleReceiverStub extends RemoteStub implements BundleReceiver {
    public BundleReceiverStub() {
        super("com.google.android.gms.measurement.api.internal.IBundleReceiver");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        if (code == 1) {
            Bundle bundle = ParcelUtils.readTypedObject(data, Bundle.CREATOR);
            ((BundleResultReceiver) this).receiveBundle(bundle);
            reply.writeNoException();
            return true;
        } else {
            return false;
        }
    }
}
