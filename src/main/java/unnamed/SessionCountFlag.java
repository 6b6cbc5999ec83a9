/*
 * Returns the session count from the shared, memoized FeatureFlags instance as an untyped
 * ValueSupplier value.
 */
package unnamed;

/**
 * Supplies the session count flag value.
 */
public final class SessionCountFlag implements ValueSupplier {

    public static final SessionCountFlag INSTANCE = new SessionCountFlag();

    @Override
    public final Object get() {
        ConfigFlag<Long> flag = ConfigHolder.flag;
        return MemoizedFlagsSupplier.INSTANCE.get().getSessionCount();
    }
}
