/*
 * Placeholder stream that queues the listener until the real stream arrives and then forwards to
 * it. The first setStream wins and starts the real stream with any saved listener. start and
 * onFinalStatus forward at once when the real stream exists; otherwise they record their input.
 * State is guarded by this object's monitor, and calls into streams and listeners happen after the
 * lock is released.
 */
package unnamed;

import io.grpc.Metadata;
import io.grpc.Status;

/**
 * gRPC's DelayedStream: stands for a stream that is not there yet. start and cancel are kept until
 * setStream hands over the real stream; a cancel before that closes the listener with the status.
 */
public class PendingStream implements ClientStream {
    public ClientStream realStream;
    public MessageHandler listener;
    public Status error;

    public void setStream(ClientStream stream) {
        MessageHandler savedListener;
        synchronized (this) {
            if (realStream != null) {
                // A later stream, or one that arrives after onFinalStatus put ErrorBase.INSTANCE
                // in place, is returned without being started.
                return;
            }
            realStream = StatusUtils.checkNotNull(stream, "stream");
            savedListener = listener;
        }
        if (savedListener != null) {
            stream.start(savedListener);
        }
    }

    @Override
    public void start(MessageHandler listener) {
        StatusUtils.checkNotNull(listener, "listener");
        ClientStream stream;
        Status savedError;
        synchronized (this) {
            // A second start throws, so each stream has only one listener.
            StatusUtils.checkState(this.listener == null, "already started");
            this.listener = listener;
            stream = realStream;
            savedError = error;
        }
        if (savedError != null) {
            // If onFinalStatus came first, the new listener is told that status with empty
            // trailers, and nothing is started.
            listener.handleIncoming(savedError, new Metadata());
        } else if (stream != null) {
            stream.start(listener);
        }
    }

    @Override
    public void onFinalStatus(Status status) {
        StatusUtils.checkNotNull(status, "reason");
        ClientStream stream;
        MessageHandler savedListener;
        synchronized (this) {
            stream = realStream;
            if (stream == null) {
                // With no real stream yet, ErrorBase.INSTANCE takes its place so that a later
                // setStream is ignored, and the status is kept for a listener that starts
                // afterwards.
                realStream = ErrorBase.INSTANCE;
                error = status;
            }
            savedListener = listener;
        }
        if (stream != null) {
            stream.onFinalStatus(status);
        } else if (savedListener != null) {
            savedListener.handleIncoming(status, new Metadata());
        }
    }

    @Override
    public void describe(StringUtil insight) {
        synchronized (this) {
            if (listener == null) {
                // Nothing is described before start.
                return;
            }
            if (realStream != null) {
                insight.addPair("real_stream", realStream);
            } else {
                insight.append("buffered");
            }
        }
    }
}
