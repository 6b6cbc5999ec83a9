/*
 * One listener notification wrapped as a Runnable so it can be executed later; run passes the
 * stored message and action to the entry's listener.
 */
package unnamed;

/**
 * Tells one click listener that an in-app message action was clicked.
 */
public final class ClickNotifier implements Runnable {
    public final ListenerManager.ClickListenerEntry entry;
    public final InAppMessageData message;
    public final MessageAction action;

    public ClickNotifier(ListenerManager.ClickListenerEntry entry, InAppMessageData message, MessageAction action) {
        this.entry = entry;
        this.message = message;
        this.action = action;
    }

    @Override
    public final void run() {
        entry.listener.messageClicked(message, action);
    }
}
