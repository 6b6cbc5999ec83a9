/*
 * Represents a subchannel. It carries a log id allocated at construction, the logger passed in,
 * and a listener for life-cycle events.
 */
package unnamed;

import io.grpc.ChannelLogger;
import io.grpc.InternalLogId;

/**
 * gRPC's InternalSubchannel as the channel keeps it: known by its log id, logging through its
 * channel logger, and reporting its life cycle to its handler.
 */
public final class Packet implements InstrumentedTransport {
    public final InternalLogId logId;
    public final ChannelLogger logger;
    public final Handler listener;

    public Packet(String authority, ChannelLogger logger, Handler listener) {
        // A new id is allocated per instance, so two subchannels with the same authority still log
        // under different ids.
        this.logId = InternalLogId.allocate("Subchannel", authority);
        this.logger = logger;
        this.listener = listener;
    }

    @Override
    public InternalLogId getLogId() {
        return logId;
    }

    /** gRPC's InternalSubchannel.Callback: told about the subchannel's life cycle. */
    public abstract static class Handler {
    }
}
