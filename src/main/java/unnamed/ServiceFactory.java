/*
 * Builds a new AssetService on every get(). It fetches storage, context, loader and executor from
 * their providers in that order, and each must produce the type it is cast to.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ServiceFactory implements Provider {
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    public final Provider fourthProvider;

    public ServiceFactory(Provider storageProvider, Provider contextProvider, Provider loaderProvider, Provider executorProvider) {
        this.firstProvider = storageProvider;
        this.secondProvider = contextProvider;
        this.thirdProvider = loaderProvider;
        this.fourthProvider = executorProvider;
    }

    @Override
    public final Object get() {
        return new AssetService((CacheDirectory) this.firstProvider.get(), (Context) this.secondProvider.get(), (AssetPackLoader) this.thirdProvider.get(), (Executor) this.fourthProvider.get());
    }
}
