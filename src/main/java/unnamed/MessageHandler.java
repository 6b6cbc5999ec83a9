package unnamed;

public interface MessageHandler extends MessageListener {

    /**
     * The three outcomes that can be reported for a processed message.
     */
    public enum ProcessingOutcome {
        PROCESSED,
        REFUSED,
        DROPPED
    }

    void handleIncoming(OutgoingMessage outgoingMessage, MessageMetadata messageMetadata);

    void handleOutcome(OutgoingMessage outgoingMessage, ProcessingOutcome processingOutcome, MessageMetadata messageMetadata);

    void handleRejected(MessageMetadata messageMetadata);
}
