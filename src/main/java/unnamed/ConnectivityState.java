/*
 * Immutable pairing of a channel state with a status. Equality and hashing cover both fields, and
 * the constructor rejects null for either one.
 */
package unnamed;

import io.grpc.Status;

/**
 * A channel state together with the status that goes with it.
 */
public final class ConnectivityState {

  @Override
  public String toString() {
    // An OK status is left out of the text, so the output is just the state name. Otherwise the
    // status follows it in parentheses.
    if (status.isOk()) {
      return state.toString();
    }
    return state + "(" + status + ")";
  }

  public final ChannelState state;
  public final Status status;

  public ConnectivityState(ChannelState state, Status status) {
    StatusUtils.checkNotNull(state, "state is null");
    this.state = state;
    StatusUtils.checkNotNull(status, "status is null");
    this.status = status;
  }

  /**
   * Returns a state with matching name. Do not use for {@link ChannelState#TRANSIENT_FAILURE}
   */
  public static ConnectivityState forState(ChannelState state) {
    // States built here are always paired with Status.OK, so a transient failure is refused rather
    // than carried with an OK status.
    StatusUtils.checkArgument(
        state != ChannelState.TRANSIENT_FAILURE,
        "state is TRANSIENT_ERROR. Use forError() instead");
    return new ConnectivityState(state, Status.OK);
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof ConnectivityState)) {
      return false;
    }
    ConnectivityState otherState = (ConnectivityState) o;
    return state.equals(otherState.state) && status.equals(otherState.status);
  }

  @Override
  public int hashCode() {
    return state.hashCode() ^ status.hashCode();
  }
}
