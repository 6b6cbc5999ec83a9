package unnamed;

import java.util.Set;

/**
 * Locates and returns components.
 */
public interface ComponentLocator {

    /**
     * Returns the component for the requested class.
     */
    <T> T get(Class<T> anInterface);

    /**
     * Returns the set of components for the given interface.
     */
    <T> Set<T> getAll(Class<T> anInterface);

    /**
     * Returns a provider of the component for the given interface.
     */
    <T> ComponentHolder<T> getProvider(Class<T> anInterface);

    /**
     * Returns a provider of the set of components for the given interface.
     */
    <T> ComponentHolder<Set<T>> getAllProvider(Class<T> anInterface);

    /**
     * Returns a deferred handle to the component for the given interface.
     */
    <T> ResultListener<T> getDeferred(Class<T> anInterface);
}
