package unnamed;

import androidx.lifecycle.LifecycleObserver;

/**
 * Observes a lifecycle: the served AndroidX LifecycleObserver under another name.
 */
public interface BaseObserver extends LifecycleObserver {
}
