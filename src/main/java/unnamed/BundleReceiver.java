/*
 * Binder callback contract in which a remote service delivers its answer by calling receiveBundle
 * with the resulting Bundle.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/** The measurement SDK's IBundleReceiver: receives the Bundle a service call answers with. */
public interface BundleReceiver extends IInterface {

    void receiveBundle(Bundle bundle) throws RemoteException;
}
