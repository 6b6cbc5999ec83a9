/*
 * Exposes four long-valued measurement flags as getters, each returning the flag's current value.
 */
package unnamed;

/** The measurement SDK's long-valued session flags. */
public interface FeatureFlags {

    /** The long flag of {@link ConfigHolder}. */
    long getLongValue();

    long getSessionCount();

    long getSessionTimeout();

    long getSessionToken();
}
