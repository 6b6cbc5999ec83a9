/*
 * Copies the cipher and settings from a builder into final fields; the builder is read only at
 * construction.
 */
package unnamed;

/**
 * An immutable service configuration.
 */
public final class ServiceConfig {
    public final AuthenticatedCipher config;
    public final ServiceSettings settings;

    /** An empty string. */
    public static final String EMPTY_STRING = "";


    public ServiceConfig(ServiceConfigBuilder builder) {
        this.config = builder.config;
        this.settings = builder.settings;
    }
}
