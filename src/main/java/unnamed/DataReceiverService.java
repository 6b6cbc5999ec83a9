/*
 * Binder-style interface with a single callback that delivers a Status result.
 */
package unnamed;

import android.os.IInterface;

import com.google.android.gms.common.api.Status;

public interface DataReceiverService extends IInterface {
    void onDataReceived(Status responseData);
}
