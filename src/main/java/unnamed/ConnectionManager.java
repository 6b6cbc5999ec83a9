/*
 * Tracks a channel's lifecycle. shutdown sets a flag, and checkTermination marks the channel
 * terminated once no subchannel task remains, releasing terminatedLatch. resume turns the idle
 * timer off and can cancel its scheduled task.
 */
package unnamed;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ScheduledFuture;

/**
 * gRPC's ManagedChannelImpl as its subchannel tasks use it: the subchannels it holds (also kept in
 * the registry), its idle timer, and its termination once it is shut down and the last subchannel
 * is gone.
 */
public final class ConnectionManager {
    public final MediaQueue registry = new MediaQueue();
    /**
     * A synchronized set, so single add, remove and isEmpty calls are thread-safe.
     */
    public final Set<Packet> tasks = Collections.synchronizedSet(new HashSet<Packet>());
    /**
     * Counted down once, on termination, so threads waiting on it wake when the channel
     * terminates.
     */
    public final CountDownLatch terminatedLatch = new CountDownLatch(1);
    public volatile boolean shutdown;
    public volatile boolean terminated;
    public ScheduledFuture<?> idleTimer;
    public boolean idleTimerEnabled;

    /**
     * Stops the idle timer (gRPC's cancelIdleTimer): it no longer puts the channel into idle mode,
     * and when permanent the scheduled wake-up is cancelled too.
     */
    public void resume(boolean permanent) {
        idleTimerEnabled = false;
        // cancel(false) does not interrupt a wake-up that is already running.
        if (permanent && idleTimer != null) {
            idleTimer.cancel(false);
            idleTimer = null;
        }
    }

    /** Starts the shutdown; the channel terminates once no subchannel is left. */
    public void shutdown() {
        shutdown = true;
        // An empty channel terminates right away; otherwise it stays shut down but not terminated
        // until checkTermination runs with no task left.
        checkTermination(this);
    }

    /** gRPC's maybeTerminateChannel: marks the channel terminated once it is shut down and empty. */
    public static void checkTermination(ConnectionManager channel) {
        // All three must hold; a second call finds terminated already set and does nothing.
        if (!channel.terminated && channel.shutdown && channel.tasks.isEmpty()) {
            channel.terminated = true;
            channel.terminatedLatch.countDown();
        }
    }

    /** gRPC's SubchannelImpl: a subchannel handed out by this channel. */
    public class ConnectionHolder {
        /**
         * An inner class, so each holder is bound to the channel that created it, exposed as
         * outer.
         */
        public final ConnectionManager outer = ConnectionManager.this;
    }
}
