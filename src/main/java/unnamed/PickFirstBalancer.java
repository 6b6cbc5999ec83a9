/*
 * Load-balances a gRPC channel through a single subchannel that covers every resolved address. The
 * first address update creates and starts the subchannel, later ones only update its addresses,
 * and a name-resolution error shuts it down and clears the field so the next update starts over.
 * Each state the subchannel reports is turned by processSubchannelState into a channel state plus
 * a picker, which the helper installs for all later calls.
 */
package unnamed;

import static io.grpc.ConnectivityState.CONNECTING;
import static io.grpc.ConnectivityState.SHUTDOWN;
import static io.grpc.ConnectivityState.TRANSIENT_FAILURE;

import io.grpc.ConnectivityState;
import io.grpc.ConnectivityStateInfo;
import io.grpc.EquivalentAddressGroup;
import io.grpc.LoadBalancer;
import io.grpc.Status;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * gRPC's pick_first policy (PickFirstLoadBalancer): one subchannel over all resolved addresses,
 * which every call is sent to once it is ready.
 */
public final class PickFirstBalancer extends LoadBalancer {
    public final Helper helper;
    public Subchannel subchannel;

    public PickFirstBalancer(Helper helper) {
        this.helper = StatusUtils.checkNotNull(helper, "helper");
    }

    @Override
    public void handleResolvedAddresses(ResolvedAddresses resolvedAddresses) {
        List<EquivalentAddressGroup> servers = resolvedAddresses.getAddresses();
        if (subchannel == null) {
            // This local shadows the field, so the listener always passes the subchannel it was
            // started for, even after the field is cleared or replaced.
            final Subchannel subchannel = helper.createSubchannel(
                    CreateSubchannelArgs.newBuilder().setAddresses(servers).build());
            subchannel.start(new SubchannelStateListener() {
                @Override
                public void onSubchannelState(ConnectivityStateInfo stateInfo) {
                    processSubchannelState(subchannel, stateInfo);
                }
            });
            this.subchannel = subchannel;
            // The channel is CONNECTING until the subchannel reports its own state.
            helper.updateBalancingState(CONNECTING, new Picker(PickResult.withSubchannel(subchannel)));
            subchannel.requestConnection();
        } else {
            subchannel.updateAddresses(servers);
        }
    }

    @Override
    public void handleNameResolutionError(Status error) {
        if (subchannel != null) {
            subchannel.shutdown();
            subchannel = null;
        }
        // Every call picked after this fails with the resolver's error until a new address update
        // creates a subchannel.
        helper.updateBalancingState(TRANSIENT_FAILURE, new Picker(PickResult.withError(error)));
    }

    public void processSubchannelState(Subchannel subchannel, ConnectivityStateInfo stateInfo) {
        ConnectivityState currentState = stateInfo.getState();
        // SHUTDOWN has no case below and would throw there. Returning leaves the current picker in
        // place, such as the failure picker set by handleNameResolutionError.
        if (currentState == SHUTDOWN) {
            return;
        }
        SubchannelPicker picker;
        switch (currentState) {
            case IDLE:
                picker = new RequestConnectionPicker(subchannel);
                break;
            case CONNECTING:
                // With no result, the call waits for the next picker instead of failing.
                picker = new Picker(PickResult.withNoResult());
                break;
            case READY:
                picker = new Picker(PickResult.withSubchannel(subchannel));
                break;
            case TRANSIENT_FAILURE:
                picker = new Picker(PickResult.withError(stateInfo.getStatus()));
                break;
            default:
                throw new IllegalArgumentException("Unsupported state:" + currentState);
        }
        helper.updateBalancingState(currentState, picker);
    }

    @Override
    public void shutdown() {
        if (subchannel != null) {
            subchannel.shutdown();
        }
    }

    @Override
    public void requestConnection() {
        if (subchannel != null) {
            subchannel.requestConnection();
        }
    }

    /** Gives every call the same result. */
    public static final class Picker extends SubchannelPicker {
        public final PickResult result;

        public Picker(PickResult result) {
            // A null result fails here, at construction, not when a call is picked.
            this.result = StatusUtils.checkNotNull(result, "result");
        }

        @Override
        public PickResult pickSubchannel(PickSubchannelArgs args) {
            return result;
        }

        @Override
        public String toString() {
            return "Picker{result=" + result + "}";
        }
    }

    /** Picks no subchannel yet, and asks the idle subchannel to connect the first time it is used. */
    public final class RequestConnectionPicker extends SubchannelPicker {
        public final Subchannel subchannel;
        public final AtomicBoolean connectionRequested = new AtomicBoolean(false);

        public RequestConnectionPicker(Subchannel subchannel) {
            this.subchannel = StatusUtils.checkNotNull(subchannel, "subchannel");
        }

        @Override
        public PickResult pickSubchannel(PickSubchannelArgs args) {
            // compareAndSet lets only the first pick, from any thread, schedule a connection;
            // later picks just return no result. The request runs in the helper's synchronization
            // context rather than on the picking thread.
            if (connectionRequested.compareAndSet(false, true)) {
                helper.getSynchronizationContext().execute(new Runnable() {
                    @Override
                    public void run() {
                        subchannel.requestConnection();
                    }
                });
            }
            return PickResult.withNoResult();
        }
    }
}
