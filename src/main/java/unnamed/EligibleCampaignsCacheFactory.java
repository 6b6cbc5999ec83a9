/*
 * Supplies a file-backed cache with a fixed file name, built from the application that the
 * injected provider returns.
 */
package unnamed;

import android.app.Application;

import java.util.Objects;

public final class EligibleCampaignsCacheFactory implements Provider {
    public final CacheModule module;
    public final Provider<Application> applicationProvider;

    public EligibleCampaignsCacheFactory(CacheModule module, Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public Object get() {
        CacheModule module = this.module;
        Application application = this.applicationProvider.get();
        // Throws NullPointerException when the module is null. Each call creates a new FileCache.
        Objects.requireNonNull(module);

        return new FileCache(application, "fiam_eligible_campaigns_cache_file");
    }
}
