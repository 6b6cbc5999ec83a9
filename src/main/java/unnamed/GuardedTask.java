package unnamed;

import java.util.Objects;

public final class GuardedTask extends ContextTask {
    public final StreamCall.Listener binder;
    public final OutgoingMessage request;
    public final MessageMetadata callback;

    public GuardedTask(StreamCall.Listener listener, ExecutionContext executionContext, OutgoingMessage outgoingMessage, MessageMetadata messageMetadata) {
        super(listener.outer.context);
        this.binder = listener;
        this.request = outgoingMessage;
        this.callback = messageMetadata;
    }

    @Override
    public final void runInContext() {
        TraceTag tag = this.binder.outer.tag;
        TraceImpl traceImpl = Tracing.impl;
        // Throws before delivery if Tracing.impl is null; the finally block looks it up again
        // after delivery.
        Objects.requireNonNull(traceImpl);
        Objects.requireNonNull(traceImpl);
        try {
            StreamCall.Listener listener = this.binder;
            if (!listener.closed) {
                StreamCall.Listener.deliver(listener, this.request, this.callback);
            }
        } finally {
            TraceTag endTag = this.binder.outer.tag;
            Objects.requireNonNull(Tracing.impl);
        }
    }
}
