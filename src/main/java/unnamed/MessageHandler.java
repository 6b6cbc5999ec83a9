/*
 * Stream listener callbacks for three cases: an incoming status with metadata, a status paired
 * with one of three processing outcomes, and a rejection that carries only metadata.
 */
package unnamed;

import io.grpc.Metadata;
import io.grpc.Status;

public interface MessageHandler extends StreamListener {

    public enum ProcessingOutcome {
        PROCESSED,
        REFUSED,
        DROPPED
    }

    void handleIncoming(Status outgoingMessage, Metadata messageMetadata);

    void handleOutcome(Status outgoingMessage, ProcessingOutcome processingOutcome, Metadata messageMetadata);

    void handleRejected(Metadata messageMetadata);
}
