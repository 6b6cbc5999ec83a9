package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

/**
 * Binder proxy for ICertData.
 */
public final class CertDataProxy extends BinderProxy implements CertData {
  public CertDataProxy(IBinder binder) {
    super(binder, "com.google.android.gms.common.internal.ICertData");
  }

  /**
   * Sends transaction code 1; the reply carries a strong binder, which is wrapped as a
   * IObjectWrapper before the reply parcel is recycled.
   */
  @Override public final IObjectWrapper getCertificate() throws RemoteException {
    Parcel inputData = newRequestParcel();
    Parcel outputData = transactForReply(1, inputData);
    IObjectWrapper answer = IObjectWrapper.Stub.asInterface(outputData.readStrongBinder());
    outputData.recycle();
    return answer;
  }

  /**
   * Sends transaction code 2 and reads a single int from the reply.
   */
  @Override public final int getVersion() throws RemoteException {
    Parcel inputData = newRequestParcel();
    Parcel outputData = transactForReply(2, inputData);
    int answer = outputData.readInt();
    outputData.recycle();
    return answer;
  }
}
