package unnamed;

/**
 * The in-app messaging SDK's schedulers, one of the parts its composite service is built from.
 */
public interface CompositeScheduler {
}
