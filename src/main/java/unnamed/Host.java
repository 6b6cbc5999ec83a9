/*
 * Pairs a value with the Manager of its attachment; both are fixed at construction, and detaching
 * goes through manager.detach().
 */
package unnamed;

/**
 * A model of T together with the manager it is attached to.
 */
public class Host<T> {
    public final T value;
    public final Manager manager;

    public Host(T value, Manager manager) {
        this.value = value;
        this.manager = manager;
    }

    /** Manages a model's attachment. */
    public interface Manager {
        void detach();
    }
}
