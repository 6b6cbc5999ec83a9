package unnamed;

public final class ServiceFactory implements DependencyProvider {
    public final DependencyProvider firstProvider;
    public final DependencyProvider secondProvider;
    public final DependencyProvider thirdProvider;
    public final DependencyProvider fourthProvider;

    public ServiceFactory(DependencyProvider storageProvider, DependencyProvider contextProvider, DependencyProvider loaderProvider, DependencyProvider executorProvider) {
        this.firstProvider = storageProvider;
        this.secondProvider = contextProvider;
        this.thirdProvider = loaderProvider;
        this.fourthProvider = executorProvider;
    }

    @Override
    public final Object get() {
        return new AssetService((AssetPackStorage) this.firstProvider.get(), (AssetPackContext) this.secondProvider.get(), (AssetPackLoader) this.thirdProvider.get(), (AssetPackExecutor) this.fourthProvider.get());
    }
}
