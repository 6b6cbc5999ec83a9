package unnamed;

/**
 * The in-app messaging SDK's app-side store, one of the parts its stream manager is built from.
 */
public interface AppStore {
}
