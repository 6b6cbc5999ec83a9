package unnamed;

public final class SessionTokenSupplier implements ValueSupplier {
    public static final SessionTokenSupplier INSTANCE = new SessionTokenSupplier();

    /**
     * Holds no state; each call returns whatever the memoized measurement flags currently report.
     */
    @Override
    public final Object get() {
        ConfigFlag<Long> setting = ConfigHolder.flag;
        return MemoizedFlagsSupplier.INSTANCE.get().getSessionToken();
    }
}
