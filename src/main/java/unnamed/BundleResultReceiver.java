/*
 * Turns the binder callback into one abstract setResult, so a subclass only decides what to do
 * with the Bundle once it arrives.
 */
package unnamed;

import android.os.Bundle;

/**
 * An IBundleReceiver that takes the received Bundle as its result (see {@link BundleFuture},
 * which waits for it).
 */
public abstract class BundleResultReceiver extends BundleReceiverStub {

    /** Takes the answer (null when the call failed). */
    public abstract void setResult(Bundle bundle);

    @Override
    public final void receiveBundle(Bundle bundle) {
        setResult(bundle);
    }
}
