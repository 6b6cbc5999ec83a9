/*
 * Builds a client stream once call credentials supply headers, on whichever thread they do so.
 * apply merges the extra headers into the original ones and opens the stream on the transport,
 * while fail wraps the error status in a failing stream. Both end in finalizeWith, which either
 * keeps the stream for the caller or passes it to pendingStream. Only one of apply or fail may be
 * called, and only once.
 */
package unnamed;

import io.grpc.CallCredentials;
import io.grpc.CallOptions;
import io.grpc.Context;
import io.grpc.Metadata;
import io.grpc.MethodDescriptor;
import io.grpc.Status;

/**
 * gRPC's MetadataApplierImpl: once the call credentials give their headers, the real stream is
 * made with them (or a failing one on fail). If the caller already holds a pending stream, that
 * stream is handed the real one; otherwise the real one is what the caller gets.
 */
public final class PendingMetadataApplier extends CallCredentials.MetadataApplier {
    public final ConnectionTransport transport;
    public final MethodDescriptor<?, ?> method;
    public final Metadata origHeaders;
    public final CallOptions callOptions;
    public final Context ctx;
    public final Object lock = new Object();
    public ClientStream returnedStream;
    public boolean finalized;
    public PendingStream pendingStream;

    public PendingMetadataApplier(ConnectionTransport transport, MethodDescriptor<?, ?> method, Metadata origHeaders,
                                  CallOptions callOptions) {
        this.transport = transport;
        this.method = method;
        this.origHeaders = origHeaders;
        this.callOptions = callOptions;
        // Captures the caller's context at construction, so the stream is opened in that context
        // even when apply runs later on another thread.
        this.ctx = Context.current();
    }

    @Override
    public void apply(Metadata headers) {
        StatusUtils.checkState(!finalized, "apply() or fail() already called");
        StatusUtils.checkNotNull(headers, "headers");
        // merge adds the credential headers into origHeaders, the same object the caller passed
        // in.
        origHeaders.merge(headers);
        ClientStream realStream;
        Context origCtx = ctx.attach();
        try {
            realStream = transport.newStream(method, origHeaders, callOptions);
        } finally {
            // Detaching in finally restores the previous context even when newStream throws.
            ctx.detach(origCtx);
        }
        finalizeWith(realStream);
    }

    @Override
    public void fail(Status status) {
        StatusUtils.checkArgument(!status.isOk(), "Cannot fail with OK status");
        StatusUtils.checkState(!finalized, "apply() or fail() already called");
        finalizeWith(new ErrorPicker(status));
    }

    public void finalizeWith(ClientStream stream) {
        StatusUtils.checkState(!finalized, "already finalized");
        finalized = true;
        synchronized (lock) {
            // A null returnedStream means no stream has been handed to the caller yet, so the real
            // stream is left for it. Otherwise the caller holds pendingStream, which must be set,
            // and that stream receives the real one.
            if (returnedStream == null) {
                returnedStream = stream;
                return;
            }
        }
        StatusUtils.checkState(pendingStream != null, "delayedStream is null");
        pendingStream.setStream(stream);
    }
}
