/*
 * An either-style result: each constructor sets one field and leaves the other null, and the
 * getters return the fields as set.
 */
package unnamed;

/**
 * The outcome of loading a composition: either its value or the exception that stopped it.
 */
public final class CompositionResult<V> {
    public final V value;
    public final Throwable exception;

    public CompositionResult(V value) {
        this.value = value;
        this.exception = null;
    }

    public CompositionResult(Throwable exception) {
        this.value = null;
        this.exception = exception;
    }

    public V getValue() {
        return value;
    }

    public Throwable getException() {
        return exception;
    }
}
