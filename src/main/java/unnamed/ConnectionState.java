package unnamed;

/**
 * Labels for the connection state.
 */
public enum ConnectionState {
    /**
     * Declaration order fixes ordinal() and compareTo, so reordering changes both.
     */
    Initial,
    Starting,
    Open,
    Error,
    Backoff;
}
