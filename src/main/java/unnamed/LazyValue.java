/*
 * Only narrows Provider's get, so any lambda that returns a T fits where a Provider is needed.
 */
package unnamed;

/**
 * A value computed when first asked for (a flag's current value, a lazily built component); a
 * Firebase component Provider, so it can back a {@link LazyHolder}.
 */
public interface LazyValue<T> extends com.google.firebase.inject.Provider<T> {

    @Override
    T get();
}
