package unnamed;

/**
 * The in-app messaging gRPC client: the blocking stub campaign fetches go through.
 */
public class CampaignCache {
    public final FetchCampaignsGrpc.FetchCampaignsStub stub;

    public CampaignCache(FetchCampaignsGrpc.FetchCampaignsStub stub) {
        this.stub = stub;
    }
}
