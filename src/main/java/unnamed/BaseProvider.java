package unnamed;

import androidx.lifecycle.LifecycleOwner;

/**
 * Something with a lifecycle: the served AndroidX LifecycleOwner under another name.
 */
public interface BaseProvider extends LifecycleOwner {
}
