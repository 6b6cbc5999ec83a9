/*
 * Receives an Exception through a single callback method.
 */
package unnamed;

public interface ExceptionCallback {
    void onException(Exception exception);

}
