/*
 * Evaluator function that takes no arguments and returns the device model, read once when the
 * object is built, as a string.
 */
package unnamed;

import android.os.Build;

public final class DeviceModelFunction implements Function {
    public final String model = Build.MODEL;

    @Override
    public final Element<?> evaluate(EvalContext evalContext, Element<?>... args) {
        ValueHelpers.checkArgument(args != null);
        ValueHelpers.checkArgument(args.length == 0);
        return new JsString(this.model);
    }
}
