/*
 * Forwards every ConnectionTransport call to whatever delegate() returns at that moment, so a
 * subclass supplies delegate and overrides only the calls it alters.
 */
package unnamed;

import io.grpc.CallOptions;
import io.grpc.InternalLogId;
import io.grpc.Metadata;
import io.grpc.MethodDescriptor;
import io.grpc.Status;

/**
 * gRPC's ForwardingConnectionClientTransport: hands every call on to delegate(), so subclasses
 * override only the calls they change.
 */
public abstract class ForwardingTransport implements ConnectionTransport {
    /**
     * Called on every forwarded call and never cached, so a subclass may return a different
     * transport over time.
     */
    public abstract ConnectionTransport delegate();

    @Override
    public Runnable start(ManagedTransport.Listener listener) {
        // The Runnable returned is the delegate's own; the caller must run it just as it would for
        // the delegate.
        return delegate().start(listener);
    }

    @Override
    public void shutdown(Status status) {
        delegate().shutdown(status);
    }

    @Override
    public void shutdownNow(Status status) {
        delegate().shutdownNow(status);
    }

    @Override
    public ClientStream newStream(MethodDescriptor<?, ?> method, Metadata headers, CallOptions callOptions) {
        return delegate().newStream(method, headers, callOptions);
    }

    @Override
    public InternalLogId getLogId() {
        return delegate().getLogId();
    }

    @Override
    public String toString() {
        // Includes the delegate's own toString, so nested forwarding transports print as a chain.
        return StatusUtils.toStringHelper(this).add("delegate", delegate()).toString();
    }
}
