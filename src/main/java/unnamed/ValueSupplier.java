/*
 * A generic no-argument source that hands back one value per call.
 */
package unnamed;

/** Supplies a value on each call (a provider of a flag value, a component, ...). */
public interface ValueSupplier<T> {

    T get();
}
