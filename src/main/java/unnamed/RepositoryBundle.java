/*
 * Holds eight collaborators as public final fields, so one object can be passed where all of them
 * are needed and each reference stays fixed once built.
 */
package unnamed;

/**
 * The in-app messaging stream manager's parts: impressions, sync state, settings, app store,
 * trigger events, rate limit, metrics logger and session store.
 */
public class RepositoryBundle {
    public final ReactiveStore reactiveStore;
    public final SyncState syncState;
    public final ConfigStore configStore;
    public final AppStore appStore;
    public final EventStore eventStore;
    public final TimedRecord timedRecord;
    public final LoggerStore loggerStore;
    public final SessionStore sessionStore;

    /**
     * Stores each argument as given, with no null checks or copying; a null argument becomes a
     * null field that callers read directly.
     */
    public RepositoryBundle(ReactiveStore reactiveStore, SyncState syncState, ConfigStore configStore, AppStore appStore, EventStore eventStore, TimedRecord timedRecord, LoggerStore loggerStore, SessionStore sessionStore) {
        this.reactiveStore = reactiveStore;
        this.syncState = syncState;
        this.configStore = configStore;
        this.appStore = appStore;
        this.eventStore = eventStore;
        this.timedRecord = timedRecord;
        this.loggerStore = loggerStore;
        this.sessionStore = sessionStore;
    }
}
