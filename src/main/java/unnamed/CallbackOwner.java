/*
 * Holds only the nested Callback type, a no-argument action to invoke.
 */
package unnamed;

/**
 * Owns a callback that a ReleaseRunnable invokes.
 */
public interface CallbackOwner {

    interface Callback {
        void invoke();
    }
}
