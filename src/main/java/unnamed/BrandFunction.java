/*
 * Returns the device brand as a JsString, read from Build.BRAND once at construction; passing any
 * argument fails the argument check.
 */
package unnamed;

import android.os.Build;

public final class BrandFunction implements Function {
    public final String brand;

    public BrandFunction() {
        this.brand = Build.BRAND;
    }

    @Override // unnamed.Function
    public final Element<?> evaluate(EvalContext evalContext, Element<?>... elementArr) {
        ValueHelpers.checkArgument(elementArr != null);
        ValueHelpers.checkArgument(elementArr.length == 0);
        return new JsString(this.brand);
    }
}
