/*
 * Implements FeatureFlags over phenotype flags. Three are created here through one FlagBuilder in
 * the SettingsProvider namespace, while getLongValue reads a flag that ConfigHolder holds. Every
 * getter calls its flag's get() on each call, with no caching here.
 */
package unnamed;

/** The measurement session flags, read through phenotype ({@link ConfigFlag}). */
public final class FeatureFlagsImpl implements FeatureFlags {

    /**
     * Declared first because the three flags below are built from it while static fields are
     * initialised in order.
     */
    public static final FlagBuilder FLAGS = new FlagBuilder(SettingsProvider.NAMESPACE);
    public static final ConfigFlag<Long> SESSION_COUNT = FLAGS.createFlag("measurement.client.sessions.session_count", 0L);
    /** Thirty minutes, Analytics' session timeout. */
    public static final ConfigFlag<Long> SESSION_TIMEOUT = FLAGS.createFlag("measurement.client.sessions.timeout_millis", 1800000L);
    public static final ConfigFlag<Long> SESSION_TOKEN = FLAGS.createFlag("measurement.client.sessions.token", 0L);

    @Override
    public long getLongValue() {
        return ConfigHolder.flag.get();
    }

    @Override
    public long getSessionCount() {
        return SESSION_COUNT.get();
    }

    @Override
    public long getSessionTimeout() {
        return SESSION_TIMEOUT.get();
    }

    @Override
    public long getSessionToken() {
        return SESSION_TOKEN.get();
    }
}
