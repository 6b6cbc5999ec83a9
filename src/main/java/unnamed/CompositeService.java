/*
 * Holds the app component and five SDK parts in public final fields; the constructor only stores
 * them.
 */
package unnamed;

/**
 * The in-app messaging composite service, built from the app component and its parts.
 */
public class CompositeService {
    public final AppComponent appComponent;
    public final CompositeRepository repository;
    public final CompositeConfig config;
    public final CompositeScheduler scheduler;
    public final CompositeMapper mapper;
    public final CompositeLogger logger;

    /**
     * Arguments are stored as given, without null checks, in the order app component, repository,
     * config, scheduler, mapper, logger.
     */
    public CompositeService(AppComponent appComponent, CompositeRepository repository, CompositeConfig config, CompositeScheduler scheduler, CompositeMapper mapper, CompositeLogger logger) {
        this.appComponent = appComponent;
        this.repository = repository;
        this.config = config;
        this.scheduler = scheduler;
        this.mapper = mapper;
        this.logger = logger;
    }
}
