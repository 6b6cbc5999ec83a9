/*
 * Runs once a service binder arrives. It wraps the binder as the asset module interface and stores
 * it on the owner's pack manager. It then registers the manager's death recipient and runs the
 * manager's queued tasks in order. The owner and binder are fixed at construction, and execute
 * works only through the shared pack manager state.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.Objects;

public final class ConnectServiceTask extends Task2 {
    public final IBinder binder;
    public final ServiceOwner owner;

    public ConnectServiceTask(ServiceOwner serviceOwner, IBinder iBinder) {
        this.owner = serviceOwner;
        this.binder = iBinder;
    }

    @Override
    public final void execute() {
        IAssetModuleService iAssetModuleService;
        PackManager packManager = this.owner.packManager;
        IBinder iBinder = this.binder;
        Objects.requireNonNull((NoOpListener) packManager.serviceListener);
        if (iBinder == null) {
            iAssetModuleService = null;
        } else {
            // A binder in the same process returns its local implementation here; otherwise the
            // proxy forwards calls across processes.
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.play.core.assetpacks.protocol.IAssetModuleService");
            if (queryLocalInterface instanceof IAssetModuleService) {
                iAssetModuleService = (IAssetModuleService) queryLocalInterface;
            } else {
                iAssetModuleService = new AssetModuleProxy(iBinder);
            }
        }
        packManager.assetModule = iAssetModuleService;
        PackManager packManager2 = this.owner.packManager;
        packManager2.logger.log("linkToDeath");
        // A failed registration is only logged, so the queued tasks still run.
        try {
            packManager2.assetModule.asBinder().linkToDeath(packManager2.deathRecipient, 0);
        } catch (RemoteException e) {
            packManager2.logger.logError(e, "linkToDeath failed");
        }
        this.owner.packManager.ready = false;
        for (Runnable runnable : this.owner.packManager.pendingTasks) {
            runnable.run();
        }
        // Clearing after the loop keeps each queued task from running again on a later execute.
        this.owner.packManager.pendingTasks.clear();
    }
}
