/*
 * Each get wraps the delegate in a fresh lazy value and returns a new LazyHolder around it.
 */
package unnamed;

public final class ScopedProvider implements ValueSupplier {
    public final ValueSupplier delegate;

    public ScopedProvider(ValueSupplier delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object get() {
        LazyValue lazyValue = ProviderUtils.lazy(this.delegate);
        return new LazyHolder(lazyValue);
    }
}
