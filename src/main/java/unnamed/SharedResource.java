/*
 * Holds one Releaser in a final field for its users to call; the class itself never calls release.
 */
package unnamed;

/**
 * A resource shared by several users; whoever finishes with it releases it through releasable.
 */
public final class SharedResource {
    public final Releaser releasable;

    public SharedResource(Releaser releasable) {
        this.releasable = releasable;
    }

    public interface Releaser {
        void release();
    }
}
