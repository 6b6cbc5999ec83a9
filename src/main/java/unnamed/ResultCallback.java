/*
 * Generic single-method callback; T fixes the result type the implementation receives.
 */
package unnamed;

/** Receives the result of an asynchronous call. */
public interface ResultCallback<T> {

    void onResult(T result);
}
