/*
 * Builds an AndroidX LoaderManager for a lifecycle and a view-model store that need not come from
 * the same object. A private Owner pairs the two, and dump forwards to the manager.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.loader.app.LoaderManager;

import java.io.FileDescriptor;
import java.io.PrintWriter;

/**
 * The loader manager of an owner and its view-model store: hands on to the served AndroidX
 * LoaderManager, which keeps the loaders in that store.
 */
public class ComponentHelperImpl extends ComponentHelper {

    /**
     * An adapter giving LoaderManager.getInstance one object that is both LifecycleOwner and
     * ViewModelStoreOwner.
     */
    private static final class Owner implements LifecycleOwner, ViewModelStoreOwner {
        final LifecycleOwner lifecycleOwner;
        final ViewModelStore store;

        Owner(LifecycleOwner lifecycleOwner, ViewModelStore store) {
            this.lifecycleOwner = lifecycleOwner;
            this.store = store;
        }

        @NonNull
        @Override
        public Lifecycle getLifecycle() {
            // Read from the wrapped owner on every call, never captured, so the current lifecycle
            // is always returned.
            return lifecycleOwner.getLifecycle();
        }

        @NonNull
        @Override
        public ViewModelStore getViewModelStore() {
            // The store passed in, not the wrapped owner's, which may have none.
            return store;
        }
    }

    public final LoaderManager loaderManager;

    public ComponentHelperImpl(LifecycleOwner lifecycleOwner, ViewModelStore store) {
        // Built once per instance; only the manager is kept, and the Owner lives on inside it.
        this.loaderManager = LoaderManager.getInstance(new Owner(lifecycleOwner, store));
    }

    @Deprecated
    @Override
    public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        // Hands the diagnostic dump straight to the loader manager, with the same prefix,
        // descriptor and arguments.
        loaderManager.dump(prefix, fd, writer, args);
    }
}
