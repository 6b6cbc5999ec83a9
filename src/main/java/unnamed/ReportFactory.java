/*
 * Builds a new AssetReport on every get() from five providers. The context, cache directory and
 * tracker are fetched at once. The other two providers are wrapped by DoubleCheck.lazy, so each is
 * resolved only on first use.
 */
package unnamed;

import android.content.Context;

public final class ReportFactory implements Provider {
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    public final Provider fourthProvider;
    public final Provider fifthProvider;

    public ReportFactory(Provider contextProvider, Provider firstLazyProvider, Provider storageProvider, Provider secondLazyProvider, Provider trackerProvider) {
        this.firstProvider = contextProvider;
        this.secondProvider = firstLazyProvider;
        this.thirdProvider = storageProvider;
        this.fourthProvider = secondLazyProvider;
        this.fifthProvider = trackerProvider;
    }

    @Override
    public final Object get() {
        // The arguments are passed in constructor order, so each provider's value must match its
        // cast. The lazy wrappers are created per call, so their cached values belong to that one
        // report.
        return new AssetReport((Context) this.firstProvider.get(), dagger.internal.DoubleCheck.lazy(this.secondProvider), (CacheDirectory) this.thirdProvider.get(), dagger.internal.DoubleCheck.lazy(this.fourthProvider), (AssetPackTracker) this.fifthProvider.get());
    }
}
