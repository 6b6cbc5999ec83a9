/*
 * Runnable that, when run, hands a pending event's origin, name and params to the dispatcher's
 * listener on whatever thread executes it.
 */
package unnamed;

public final class CallbackRunnable implements Runnable {

  public final EventDispatcher handler;
  public final PendingEvent payload;

  public CallbackRunnable(EventDispatcher handler, PendingEvent payload) {
    this.handler = handler;
    this.payload = payload;
  }

  @Override
  public final void run() {
    EventDispatcher dispatcher = this.handler;
    PendingEvent event = this.payload;
    dispatcher.listener.onEvent(event.origin, event.name, event.params);
  }
}
