package unnamed;

public final class LongFlagSupplier implements ValueSupplier {
    // Shared instance
    public static final LongFlagSupplier INSTANCE = new LongFlagSupplier();

    /**
     * Reads the config's long on every call and returns it boxed. Nothing is cached here.
     */
    @Override
    public final Object get() {
        // Get the lazy value from ConfigHolder
        LazyValue<Long> configValue = ConfigHolder.flagValue;

        // Get the Long value from the config and return it
        return MemoizedFlagsSupplier.INSTANCE.get().getLongValue();
    }
}
