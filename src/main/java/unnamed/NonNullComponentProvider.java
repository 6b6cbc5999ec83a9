/*
 * Provider that returns the component's InjectedService and refuses to hand out null.
 */
package unnamed;

public  class NonNullComponentProvider implements Provider {
    public final AppComponent component;

    public NonNullComponentProvider(AppComponent component) {
        this.component = component;
    }

    // Throws an NPE if the component returns null.
    @Override
    public Object get() {
        // The component is asked again on each get call; no value is cached here.
        InjectedService value = component.getInjectedService();
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return value;
    }
}
