/*
 * Lists four key states: unknown, enabled, disabled and destroyed.
 */
package unnamed;

/** The status of a key in a keyset. */
public enum ItemStatus {
    UNKNOWN_STATUS,
    ENABLED,
    DISABLED,
    DESTROYED
}
