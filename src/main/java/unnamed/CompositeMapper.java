package unnamed;

/**
 * The in-app messaging SDK's response mapper, one of the parts its composite service is built from.
 */
public interface CompositeMapper {
}
