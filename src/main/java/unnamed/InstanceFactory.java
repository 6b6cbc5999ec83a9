/*
 * One method turns a ComponentLocator's dependencies into a finished component object.
 */
package unnamed;

/**
 * Builds one Firebase component from the components it depends on.
 */
public interface InstanceFactory {
    Object create(ComponentLocator locator);
}
