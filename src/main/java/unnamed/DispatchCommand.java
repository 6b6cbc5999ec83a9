/*
 * When handed a resolved ComponentHolder, this command takes the CommandTarget from it and calls
 * openSession with tag, name, timestamp and payload, in that order.
 */
package unnamed;

/**
 * Passes the stored values to the resolved target.
 */
public final class DispatchCommand implements ResultListener.Handler<CommandTarget> {

  public final String tag;
  public final String name;
  public final PayloadData payload;
  public final long timestamp;

  /**
   * The constructor takes timestamp before payload, but the handle method passes them in the same
   * order.
   */
  public DispatchCommand(String tag,
      String name,
      long timestamp,
      PayloadData payload) {
    this.tag = tag;
    this.name = name;
    this.timestamp = timestamp;
    this.payload = payload;
  }

  @Override
  public final void handle(ComponentHolder<CommandTarget> target) {
    ((CommandTarget) target.get())
        .openSession(tag, name, timestamp, payload);
  }
}
