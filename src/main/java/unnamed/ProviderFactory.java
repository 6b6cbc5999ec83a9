/*
 * Builds a RepositoryBundle from eight injected providers. Each get call asks every provider for a
 * value in field order and passes the values positionally to RepositoryBundle. Whether the stores
 * are fresh or shared across calls is decided by the providers, not here.
 */
package unnamed;

public final class ProviderFactory implements Provider {
  /**
   * Field order matches both the constructor parameters and the argument order used in get, so add
   * or reorder a store in all three places together.
   */
  public final Provider<ReactiveStore> reactiveStoreProvider;
  public final Provider<SyncState> syncStateProvider;
  public final Provider<ConfigStore> configStoreProvider;
  public final Provider<AppStore> appStoreProvider;
  public final Provider<EventStore> eventStoreProvider;
  public final Provider<TimedRecord> timedRecordProvider;
  public final Provider<LoggerStore> loggerStoreProvider;
  public final Provider<SessionStore> sessionStoreProvider;

  public ProviderFactory(
      Provider<ReactiveStore> reactiveStoreProvider,
      Provider<SyncState> syncStateProvider,
      Provider<ConfigStore> configStoreProvider,
      Provider<AppStore> appStoreProvider,
      Provider<EventStore> eventStoreProvider,
      Provider<TimedRecord> timedRecordProvider,
      Provider<LoggerStore> loggerStoreProvider,
      Provider<SessionStore> sessionStoreProvider) {
    this.reactiveStoreProvider = reactiveStoreProvider;
    this.syncStateProvider = syncStateProvider;
    this.configStoreProvider = configStoreProvider;
    this.appStoreProvider = appStoreProvider;
    this.eventStoreProvider = eventStoreProvider;
    this.timedRecordProvider = timedRecordProvider;
    this.loggerStoreProvider = loggerStoreProvider;
    this.sessionStoreProvider = sessionStoreProvider;
  }

  @Override
  public Object get() {
    // A new bundle is made on every call, and the providers are resolved now rather than when the
    // factory was constructed.
    return new RepositoryBundle(
        this.reactiveStoreProvider.get(),
        this.syncStateProvider.get(),
        this.configStoreProvider.get(),
        this.appStoreProvider.get(),
        this.eventStoreProvider.get(),
        this.timedRecordProvider.get(),
        this.loggerStoreProvider.get(),
        this.sessionStoreProvider.get());
  }
}
