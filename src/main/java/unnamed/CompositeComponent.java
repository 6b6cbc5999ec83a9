/*
 * An immutable holder: the constructor stores the primary, secondary and tertiary dependencies as
 * given, with no null checks.
 */
package unnamed;

/**
 * A component built from its three dependencies.
 */
public final class CompositeComponent {
    public final PrimaryDependency primary;
    public final SecondaryDependency secondary;
    public final TertiaryDependency tertiary;

    public CompositeComponent(PrimaryDependency primary, SecondaryDependency secondary, TertiaryDependency tertiary) {
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }
}
