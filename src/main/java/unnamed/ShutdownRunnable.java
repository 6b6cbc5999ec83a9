/*
 * Runnable that, when run, tells a subchannel state listener that the subchannel has moved to
 * SHUTDOWN, as a non-error state.
 */
package unnamed;

import io.grpc.ConnectivityState;
import io.grpc.ConnectivityStateInfo;
import io.grpc.LoadBalancer;

public class ShutdownRunnable implements Runnable {
    public final LoadBalancer.SubchannelStateListener callback;

    public ShutdownRunnable(ConnectionManager.ConnectionHolder helper, LoadBalancer.SubchannelStateListener callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        this.callback.onSubchannelState(ConnectivityStateInfo.forNonError(ConnectivityState.SHUTDOWN));
    }
}
