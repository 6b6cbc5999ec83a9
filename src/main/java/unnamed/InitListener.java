package unnamed;

public final class InitListener implements ComponentListenerHost.Listener {
    @Override
    public void onInitialized() {
        // Looks up the component; the results are not used.
        ComponentTag tag = AppComponent.tag;
        // The registry is checked before the component lookup. The lookup result is discarded.
        AppRegistry registry = AppRegistry.getInstance();
        registry.ensureNotDeleted();
        AppComponent component =
                registry.components.get(AppComponent.class);

    }
}
