/*
 * Wraps a ManagedChannel and passes authority, call creation, state queries, state-change
 * notifications, backoff reset and idle entry to it unchanged. Because the class is abstract,
 * ManagedChannel's shutdown and termination methods are left to subclasses, which may also
 * override any forwarded method.
 */
package unnamed;

import io.grpc.ClientCall;
import io.grpc.ConnectivityState;
import io.grpc.ManagedChannel;
import io.grpc.MethodDescriptor;
import io.grpc.CallOptions;

public abstract class DelegatingChannel extends ManagedChannel {

    /**
     * Set once in the constructor and receives every forwarded call.
     */
    public final ManagedChannel delegate;

    public DelegatingChannel(ManagedChannel delegate) {
        this.delegate = delegate;
    }

    @Override
    public String authority() {
        return delegate.authority();
    }

    @Override
    public <RequestT, ResponseT>
    ClientCall<RequestT, ResponseT>
            newCall(MethodDescriptor<RequestT, ResponseT> methodDescriptor, CallOptions callOptions) {
        return delegate.newCall(methodDescriptor, callOptions);
    }

    @Override
    public void resetConnectBackoff() {
        delegate.resetConnectBackoff();
    }

    @Override
    public ConnectivityState getState(boolean requestConnection) {
        return delegate.getState(requestConnection);
    }

    @Override
    public void notifyWhenStateChanged(ConnectivityState source, Runnable callback) {
        delegate.notifyWhenStateChanged(source, callback);
    }

    @Override
    public void enterIdle() {
        delegate.enterIdle();
    }

    @Override
    public String toString() {
        // Renders this class with the wrapped channel under the key delegate.
        ToStringBuilder toStringHelper = StatusUtils.toStringHelper(this);
        toStringHelper.add("delegate", delegate);
        return toStringHelper.toString();
    }
}
