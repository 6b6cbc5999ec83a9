package unnamed;

public final class ReportFactory implements DependencyProvider {
    public final DependencyProvider firstProvider;
    public final DependencyProvider secondProvider;
    public final DependencyProvider thirdProvider;
    public final DependencyProvider fourthProvider;
    public final DependencyProvider fifthProvider;

    public ReportFactory(DependencyProvider contextProvider, DependencyProvider firstLazyProvider, DependencyProvider storageProvider, DependencyProvider secondLazyProvider, DependencyProvider trackerProvider) {
        this.firstProvider = contextProvider;
        this.secondProvider = firstLazyProvider;
        this.thirdProvider = storageProvider;
        this.fourthProvider = secondLazyProvider;
        this.fifthProvider = trackerProvider;
    }

    @Override
    public final Object get() {
        return new AssetReport((AssetPackContext) this.firstProvider.get(), LazyProviders.lazy(this.secondProvider), (AssetPackStorage) this.thirdProvider.get(), LazyProviders.lazy(this.fourthProvider), (AssetPackTracker) this.fifthProvider.get());
    }
}
