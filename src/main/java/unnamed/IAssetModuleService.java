/*
 * Declares the binder calls a client makes to the asset module service. Every call names the
 * calling package, carries an options Bundle and gets its answer through the AssetModuleCallback
 * rather than a return value, which is why all of them return void. Any call may throw
 * RemoteException when the service process cannot be reached.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

/**
 * Play Store's asset module service as Play Core calls it (descriptor
 * com.google.android.play.core.assetpacks.protocol.IAssetModuleService); every call is one-way and
 * answers through the callback. {@link AssetModuleProxy} is the client side.
 */
public interface IAssetModuleService extends IInterface {
    void getSessionStates(String packageName, Bundle options, AssetModuleCallback callback) throws RemoteException;

    void notifyChunkTransferred(String packageName, Bundle chunk, Bundle options, AssetModuleCallback callback) throws RemoteException;

    void notifyModuleCompleted(String packageName, Bundle module, Bundle options, AssetModuleCallback callback) throws RemoteException;

    void notifySessionFailed(String packageName, Bundle session, Bundle options, AssetModuleCallback callback) throws RemoteException;

    void keepAlive(String packageName, Bundle options, AssetModuleCallback callback) throws RemoteException;

    void getChunkFileDescriptor(String packageName, Bundle chunk, Bundle options, AssetModuleCallback callback) throws RemoteException;

    /**
     * The only call that takes a List of Bundles, one per pack, instead of a single Bundle.
     */
    void cancelDownloads(String packageName, List<Bundle> packs, Bundle options, AssetModuleCallback callback) throws RemoteException;
}
