/*
 * Transport factory that wraps each transport from a delegate factory so that streams whose call
 * options carry credentials wait for a token before the real stream exists. newClientTransport
 * wraps the delegate's transport, and newStream requests the token asynchronously and hands back
 * the stream already set on a PendingMetadataApplier or a PendingStream placeholder to be filled
 * in later. Token callbacks run on the call's executor, or on the channel's app executor when the
 * call names none. Scheduling and closing go straight to the delegate.
 */
package unnamed;

import io.grpc.CallCredentials;
import io.grpc.CallOptions;
import io.grpc.ChannelLogger;
import io.grpc.Metadata;
import io.grpc.MethodDescriptor;
import io.grpc.Status;

import java.net.SocketAddress;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class CredentialsForwardingChannel implements TransportFactory {
    public final TransportFactory delegate;
    /**
     * Executor for token callbacks when the call options name no executor.
     */
    public final Executor appExecutor;

    public CredentialsForwardingChannel(TransportFactory delegate, Executor executor) {
        StatusUtils.checkNotNull(delegate, "delegate");
        this.delegate = delegate;
        StatusUtils.checkNotNull(executor, "appExecutor");
        this.appExecutor = executor;
    }

    @Override
    public ScheduledExecutorService getScheduledExecutorService() {
        return delegate.getScheduledExecutorService();
    }

    @Override
    public void close() {
        delegate.close();
    }

    @Override
    public ConnectionTransport newClientTransport(SocketAddress socketAddress, TransportFactory.Options args, ChannelLogger logger) {
        return new CredentialsForwardingTransport(
                delegate.newClientTransport(socketAddress, args, logger),
                args.authority
        );
    }

    public class CredentialsForwardingTransport extends ForwardingTransport {
        public final ConnectionTransport delegate;

        public CredentialsForwardingTransport(ConnectionTransport delegate, String authority) {
            StatusUtils.checkNotNull(delegate, "delegate");
            this.delegate = delegate;
            StatusUtils.checkNotNull(authority, "authority");
        }

        @Override
        public ConnectionTransport delegate() {
            return delegate;
        }

        @Override
        public ClientStream newStream(MethodDescriptor<?, ?> method, Metadata metadata, CallOptions callOptions) {
            // Check whether credentials exist before creating the delayed stream
            CallCredentials credentials = callOptions.getCredentials();
            // Calls without credentials skip the token step and go directly to the delegate
            // transport.
            if (credentials != null) {
                PendingMetadataApplier delayedStream = new PendingMetadataApplier(delegate, method, metadata, callOptions);
                try {
                    Executor executor = StatusUtils.firstNonNull(callOptions.getExecutor(), CredentialsForwardingChannel.this.appExecutor);
                    ((TokenCredentials) credentials).tokenSource.getToken()
                            .addOnSuccessListener(executor, new TokenCredentials.TokenSuccessListener(delayedStream))
                            .addOnFailureListener(executor, new TokenFailureListener(delayedStream));

                } catch (Throwable rte) {
                    // A synchronous throw while requesting the token fails the applier with
                    // UNAUTHENTICATED and keeps the throwable as the cause.
                    delayedStream.fail(
                            Status.UNAUTHENTICATED.withDescription("Credentials should use fail() instead of throwing exceptions").withCause(rte)
                    );
                }

                // Under the applier's lock, a stream already set on it is returned as is;
                // otherwise a PendingStream is installed in both fields so the later token
                // callback has a stream to fill in.
                synchronized (delayedStream.lock) {
                    ClientStream stream = delayedStream.returnedStream;
                    if (stream == null) {
                        PendingStream pending = new PendingStream();
                        stream = pending;
                        delayedStream.pendingStream = pending;
                        delayedStream.returnedStream = stream;
                    }
                    return stream;
                }
            }

            return delegate.newStream(method, metadata, callOptions);
        }
    }
}
