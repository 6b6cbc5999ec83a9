package unnamed;

/**
 * The in-app messaging SDK's trigger event store, one of the parts its stream manager is built from.
 */
public interface EventStore {
}
