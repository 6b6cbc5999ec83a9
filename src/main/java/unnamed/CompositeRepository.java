package unnamed;

/**
 * The in-app messaging SDK's campaign repository, one of the parts its composite service is built from.
 */
public interface CompositeRepository {
}
