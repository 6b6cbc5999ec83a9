/*
 * Immutable pairing of a payload with the dispatcher that will send it; neither field is checked
 * for null.
 */
package unnamed;

/**
 * A request waiting in a queue: its payload and the dispatcher that will send it.
 */
public class QueuedRequest {
    public final RequestDispatcher dispatcher;
    public final RequestPayload payload;

    public QueuedRequest(RequestDispatcher dispatcher, RequestPayload payload) {
        this.dispatcher = dispatcher;
        this.payload = payload;
    }
}
