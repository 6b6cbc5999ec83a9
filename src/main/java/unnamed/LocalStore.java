package unnamed;

/**
 * The local store StoreProvider creates.
 */
public final class LocalStore {
}
