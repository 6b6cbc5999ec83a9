/*
 * Returns the session timeout from the shared, memoized FeatureFlags instance, boxed as an Object,
 * through ValueSupplier.
 */
package unnamed;

/**
 * Supplies the session timeout flag value.
 */
public final class SessionTimeoutFlag implements ValueSupplier {

    public static final SessionTimeoutFlag INSTANCE = new SessionTimeoutFlag();

    @Override
    public final Object get() {
        ConfigFlag<Long> flag = ConfigHolder.flag;
        return MemoizedFlagsSupplier.INSTANCE.get().getSessionTimeout();
    }
}
