/*
 * Holds the two values the module hands out; both are final, are set once by the constructor and
 * are not checked for null.
 */
package unnamed;

/**
 * Dagger module of the in-app messaging API client: holds the Firebase app and the instance the
 * client is built with.
 */
public class ProviderModule {
    public final AppRegistry appRegistry;
    public final ProvidedInstance instance;

    public ProviderModule(AppRegistry appRegistry, ProvidedInstance instance) {
        this.appRegistry = appRegistry;
        this.instance = instance;
    }
}
