package unnamed;

/**
 * The in-app messaging SDK's settings store, one of the parts its stream manager is built from.
 */
public interface ConfigStore {
}
