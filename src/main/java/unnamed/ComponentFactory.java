/*
 * Shared factory that builds a CallContextProvider from the locator's auth token provider, its
 * instance id provider and its deferred App Check provider.
 */
package unnamed;

public final class ComponentFactory implements InstanceFactory {
    public static final ComponentFactory instance = new ComponentFactory();

    @Override // unnamed.InstanceFactory
    public final Object create(ComponentLocator locator) {
        return new CallContextProvider(locator.getProvider(AuthTokenProvider.class), locator.getProvider(InstanceIdProvider.class), locator.getDeferred(AppCheckProvider.class));
    }
}
