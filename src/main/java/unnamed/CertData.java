/*
 * Remote interface for a certificate: getCertificate returns it wrapped in an IObjectWrapper and
 * getVersion returns its number. Both calls cross a binder and may throw RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

/**
 * Play services' ICertData binder interface (a Google certificate held by the remote side):
 * the certificate bytes, wrapped, and a version number. {@link CertDataProxy} is its client.
 */
public interface CertData extends IInterface {
    IObjectWrapper getCertificate() throws RemoteException;

    int getVersion() throws RemoteException;
}
