package unnamed;

/**
 * A collection of T; IndexedCollection adds index mapping to it.
 */
public interface BaseCollection<T> {
}
