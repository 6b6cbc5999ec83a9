package unnamed;

public final class ModuleBuilderProvider implements Provider {
    public final Provider<FetchCampaignsGrpc.FetchCampaignsStub> builderProvider;

    public ModuleBuilderProvider(Provider<FetchCampaignsGrpc.FetchCampaignsStub> builderProvider) {
        this.builderProvider = builderProvider;
    }

    @Override
    public Object get() {
        final FetchCampaignsGrpc.FetchCampaignsStub service =
                builderProvider.get();
        return new CampaignCache(service);
    }
}
