/*
 * Collects listeners under the instance lock and tells each of them when notifyInitialized runs.
 * Listeners stay registered, so a later call tells them again.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the listeners to tell once the Firebase components are initialized.
 */
public class ComponentListenerHost {
    public final List<Listener> listeners = new ArrayList<>();

    public synchronized void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void notifyInitialized() {
        List<Listener> copy;
        synchronized (this) {
            // Copying under the lock and calling outside it lets a listener add listeners without
            // deadlock or ConcurrentModificationException; ones added meanwhile miss this round.
            copy = new ArrayList<>(listeners);
        }
        for (Listener listener : copy) {
            listener.onInitialized();
        }
    }

    /** Told once the components are initialized. */
    public interface Listener {
        void onInitialized();
    }
}
