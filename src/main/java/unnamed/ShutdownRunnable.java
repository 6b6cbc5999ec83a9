package unnamed;

public class ShutdownRunnable implements Runnable {
    public final Balancer.StateListener callback;

    public ShutdownRunnable(ConnectionManager.ConnectionHolder helper, Balancer.StateListener callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        this.callback.onStateChange(ChannelStateInfo.forState(ChannelState.SHUTDOWN));
    }
}
