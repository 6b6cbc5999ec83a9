/*
 * Keeps the blocking gRPC stub given at construction, so callers share one stub for their campaign
 * fetches.
 */
package unnamed;

/**
 * The in-app messaging gRPC client: the blocking stub campaign fetches go through.
 */
public class CampaignCache {
    public final FetchCampaignsGrpc.FetchCampaignsBlockingStub stub;

    public CampaignCache(FetchCampaignsGrpc.FetchCampaignsBlockingStub stub) {
        this.stub = stub;
    }
}
