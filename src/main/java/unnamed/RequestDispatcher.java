/*
 * A single-method interface, so an implementation or lambda receives each RequestPayload through
 * dispatch.
 */
package unnamed;

/**
 * Sends queued requests.
 */
public interface RequestDispatcher {
    void dispatch(RequestPayload payload);
}
