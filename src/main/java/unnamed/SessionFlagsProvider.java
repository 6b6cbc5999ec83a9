/*
 * Gives read-only access to two boolean measurement session flags; implementations decide where
 * the values come from.
 */
package unnamed;

/** The measurement SDK's session flags. */
public interface SessionFlagsProvider {

    boolean isCheckOnResetAndEnabled();

    boolean isSessionsEnabled();
}
