/*
 * Stub base bound to a gRPC channel and call options, passing its self type S to AbstractStub.
 */
package unnamed;

import io.grpc.CallOptions;
import io.grpc.Channel;

public abstract class AbstractSettingsBuilder<S extends AbstractSettingsBuilder<S>>
    extends AbstractStub<S> {

    public AbstractSettingsBuilder(Channel channel, CallOptions callOptions) {
        super(channel, callOptions);
    }
}
