/*
 * Re-declares javax.inject.Provider's get under this package's own type.
 */
package unnamed;

/**
 * Supplies instances of T; the same contract as javax.inject.Provider, which it extends so these
 * providers can be handed to dagger's own helpers.
 */
public interface Provider<T> extends javax.inject.Provider<T> {
    @Override
    T get();
}
