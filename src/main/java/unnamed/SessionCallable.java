/*
 * Stands for one unit of work that the session store runs while holding its lock; call gives an
 * untyped result that the caller casts.
 */
package unnamed;

/** A piece of work run under the asset pack session store's lock; gives its result. */
public interface SessionCallable {
    Object call();
}
