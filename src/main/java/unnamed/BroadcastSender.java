/*
 * Forwards registering and sending to LocalBroadcastManager. getInstance makes a new wrapper on
 * each call, but the manager it wraps is the one instance per application, so all wrappers reach
 * the same receivers.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * In-process broadcasts (the "force_logout" signal the screens listen for), handed on to AndroidX's
 * LocalBroadcastManager, one per application.
 */
public final class BroadcastSender {
    public final LocalBroadcastManager manager;

    private BroadcastSender(LocalBroadcastManager manager) {
        this.manager = manager;
    }

    public static BroadcastSender getInstance(Context context) {
        return new BroadcastSender(LocalBroadcastManager.getInstance(context));
    }

    public void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        manager.registerReceiver(receiver, filter);
    }

    public void unregisterReceiver(BroadcastReceiver receiver) {
        manager.unregisterReceiver(receiver);
    }

    public boolean sendBroadcast(Intent intent) {
        // Returns true when at least one registered receiver matched the intent; delivery itself
        // happens later on the main thread.
        return manager.sendBroadcast(intent);
    }
}
