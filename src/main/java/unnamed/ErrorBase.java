/*
 * Does nothing on start or on the final status, and describes itself as noop; it holds no state,
 * so the single INSTANCE can be shared.
 */
package unnamed;

import io.grpc.Status;

/** gRPC's NoopClientStream: a stream that does nothing, as a base for streams that fail at once. */
public class ErrorBase implements ClientStream {
    public static final ErrorBase INSTANCE = new ErrorBase();

    @Override
    public void start(MessageHandler listener) {
    }

    @Override
    public void onFinalStatus(Status status) {
    }

    @Override
    public void describe(StringUtil insight) {
        insight.append("noop");
    }
}
