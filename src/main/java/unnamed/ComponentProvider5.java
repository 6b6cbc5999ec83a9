/*
 * Supplies the dependency exposed by the wrapped AppComponent on each get call, throwing
 * NullPointerException if the component returns null instead.
 */
package unnamed;

import java.util.Objects;

public class ComponentProvider5 implements Provider {

    public final AppComponent component;

    public ComponentProvider5(final AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        ComponentDependency dependency = component.dependency();
        Objects.requireNonNull(dependency, "Cannot return null from a non-@Nullable component method");
        return dependency;
    }
}
