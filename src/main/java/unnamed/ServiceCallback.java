/*
 * Receives the asset module service's binder calls. dispatchTransaction unpacks each incoming
 * Parcel by code into Bundles and calls the matching handler. Each handler first releases the
 * call's task on the service connection, then logs or fails the pending task.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;

/**
 * Base of the asset module service's callbacks: a binder stub that decodes the service's answers
 * and, by default, only closes the call's task on the connection; a subclass completes the task
 * from the answer it waits for. An error completes the task with an exception.
 */
public class ServiceCallback extends BaseBinderStub implements AssetModuleCallback {
    public final AssetPackService service;
    public final TaskCompletion.Source task;

    public ServiceCallback(AssetPackService service, TaskCompletion.Source task) {
        // This is the interface descriptor the stub answers to; it has to match the callback
        // interface name the service side uses.
        super("com.google.android.play.core.assetpacks.protocol.IAssetModuleServiceCallback");
        this.service = service;
        this.task = task;
    }

    @Override
    public void onGetChunkFileDescriptor(Bundle result, Bundle options) {
        // Both handlers release the task on the connection before anything else, so an answer of
        // either kind closes the call.
        service.connection.finishTask(task);
        AssetPackService.logger.info("onGetChunkFileDescriptor");
    }

    @Override
    public void onError(Bundle error) {
        service.connection.finishTask(task);
        // getInt gives 0 when the bundle has no error_code, so a missing code is reported as error
        // 0.
        int errorCode = error.getInt("error_code");
        AssetPackService.logger.error("onError(%d)", errorCode);
        // Only the error path completes the task here; the success path leaves completion to a
        // subclass.
        task.setException(new IllegalStateException("Asset pack service error " + errorCode));
    }

    /** Call 7 is onError(bundle), call 12 onGetChunkFileDescriptor(bundle, bundle). */
    @Override
    protected boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        if (code == 7) {
            onError(ParcelUtils.readTypedObject(data, Bundle.CREATOR));
            return true;
        }
        if (code == 12) {
            // The two Bundles are read in the order they were written, so swapping these reads
            // would swap result and options.
            Bundle result = ParcelUtils.readTypedObject(data, Bundle.CREATOR);
            Bundle options = ParcelUtils.readTypedObject(data, Bundle.CREATOR);
            onGetChunkFileDescriptor(result, options);
            return true;
        }
        // Returning false tells the base stub that this code was not handled here.
        return false;
    }
}
