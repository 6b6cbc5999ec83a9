/*
 * Sends chunk file descriptor requests to the Play Store's asset module service over a PackManager
 * connection bound by a fixed intent. getChunkFileDescriptor logs the call, creates a completion
 * source, queues a ChunkFileDescriptorCall on the connection and returns the source's task at
 * once, so the caller waits on that task. The static helpers build the request and options
 * bundles.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;

import java.util.ArrayList;

/**
 * Play Core's client of the Play Store asset module service: each call is sent on the
 * {@link PackManager} connection and answered through a {@link ServiceCallback}.
 */
public final class AssetPackService {
    public static final TaggedLogger logger = new TaggedLogger("AssetPackServiceImpl");
    /**
     * Limited to one package, so binding reaches only that app's service and not another app
     * handling the same action.
     */
    private static final Intent SERVICE_INTENT =
            new Intent("com.google.android.play.core.assetmoduleservice.BIND_ASSET_MODULE_SERVICE").setPackage("com.android.vending");

    public final String packageName;
    public final PackManager connection;

    public AssetPackService(Context context) {
        this.packageName = context.getPackageName();
        // Built with the application Context, which lives as long as the process, instead of the
        // Context passed in.
        this.connection = new PackManager(context.getApplicationContext(), logger, "AssetPackService", SERVICE_INTENT, NoOpListener.INSTANCE);
    }

    /** Asks the service for a file descriptor of one chunk of a pack's slice. */
    public final Task<ParcelFileDescriptor> getChunkFileDescriptor(int sessionId, String packName, String sliceId, int chunkNumber) {
        logger.log("getChunkFileDescriptor(%s, %s, %d, session=%d)", packName, sliceId, chunkNumber, sessionId);
        TaskCompletion.Source<ParcelFileDescriptor> source = new TaskCompletion.Source<>();
        connection.run(new ChunkFileDescriptorCall(this, source, sessionId, packName, sliceId, chunkNumber, source));
        return source.task;
    }

    /**
     * Packs one chunk request: session 3, pack "maps", slice "s1", chunk 0 become session_id=3,
     * module_name="maps", slice_id="s1", chunk_number=0.
     */
    public static Bundle chunkBundle(int sessionId, String packName, String sliceId, int chunkNumber) {
        Bundle bundle = new Bundle();
        bundle.putInt("session_id", sessionId);
        bundle.putString("module_name", packName);
        bundle.putString("slice_id", sliceId);
        bundle.putInt("chunk_number", chunkNumber);
        return bundle;
    }

    /**
     * The options sent with every call: the compression and patch formats Play Core declares it
     * reads. (Its version code is not sent: the library version the app was built with is unknown.)
     */
    public static Bundle defaultOptions() {
        // A fresh bundle on every call, so one caller adding to it does not change what later
        // calls send.
        Bundle bundle = new Bundle();
        ArrayList<Integer> compression = new ArrayList<>();
        compression.add(0);
        compression.add(1);
        bundle.putIntegerArrayList("supported_compression_formats", compression);
        ArrayList<Integer> patch = new ArrayList<>();
        patch.add(1);
        patch.add(2);
        bundle.putIntegerArrayList("supported_patch_formats", patch);
        return bundle;
    }
}
