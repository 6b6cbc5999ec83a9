/*
 * Binder stub that receives the SMS retriever result callback and passes the unpacked Status to
 * onDataReceived.
 */
package unnamed;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;

public abstract class SmsRetrieverCallbackStub extends BaseBinderStub implements DataReceiverService {
    public SmsRetrieverCallbackStub() {
        // The base class is given the descriptor of the binder interface that this stub answers.
        super("com.google.android.gms.auth.api.phone.internal.ISmsRetrieverResultCallback");
    }

    /** Call 1 carries the result status, which is handed to onDataReceived. */
    @Override
    protected boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        // Any other transaction code is reported as not handled by returning false.
        if (code != 1) {
            return false;
        }
        onDataReceived(ParcelUtils.readTypedObject(data, Status.CREATOR));
        return true;
    }
}
