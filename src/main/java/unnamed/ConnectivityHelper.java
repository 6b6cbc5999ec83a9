package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.util.Log;

/**
 * Follows the device's default network for a screen. start registers one network callback for
 * the helper (later calls, as from onResume, keep it), stop (from onPause) releases it, and
 * connected tells whether a default network is up. The screens' own connectivity receivers
 * decide what to show. ConnectivityMonitor, ConnectionWatcher and PlanHelper are the same helper
 * under the names other screens use.
 */
public class ConnectivityHelper {
    public volatile boolean connected;
    public ConnectivityManager.NetworkCallback callback;

    public void start(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return;
        }
        connected = manager.getActiveNetwork() != null;
        if (callback != null) {
            return;
        }
        callback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                connected = true;
                Log.d("ConnectivityHelper", "network available");
            }

            @Override
            public void onLost(Network network) {
                connected = false;
                Log.d("ConnectivityHelper", "network lost");
            }
        };
        try {
            manager.registerDefaultNetworkCallback(callback);
        } catch (RuntimeException e) {
            // Without the permission or over the callback limit the helper keeps the state
            // read above.
            callback = null;
            Log.w("ConnectivityHelper", "registerDefaultNetworkCallback: " + e.getMessage());
        }
    }

    public void stop(Context context) {
        if (callback != null) {
            ((ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE)).unregisterNetworkCallback(callback);
            callback = null;
        }
    }

    public boolean isConnected() {
        return connected;
    }
}
