/*
 * QueuedRequest that adds nothing of its own and hands the dispatcher and payload to its
 * superclass.
 */
package unnamed;

public final class PendingRequest extends QueuedRequest {
    public PendingRequest(RequestDispatcher dispatcher, RequestPayload payload) {
        super(dispatcher, payload);
    }
}
