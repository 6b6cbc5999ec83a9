/*
 * Supplies the gRPC pick_first load-balancing policy, giving each channel a PickFirstBalancer
 * built on its helper.
 */
package unnamed;

import io.grpc.LoadBalancer;
import io.grpc.LoadBalancerProvider;
import io.grpc.NameResolver;

import java.util.Map;

public final class PickFirstBalancerProvider extends LoadBalancerProvider {
    @Override
    public LoadBalancer newLoadBalancer(LoadBalancer.Helper helper) {
        return new PickFirstBalancer(helper);
    }

    @Override
    public NameResolver.ConfigOrError parseLoadBalancingPolicyConfig(Map<String, ?> map) {
        // Any supplied config map is ignored, and a fixed placeholder config is returned.
        return NameResolver.ConfigOrError.fromConfig("no service config");
    }

    @Override
    public String getPolicyName() {
        return "pick_first";
    }

    @Override
    public int getPriority() {
        // The registry chooses the available provider with the highest priority for a given policy
        // name.
        return 5;
    }

    @Override
    public boolean isAvailable() {
        return true;
    }
}
