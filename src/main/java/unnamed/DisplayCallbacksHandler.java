/*
 * Pairs a MetricsLogger with the shown message; messageClicked runs an ActionRunnable directly on
 * the caller's thread instead of posting it.
 */
package unnamed;

/**
 * The callbacks of one shown in-app message: a click is logged and passed to the click listeners.
 */
public class DisplayCallbacksHandler implements DisplayCallbacks {
    public final MetricsLogger metricsLogger;
    public final InAppMessageData inAppMessage;

    public DisplayCallbacksHandler(MetricsLogger metricsLogger, InAppMessageData inAppMessage) {
        this.metricsLogger = metricsLogger;
        this.inAppMessage = inAppMessage;
    }

    @Override
    public void messageClicked(MessageAction action) {
        // A new runnable for each click receives this handler, through which it can reach the
        // public fields metricsLogger and inAppMessage.
        new ActionRunnable(this, action).run();
    }
}
