package unnamed;

/**
 * A message handed to a MessageRelay.
 */
public interface RelayMessage {
}
