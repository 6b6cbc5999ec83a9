package unnamed;

/**
 * The in-app messaging SDK's settings, one of the parts its composite service is built from.
 */
public interface CompositeConfig {
}
