package unnamed;

/**
 * The module StoreProvider provides a LocalStore for.
 */
public final class StoreModule {
}
