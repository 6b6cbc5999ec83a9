/*
 * Supplies the component's CoreDependency on each get(), and throws NullPointerException instead
 * of handing back a null.
 */
package unnamed;

public class ComponentProvider2 implements ValueProvider {

    public final CoreComponent provider;

    public ComponentProvider2(final CoreComponent provider) {
        this.provider = provider;
    }

    @Override
    public CoreDependency get() {
        CoreDependency result = provider.coreDependency();
        if (result == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return result;
    }

}
