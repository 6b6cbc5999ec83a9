/*
 * Provider that gets a FetchCampaigns blocking stub from another provider and wraps it in a new
 * CampaignCache on each get call.
 */
package unnamed;

public final class ModuleBuilderProvider implements Provider {
    public final Provider<FetchCampaignsGrpc.FetchCampaignsBlockingStub> builderProvider;

    public ModuleBuilderProvider(Provider<FetchCampaignsGrpc.FetchCampaignsBlockingStub> builderProvider) {
        this.builderProvider = builderProvider;
    }

    @Override
    public Object get() {
        final FetchCampaignsGrpc.FetchCampaignsBlockingStub service =
                builderProvider.get();
        return new CampaignCache(service);
    }
}
