/*
 * The five connectivity states, as plain enum constants that carry no data.
 */
package unnamed;

/** The states of a channel or subchannel (gRPC's ConnectivityState). */
public enum ChannelState {
    CONNECTING,
    READY,
    TRANSIENT_FAILURE,
    IDLE,
    SHUTDOWN
}
