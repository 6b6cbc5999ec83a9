/*
 * Reports an outcome either through onSuccess or through onError with its exception.
 */
package unnamed;

/** A step that ends in success or in an error (loading the user, making the system token, ...). */
public interface SimpleCallback {
    void onSuccess();

    void onError(Exception e);
}
