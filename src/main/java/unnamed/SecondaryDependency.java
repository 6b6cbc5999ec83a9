package unnamed;

/**
 * A dependency of CompositeComponent.
 */
public interface SecondaryDependency {
}
