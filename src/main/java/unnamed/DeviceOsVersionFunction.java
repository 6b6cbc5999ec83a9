/*
 * Zero-argument evaluator function that returns Build.VERSION.RELEASE, the user-visible Android
 * version string, as a JsString.
 */
package unnamed;

import android.os.Build;

public final class DeviceOsVersionFunction implements Function {
    @Override
    public final Element<?> evaluate(EvalContext evalContext, Element<?>... array) {
        ValueHelpers.checkArgument(array != null);
        ValueHelpers.checkArgument(array.length == 0);
        return new JsString(Build.VERSION.RELEASE);
    }
}
