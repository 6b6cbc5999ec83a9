/*
 * Provider that builds a new SecurityProviderInstaller from the wrapped provider's Application on
 * every get call, caching nothing.
 */
package unnamed;

import android.app.Application;

public final class ApplicationFactory implements Provider {

    public final Provider<Application> applicationProvider;

    public ApplicationFactory(Provider<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    @Override
    public Object get() {
        return new SecurityProviderInstaller(applicationProvider.get());
    }
}
