package unnamed;

import android.os.Build;

/**
 * Zero-argument function returning Build.VERSION.RELEASE; any argument fails the check.
 */
public final class DeviceOsVersionFunction implements Function {
    @Override
    public final Element<?> evaluate(EvalContext evalContext, Element<?>... array) {
        EvalChecks.checkArgument(array != null);
        EvalChecks.checkArgument(array.length == 0);
        return new DeviceModelValue(Build.VERSION.RELEASE);
    }
}
