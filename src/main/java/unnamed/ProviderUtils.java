/*
 * Static-only helper class; the private constructor keeps it from being instantiated.
 */
package unnamed;

import java.util.Objects;

/**
 * Helpers around providers.
 */
public final class ProviderUtils {
    private ProviderUtils() {
    }

    /**
     * A LazyValue that asks the provider on first use only and keeps the answer (dagger's
     * DoubleCheck.lazy).
     */
    public static <T> LazyValue<T> lazy(ValueSupplier<T> provider) {
        // A null provider fails here at once, not on first use.
        Objects.requireNonNull(provider);
        DoubleCheck<T> check = new DoubleCheck<>(provider::get);
        // Every call on the returned LazyValue goes to this one DoubleCheck.
        return check::get;
    }
}
