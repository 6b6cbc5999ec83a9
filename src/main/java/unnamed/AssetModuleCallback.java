/*
 * Declares the two answers the asset module service sends back: a chunk file descriptor result
 * with its options bundle, or an error bundle.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;

/**
 * The callback through which the asset module service answers (descriptor
 * com.google.android.play.core.assetpacks.protocol.IAssetModuleServiceCallback); implemented by
 * binder stubs ({@link ServiceCallback}), so it can be sent across as a binder.
 */
public interface AssetModuleCallback extends IInterface {
    void onGetChunkFileDescriptor(Bundle result, Bundle options);

    void onError(Bundle error);
}
