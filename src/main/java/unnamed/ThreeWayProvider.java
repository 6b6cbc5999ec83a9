/*
 * Provider that builds a new CompositeComponent from the current values of three other providers,
 * casting each value to the dependency type of the constructor position it fills.
 */
package unnamed;

public final class ThreeWayProvider implements ValueProvider {
    public final ValueProvider firstProvider;
    public final ValueProvider secondProvider;
    public final ValueProvider thirdProvider;

    public ThreeWayProvider(ValueProvider first, ValueProvider second, ValueProvider third) {
        firstProvider = first;
        secondProvider = second;
        thirdProvider = third;
    }

    @Override
    public final Object get() {
        // The providers are queried in the order first, second, third on every call; a value of
        // the wrong type fails with ClassCastException.
        return new CompositeComponent(
                (PrimaryDependency) firstProvider.get(),
                (SecondaryDependency) secondProvider.get(),
                (TertiaryDependency) thirdProvider.get());
    }
}
