package unnamed;

/**
 * Firebase's component provider: hands out one component (or null when none is registered).
 */
public interface ComponentHolder<T> extends com.google.firebase.inject.Provider<T> {
}
