/*
 * Exposes one call, getToken, which returns the current token or null.
 */
package unnamed;

/**
 * The instance id as other Firebase SDKs see it: the current token (null when none).
 */
public interface InstanceIdProvider {
    String getToken();
}
