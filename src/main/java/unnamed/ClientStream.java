package unnamed;

import io.grpc.Status;

/** gRPC's ClientStream: the client side of one RPC's stream. */
public interface ClientStream {

    /** Starts the stream; its events then go to listener. */
    void start(MessageHandler listener);

    /** Cancels the stream with the given status (gRPC's cancel). */
    void onFinalStatus(Status status);

    /** Adds what the stream knows about itself, for a deadline-exceeded message. */
    void describe(StringUtil insight);
}
