/*
 * Chooses the transport for one call from a load-balancer pick result. getTransport first tries
 * the picked subchannel's ready transport, then turns error statuses into a FailingTransport, and
 * otherwise returns null so the caller waits. FailingTransport records the error and a processing
 * outcome: DROPPED for dropped picks and PROCESSED for other errors. It uses them for every stream
 * and ping it is asked for.
 */
package unnamed;

import io.grpc.CallOptions;
import io.grpc.InternalLogId;
import io.grpc.LoadBalancer;
import io.grpc.Metadata;
import io.grpc.MethodDescriptor;
import io.grpc.Status;

import java.util.concurrent.Executor;

/** gRPC's GrpcUtil.getTransportFromPickResult and the transports it hands out. */
public final class TransportUtils {

    /**
     * The transport a pick result points at: the picked subchannel's active transport, a failing
     * transport for a dropped pick or for an error when the call does not wait for ready, or null
     * when the call has to wait for the next picker.
     */
    public static ClientTransport getTransport(LoadBalancer.PickResult result, boolean isWaitForReady) {
        ClientTransport transport = null;
        LoadBalancer.Subchannel subchannel = result.getSubchannel();
        // Only a TransportSubchannel can hand out a transport. Any other subchannel type, or a
        // null subchannel, leaves transport null.
        if (subchannel instanceof TransportSubchannel) {
            transport = ((TransportSubchannel) subchannel).obtainActiveTransport();
        }
        if (transport != null) {
            return transport;
        }
        // This is reached only without a ready transport. An OK status falls through to null, and
        // so does an error on a wait-for-ready call that is not a drop, so the call waits for the
        // next picker.
        if (!result.getStatus().isOk()) {
            // Drops are checked before isWaitForReady, so a dropped pick fails even for a
            // wait-for-ready call.
            if (result.isDrop()) {
                return new FailingTransport(result.getStatus(), MessageHandler.ProcessingOutcome.DROPPED);
            }
            if (!isWaitForReady) {
                return new FailingTransport(result.getStatus(), MessageHandler.ProcessingOutcome.PROCESSED);
            }
        }
        return null;
    }

    /** gRPC's AbstractSubchannel: a subchannel that can hand out its ready transport (or null). */
    public abstract static class TransportSubchannel extends LoadBalancer.Subchannel {
        public abstract ClientTransport obtainActiveTransport();
    }

    /** gRPC's FailingClientTransport: every stream and ping fails with the given status. */
    public static final class FailingTransport implements ClientTransport {
        public final Status error;
        public final MessageHandler.ProcessingOutcome outcome;
        public final InternalLogId logId = InternalLogId.allocate(FailingTransport.class, null);

        public FailingTransport(Status error, MessageHandler.ProcessingOutcome outcome) {
            // An OK status could not describe a failure, so it is refused here.
            StatusUtils.checkArgument(!error.isOk(), "error must not be OK");
            this.error = error;
            this.outcome = outcome;
        }

        @Override
        public ClientStream newStream(MethodDescriptor<?, ?> method, Metadata headers, CallOptions callOptions) {
            // Every stream comes back as an ErrorPicker built from the same error and outcome.
            return new ErrorPicker(error, outcome);
        }

        @Override
        public void ping(final PingCallback callback, Executor executor) {
            // The failure is reported on the given executor, not on the thread that called ping.
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    callback.onFailure(error.asException());
                }
            });
        }

        @Override
        public InternalLogId getLogId() {
            return logId;
        }
    }
}
