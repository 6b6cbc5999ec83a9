package unnamed;

import java.util.HashSet;

public final class SessionKeyListener implements ResultListener.Handler {

  public final AnalyticsBridge.ListenerState sessionHolder;
  public final String key;
  public final AppMeasurement2.Listener listenerOptions;

  public SessionKeyListener(AnalyticsBridge.ListenerState sessionHolder, String key, AppMeasurement2.Listener listenerOptions) {
    this.sessionHolder = sessionHolder;
    this.key = key;
    this.listenerOptions = listenerOptions;
  }

  @Override
  public final void handle(ComponentHolder holder) {
    AnalyticsBridge.ListenerState state = this.sessionHolder;
    String key = this.key;
    AppMeasurement2.Listener options = this.listenerOptions;
    if(state.handle == AnalyticsBridge.ListenerState.UNAVAILABLE) {
      return;
    }

    AppMeasurement2.Handle handle;
    AppMeasurement2 measurement = (AppMeasurement2)holder.get();
    handle = measurement.registerListener(key, options);
    state.handle = handle;
    synchronized(state) {
      // Names collected before the handle existed are registered now
      if(!state.pendingNames.isEmpty()) {
        handle.registerEventNames(state.pendingNames);
        state.pendingNames = new HashSet<>();
      }
    }

  }
}
