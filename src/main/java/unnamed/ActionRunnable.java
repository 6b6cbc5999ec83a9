/*
 * Runs when an in-app message action is taken. For a message that is not a test message, it
 * registers a ClickEventLogger on the installation id lookup and logs the fiam_action event. It
 * then hands the message and action to every registered click listener on the shared callback
 * executor.
 */
package unnamed;

import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.Executor;

public final class ActionRunnable
    implements io.reactivex.functions.Action {
  public final DisplayCallbacksHandler controller;
  public final MessageAction event;

  @Override
  public final void run() {
    DisplayCallbacksHandler controller = this.controller;
    MessageAction event = this.event;
    MetricsLogger action = controller.metricsLogger;
    InAppMessageData message = controller.inAppMessage;
    Objects.requireNonNull(action);
    // Test messages skip both the id lookup and the action event, but the listener loop below
    // still runs for them.
    if (!message.campaignMetadata.isTestMessage) {
      action.installations.getId().addOnSuccessListener(new ClickEventLogger(action, message));
      action.logEvent(message, "fiam_action", true);
    }
    Iterator it = action.listenerManager.clickListeners.values().iterator();
    while (it.hasNext()) {
      ListenerManager.ClickListenerEntry listenerEntry = (ListenerManager.ClickListenerEntry) it.next();
      Executor executor = ListenerManager.CALLBACK_EXECUTOR;

      Objects.requireNonNull(listenerEntry);
      executor.execute(new ClickNotifier(listenerEntry, message, event));
    }
  }

  public ActionRunnable(DisplayCallbacksHandler displayCallbacks, MessageAction messageAction) {
    controller = displayCallbacks;
    event = messageAction;
  }
}
