/*
 * A single accessor through which components built on the core get its CoreDependency.
 */
package unnamed;

/**
 * Dagger component of the in-app messaging core: exposes its dependency to dependent components.
 */
public interface CoreComponent {
    CoreDependency coreDependency();
}
