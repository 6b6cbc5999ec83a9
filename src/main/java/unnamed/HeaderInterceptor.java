/*
 * Wraps every new call so that, when it starts, the fixed extraHeaders are merged into the call's
 * outgoing Metadata before the start is passed on. One Metadata object is shared by all calls and
 * is only read from.
 */
package unnamed;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.ClientCall;
import io.grpc.ClientInterceptor;
import io.grpc.ForwardingClientCall;
import io.grpc.Metadata;
import io.grpc.MethodDescriptor;

/**
 * Adds the given headers (API key, package and signature of the app) to every call made through
 * the channel.
 */
public final class HeaderInterceptor implements ClientInterceptor {
    public final Metadata extraHeaders;

    public HeaderInterceptor(Metadata extraHeaders) {
        this.extraHeaders = extraHeaders;
    }

    @Override
    public <ReqT, RespT> ClientCall<ReqT, RespT> interceptCall(MethodDescriptor<ReqT, RespT> method, CallOptions callOptions,
            Channel next) {
        return new ForwardingClientCall.SimpleForwardingClientCall<ReqT, RespT>(next.newCall(method, callOptions)) {
            @Override
            public void start(Listener<RespT> responseListener, Metadata headers) {
                // merge appends, so a key the caller already set ends up with both values. It must
                // come before super.start, which sends the headers.
                headers.merge(extraHeaders);
                super.start(responseListener, headers);
            }
        };
    }
}
