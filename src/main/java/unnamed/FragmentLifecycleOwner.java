package unnamed;

import androidx.fragment.app.Fragment;

/**
 * The lifecycle and saved-state objects are created lazily, on first getter access, not in the
 * constructor.
 */
public class FragmentLifecycleOwner implements SavedStateOwner, ViewModelStoreHolder {
    public LifecycleTracker lifecycleRegistry = null;
    public SavedStateController savedStateController = null;
    public final ViewModelStorage viewModelStore;

    public FragmentLifecycleOwner(Fragment fragment, ViewModelStorage viewModelStore) {
        this.viewModelStore = viewModelStore;
    }

    public void handleLifecycleEvent(LifecycleBase.Event event) {
        // Must run on the main thread. It does not call ensureInitialized, so a getter must have
        // run first.
        this.lifecycleRegistry.enforceMainThread("handleLifecycleEvent");
        this.lifecycleRegistry.moveToState(event.getTargetState());
    }

    @Override
    public LifecycleBase getLifecycle() {
        ensureInitialized();
        return this.lifecycleRegistry;
    }

    public void ensureInitialized() {
        // Both objects are created together, so the saved-state controller never exists without
        // the registry.
        if (this.lifecycleRegistry == null) {
            this.lifecycleRegistry = new LifecycleTracker(this);
            this.savedStateController = new SavedStateController(this);
        }
    }

    @Override
    public SavedStateStore getSavedStateStore() {
        ensureInitialized();
        return this.savedStateController.registry;
    }

    @Override
    public ViewModelStorage getViewModelStore() {
        // The store comes from the constructor; the call here only makes sure the lifecycle
        // objects exist.
        ensureInitialized();
        return this.viewModelStore;
    }
}
