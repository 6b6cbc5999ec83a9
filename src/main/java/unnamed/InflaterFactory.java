/*
 * Provider that builds a new LayoutBinder on each get call from the current values of its
 * configuration, layout inflater and in-app message data providers, in that argument order,
 * without caching the result.
 */
package unnamed;

import android.view.LayoutInflater;

public final class InflaterFactory implements Provider {

    public final Provider<LayoutConfig> configProvider;

    public final Provider<LayoutInflater> inflaterProvider;

    public final Provider<InAppMessageData> styleProvider;

    public InflaterFactory(Provider<LayoutConfig> configProvider, Provider<LayoutInflater> inflaterProvider, Provider<InAppMessageData> styleProvider) {
        this.configProvider = configProvider;
        this.inflaterProvider = inflaterProvider;
        this.styleProvider = styleProvider;
    }

    @Override
    public Object get() {
        return new LayoutBinder(configProvider.get(), inflaterProvider.get(), styleProvider.get());
    }
}
