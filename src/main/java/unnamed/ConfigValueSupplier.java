/*
 * Holds one shared, lazily built ConfigValues object. The first get() builds it from a
 * SettingsProvider wrapped in a CachedSupplier, and later calls return the same memoized object.
 */
package unnamed;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

/**
 * Memoizing holder for config values.
 */
public final class ConfigValueSupplier implements Supplier<ConfigValues> {

    public static final ConfigValueSupplier instance = new ConfigValueSupplier();


    public final Supplier<ConfigValues> delegate;

    public ConfigValueSupplier() {
        // Underlying supplier of the values
        SettingsProvider settings = new SettingsProvider();

        // Wrap it into a caching supplier.
        CachedSupplier<ConfigValues> memoizedFields =
                new CachedSupplier<>(settings);

        // Suppliers.memoize runs the wrapped supplier once, on the first get, and caches the
        // result.
        delegate = Suppliers.memoize(memoizedFields);
    }


    @Override
    public final ConfigValues get() {
        return delegate.get();
    }

    /**
     * Always returns true; the work is the initialize() side effect on the shared values.
     */
    public static boolean ensureInitialized() {
        instance.get().initialize();
        return true;
    }
}
