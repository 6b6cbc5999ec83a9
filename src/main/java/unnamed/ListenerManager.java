/*
 * Keeps the app's in-app message click listeners in registration order, each paired with the
 * executor it asked for. It also offers a shared executor, with one thread at most, for listeners
 * that gave none.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The in-app message click listeners the app registered, each with the executor it is called on.
 */
public class ListenerManager {
    /** Runs listener calls that gave no executor of their own, one at a time. */
    public static final Executor CALLBACK_EXECUTOR = new ThreadPoolExecutor(0, 1, 15L, TimeUnit.SECONDS,
            new LinkedBlockingQueue<Runnable>(), BackgroundThreadFactory.INSTANCE);

    /**
     * A LinkedHashMap keeps insertion order. Putting a listener that is already present swaps in
     * the new executor but keeps the listener's first position.
     */
    public final Map<ClickListener, ClickListenerEntry> clickListeners = new LinkedHashMap<>();

    public void addClickListener(ClickListener listener, Executor executor) {
        clickListeners.put(listener, new ClickListenerEntry(listener, executor));
    }

    public void removeClickListener(ClickListener listener) {
        // Removing a listener that was never added leaves the map unchanged.
        clickListeners.remove(listener);
    }

    /** Told when the user clicks an action of an in-app message. */
    public interface ClickListener {
        void messageClicked(InAppMessageData message, MessageAction action);
    }

    /** A click listener and the executor it wants to be called on (null: the shared one). */
    public static class ClickListenerEntry {
        public final ClickListener listener;
        public final Executor executor;

        public ClickListenerEntry(ClickListener listener, Executor executor) {
            this.listener = listener;
            this.executor = executor;
        }
    }
}
