/*
 * Stores the gRPC Channel and CallOptions that a stub calls through, passing each with its
 * argument name through StatusUtils.p before assigning it.
 */
package unnamed;

import io.grpc.CallOptions;
import io.grpc.Channel;

public abstract class AbstractStub<S extends AbstractStub<S>> {

   public final Channel channel;
   public final CallOptions callOptions;

   public AbstractStub(Channel channel, CallOptions callOptions) {
      this.channel = StatusUtils.p(channel, "channel");
      this.callOptions = StatusUtils.p(callOptions, "callOptions");
   }
}
