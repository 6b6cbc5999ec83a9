/*
 * Exposes a single ViewModelStore through getStore.
 */
package unnamed;

import androidx.lifecycle.ViewModelStore;

/**
 * Owns the store that keeps its view models across configuration changes.
 */
public interface StoreOwner {
    ViewModelStore getStore();
}
