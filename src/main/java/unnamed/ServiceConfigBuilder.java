/*
 * Builds in fluent style: each setter stores its part and returns this, and build hands the
 * builder itself to the ServiceConfig constructor.
 */
package unnamed;

/** Collects the parts of a {@link ServiceConfig}. */
public final class ServiceConfigBuilder {
    public AuthenticatedCipher config;
    public ServiceSettings settings;

    public final ServiceConfigBuilder setConfig(AuthenticatedCipher config) {
        this.config = config;
        return this;
    }

    public final ServiceConfigBuilder setSettings(ServiceSettings settings) {
        this.settings = settings;
        return this;
    }

    /**
     * Unset parts stay null, and nothing here checks them.
     */
    public final ServiceConfig build() {
        return new ServiceConfig(this);
    }
}
