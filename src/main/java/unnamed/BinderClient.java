/*
 * Binding is an inner class: each instance keeps its creating client in outer and a callback fixed
 * at construction, while pending can be set and later cleared.
 */
package unnamed;

/**
 * A client of a bound service. Each Binding may hold a pending request whose callback runs after
 * the client has updated.
 */
public abstract class BinderClient {

    /** Brings the client up to date with its binding. */
    public abstract void update();

    public final class Binding {
        public final BinderClient outer = BinderClient.this;
        public final Runnable callback;
        public Object pending;

        public Binding(Runnable callback) {
            this.callback = callback;
        }

        public void clearPending() {
            pending = null;
        }
    }
}
