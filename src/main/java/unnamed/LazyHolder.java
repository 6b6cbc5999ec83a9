/*
 * Adds nothing to Firebase's Lazy except marking it a ComponentHolder; the constructor passes the
 * provider straight up.
 */
package unnamed;

/**
 * A provider that asks its delegate once, on first use, and keeps the answer (Firebase's Lazy).
 */
public class LazyHolder<T> extends com.google.firebase.components.Lazy<T> implements ComponentHolder<T> {
    public LazyHolder(com.google.firebase.inject.Provider<T> provider) {
        super(provider);
    }
}
