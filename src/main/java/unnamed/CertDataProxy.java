package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder proxy for ICertData.
 */
public final class CertDataProxy extends BinderProxyBase implements CertData {
  public CertDataProxy(IBinder binder) {
    super(binder, "com.google.android.gms.common.internal.ICertData");
  }

  /**
   * Sends transaction code 1; the reply carries a strong binder, which is wrapped as a
   * CertificateWrapper before the reply parcel is recycled.
   */
  @Override public final CertificateWrapper getCertificate() throws RemoteException {
    Parcel inputData = createParcel();
    Parcel outputData = transact(1, inputData);
    CertificateWrapper answer = CertificateWrapper.Holder.wrap(outputData.readStrongBinder());
    outputData.recycle();
    return answer;
  }

  /**
   * Sends transaction code 2 and reads a single int from the reply.
   */
  @Override public final int getVersion() throws RemoteException {
    Parcel inputData = createParcel();
    Parcel outputData = transact(2, inputData);
    int answer = outputData.readInt();
    outputData.recycle();
    return answer;
  }
}
