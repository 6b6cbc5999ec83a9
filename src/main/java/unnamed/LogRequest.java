/*
 * Holds the items of one upload as an untyped list and returns that same list from getPayload.
 */
package unnamed;

import java.util.List;

/** CCT's batched log request: the log requests sent to the datatransport backend in one upload. */
public final class LogRequest {
    public final List<?> payload;

    public LogRequest(List<?> payload) {
        this.payload = payload;
    }

    public List<?> getPayload() {
        return payload;
    }
}
