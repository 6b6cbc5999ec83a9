/*
 * Declares one accessor returning the gRPC InternalLogId that names this transport.
 */
package unnamed;

import io.grpc.InternalLogId;

/** gRPC's InternalWithLogId: a transport known in logs by its id. */
public interface InstrumentedTransport {
    InternalLogId getLogId();
}
