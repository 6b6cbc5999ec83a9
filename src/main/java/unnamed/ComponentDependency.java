package unnamed;

/**
 * A dependency exposed by the in-app messaging app component to its dependent components.
 */
public interface ComponentDependency {
}
