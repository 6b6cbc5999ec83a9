/*
 * Provider that builds a new AppVersionProvider from its context provider's Context on each get()
 * call, so nothing is cached here.
 */
package unnamed;

import android.content.Context;

public final class ContextBoundProvider implements Provider<AppVersionProvider> {
    public final Provider contextProvider;

    @Override
    public final AppVersionProvider get() {
        ContextProvider contextProvider = (ContextProvider) this.contextProvider;
        Context context = contextProvider.getContext();
        return new AppVersionProvider(context);
    }

    public ContextBoundProvider(Provider contextProvider) {
        super();
        this.contextProvider = contextProvider;
    }
}
