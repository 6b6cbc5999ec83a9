package unnamed;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

/**
 * A class that memoizes a {@link FeatureFlags} instance.
 */
final class MemoizedFlagsSupplier implements Supplier<FeatureFlags> {

    public final Supplier<FeatureFlags> delegate;

    public static final MemoizedFlagsSupplier INSTANCE = new MemoizedFlagsSupplier();

    /**
     * Initializes the memoized supplier from a {@code CachedSupplier} holding a newly created
     * {@code FeatureFlagsImpl} instance.
     */
    public MemoizedFlagsSupplier() {
        FeatureFlagsImpl flagsImpl = new FeatureFlagsImpl();
        CachedSupplier<FeatureFlags> cachedSupplier = new CachedSupplier<>(flagsImpl);
        delegate = Suppliers.memoize(cachedSupplier);
    }

    /**
     * Returns the {@code FeatureFlags} instance from the memoized delegate supplier.
     *
     * @return a {@code FeatureFlags} instance.
     */
    @Override
    public final FeatureFlags get() {
        return delegate.get();
    }
}
