/*
 * Completes registration of an analytics connector listener once the connector component becomes
 * available. It registers the listener under key, keeps the returned handle in the shared listener
 * state, and then flushes the event names queued in that state before the handle existed.
 */
package unnamed;

import com.google.firebase.analytics.connector.AnalyticsConnector;
import java.util.HashSet;

public final class SessionKeyListener implements ResultListener.Handler {

  public final AnalyticsBridge.ListenerState sessionHolder;
  public final String key;
  public final AnalyticsConnector.AnalyticsConnectorListener listenerOptions;

  public SessionKeyListener(AnalyticsBridge.ListenerState sessionHolder, String key, AnalyticsConnector.AnalyticsConnectorListener listenerOptions) {
    this.sessionHolder = sessionHolder;
    this.key = key;
    this.listenerOptions = listenerOptions;
  }

  @Override
  public final void handle(ComponentHolder holder) {
    AnalyticsBridge.ListenerState state = this.sessionHolder;
    String key = this.key;
    AnalyticsConnector.AnalyticsConnectorListener options = this.listenerOptions;
    if(state.handle == AnalyticsBridge.ListenerState.UNAVAILABLE) {
      return;
    }

    AnalyticsConnector.AnalyticsConnectorHandle handle;
    AnalyticsConnector measurement = (AnalyticsConnector)holder.get();
    handle = measurement.registerAnalyticsConnectorListener(key, options);
    state.handle = handle;
    synchronized(state) {
      // Names collected before the handle existed are registered now
      if(!state.pendingNames.isEmpty()) {
        handle.registerEventNames(state.pendingNames);
        // A new set replaces the flushed one instead of clearing it, so the collection just passed
        // to the handle is not altered afterwards.
        state.pendingNames = new HashSet<>();
      }
    }

  }
}
