/*
 * Bridges Android's service binding callbacks to a PackManager. Both callbacks log, then post
 * their work to the manager's handler, so the binder and the ready flag only change on that
 * handler's thread.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * The ServiceConnection of a {@link PackManager}: when the service connects, ConnectServiceTask
 * takes its binder on the connection's thread; when it disconnects, the binder is dropped so the
 * next call binds again.
 */
public final class ServiceOwner implements ServiceConnection {
    public final PackManager packManager;

    public ServiceOwner(PackManager packManager) {
        this.packManager = packManager;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        packManager.logger.log("ServiceConnectionImpl.onServiceConnected(%s)", name);
        // The binder is handed on in a posted task rather than used here, which keeps the work
        // with it on the handler thread.
        packManager.getHandler().post(new ConnectServiceTask(this, service));
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        packManager.logger.log("ServiceConnectionImpl.onServiceDisconnected(%s)", name);
        packManager.getHandler().post(() -> {
            // assetModule can already be null, for instance if no connect ran; the check avoids
            // calling asBinder on null.
            if (packManager.assetModule != null) {
                packManager.logger.log("unlinkToDeath");
                // Detaches the manager's death recipient from the old binder, so it is not told
                // about a binder the manager no longer holds.
                packManager.assetModule.asBinder().unlinkToDeath(packManager.deathRecipient, 0);
            }
            packManager.assetModule = null;
            // Clearing ready together with the binder leaves the manager unbound, so the next call
            // binds again.
            packManager.ready = false;
        });
    }
}
