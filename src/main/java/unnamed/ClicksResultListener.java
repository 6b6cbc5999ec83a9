/*
 * A listener gets onSuccess, or onFailure carrying the exception that stopped the save.
 */
package unnamed;

/** The outcome of saving the user's remaining clicks (ClicksUpdateCallback). */
public interface ClicksResultListener {
    void onSuccess();

    void onFailure(Exception error);
}
