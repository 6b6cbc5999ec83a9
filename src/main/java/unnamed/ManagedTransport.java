/*
 * Describes a client transport that is started with a listener, opens streams, and is shut down
 * with a status. The listener hears of shutdown, termination and changes in whether the transport
 * is in use.
 */
package unnamed;

import io.grpc.CallOptions;
import io.grpc.Metadata;
import io.grpc.MethodDescriptor;
import io.grpc.Status;

/** gRPC's ManagedClientTransport: a transport with a life cycle its listener follows. */
public interface ManagedTransport extends InstrumentedTransport {

    interface Listener {
        void onShutdown(Status status);

        void onTerminated();

        void onInUse(boolean inUse);
    }

    /** Starts the transport; the returned runnable, if any, is run by the caller afterwards. */
    Runnable start(Listener listener);

    void shutdown(Status status);

    void shutdownNow(Status status);

    ClientStream newStream(MethodDescriptor<?, ?> method, Metadata headers, CallOptions callOptions);
}
