/*
 * Provider that creates a new CompositeService on every get call. It asks each of its six wrapped
 * providers for a value and passes the results to the constructor in a fixed order.
 */
package unnamed;

public final class CompositeProviderFactory implements Provider {

    public final Provider<AppComponent> appComponentProvider;

    public final Provider<CompositeRepository> repositoryProvider;

    public final Provider<CompositeConfig> configProvider;

    public final Provider<CompositeScheduler> schedulerProvider;

    public final Provider<CompositeMapper> mapperProvider;

    public final Provider<CompositeLogger> loggerProvider;

    public CompositeProviderFactory(Provider<AppComponent> appComponentProvider, Provider<CompositeRepository> repositoryProvider, Provider<CompositeConfig> configProvider, Provider<CompositeScheduler> schedulerProvider, Provider<CompositeMapper> mapperProvider, Provider<CompositeLogger> loggerProvider) {
        this.appComponentProvider = appComponentProvider;
        this.repositoryProvider = repositoryProvider;
        this.configProvider = configProvider;
        this.schedulerProvider = schedulerProvider;
        this.mapperProvider = mapperProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public Object get() {
        // Each call fetches fresh values from every provider, left to right, and keeps nothing, so
        // any reuse of instances depends on the wrapped providers.
        return new CompositeService(appComponentProvider.get(), repositoryProvider.get(), configProvider.get(), schedulerProvider.get(), mapperProvider.get(), loggerProvider.get());
    }
}
