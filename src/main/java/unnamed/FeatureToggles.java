/*
 * Declares six yes-or-no state queries that an implementation answers.
 */
package unnamed;

public interface FeatureToggles {
    boolean isAvailable();

    boolean isReady();

    boolean isEnabled();

    boolean isVisible();

    boolean isLocked();

    boolean isConnected();
}
