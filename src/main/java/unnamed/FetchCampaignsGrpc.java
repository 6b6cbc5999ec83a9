/*
 * Builds blocking stubs for the InAppMessagingSdkServing gRPC service. A stub only pairs a Channel
 * with CallOptions, and each change to the options returns a new stub, so existing stubs are never
 * altered.
 */
package unnamed;

import io.grpc.CallOptions;
import io.grpc.Channel;

/**
 * The in-app messaging backend's gRPC service (FetchEligibleCampaigns): its stubs.
 */
public final class FetchCampaignsGrpc {
    /**
     * The full service name that gRPC addresses: the package, then the service.
     */
    public static final String SERVICE_NAME = "google.internal.firebase.inappmessaging.v1.sdkserving.InAppMessagingSdkServing";

    private FetchCampaignsGrpc() {}

    public static FetchCampaignsBlockingStub newBlockingStub(Channel channel) {
        // Starts from CallOptions.DEFAULT, which has no deadline, so calls wait until
        // withDeadlineAfter adds one.
        return new FetchCampaignsBlockingStub(channel, CallOptions.DEFAULT);
    }

    /** A blocking stub of the service: the channel calls go over and their options. */
    public static final class FetchCampaignsBlockingStub {
        public final Channel channel;
        public final CallOptions callOptions;

        public FetchCampaignsBlockingStub(Channel channel, CallOptions callOptions) {
            this.channel = channel;
            this.callOptions = callOptions;
        }

        /** The same stub with the calls' deadline set that far from now. */
        public FetchCampaignsBlockingStub withDeadlineAfter(long duration, java.util.concurrent.TimeUnit unit) {
            // CallOptions is immutable, so this stub keeps its own options; withDeadlineAfter(30,
            // SECONDS) returns a copy whose calls expire 30 seconds after this method runs, not
            // after an RPC starts.
            return new FetchCampaignsBlockingStub(channel, callOptions.withDeadlineAfter(duration, unit));
        }
    }
}
