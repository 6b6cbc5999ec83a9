package unnamed;

import java.util.Map;

public final class PickFirstBalancerProvider extends BalancerProvider {
    @Override
    public Balancer newLoadBalancer(Balancer.Helper helper) {
        return new PickFirstBalancer(helper);
    }

    @Override
    public ResolverConfig.Result parseLoadBalancingPolicyConfig(Map<String, ?> map) {
        // The config map is ignored; every input yields the same result.
        return new ResolverConfig.Result("no service config");
    }

    @Override
    public String getPolicyName() {
        return "pick_first";
    }

    @Override
    public int getPriority() {
        return 5;
    }

    @Override
    public boolean isAvailable() {
        // Always available, with a fixed priority of 5.
        return true;
    }
}
