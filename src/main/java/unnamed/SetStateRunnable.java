/*
 * An Rx Action that, when run, replaces target's cached Maybe with one that emits item. Both
 * fields are null-checked only at run time, so a null passes construction and fails when the
 * action runs.
 */
package unnamed;

import io.reactivex.internal.operators.maybe.MaybeJust;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.Objects;

public final class SetStateRunnable implements io.reactivex.functions.Action {
    public final MaybeCacheStore target;
    public final CampaignsResponse item;

    public SetStateRunnable(MaybeCacheStore target, CampaignsResponse item) {
        this.target = target;
        this.item = item;
    }

    @Override
    public final void run() {
        MaybeCacheStore target = this.target;
        CampaignsResponse item = this.item;
        Objects.requireNonNull(target);
        Objects.requireNonNull(item, "item is null");
        target.cached = RxJavaPlugins.onAssembly(new MaybeJust<>(item));
    }
}
