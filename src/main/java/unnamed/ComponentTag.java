/*
 * Wraps a component name. No equals is defined, so two tags with the same name are distinct
 * objects.
 */
package unnamed;

/**
 * Names a Firebase component (the name it is registered and looked up under).
 */
public final class ComponentTag {
    public final String name;

    public ComponentTag(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
