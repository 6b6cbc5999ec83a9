/*
 * Wraps a supplier so its value is computed on the first get and returned from then on.
 * Double-checked locking makes concurrent first calls compute it only once.
 */
package unnamed;

import com.google.common.base.Supplier;

import java.util.Objects;

public final class MemoizingSupplier<T> implements Supplier<T> {
    public volatile boolean initialized;
    public T value;
    public volatile Supplier<T> supplier;

    public MemoizingSupplier(Supplier<T> supplier) {
        Objects.requireNonNull(supplier);
        this.supplier = supplier;
    }

    @Override
    public final T get() {
        if (!this.initialized) {
            synchronized (this) {
                if (!this.initialized) {
                    Supplier<T> delegate2 = this.supplier;
                    delegate2.getClass();
                    T value = delegate2.get();
                    this.value = value;
                    // Setting the volatile flag after storing value makes the value visible to
                    // threads that skip the lock.
                    this.initialized = true;
                    // Dropping the delegate lets it be collected and signals toString that the
                    // value is ready.
                    this.supplier = null;
                    return value;
                }
            }
        }
        return this.value;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder(19);
        Object delegate = this.supplier;
        // After the first get, the text shows the returned value instead of the delegate.
        if (delegate == null) {
            StringBuilder builder3 = new StringBuilder(46);
            builder3.append("<supplier that returned ");
            builder3.append(this.value);
            builder3.append(">");
            delegate = builder3.toString();
        }
        builder.append("Suppliers.memoize(");
        builder.append(delegate);
        builder.append(")");
        return builder.toString();
    }
}
