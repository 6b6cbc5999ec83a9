/*
 * Immutable holder of a campaign fetch answer; the shared default has no messages and an
 * expiration of 0.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * The in-app messaging backend's answer to a campaign fetch: the eligible messages and when the
 * answer expires (epoch milliseconds).
 */
public class CampaignsResponse {
    private static final CampaignsResponse DEFAULT_INSTANCE = new CampaignsResponse(Collections.emptyList(), 0L);

    public final List<?> messages;
    public final long expirationTimestamp;

    /**
     * The list is stored as given, not copied, so later changes made by the caller show through
     * the getter.
     */
    public CampaignsResponse(List<?> messages, long expirationTimestamp) {
        this.messages = messages;
        this.expirationTimestamp = expirationTimestamp;
    }

    public static CampaignsResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public List<?> getMessages() {
        return messages;
    }

    public long getExpirationTimestamp() {
        return expirationTimestamp;
    }
}
