package unnamed;

import android.os.IInterface;

/**
 * Binder-style interface through which received response data is delivered.
 */
public interface DataReceiverService extends IInterface {
    void onDataReceived(ResponseData responseData);
}
