/*
 * Holds the last campaigns response as a Maybe, which is empty until a response is assigned.
 */
package unnamed;

import io.reactivex.Maybe;

/**
 * The in-memory copy of the last campaign fetch response (empty until one is stored).
 */
public class MaybeCacheStore {
    public Maybe<CampaignsResponse> cached = Maybe.empty();
}
