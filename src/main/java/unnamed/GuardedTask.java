/*
 * Delivers a gRPC Status and Metadata to a stream call listener as a task that runs inside the
 * Context of the listener's outer call, which is passed to the superclass. Delivery is skipped
 * once the listener is marked closed.
 */
package unnamed;

import io.grpc.Context;
import io.grpc.Metadata;
import io.grpc.Status;

import java.util.Objects;

public final class GuardedTask extends ContextTask {
    public final StreamCall.Listener binder;
    public final Status request;
    public final Metadata callback;

    public GuardedTask(StreamCall.Listener listener, Context executionContext, Status outgoingMessage, Metadata messageMetadata) {
        super(listener.outer.context);
        this.binder = listener;
        this.request = outgoingMessage;
        this.callback = messageMetadata;
    }

    @Override
    public final void runInContext() {
        TraceTag tag = this.binder.outer.tag;
        TraceImpl traceImpl = Tracing.impl;
        Objects.requireNonNull(traceImpl);
        Objects.requireNonNull(traceImpl);
        try {
            StreamCall.Listener listener = this.binder;
            // The closed check runs when the task executes, not when it is created, so a listener
            // closed in between gets nothing.
            if (!listener.closed) {
                StreamCall.Listener.deliver(listener, this.request, this.callback);
            }
        } finally {
            TraceTag endTag = this.binder.outer.tag;
            Objects.requireNonNull(Tracing.impl);
        }
    }
}
