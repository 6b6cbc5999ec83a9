/*
 * Adds register as a second name for start, so callers may use either; the callback is still
 * registered only once.
 */
package unnamed;

/**
 * The connectivity helper of FailedPaymentActivity: ConnectivityHelper under this screen's name.
 */
public class ConnectionWatcher extends ConnectivityHelper {

    /**
     * The same as start.
     */
    public void register(android.content.Context context) {
        start(context);
    }
}
