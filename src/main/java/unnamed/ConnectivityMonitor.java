package unnamed;

/**
 * The connectivity helper of LoginActivity: ConnectivityHelper under this screen's name.
 */
public class ConnectivityMonitor extends ConnectivityHelper {
}
