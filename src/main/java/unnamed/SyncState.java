package unnamed;

/**
 * The in-app messaging SDK's sync state, one of the parts its stream manager is built from.
 */
public interface SyncState {
}
