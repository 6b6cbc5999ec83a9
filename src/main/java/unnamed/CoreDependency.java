package unnamed;

/**
 * A dependency that the in-app messaging core component hands to the components built on it.
 */
public interface CoreDependency {
}
