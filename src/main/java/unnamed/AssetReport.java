/*
 * Holds, as public final fields, what ReportFactory passes in; no method here reads or changes
 * them. Each Lazy makes its value on its first get and reuses it afterwards.
 */
package unnamed;

import android.content.Context;

import dagger.Lazy;

/**
 * A Play Core asset-pack object as {@link ReportFactory} builds it: the Context, the pack storage,
 * the tracker and two dependencies it takes lazily. Play Core is not served; only what the
 * factory names is written.
 */
public final class AssetReport {
    public final Context context;
    public final Lazy firstLazy;
    public final CacheDirectory storage;
    public final Lazy secondLazy;
    public final AssetPackTracker tracker;

    public AssetReport(Context context, Lazy firstLazy, CacheDirectory storage, Lazy secondLazy, AssetPackTracker tracker) {
        this.context = context;
        this.firstLazy = firstLazy;
        this.storage = storage;
        this.secondLazy = secondLazy;
        this.tracker = tracker;
    }
}
