/*
 * Calls on a ListenerState may come before or after the connector arrives. handle is read first
 * without a lock, and the lock is taken only while handle is still null. Undoing a registration
 * sets UNAVAILABLE, after which every call on that state does nothing.
 * registerAnalyticsConnectorListener returns the state at once, whether or not deferredConnector
 * has delivered yet.
 */
package unnamed;

import com.google.firebase.analytics.connector.AnalyticsConnector;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Registers analytics connector listeners before the connector is available (Firebase's proxy
 * analytics connector, not served): each registration is kept in a {@link ListenerState}, and
 * once the connector comes, {@link SessionKeyListener} registers it there and passes on the
 * event names asked for meanwhile.
 */
public final class AnalyticsBridge {

    /** A registration, usable as its handle before and after the connector is available. */
    public static final class ListenerState implements AnalyticsConnector.AnalyticsConnectorHandle {

        /** Marks a registration that was undone before the connector came. */
        public static final AnalyticsConnector.AnalyticsConnectorHandle UNAVAILABLE =
                new AnalyticsConnector.AnalyticsConnectorHandle() {
                    @Override
                    public void unregister() {
                    }

                    @Override
                    public void registerEventNames(Set<String> names) {
                    }

                    @Override
                    public void unregisterEventNames() {
                    }
                };

        /** The connector's handle once registered, UNAVAILABLE once undone, else null. */
        public volatile AnalyticsConnector.AnalyticsConnectorHandle handle;
        /** Event names asked for before the connector came. */
        public Set<String> pendingNames = new HashSet<>();

        @Override
        public void registerEventNames(Set<String> names) {
            AnalyticsConnector.AnalyticsConnectorHandle current = handle;
            // After unregister, names are dropped rather than queued or forwarded.
            if (current == UNAVAILABLE) {
                return;
            }
            // Fast path: once the connector's handle is set, no lock is needed.
            if (current != null) {
                current.registerEventNames(names);
                return;
            }
            synchronized (this) {
                // handle is re-read under the lock, because it may have been set since the first
                // read. If it now holds UNAVAILABLE, its empty methods make the call below a
                // no-op.
                current = handle;
                if (current == null) {
                    // While still waiting, the names join the queue; the set ignores duplicates.
                    pendingNames.addAll(names);
                    return;
                }
            }
            // This call is made outside the lock, so the connector's handle is not invoked while
            // this state's monitor is held.
            current.registerEventNames(names);
        }

        @Override
        public void unregisterEventNames() {
            AnalyticsConnector.AnalyticsConnectorHandle current = handle;
            if (current == UNAVAILABLE) {
                return;
            }
            if (current != null) {
                current.unregisterEventNames();
                return;
            }
            synchronized (this) {
                // Before the connector came, unregistering names only empties the queue.
                pendingNames.clear();
            }
        }

        @Override
        public void unregister() {
            AnalyticsConnector.AnalyticsConnectorHandle current = handle;
            // handle is marked first, so calls that follow see UNAVAILABLE and stop.
            handle = UNAVAILABLE;
            // Only a real connector handle is unregistered. A state that was still waiting just
            // stays unavailable.
            if (current != null && current != UNAVAILABLE) {
                current.unregister();
            }
        }
    }

    public final ResultListener<AnalyticsConnector> deferredConnector;

    public AnalyticsBridge(ResultListener<AnalyticsConnector> deferredConnector) {
        this.deferredConnector = deferredConnector;
    }

    /** Registers listener under origin, now or when the connector becomes available. */
    public AnalyticsConnector.AnalyticsConnectorHandle registerAnalyticsConnectorListener(
            String origin, AnalyticsConnector.AnalyticsConnectorListener listener) {
        // A fresh state per registration. It is returned at once and filled in through
        // SessionKeyListener when deferredConnector delivers.
        ListenerState state = new ListenerState();
        deferredConnector.deliver(new SessionKeyListener(state, origin, listener));
        return state;
    }

    /** The event names still waiting for the connector (for tests and logs). */
    public static Set<String> pending(ListenerState state) {
        synchronized (state) {
            // The set is copied under the lock, so the returned value is a snapshot that later
            // registrations do not change.
            return Collections.unmodifiableSet(new HashSet<>(state.pendingNames));
        }
    }
}
