/*
 * Client transport contract that opens streams for gRPC method calls and sends pings whose result
 * goes to a callback through an executor.
 */
package unnamed;

import io.grpc.CallOptions;
import io.grpc.Metadata;
import io.grpc.MethodDescriptor;
import java.util.concurrent.Executor;

public interface ClientTransport extends InstrumentedTransport {

    public interface PingCallback {
        void onFailure(Throwable cause);

        void onSuccess(long roundTripTime);
    }

    void ping(PingCallback pingCallback, Executor executor);

    ClientStream newStream(MethodDescriptor<?, ?> methodDescriptor, Metadata metadata, CallOptions callOptions);
}
