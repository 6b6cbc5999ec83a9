package unnamed;

/**
 * The in-app messaging SDK's logger, one of the parts its composite service is built from.
 */
public interface CompositeLogger {
}
