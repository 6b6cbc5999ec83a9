/*
 * Two nested single-method interfaces: deliver registers a Handler, and a Handler receives a
 * ComponentHolder for type T.
 */
package unnamed;

/**
 * Firebase's deferred component: a component that may only become available later. Each handler
 * is called with the component's provider once the component is available.
 */
public interface ResultListener<T> {
    void deliver(Handler<T> handler);

    /** Told of the component's provider once it is available. */
    interface Handler<T> {
        void handle(ComponentHolder<T> provider);
    }
}
