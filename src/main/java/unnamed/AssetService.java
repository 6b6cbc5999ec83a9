/*
 * Carries the four dependencies ServiceFactory passes in as public final fields; nothing here
 * reads them, and the constructor stores each argument unchecked, nulls included.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

/**
 * A Play Core asset-pack service object as {@link ServiceFactory} builds it: the pack storage, the
 * Context, the pack loader and the executor it is given. Play Core is not served; only what the
 * factory names is written.
 */
public final class AssetService {
    public final CacheDirectory storage;
    public final Context context;
    public final AssetPackLoader loader;
    public final Executor executor;

    public AssetService(CacheDirectory storage, Context context, AssetPackLoader loader, Executor executor) {
        this.storage = storage;
        this.context = context;
        this.loader = loader;
        this.executor = executor;
    }
}
