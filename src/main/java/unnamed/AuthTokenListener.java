/*
 * Receives a request's outcome: onSuccess with the response, onFailure with error text.
 */
package unnamed;

/**
 * The answer of one Firebase Auth API request: the response object, or the error text.
 */
public interface AuthTokenListener {
    void onSuccess(Object result);

    void onFailure(String message);
}
