/*
 * An immutable holder for a call's method, headers and options, handed to a load balancer's picker
 * through the PickSubchannelArgs getters.
 */
package unnamed;

import io.grpc.CallOptions;
import io.grpc.LoadBalancer;
import io.grpc.Metadata;
import io.grpc.MethodDescriptor;

/** gRPC's PickSubchannelArgsImpl: the call a picker is asked to place. */
public final class StreamArgs extends LoadBalancer.PickSubchannelArgs {
    public final MethodDescriptor<?, ?> method;
    public final Metadata headers;
    public final CallOptions callOptions;

    /**
     * Each argument is checked for null at construction, with a failure message that names it, so
     * the getters never return null.
     */
    public StreamArgs(MethodDescriptor<?, ?> method, Metadata headers, CallOptions callOptions) {
        this.method = StatusUtils.checkNotNull(method, "method");
        this.headers = StatusUtils.checkNotNull(headers, "headers");
        this.callOptions = StatusUtils.checkNotNull(callOptions, "callOptions");
    }

    @Override
    public CallOptions getCallOptions() {
        return callOptions;
    }

    @Override
    public Metadata getHeaders() {
        return headers;
    }

    @Override
    public MethodDescriptor<?, ?> getMethodDescriptor() {
        return method;
    }

    @Override
    public String toString() {
        // Uses each part's own toString, in the form [method=... headers=... callOptions=...].
        return "[method=" + method + " headers=" + headers + " callOptions=" + callOptions + "]";
    }
}
