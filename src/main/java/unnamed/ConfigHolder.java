/*
 * Binds one long flag; flagValue defers to flag.get, so each read sees the flag's current cached
 * value.
 */
package unnamed;

/** The long flag the measurement flag suppliers name, and its value as a {@link LazyValue}. */
public final class ConfigHolder {

    public static final ConfigFlag<Long> flag = FeatureFlagsImpl.SESSION_TIMEOUT;
    public static final LazyValue<Long> flagValue = flag::get;

    private ConfigHolder() {
    }
}
