/*
 * A single shared ServiceListener instance that adds no members of its own.
 */
package unnamed;

public final class NoOpListener implements ServiceListener {
    public static final NoOpListener INSTANCE = new NoOpListener();
}
