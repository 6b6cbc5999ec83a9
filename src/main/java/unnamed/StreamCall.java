/*
 * Pairs a call's Context with its TraceTag. The nested Listener wraps the application's
 * ClientCall.Listener and records whether the call has closed.
 */
package unnamed;

import io.grpc.ClientCall;
import io.grpc.Context;
import io.grpc.Metadata;
import io.grpc.Status;

/** gRPC's ClientCallImpl as its close task uses it: the call's context and trace tag. */
public final class StreamCall {
    public final Context context;
    public final TraceTag tag;

    public StreamCall(Context context, TraceTag tag) {
        this.context = context;
        this.tag = tag;
    }

    /** gRPC's ClientStreamListenerImpl: hands the stream's events to the application's call listener. */
    public static final class Listener {
        public final StreamCall outer;
        public final ClientCall.Listener<?> observer;
        /**
         * Starts false and is set only by deliver.
         */
        public boolean closed;

        public Listener(StreamCall outer, ClientCall.Listener<?> observer) {
            this.outer = outer;
            this.observer = StatusUtils.checkNotNull(observer, "observer");
        }

        /** Closes the call: the listener is marked closed and the application gets the status and trailers. */
        public static void deliver(Listener listener, Status status, Metadata trailers) {
            // closed is set before onClose runs, so it stays true even if the application's
            // listener throws.
            listener.closed = true;
            listener.observer.onClose(status, trailers);
        }
    }
}
