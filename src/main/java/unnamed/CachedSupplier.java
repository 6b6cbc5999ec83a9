/*
 * Supplier that returns the instance given at construction on every get, with no lazy work;
 * toString shows that instance through its own toString.
 */
package unnamed;

import com.google.common.base.Supplier;

/** A supplier of one instance, given up front (Guava's Suppliers.ofInstance, under its caller's name). */
public final class CachedSupplier<T> implements Supplier<T> {

    public final T instance;

    public CachedSupplier(T instance) {
        this.instance = instance;
    }

    @Override
    public T get() {
        return instance;
    }

    @Override
    public String toString() {
        return "Suppliers.ofInstance(" + instance + ")";
    }
}
