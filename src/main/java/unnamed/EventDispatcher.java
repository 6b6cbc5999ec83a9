/*
 * Moves event delivery onto a Handler's thread, by default the main looper's. dispatch returns at
 * once; each event is wrapped with this dispatcher in a CallbackRunnable, and the handler runs
 * them in the order they were posted.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * Hands measurement events to a listener on the main thread, one {@link CallbackRunnable} per
 * event.
 */
public final class EventDispatcher {

    /** Told of each event. */
    public interface Listener {
        void onEvent(String origin, String name, Bundle params);
    }

    public final Listener listener;
    public final Handler handler;

    public EventDispatcher(Listener listener) {
        this(listener, new Handler(Looper.getMainLooper()));
    }

    public EventDispatcher(Listener listener, Handler handler) {
        this.listener = listener;
        this.handler = handler;
    }

    /** Posts the event to the listener. */
    public void dispatch(PendingEvent event) {
        handler.post(new CallbackRunnable(this, event));
    }
}
