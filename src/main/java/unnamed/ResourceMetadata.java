/*
 * An immutable holder: the one long is set by the constructor and never changes afterwards.
 */
package unnamed;

/** What is known of a loaded container resource beside its bytes: when it was last refreshed. */
public final class ResourceMetadata {

    public final long lastRefreshTime;

    public ResourceMetadata(long lastRefreshTime) {
        this.lastRefreshTime = lastRefreshTime;
    }
}
