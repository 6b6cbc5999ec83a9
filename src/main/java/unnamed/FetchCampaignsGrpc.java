package unnamed;

import io.grpc.CallOptions;
import io.grpc.Channel;

/**
 * The in-app messaging backend's gRPC service (FetchEligibleCampaigns): its stubs.
 */
public final class FetchCampaignsGrpc {
    public static final String SERVICE_NAME = "google.internal.firebase.inappmessaging.v1.sdkserving.InAppMessagingSdkServing";

    private FetchCampaignsGrpc() {}

    public static FetchCampaignsStub newBlockingStub(Channel channel) {
        return new FetchCampaignsStub(channel, CallOptions.DEFAULT);
    }

    /** A blocking stub of the service: the channel calls go over and their options. */
    public static final class FetchCampaignsStub {
        public final Channel channel;
        public final CallOptions callOptions;

        public FetchCampaignsStub(Channel channel, CallOptions callOptions) {
            this.channel = channel;
            this.callOptions = callOptions;
        }

        /** The same stub with the calls' deadline set that far from now. */
        public FetchCampaignsStub withDeadlineAfter(long duration, java.util.concurrent.TimeUnit unit) {
            return new FetchCampaignsStub(channel, callOptions.withDeadlineAfter(duration, unit));
        }
    }
}
